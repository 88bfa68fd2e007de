/*
 * A pulsing UI marker that is visible from init onward and is drawn and updated only while
 * visible. Each update advances a growth angle and sets the scale from its sine, so the marker
 * swells and shrinks repeatedly.
 */
package com.quadavo.pocketwordsearch.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.pocketwordsearch.game.Assets;

public class StartIndicator extends UIElement {

    private float growth;

    public StartIndicator() {
        destroyed = false;
        deltaMultiplier = 0.2f;
        // A very large time to live keeps the lifetime check in isDestroyed from ending the marker
        // in ordinary play.
        timeToLive = 100000000;
        lifeTime = 0;
        angle = 0;
        growth = 0;
    }

    @Override
    public void init() {
        super.init();

        scale = new Vector2(1, 1);
        // UIElement.init has just reset the dimension to 1x1, so the origin becomes (0.5, 0.5),
        // the centre, and scaling happens around the middle.
        origin.set(dimension.x / 2, dimension.y / 2);
        opacity = 1;
        angle = 0;
        position = new Vector2(0, 0);
        visible = true;
    }

    public void render(SpriteBatch batch) {
        if (isVisible())
            super.render(batch);
    }

    @Override
    public void update(float deltaTime) {
        if (isVisible()) {
            super.update(deltaTime);
            grow(deltaTime);
        }
    }

    /**
     * Growth rises by 100 degrees per second and wraps after 180, so the scale runs 1 → 1.5 → 1
     * about every 1.8 seconds. For example, at growth 90 the sine is 1, the delta is 0.5, and the
     * scale is 1.5.
     */
    private void grow(float deltaTime) {
        growth += 100 * deltaTime;
        if (growth > 180)
            growth = 0;

        float delta = (float) Math.sin(Math.toRadians(growth)) * 0.5f;
        scale.x = 1 + delta;
        scale.y = 1 + delta;
    }

    public boolean isDestroyed() {
        return (destroyed || lifeExpired());
    }

    @Override
    protected TextureRegion getTexture() {
        return Assets.instance.assetGame.startindicator;
    }

}
