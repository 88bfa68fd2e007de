/*
 * Builds the main menu stage from skinned buttons and decorative vertical lines. The constructor
 * calls init, which creates six buttons; each click plays the click sound and then either calls
 * one of the four abstract hooks or flips a stored audio preference and restyles the matching
 * button. build reads the current screen size and stacks full-screen Table layers, each holding
 * one line or button at fixed padding. Concrete subclasses supply the actions for play, rate, more
 * games and help.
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
import com.quadavo.pocketwordsearch.util.AudioManager;
import com.quadavo.pocketwordsearch.util.GamePreferences;

public abstract class MainStage extends AbstractStage {
    private Button playButton;
    private Button rateButton;
    private Button moreButton;
    private Button helpButton;
    private Button musicButton;
    private Button soundButton;
    /**
     * Screen height recorded by build. The line layers turn it into bottom padding, so it is zero
     * until build runs.
     */
    private int height;

    public MainStage() {
        // The buttons must exist before build places them, so they are created at construction
        // time.
        init();
    }

    public void init() {
        playButton = new Button(Assets.instance.ui.skin, "play");
        playButton.addListener(new ChangeListener() {
            @Override
            public void changed (ChangeEvent event, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.click);
                onPlay();
            }
        });

        rateButton = new Button(Assets.instance.ui.skin, "rate");
        rateButton.addListener(new ChangeListener() {
            @Override
            public void changed (ChangeEvent event, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.click);

                onRateGame();
            }
        });

        moreButton = new Button(Assets.instance.ui.skin, "more");
        moreButton.addListener(new ChangeListener() {
            @Override
            public void changed (ChangeEvent event, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.click);

                onMoreGame();
            }
        });

        helpButton = new Button(Assets.instance.ui.skin, "help");
        helpButton.addListener(new ChangeListener() {
            @Override
            public void changed (ChangeEvent event, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.click);

                onHelp();
            }
        });

        musicButton = new Button(Assets.instance.ui.skin, "menumusicon");
        musicButton.addListener(new ChangeListener() {
            @Override
            public void changed (ChangeEvent event, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.click);
                // The preference is toggled before restyling so that checkMusicState reads the new
                // value.
                GamePreferences.instance.toggleMusic();
                checkMusicState();
            }
        });

        soundButton = new Button(Assets.instance.ui.skin, "menusoundon");
        soundButton.addListener(new ChangeListener() {
            @Override
            public void changed (ChangeEvent event, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.click);
                GamePreferences.instance.toggleSound();
                checkSoundState();
            }
        });

        // Every button is created with its "on" style, so this brings both audio buttons in line
        // with the stored preferences.
        checkSoundState();
        checkMusicState();
    }

    public abstract void onHelp();

    public abstract void onMoreGame();

    public abstract void onPlay();

    public abstract void onRateGame();

    public void build () {
        // Stored in the field rather than a local because the line layer builders read it.
        height = Gdx.graphics.getHeight();

        Table layerAudio = buildAudioControl();
        // Removes actors left by any earlier build, so calling build again does not stack
        // duplicate layers.
        clear();

        // A Stack draws its children in the order they are added, so the lines come out under the
        // buttons that are added after them.
        Stack stack = new Stack();
        addActor(stack);
        stack.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        stack.add(buildPlayLineLayer());
        stack.add(buildMoreLineLayer());
        stack.add(buildRateLineLayer());
        stack.add(buildAudioLinesLayer());
        stack.add(layerAudio);
        stack.add(buildPlayButtonLayer());
        stack.add(buildRateButtonLayer());
        stack.add(buildMoreButtonLayer());
        stack.add(buildNavButtonLayer());
    }

    private Actor buildMoreButtonLayer () {
        Table layer = new Table();
        layer.top().left();
        layer.add(moreButton).padTop(150).padLeft(10);
        return layer;
    }

    private Table buildMoreLineLayer () {
        Image line = new Image(Assets.instance.ui.skin, "vline");
        Table layer = new Table();
        layer.top().left();
        // Example: on an 800-pixel-tall screen the bottom padding is 800 - 150 - 60 = 590, paired
        // with the more button's top padding of 150.
        layer.add(line).padBottom(height - 150 - 60).padLeft(65);
        return layer;
    }

    private Table buildPlayButtonLayer () {
        Table layer = new Table();
        layer.top().left();
        layer.add(playButton).padTop(450).padLeft(65);
        return layer;
    }

    private Table buildPlayLineLayer () {
        Image line = new Image(Assets.instance.ui.skin, "vline");
        Table layer = new Table();
        layer.top().left();
        // Pairs with the play button's top padding of 450. On an 800-pixel screen this gives 800 -
        // 450 - 100 = 250.
        layer.add(line).padBottom(height - 450 - 100).padLeft(160);
        return layer;
    }

    private Table buildRateButtonLayer () {
        Table layer = new Table();
        layer.top().left();
        layer.add(rateButton).padTop(200).padLeft(200);
        return layer;
    }

    private Table buildRateLineLayer () {
        Image line = new Image(Assets.instance.ui.skin, "vline");
        Table layer = new Table();
        layer.top().left();
        // On an 800-pixel screen the padding is 800 - 170 - 80 = 550, with the line set 270 pixels
        // from the left.
        layer.add(line).padBottom(height - 170 - 80).padLeft(270);
        return layer;
    }

	/**
	 * Anchors the help button at the bottom-left corner with a 10-pixel inset. It is protected so
	 * subclasses can place it.
	 */
	protected Table buildNavButtonLayer () {
		Table layer = new Table();
		// + Buttons
		layer.bottom().left().padBottom(10).padLeft(10);
		layer.row();
		layer.add(helpButton);
		return layer;
	}

    private Table buildAudioLinesLayer () {
        Image line1 = new Image(Assets.instance.ui.skin, "vline");
        Image line2 = new Image(Assets.instance.ui.skin, "vline");

		Table layer = new Table();
		layer.top().right();
		layer.row();
		// Both lines hang from the right edge, 80 and 45 pixels in, above the music and sound
		// buttons. The 15 in the formula matches the audio control's top padding, so an 800-pixel
		// screen gives 747.
		layer.add(line1).left().padRight(80).padBottom(height - 15 - 38);
        layer.add(line2).left().padRight(45).padBottom(height - 15 - 38);
		return layer;
    }

    /**
     * Top-right row of the music and sound toggles, pushed down 15 pixels.
     */
    private Table buildAudioControl () {
        Table layer = new Table();
        layer.top().right();
        layer.row();
        layer.add(musicButton).left().padRight(15);
        layer.add(soundButton).left().padRight(10);
        layer.padTop(15);
        return layer;
    }

    /**
     * Chooses the skin style from the stored sound preference, so the icon always shows the
     * current state.
     */
    private void checkSoundState () {
        if (GamePreferences.instance.isSoundOn()) {
            soundButton.setStyle(Assets.instance.ui.skin.get("menusoundon", Button.ButtonStyle.class));
        } else {
            soundButton.setStyle(Assets.instance.ui.skin.get("menusoundoff", Button.ButtonStyle.class));
        }
    }

    protected void checkMusicState () {
        if (GamePreferences.instance.isMusicOn()) {
            musicButton.setStyle(Assets.instance.ui.skin.get("menumusicon", Button.ButtonStyle.class));
        } else {
            musicButton.setStyle(Assets.instance.ui.skin.get("menumusicoff", Button.ButtonStyle.class));
        }
    }

    @Override
    public Texture getBackground () {
        return Assets.instance.assetBackgroundTexture.mainbackground;
    }

    @Override
    public boolean keyDown (int keyCode) {
        // Both the Android back key and desktop backspace play the click sound. The key is then
        // always passed on to the parent stage's handling.
        if (keyCode == Input.Keys.BACK || keyCode == Input.Keys.BACKSPACE) {
            AudioManager.instance.play(Assets.instance.sounds.click);
        }
        return super.keyDown(keyCode);
    }

	/**
	 * Deliberately empty, so a back action does nothing on the main menu.
	 */
	@Override
	public void back() {
	}
}
