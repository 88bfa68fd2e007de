/*
 * Keeps the active explosions in a list backed by a pool. addExplosion obtains an Explosion,
 * attaches the target and adds it to the list. update advances each one and then runs the
 * MemoryHelper cleanup, and render draws each one and returns finished ones to the pool. The
 * returned effect does nothing in update until its start is called, and start here does nothing.
 */
package com.quadavo.pocketwordsearch.particlefx;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.pocketwordsearch.game.objects.GameObject;
import com.quadavo.pocketwordsearch.util.MemoryHelper;

public class ParticleManager  {

	protected final Pool<Explosion> explosionPool;
	protected Array<Explosion> explosions;

	public ParticleManager() {

		explosionPool = new Pool<Explosion>() {
			@Override
			protected Explosion newObject() {
				return new Explosion();
			}

		};

		explosions = new Array<Explosion>();

	}

	public void render(SpriteBatch batch) {
		renderParticles(batch, explosions, explosionPool);
	}

	private <T extends ParticleFx> void renderParticles(SpriteBatch batch, Array<T> explosions, Pool<T> pool) {
		for (int i = 0; i < explosions.size; i++) {
			T explosion = explosions.get(i);
			explosion.render(batch);
			// Finished effects are freed during render, so a pooled Explosion comes back with its
			// loaded asset.
			if (explosion.isComplete()) {
				pool.free(explosion);
				explosions.removeIndex(i);
				// stay on this index, the next particle has shifted into it
				i--;
			}
		}
	}

	public void update(float deltaTime) {
		updateParticles(deltaTime, explosions);
		cleanUp();
	}

	private <T extends ParticleFx> void updateParticles(float deltaTime, Array<T> explosions) {
		for (T explosion : explosions) {
			explosion.update(deltaTime);
		}
	}

	public void start() {

	}

	public ParticleFx addExplosion(GameObject target, ExplosionType explosionType) {
		return addParticleEffect(target, explosionPool, explosions);
	}

	private <T extends ParticleFx> T addParticleEffect(GameObject target, Pool<T> pool, Array<T> explosions) {
		// obtain returns a freed Explosion when the pool holds one, and otherwise a new one from
		// newObject.
		T explosion = pool.obtain();
		explosion.setTarget(target);
		explosions.add(explosion);
		return explosion;
	}

	public void cleanUp() {
		cleanUpExplosions(explosionPool, explosions);
	}

	private <T extends ParticleFx> void cleanUpExplosions(Pool<T> pool, Array<T> explosions) {
		MemoryHelper.cleanUp(explosions, pool);
	}

	public void dispose() {
		MemoryHelper.dispose(explosions, explosionPool);
	}
}
