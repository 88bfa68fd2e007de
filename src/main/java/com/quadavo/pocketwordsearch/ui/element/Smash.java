/*
 * A short-lived effect drawn with the letter background texture and centred on a target. Each
 * update grows and fades it before the base update runs, and it counts as destroyed once flagged
 * or once its life expires.
 */
package com.quadavo.pocketwordsearch.ui.element;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quadavo.pocketwordsearch.game.Assets;
import com.quadavo.pocketwordsearch.game.objects.GameObject;
import com.quadavo.pocketwordsearch.ui.UIElement;

public class Smash extends UIElement
{

	public Smash()
	{
		destroyed = false;
		deltaMultiplier = 0.2f;
		timeToLive = 1f;
		lifeTime = 0f;
	}

	public void init()
	{
		super.init();
		scale.set(0.4f, 0.4f);
		opacity = 1.0f;
	}

	@Override
	public void update(float deltaTime)
	{
		// Per unit of deltaTime, scale gains 0.25 and opacity loses 1.2, so opacity falls from
		// init's 1.0 to below zero after about 0.83.
		float scaleFactor = 0.25f;
		float opacityFactor = 1.2f;
		scale.x += (deltaTime * scaleFactor);
		scale.y += (deltaTime * scaleFactor);
		opacity = opacity - (deltaTime * opacityFactor);
		super.update(deltaTime);
	}

	public boolean isDestroyed()
	{
		return destroyed || lifeExpired();
	}

	@Override
	protected TextureRegion getTexture()
	{
		return Assets.instance.assetGame.letterbg;
	}

	@Override
	public void setTarget(GameObject obj)
	{
		target = obj;
		// Half the target's dimension is added to its position to get its centre, and a null
		// target leaves the position unchanged.
		if (obj != null) position.set(obj.position.x + obj.dimension.x / 2, obj.position.y + obj.dimension.y / 2);
	}

}
