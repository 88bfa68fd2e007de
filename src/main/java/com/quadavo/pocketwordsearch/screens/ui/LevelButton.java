/*
 * A button whose skin style name is "level" or "lock" followed by the number: an unlocked level 3
 * uses "level3", a locked one "lock3".
 */
package com.quadavo.pocketwordsearch.screens.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class LevelButton extends Button {

    public int level;
    public boolean unlocked;

    public LevelButton(Skin skin, int level, boolean unlocked) {
        super(skin, (unlocked ? "level" : "lock") + level);
        this.level = level;
        this.unlocked = unlocked;
    }
}
