/*
 * Runs the menus before a game. The main stage leads to help or to category selection, a category
 * leads to level selection or straight to a random level, and a chosen level starts a GameScreen.
 * currentStage decides which stage is drawn and which gets input, and the callbacks change it. One
 * Level object is filled in by the callbacks, shared with LevelSelectStage and handed to
 * GameScreen. The back key is caught while a sub-stage is shown and released on returning to the
 * main stage.
 */
package com.quadavo.pocketwordsearch.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.quadavo.pocketwordsearch.CoreGame;
import com.quadavo.pocketwordsearch.game.level.Level;
import com.quadavo.pocketwordsearch.screens.stage.AbstractStage;
import com.quadavo.pocketwordsearch.screens.stage.CategorySelectStage;
import com.quadavo.pocketwordsearch.screens.stage.InstructionStage;
import com.quadavo.pocketwordsearch.screens.stage.LevelSelectStage;
import com.quadavo.pocketwordsearch.screens.stage.MainStage;
import com.quadavo.pocketwordsearch.util.MathEx;

public class MainScreen extends AbstractGameScreen {
    private OrthographicCamera camera;

    private SpriteBatch batch;

    MainStage mainStage;
    InstructionStage instructionStage;
    CategorySelectStage categorySelectStage;
    LevelSelectStage levelSelectStage;

    AbstractStage currentStage;

    Level level;

    public MainScreen(CoreGame game) {
        super(game);

        // Resuming this screen does not rebuild the assets.
        reloadAssets = false;

        camera = new OrthographicCamera();
        // The camera spans the window in pixels, matching the full-window background drawn in
        // render.
        camera.setToOrtho(false, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        batch = new SpriteBatch();

        init();
    }

    protected void init() {
        level = new Level();
        mainStage = new MainStage() {
            @Override
            public void onPlay() {
                Gdx.input.setCatchBackKey(true);
                currentStage = categorySelectStage;
            }

            @Override
            public void onMoreGame() {
                game.moreGames();
            }

            @Override
            public void onRateGame() {
                game.rateGames();
            }

            @Override
            public void onHelp() {
                Gdx.input.setCatchBackKey(true);
                currentStage = instructionStage;
            }

        };
        instructionStage = new InstructionStage() {
            @Override
            public void back() {
                Gdx.input.setCatchBackKey(false);
                currentStage = mainStage;
            }
        };
        categorySelectStage = new CategorySelectStage() {
            @Override
            public void back() {
                Gdx.input.setCatchBackKey(false);
                currentStage = mainStage;
            }

            @Override
            public void onCategorySelected(String categoryName, String title, boolean random) {
                level.title = title;
                level.category = categoryName;

                level.random = random;

                // levelSelectStage holds the same Level, so it is rebuilt to show the chosen
                // category. Random play skips it and takes a level number from MathEx.randInt(1,
                // 12).
                if (!random) {
                    levelSelectStage.build();

                    currentStage = levelSelectStage;
                } else {
                    level.levelNumber = MathEx.randInt(1, 12);
                    startGame();
                }
            }
        };
        levelSelectStage = new LevelSelectStage(level) {
            @Override
            public void back() {
                Gdx.input.setCatchBackKey(true);
                currentStage = categorySelectStage;
            }

            @Override
            public void onLevelSelected(int levelNumber) {
                level.levelNumber = levelNumber;

                startGame();
            }

        };

        currentStage = mainStage;
    }

    @Override
    public InputProcessor getInputProcessor() {
        return currentStage;
    }

    @Override
    public void render(float deltaTime) {
        // Each stage supplies its own background.
        Texture texture = currentStage.getBackground();

        Gdx.gl.glClearColor(0f, 0f, 0f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.setProjectionMatrix(camera.combined);
        batch.begin();

        // Stretched to the whole window, behind the stage.
        batch.draw(texture, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        // The batch ends before the stage draws, since the stage does its own batching.
        batch.end();
        currentStage.act(deltaTime);
        currentStage.draw();
    }

    protected void startGame() {

        // forceLoadAd runs on the game before the switch, and GameScreen gets the same Level the
        // menus filled in.
        game.forceLoadAd();

        game.setScreen(new GameScreen(game, level), null);

    }

    @Override
    public void resize(int width, int height) {
        // Every stage is rebuilt, not only currentStage, so switching stages later shows the new
        // size.
        mainStage.build();
        instructionStage.build();
        categorySelectStage.build();
        levelSelectStage.build();
    }

    @Override
    public void show() {
        // Builds every stage before the first render, since currentStage can switch to any of
        // them.
        game.showAdBanner();

        mainStage.build();
        instructionStage.build();
        categorySelectStage.build();
        levelSelectStage.build();
    }

    @Override
    public void hide() {
        // Each stage is disposed, but the batch is kept until dispose; a return to the menus uses
        // a new MainScreen.
        mainStage.dispose();
        instructionStage.dispose();
        categorySelectStage.dispose();
        game.hideAdBanner();
        levelSelectStage.dispose();
    }

    @Override
    public void pause() {
    }

    @Override
    public void dispose() {
        batch.dispose();
    }
}
