/*
 * Plays a pooled particle effect at a fixed point copied from its target, running at twice real
 * time. setUpGraphics loads the effect asset only when none is loaded or when the type differs
 * from the one recorded at the end of the last run, so a reused Explosion keeps its loaded,
 * already scaled emitters. start must run before update or render because it creates the effect;
 * update also waits for the started flag and stops once the effect completes.
 */
package com.quadavo.pocketwordsearch.particlefx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.pocketwordsearch.game.objects.GameObject;

public class Explosion extends ParticleFx {
	ExplosionType prevExplosionType = null;
	ExplosionType explosionType = ExplosionType.BLAST;

	public void setExplosionType(ExplosionType explosionType) {
		this.explosionType = explosionType;
	}

	@Override
	public void setTarget(GameObject target) {
		// Only position is copied, because this class's setParticlePosition never reads
		// prevPosition and its update never writes it.
		this.target = target;
		position = new Vector2(target.position.x, target.position.y);
	}

	@Override
	protected void init() {
		super.init();
		destroyed = false;
		deltaMultiplier = 2.0f;
		lifeTime = 0.0f;
	}

	@Override
	protected void setUpEmitters() {
		// Shrinks every emitter once per load: x scale ranges become their max times 0.01 and
		// velocity ranges their max times 0.005, so a max of 100 becomes 1 and 0.5. A second call
		// on the same loaded effect would shrink it again, and the reload check in setUpGraphics
		// prevents that.
		float pScale = 0.005f;
		for (int i = 0; i < particleEffect.getEmitters().size; i++) {
			float scaling = particleEffect.getEmitters().get(i).getXScale().getHighMax();
			particleEffect.getEmitters().get(i).getXScale().setHigh(scaling * pScale * 2.0f);

			scaling = particleEffect.getEmitters().get(i).getXScale().getLowMax();
			particleEffect.getEmitters().get(i).getXScale().setLow(scaling * pScale * 2.0f);

			scaling = particleEffect.getEmitters().get(i).getVelocity().getHighMax();
			particleEffect.getEmitters().get(i).getVelocity().setHigh(scaling * pScale);

			scaling = particleEffect.getEmitters().get(i).getVelocity().getLowMax();
			particleEffect.getEmitters().get(i).getVelocity().setLow(scaling * pScale);
		}
	}

	@Override
	protected void setUpGraphics() {
		if (particleEffect == null || prevExplosionType != explosionType) {
			if (particleEffect == null || (prevExplosionType != explosionType && particleEffect != null)) {
				String pfxUrl = getPfxURL();
				if (particleEffect != null) particleEffect.dispose();
				particleEffect = new ParticleEffect();
				particleEffect.load(Gdx.files.internal(pfxUrl), Gdx.files.internal("particles"));
				setUpEmitters();
			}
		}
	}

	@Override
	protected String getPfxURL() {
		return explosionType.toString();
	}

	@Override
	protected void setParticlePosition(float deltaTime) {
		particleEffect.setPosition(position.x, position.y);
	}

	@Override
	public void render(SpriteBatch batch) {
		if (isDestroyed()) return;

		particleEffect.draw(batch);
	}

	@Override
	public void update(float deltaTime) {
		if (isDestroyed()) return;
		if (isComplete()) return;
		if (!isStarted()) return;

		lifeTime += deltaTime;
		setParticlePosition(deltaTime);
		particleEffect.update(deltaMultiplier * deltaTime);
	}

	@Override
	public boolean isDestroyed() {
		// Reports completion of the effect rather than the destroyed field, and records the
		// current type so the next setUpGraphics can reuse the loaded effect.
		boolean destroyed = isComplete();
		if (destroyed) {
			prevExplosionType = explosionType;
		}
		return destroyed;
	}

	@Override
	protected TextureRegion getTexture() {
		return null;
	}

	@Override
	public void destroy() {
		prevExplosionType = explosionType;
		super.destroy();
	}

}
