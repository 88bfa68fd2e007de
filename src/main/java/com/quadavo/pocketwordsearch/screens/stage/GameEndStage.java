/*
 * Shows the end-of-puzzle screen, with a result label and replay and continue buttons, and
 * controls when an ad appears. build() picks the message and sound from getGameState() and resets
 * the ad timer. After that, update() counts elapsed time and calls onShowAd() once, when 3.1
 * seconds have passed. Until then, the button listeners ignore presses whenever an ad is loaded.
 * The replay and continue actions themselves are left to subclasses.
 */
package com.quadavo.pocketwordsearch.screens.stage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.quadavo.pocketwordsearch.AdsManager;
import com.quadavo.pocketwordsearch.game.Assets;
import com.quadavo.pocketwordsearch.game.GameState;
import com.quadavo.pocketwordsearch.game.mode.GameMode;
import com.quadavo.pocketwordsearch.util.AudioManager;

public abstract class GameEndStage extends AbstractStage {

    public boolean enableButtons = true;
    public Button replayButton;
    public Button continueButton;
    Button newScore;
    private Label infoLabel;
    private Label smallLabel;
    float timer;
    boolean adShown;

    public GameEndStage() {
        // The buttons are created once here, and each build() reuses them.
        init();
    }

    private void init() {

        replayButton = new Button(Assets.instance.ui.skin, "replay");

        replayButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {

                // ignore presses until the ad has been shown, unless no ad is loaded
                if (adShown || !AdsManager.instance.isAdLoaded()) {
                    AudioManager.instance.play(Assets.instance.sounds.click);
                    onReplay();
                }
            }
        });

        continueButton = new Button(Assets.instance.ui.skin, "nextbutton");

        continueButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // ignore presses until the ad has been shown, unless no ad is loaded
                if (adShown || !AdsManager.instance.isAdLoaded()) {
                    AudioManager.instance.play(Assets.instance.sounds.click);
                    onContinue();
                }
            }
        });
    }

    public void build() {

        String infoText;

        // SUCCESS gives the completed message and sound. Every other state, not only a timeout,
        // falls through to "Time's Up" and the buzz sound.
        if (getGameState() == GameState.SUCCESS) {
            infoText = "Puzzle Completed";
            AudioManager.instance.play(Assets.instance.sounds.gamecomplete);
        } else {
            infoText = "Time's Up";
            AudioManager.instance.play(Assets.instance.sounds.buzz);
        }

        // The small label starts empty; nothing in this class fills it in.
        smallLabel = new Label("", Assets.instance.ui.skin, "medium");
        smallLabel.setColor(new Color(1, 1, 1, 1));

        infoLabel = new Label(infoText, Assets.instance.ui.skin);
        infoLabel.setColor(new Color(1, 1, 1, 1));

        Table layerButtons = buildButtonLayer();
        Table layerLabels = buildLabelLayer();

        clear();

        Stack stack = new Stack();
        addActor(stack);
        stack.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        // Labels are added first and buttons last, so the buttons are drawn on top and receive
        // touches first.
        stack.add(layerLabels);
        stack.add(layerButtons);

        // Resetting these here restarts the 3.1-second countdown for each new end screen.
        timer = 0;
        adShown = false;

    }

    private Table buildButtonLayer() {

        Table layer = new Table();
        layer.center();

        // The 350-pixel top pad pushes the button row below the centred result label.
        layer.row().padTop(350);
        layer.add(replayButton).padRight(20);
        layer.add(continueButton).padRight(20);

        return layer;
    }

    private Table buildLabelLayer() {

        Table table = new Table();
        table.row();
        table.center();

        table.add(infoLabel);

        table.row();
        table.row();

        table.add(smallLabel);

        return table;

    }

    public void update(float deltaTime) {

        // For example, with 60 frames per second (deltaTime about 0.0167), the timer reaches 3.1
        // after about 186 frames. onShowAd() then runs once, and the ad-gated presses are accepted
        // from then on.
        if (!adShown) {
            timer += deltaTime;

            if (timer >= 3.1f) {
                adShown = true;
                onShowAd();
            }
        }

    }

    @Override
    public Texture getBackground() {
        return null;
    }

    @Override
    public void back() {}

    public abstract void onReplay();

    public abstract void onContinue();

    public abstract void onShowAd();

    public abstract GameState getGameState();

    public abstract GameMode onGetGameMode();

}
