/*
 * Lays out a level-select grid of 12 buttons in three rows of four, plus a back button, for the
 * category held in the given Level. Level 1 is always unlocked, and each other level's lock state
 * is read from Profile when build() runs. Pressing an unlocked level plays a click and passes its
 * number to onLevelSelected. The back button, Android back and Backspace all call back().
 */
package com.quadavo.pocketwordsearch.screens.stage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.quadavo.pocketwordsearch.game.Assets;
import com.quadavo.pocketwordsearch.game.level.Level;
import com.quadavo.pocketwordsearch.screens.ui.LevelButton;
import com.quadavo.pocketwordsearch.util.AudioManager;
import com.quadavo.pocketwordsearch.util.Profile;

public abstract class LevelSelectStage extends AbstractStage {

    private Button backButton;
    Level level;

    public LevelSelectStage(Level level) {
        // init() only builds the back button, so assigning level afterwards is fine; level is
        // first needed in build().
        init();
        this.level = level;
    }

    public void init() {

        backButton = new Button(Assets.instance.ui.skin, "prevbutton");

        backButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.click);
                back();
            }
        });
    }

    public void build() {

        // Lock states are read while the tables are built, so build() has to run again after a
        // level is unlocked to show the change.
        Table levelLayer = buildLevelLayer();
        Table layerNavButtons = buildNavButtonLayer();

        clear();

        Stack stack = new Stack();
        addActor(stack);
        stack.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        stack.add(levelLayer);
        stack.add(layerNavButtons);

    }

    private Table buildNavButtonLayer() {

        Table layer = new Table();
        layer.bottom().left().padBottom(10).padLeft(10);

        layer.row();
        layer.add(backButton);

        return layer;

    }

    private Table buildLevelLayer() {

        Table table = new Table();
        table.top().left();
        // Each call fills one row: 1 to 4, 5 to 8, then 9 to 12. row() between them starts the
        // next row.
        buildRow(table, 1, 4);
        table.row();
        buildRow(table, 5, 8);
        table.row();
        buildRow(table, 9, 12);
        table.row();

        return table;

    }

    private void buildRow(Table table, int start, int end) {
        for (int i = start; i <= end; i++) {

            // Level 1 is unlocked without asking Profile. For example, with no progress saved,
            // level 5 asks Profile.isUnlocked(category, 5) and shows locked if that returns false.
            boolean unlocked = (i == 1) || Profile.instance.isUnlocked(level.category, i);

            LevelButton levelButton = new LevelButton(Assets.instance.ui.skin, i, unlocked);
            levelButton.addListener(new ChangeListener() {
                @Override
                public void changed(ChangeEvent event, Actor actor) {
                    // Locked buttons still receive the change event, but this check drops it
                    // without a sound or a callback.
                    if (levelButton.unlocked) {
                        AudioManager.instance.play(Assets.instance.sounds.click);
                        onLevelSelected(levelButton.level);
                    }
                }
            });
            // expandX spreads the four buttons across the full width, and the 30-pixel top pad
            // spaces the rows apart.
            table.add(levelButton).padTop(30).expandX();
        }
    }

    @Override
    public boolean keyDown(int keyCode) {
        if (keyCode == Input.Keys.BACK || keyCode == Input.Keys.BACKSPACE) {
            AudioManager.instance.play(Assets.instance.sounds.click);
            back();
        }
        return super.keyDown(keyCode);
    }


    @Override
    public Texture getBackground() {
        return Assets.instance.assetBackgroundTexture.mainbackground;
    }

    @Override
    public abstract void back();

    /**
     * levelNo is the number the LevelButton was built with, from 1 to 12.
     */
    public abstract void onLevelSelected(int levelNo);

}
