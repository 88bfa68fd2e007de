/*
 * Base for screens that hold the game instance and report which input processor should get events.
 * On resume it rebuilds the Assets singleton with a fresh AssetManager, unless a subclass clears
 * reloadAssets as MainScreen does.
 */
package com.quadavo.pocketwordsearch.screens;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.quadavo.pocketwordsearch.CoreGame;
import com.quadavo.pocketwordsearch.game.Assets;

public abstract class AbstractGameScreen implements Screen {
    protected boolean reloadAssets = true;
    protected CoreGame game;

    public AbstractGameScreen(CoreGame game) {
        this.game = game;
    }

    public abstract void render(float deltaTime);

    public abstract void resize(int width, int height);

    public abstract void show();

    public abstract void hide();

    public abstract void pause();

    @Override
    public void resume() {
        if (reloadAssets) {
            Assets.instance.init(new AssetManager());
        }
    }

    public abstract InputProcessor getInputProcessor();

}
