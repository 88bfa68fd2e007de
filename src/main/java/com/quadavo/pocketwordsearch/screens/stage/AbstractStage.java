/*
 * Declares the shared contract for the game's scene2d stages: each one supplies a background
 * texture and a back action.
 */
package com.quadavo.pocketwordsearch.screens.stage;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;

public abstract class AbstractStage extends Stage {

    public abstract Texture getBackground();

    public abstract void back();

}
