/*
 * Base class for pooled UI markers. init starts a fresh 1x1 element at the zero origin with a
 * lifetime of 1. spawn and destroy only set flags, and visibility is switched with show and hide.
 * setTarget copies the target's position once, at the moment it is called.
 */
package com.quadavo.pocketwordsearch.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.pocketwordsearch.game.objects.GameObject;

public class UIElement extends GameObject {

	protected GameObject target;
	protected boolean visible;
	protected float deltaMultiplier = 0.4f;

	@Override
	public void init() {
		super.init();

		timeToLive = 1;
		// New vectors replace the old ones, so a reused element keeps nothing from its previous
		// use.
		origin = new Vector2(0, 0);
		dimension = new Vector2(1, 1);
		position = new Vector2();
	}

	@Override
	protected void updateLifeSpan() {
	}

	@Override
	public void spawn() {
		spawned = true;
	}

	@Override
	public void destroy() {
		destroyed = true;
	}

	public void setTarget(GameObject target) {
		this.target = target;

		// With a null target, the element keeps whatever position it already had.
		if (this.target != null)
			position.set(target.position.x, target.position.y);
	}

	@Override
	protected TextureRegion getTexture() {
		return null;
	}

	public void show() {
		visible = true;
	}

	public void hide() {
		visible = false;
	}

	public boolean isVisible() {
		return visible;
	}

	@Override
	protected void cleanUp() {
	}
}
