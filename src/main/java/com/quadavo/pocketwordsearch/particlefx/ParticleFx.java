/*
 * Base for particle effects that live as game objects and follow a target. setTarget sets position
 * and prevPosition, and start loads the asset and starts it. Each update then places the effect
 * just ahead along the motion from prevPosition to position, points every emitter that way,
 * advances the effect by a scaled delta and saves position as the next prevPosition. start must
 * come before update, render and isComplete, because all three use the effect it creates.
 */
package com.quadavo.pocketwordsearch.particlefx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.pocketwordsearch.game.objects.GameObject;
import com.quadavo.pocketwordsearch.util.MathEx;

public abstract class ParticleFx extends GameObject {
	public ParticleEffect particleEffect;

	protected boolean started;
	protected GameObject target;
	protected Vector2 prevPosition;
	/**
	 * Scales the time passed to the effect, so 0.4 runs it at 40% speed; subclasses may replace
	 * the value.
	 */
	protected float deltaMultiplier = 0.4f;

	public void setTarget(GameObject target) {
		this.target = target;
		this.prevPosition = new Vector2(target.position.x, target.position.y);
		this.position = new Vector2(target.position.x, target.position.y);
	}

	@Override
	protected void init() {
		super.init();
		started = false;
	}

	@Override
	public void spawn() {
	}

	public boolean isStarted() {
		return started;
	}

	@Override
	protected void setUpGraphics() {
		String pfxUrl = getPfxURL();
		if (particleEffect != null) particleEffect.dispose();
		particleEffect = new ParticleEffect();
		particleEffect.load(Gdx.files.internal(pfxUrl), Gdx.files.internal("particles"));
	}

	protected void setUpEmitters() {
	}

	protected abstract String getPfxURL();

	public void detachTarget() {
		target = null;
	}

	public boolean isAttached() {
		return target != null;
	}

	public void start() {
		setUpGraphics();
		particleEffect.start();
		started = true;
	}

	public void resetParticle() {
		particleEffect.reset();
	}

	@Override
	public void update(float deltaTime) {
		setParticlePosition(deltaTime);
		particleEffect.update(deltaMultiplier * deltaTime);
		prevPosition.set(position.x, position.y);
	}

	@Override
	public void render(SpriteBatch batch) {
		particleEffect.draw(batch);
	}

	/**
	 * The offset is deltaTime units along the angle, which is taken as radians. For example, with
	 * angle 0, position (10, 5) and deltaTime 0.02, the effect sits at (10.02, 5).
	 */
	protected void setParticlePosition(float deltaTime) {
		float angle = 0.0f;
		float x = 0.0f;
		float y = 0.0f;
		angle = MathEx.getAngle(prevPosition, position);
		x = (float) (Math.cos(angle) * deltaTime) + position.x;
		y = (float) (Math.sin(angle) * deltaTime) + position.y;
		particleEffect.setPosition(x, y);
		setParticleRotation(angle);
	}

	protected void setParticleRotation(float angle) {
		// Setting low and high to the same value makes each emitter emit along the direction of
		// movement.
		for (int i = 0; i < particleEffect.getEmitters().size; i++) {
			particleEffect.getEmitters().get(i).getAngle().setLow((float) Math.toDegrees(angle));
			particleEffect.getEmitters().get(i).getAngle().setHigh((float) Math.toDegrees(angle));
		}
	}

	@Override
	public void destroy() {
		// Only sets the flag; the loaded effect stays until dispose.
		destroyed = true;
	}

	@Override
	protected void updateLifeSpan() {

	}

	public boolean isComplete() {
		return particleEffect.isComplete();
	}

	@Override
	protected void cleanUp() {

	}

	@Override
	public void dispose() {
		super.dispose();
		particleEffect.dispose();
	}

}
