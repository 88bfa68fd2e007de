/*
 * Shows the instructions screen, which has only a back button in the bottom-left corner over the
 * instruction background texture. The button, Android back and Backspace all play a click and call
 * back(), which is left to subclasses.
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
import com.quadavo.pocketwordsearch.util.AudioManager;

public abstract class InstructionStage extends AbstractStage {

    private Button backButton;

    public InstructionStage() {
        init();
    }

    /**
     * The button and its listener are created once, and build() may re-add that same button after
     * clearing the stage.
     */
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

        clear();

        Stack stack = new Stack();
        addActor(stack);
        stack.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        stack.add(buildNavButtonLayer());
    }

    private Table buildNavButtonLayer() {

        Table layer = new Table();
        layer.bottom().left().padBottom(10).padLeft(10);

        layer.row();
        layer.add(backButton);

        return layer;

    }

    @Override
    public boolean keyDown(int keyCode) {
        // Every key press, after this check, turns off back-key catching, so later Android back
        // presses go to the system instead of to this stage.
        if (keyCode == Input.Keys.BACK || keyCode == Input.Keys.BACKSPACE) {
            AudioManager.instance.play(Assets.instance.sounds.click);
            back();
        }
        Gdx.input.setCatchBackKey(false);
        return super.keyDown(keyCode);
    }


    @Override
    public Texture getBackground() {
        return Assets.instance.assetBackgroundTexture.instruction;
    }

}
