/*
 * Clears the screen to black on each frame and advances the asset queue by one step. It calls the
 * subclass's onLoadComplete once the queue reports that everything is loaded. The other lifecycle
 * hooks do nothing.
 */
package com.quadavo.pocketwordsearch.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.quadavo.pocketwordsearch.CoreGame;
import com.quadavo.pocketwordsearch.game.Assets;

/**
 * Shown while the asset queue loads; onLoadComplete runs on the frame the queue is done.
 */
public abstract class SplashScreen extends AbstractGameScreen {

    public SplashScreen(CoreGame game) {
        super(game);
    }

    public abstract void onLoadComplete();

    @Override
    public void render(float deltaTime) {
        Gdx.gl.glClearColor(0f, 0f, 0f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // AssetManager.update keeps returning true once loading is done, so onLoadComplete runs on
        // every later frame until the subclass replaces this screen.
        if (Assets.instance.assetManager.update()) {
            onLoadComplete();
        }
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void dispose() {
    }
}
