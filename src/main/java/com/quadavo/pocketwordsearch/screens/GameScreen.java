/*
 * Runs one level: show builds the pause and end stages, then creates the WorldController and
 * WorldRenderer and starts the world. The gameState field is shared state. The stage callbacks,
 * the controller and the game mode listener write it, while render uses it to choose what to
 * update and draw and getInputProcessor uses it to choose who gets input. Replay restarts the same
 * world, and continuing after success moves to the next level or back to the main screen.
 */
package com.quadavo.pocketwordsearch.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.quadavo.pocketwordsearch.CoreGame;
import com.quadavo.pocketwordsearch.game.GameListner;
import com.quadavo.pocketwordsearch.game.GameState;
import com.quadavo.pocketwordsearch.game.WorldController;
import com.quadavo.pocketwordsearch.game.WorldRenderer;
import com.quadavo.pocketwordsearch.game.level.Level;
import com.quadavo.pocketwordsearch.game.mode.GameMode;
import com.quadavo.pocketwordsearch.game.objects.GameObject;
import com.quadavo.pocketwordsearch.game.objects.words.Letter;
import com.quadavo.pocketwordsearch.screens.stage.GameEndStage;
import com.quadavo.pocketwordsearch.screens.stage.GameStage;
import com.quadavo.pocketwordsearch.util.GamePreferences;

public class GameScreen extends AbstractGameScreen {

    private WorldController worldController;
    private WorldRenderer worldRenderer;

    boolean minimize = false;

    GameMode<Letter> gameMode;
    GameEndStage gameEndStage;
    GameStage gameStage;

    GameState gameState = GameState.NONE;

    InputMultiplexer inputMultiplexer;

    Level level;

    public GameScreen(CoreGame game, Level selectedLevel) {
        super(game);

        level = selectedLevel;
    }

    @Override
    public void render(float deltaTime) {
        // Do not update or draw anything while minimized.
        if (!minimize) {
            // Only PLAYING advances the world, so pause and the end screens freeze it while it is
            // still drawn below the overlays.
            if (gameState == GameState.PLAYING) {
                worldController.update(deltaTime);
            }
            // Sets the clear screen color to: white
            Gdx.gl.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
            // Clears the screen
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
            // Render game world to screen
            worldRenderer.render(gameState);
            // Overlay stages are drawn after the world so they appear on top.
            if (gameState == GameState.PAUSED) {
                gameStage.act(deltaTime);
                gameStage.update(deltaTime);
                gameStage.draw();
            } else if (gameState == GameState.SUCCESS || gameState == GameState.FAILURE) {
                gameEndStage.act(deltaTime);
                gameEndStage.update(deltaTime);
                gameEndStage.draw();
            }

        }
    }

    @Override
    public void resize(int width, int height) {
        // Uses objects made in show, so it relies on show having run.
        worldRenderer.resize(width, height);
        gameStage.build();
    }

    @Override
    public void show() {
        Gdx.input.setCatchBackKey(true);
        // The stages are created before start, which adds gameStage to the input multiplexer.
        setupGameStage();
        setupGameEndStage();
        start();
    }

    private void setupGameEndStage() {
        gameEndStage = new GameEndStage() {
            @Override
            public void onContinue() {
                // Only a successful non-random level moves on: level.next decides whether there is
                // a next level, and startWorld restarts the world with it. Every other case
                // returns to the main screen.
                if (gameState == GameState.SUCCESS) {
                    if (!level.random) {
                        if (level.next()) {
                            startWorld();
                        } else {
                            close();
                        }
                    } else {
                        close();
                    }
                } else {
                    close();
                }
            }

            @Override
            public void onReplay() {
                loadAd();
                replay();
            }

            @Override
            public GameMode onGetGameMode() {
                return gameMode;
            }

            @Override
            public GameState getGameState() {
                return gameState;
            }

            @Override
            public void onShowAd() {
                game.showAd();
            }
        };
    }

    private void setupGameStage() {
        gameStage = new GameStage() {
            @Override
            protected void onQuit() {
                close();
            }

            @Override
            public void onReplay() {
                replay();
            }

            @Override
            protected GameState getGameState() {
                return gameState;
            }

            @Override
            protected void onPause() {
                gameState = GameState.PAUSED;
            }

            @Override
            protected void onPlay() {
                gameState = GameState.PLAYING;
            }

        };
        // Built at once, unlike the end stage, which is built only when a result is known.
        gameStage.build();
    }

    private void start() {
        Gdx.input.setCatchBackKey(true);
        // Load preferences
        GamePreferences.instance.load();
        // The controller reads gameState and can pause the game by setting it to PAUSED.
        worldController = new WorldController(level) {
            @Override
            public GameState getGameState() {
                return gameState;
            }

            @Override
            public void onPause() {
                gameState = GameState.PAUSED;
            }

        };
        worldRenderer = new WorldRenderer(worldController);
        // Set gameState to playing
        startWorld();

        inputMultiplexer = new InputMultiplexer();

        // The stage is added first, so it gets each event before the controller.
        inputMultiplexer.addProcessor(gameStage);
        inputMultiplexer.addProcessor(worldController);
    }

    private void startWorld() {
        // The game mode is fetched after start and gets a new listener on every start, so replays
        // and next levels report to this screen.
        worldController.start();

        gameMode = worldController.levelManager.getGameMode();
        gameMode.setEventListner(new GameListner() {

            @Override
            public void onSuccess() {
                // The next level is unlocked before the state changes, and updateScore then
                // receives SUCCESS. The end stage is built last because it reads the mode and the
                // state through onGetGameMode and getGameState.
                level.unlockNext();
                gameState = GameState.SUCCESS;
                gameMode.updateScore(gameState);
                gameEndStage.build();
            }

            @Override
            public void onFailure() {
                gameState = GameState.FAILURE;
                gameMode.updateScore(gameState);
                gameEndStage.build();
            }

            @Override
            public void onScoreAquire(GameObject obj) {
                worldController.levelManager.displaySmash(obj);
            }
        });

        // Set last, so a replay from the end stage leaves SUCCESS or FAILURE and updates resume.
        gameState = GameState.PLAYING;
    }

    @Override
    public void hide() {
        // Releasing the world and stages on hide means this screen cannot be shown again; close
        // always creates a new MainScreen.
        worldController.dispose();
        worldRenderer.dispose();
        gameStage.dispose();
        gameEndStage.dispose();
        // Releases the back key for the next screen.
        Gdx.input.setCatchBackKey(false);
    }

    @Override
    public void pause() {
        // render skips all work until resume clears this.
        minimize = true;
    }

    @Override
    public void resume() {
        // reloadAssets stays true on this screen, so resuming rebuilds the assets first.
        super.resume();
        minimize = false;
    }

    @Override
    public InputProcessor getInputProcessor() {
        // NONE matches no case, so the method returns null.
        InputProcessor inputProcessor = null;

        switch (gameState) {
            case PLAYING:
                inputProcessor = worldController;
                break;
            case PAUSED:
                inputProcessor = gameStage;
                break;
            case SUCCESS:
            case FAILURE:
                inputProcessor = gameEndStage;
                break;
        }

        return inputProcessor;
    }

    protected void replay() {
        startWorld();
    }

    private void loadAd() {
        game.loadAd();
    }

    private void close() {
        // A new MainScreen is needed each time, since MainScreen.hide disposes its stages.
        game.setScreen(new MainScreen(game), null);
    }

    @Override
    public void dispose() {
    }

}
