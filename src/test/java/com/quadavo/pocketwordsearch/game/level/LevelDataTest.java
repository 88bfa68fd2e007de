/*
 * Checks every shipped level in both categories. Each grid file must hold 10 rows of 8 cells, each
 * a capital letter or a star, and list at most eight words of three to eight capitals. Dragging
 * along every listed word must complete the puzzle. A thirteenth level must not exist in either
 * category.
 */
package com.quadavo.pocketwordsearch.game.level;

import static com.quadavo.pocketwordsearch.GameHarness.input;
import static com.quadavo.pocketwordsearch.GameHarness.label;
import static com.quadavo.pocketwordsearch.GameHarness.play;
import static com.quadavo.pocketwordsearch.GameHarness.solve;
import static com.quadavo.pocketwordsearch.GameHarness.start;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadavo.pocketwordsearch.game.WorldController;
import org.junit.jupiter.api.Test;

class LevelDataTest {

	@Test
	void everyShippedLevelFillsTheGridAndEachWordIsFoundByADragAlongIt() {
		start();
		for (String category : new String[] { "animals", "food_and_drink" }) {
			for (int number = 1; number <= 12; number++) {
				Level level = new Level(category, number);
				level.title = category;
				Manifest manifest = LevelLoader.LoadManifest(level);
				assertEquals(10, manifest.letters.length);
				for (String[] row : manifest.letters) {
					assertEquals(8, row.length);
					for (String cell : row)
						assertTrue(cell.matches("[A-Z*]"), cell);
				}
				assertTrue(manifest.words.length <= 8);
				for (String word : manifest.words)
					assertTrue(word.matches("[A-Z]{3,8}"), word);

				// Plays every level in turn on the same running game, without returning to the
				// menu in between.
				play(level);
				// While the game screen plays, its processor is the WorldController, whose level
				// manager holds the mode the drags act on.
				solve(((WorldController) input()).levelManager.getGameMode(), level);
				assertEquals("Puzzle Completed", label(), category + " " + number);
			}
			assertFalse(LevelLoader.levelExists(new Level(category, 13)));
		}
	}
}
