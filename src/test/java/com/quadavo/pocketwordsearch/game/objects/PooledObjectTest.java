/*
 * Changes a Letter's listener, position, angle, opacity, acceleration and spawn flag, then resets
 * and spawns it again. It expects each value back where a new letter starts. It also expects a hit
 * at the letter's own position not to reach the listener set before the reset.
 */
package com.quadavo.pocketwordsearch.game.objects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.math.Vector2;
import com.quadavo.pocketwordsearch.game.objects.words.Letter;
import org.junit.jupiter.api.Test;

class PooledObjectTest {

	@Test
	void aResetObjectStartsAsIfNew() {
		Letter letter = new Letter("A");
		GameObjectEventListner listener = mock(GameObjectEventListner.class);
		letter.setEventListner(listener);
		letter.setPosition(1, 2);
		letter.setAngle(45);
		letter.setOpacity(0.3f);
		letter.setAcceleration(1, 1);
		// Sets the flag by hand before spawn, so reset has to clear a letter that already counts
		// as spawned.
		letter.spawned = true;
		letter.spawn();

		letter.reset();
		letter.spawn();
		assertTrue(letter.getVelocity().x <= 3f);
		// The acceleration and position must equal zero by value, since Vector2.equals compares
		// coordinates.
		assertEquals(Vector2.Zero, letter.getAcceleration(0, 0));
		assertEquals(Vector2.Zero, letter.position);
		assertEquals(0f, letter.getAngle());
		assertEquals(1f, letter.getOpacity());
		assertFalse(letter.isSpawned());
		letter.hitTest(letter.position);
		verify(listener, never()).onTouched(any(), any());
	}
}
