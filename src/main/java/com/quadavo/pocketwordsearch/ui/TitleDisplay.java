/*
 * A heads-up display that draws a slowly spinning clock icon, the level title at the left, and the
 * elapsed time as m:ss near the right edge. update only advances the clock rotation. The time
 * value comes from setTimer, and the level from setLevel, which must be called before the first
 * render because renderTitle reads the title from it. The lifecycle overrides are empty, and
 * getTexture returns null because all drawing happens directly in render.
 */
package com.quadavo.pocketwordsearch.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quadavo.pocketwordsearch.game.Assets;
import com.quadavo.pocketwordsearch.game.level.Level;
import com.quadavo.pocketwordsearch.game.objects.GameObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TitleDisplay extends GameObject {
    Level level;
    private float rotation;
    private float timer;

    public TitleDisplay() {
        dimension.set(32, 32);
        // A y scale of -1 is passed to batch.draw, so the clock icon is drawn flipped vertically.
        scale.set(1, -1);
        rotation = 0;
        timer = 0;
    }

    @Override
    protected void updateLifeSpan() {

    }

    @Override
    public void spawn() {
    }

    @Override
    protected TextureRegion getTexture() {
        return null;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void update(float deltaTime) {
        rotate(deltaTime);
    }

    private void rotate(float deltaTime) {
        // Turns 20 degrees per second and resets to 0 on reaching 360, so one full turn takes 18
        // seconds.
        rotation += 20 * deltaTime;
        if (rotation >= 360)
            rotation = 0;
    }

    @Override
    public void render(SpriteBatch batch) {
        renderClock(batch);
        renderTitle(batch);
        renderTime(batch);
    }

    private void renderClock(SpriteBatch batch) {
        float x = Gdx.graphics.getWidth() - 130;
        float y = 15;
        float offsetX = dimension.x / 2;
        float offsetY = dimension.y / 2;

        batch.draw(Assets.instance.assetGame.clock, x, y, offsetX, offsetY,
                dimension.x, dimension.y, scale.x, scale.y, rotation);
    }

    public void renderTime(SpriteBatch batch) {
        float x = Gdx.graphics.getWidth() - 90;
        float y = 3;
        Assets.instance.fonts.defaultBig.draw(batch, getFormattedTime(), x, y - 3);
    }

    private void renderTitle(SpriteBatch batch) {
        float x = 0;
        float y = 3;
        Assets.instance.fonts.defaultBig.draw(batch, level.getTitle(), x + 10, y - 3);
    }

    private String getFormattedTime() {
        // The timer is in seconds. For example, 75.4 becomes 75400 milliseconds and formats as
        // "1:15". The "m" pattern counts minutes within the hour, so 3660 seconds shows as "1:00".
        Date date = new Date((long) (timer * 1000));
        SimpleDateFormat format = new SimpleDateFormat("m:ss");
        // elapsed time, so the local time zone offset must not be applied
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    public void setTimer(float timer) {
        this.timer = timer;
    }

    @Override
    protected void cleanUp() {

    }

    public void setLevel(Level level) {
        this.level = level;
    }
}
