/*
 * Contract for effects that draw the current and next screen textures, blended by alpha, over a
 * duration.
 */
package com.quadavo.pocketwordsearch.screens.transitions;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface ScreenTransition {

    float getDuration();

    void render(SpriteBatch batch, Texture currScreen, Texture nextScreen, float alpha);
}
