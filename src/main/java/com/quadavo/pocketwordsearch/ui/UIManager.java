/*
 * Owns the title display and the smash indicator and fans out update, start and dispose calls to
 * them. Drawing is split in two: render draws only the smash indicators and renderUI draws only
 * the title display, so the caller can run each in its own drawing pass.
 */
package com.quadavo.pocketwordsearch.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Disposable;

public class UIManager implements Disposable {

    public TitleDisplay titleDisplay;
    public SmashIndicator smashIndicator;

    public UIManager() {
        titleDisplay = new TitleDisplay();
        smashIndicator = new SmashIndicator();
    }

    public void update(float deltaTime) {
        titleDisplay.update(deltaTime);
        smashIndicator.update(deltaTime);
    }

    public void render(SpriteBatch batch) {
        smashIndicator.render(batch);
    }

    public void renderUI(SpriteBatch batch) {
        titleDisplay.render(batch);
    }

    /**
     * Only the smash indicator has a start step. The title display needs none.
     */
    public void start() {
        smashIndicator.start();
    }

    @Override
    public void dispose() {
        smashIndicator.dispose();
        titleDisplay.dispose();
    }
}
