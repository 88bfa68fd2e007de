/*
 * Sends drags from the origin through WordFinder.project and expects the angle to snap to the
 * nearest multiple of 45 degrees.
 */
package com.quadavo.pocketwordsearch.game.objects.words;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.badlogic.gdx.math.Vector2;
import org.junit.jupiter.api.Test;

class DragAngleTest {

	static float snapped(float x, float y) {
		WordFinder finder = new WordFinder();
		finder.project(new Vector2(0, 0), new Vector2(x, y));
		// The modulo folds a full turn of 360 back to 0.
		return finder.angle % 360;
	}

	@Test
	void aDragSnapsToTheNearestOfTheEightGridDirections() {
		// Each row holds x, y and the expected angle. For example, (1, 0.3) points at about 17
		// degrees and snaps to 0, while (1, 0.8) points at about 39 and snaps to 45.
		float[][] drags = { { 1, 0, 0 }, { 1, 1, 45 }, { 0, 1, 90 }, { -1, 1, 135 }, { -1, 0, 180 },
				{ -1, -1, 225 }, { 0, -1, 270 }, { 1, -1, 315 }, { 1, 0.3f, 0 }, { 1, 0.8f, 45 }, { 0.3f, 1, 90 },
				{ -1, -0.3f, 180 }, { 0.3f, -1, 270 }, { 1, -0.3f, 0 } };
		for (float[] drag : drags)
			assertEquals(drag[2], snapped(drag[0], drag[1]), drag[0] + "," + drag[1]);
	}
}
