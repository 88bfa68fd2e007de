/*
 * Draws the in-game pause overlay: a darkened background image with resume, replay and menu
 * buttons. build() creates the buttons and stacks the overlay. update() is meant to run every
 * frame and shows or hides the whole overlay depending on whether getGameState() reports PAUSED.
 * The button presses are passed to the subclass's onPlay, onReplay and onQuit.
 */
package com.quadavo.pocketwordsearch.screens.stage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.quadavo.pocketwordsearch.game.Assets;
import com.quadavo.pocketwordsearch.game.GameState;
import com.quadavo.pocketwordsearch.util.AudioManager;

public abstract class GameStage extends AbstractStage {

    private Button replaybutton;
    private Button resumeButton;
    private Button menubutton;
    Image pausebackground;

    /**
     * This relies on build() having run, since build() sets every field it touches. Visibility is
     * recomputed each frame, so the overlay follows state changes without any explicit show or
     * hide call.
     */
    public void update(float deltaTime) {

        if (getGameState() == GameState.PAUSED) {
            resumeButton.setVisible(true);
            menubutton.setVisible(true);
            replaybutton.setVisible(true);
            pausebackground.setVisible(true);

        } else {
            resumeButton.setVisible(false);
            menubutton.setVisible(false);
            replaybutton.setVisible(false);
            pausebackground.setVisible(false);

        }
    }

    /**
     * Unlike the other stages, the buttons are created here rather than in a constructor. Each
     * call to build() therefore replaces them and adds new listeners.
     */
    public void build() {
        resumeButton = new Button(Assets.instance.ui.skin, "resumebutton");

        resumeButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.click);
                onPlay();
            }
        });
        menubutton = new Button(Assets.instance.ui.skin, "menubutton");

        menubutton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.click);
                onQuit();
            }
        });

        replaybutton = new Button(Assets.instance.ui.skin, "instantreplay");

        replaybutton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.click);
                onReplay();
            }
        });
        Table layerQuit = buildQuitControl();
        Table layerPausebackground = buildPauseBackgroundLayer();

        // clear() runs after the tables are built and removes the previous overlay before the new
        // stack is added.
        clear();

        Stack stack = new Stack();
        addActor(stack);
        stack.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        // The background is added first so the button row is drawn over it.
        stack.add(layerPausebackground);
        stack.add(layerQuit);
    }

    private Table buildPauseBackgroundLayer() {

        Table layer = new Table();
        // The image is the shared instance held by Assets rather than a new Image, so showing or
        // hiding it here affects that single actor.
        pausebackground = Assets.instance.ui.pausebackground;

        layer.center();
        layer.add(pausebackground);

        return layer;

    }

    private Table buildQuitControl() {

        Table layer = new Table();
        layer.center();
        layer.row();
        // The 40-pixel top pad nudges the button row slightly below the centre of the background
        // image.
        layer.padTop(40);
        layer.add(resumeButton);
        layer.add(replaybutton).padRight(25).padLeft(25);
        layer.add(menubutton);
        return layer;

    }

    @Override
    public boolean keyDown(int keyCode) {


        // Only the click sound plays here; back() is empty, so the back key does not leave the
        // game screen.
        if (keyCode == Input.Keys.BACK || keyCode == Input.Keys.BACKSPACE) {
            AudioManager.instance.play(Assets.instance.sounds.click);
        }
        return super.keyDown(keyCode);
    }

    @Override
    public Texture getBackground() {
        return null;
    }

    @Override
    public void back() {}


    protected abstract void onPlay();

    protected abstract void onPause();

    protected abstract void onQuit();

    public abstract void onReplay();


    protected abstract GameState getGameState();

}
