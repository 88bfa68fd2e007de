package com.quadavo.pocketwordsearch.screens;

import static com.quadavo.pocketwordsearch.GameHarness.advance;
import static com.quadavo.pocketwordsearch.GameHarness.cells;
import static com.quadavo.pocketwordsearch.GameHarness.click;
import static com.quadavo.pocketwordsearch.GameHarness.drag;
import static com.quadavo.pocketwordsearch.GameHarness.find;
import static com.quadavo.pocketwordsearch.GameHarness.game;
import static com.quadavo.pocketwordsearch.GameHarness.get;
import static com.quadavo.pocketwordsearch.GameHarness.input;
import static com.quadavo.pocketwordsearch.GameHarness.key;
import static com.quadavo.pocketwordsearch.GameHarness.label;
import static com.quadavo.pocketwordsearch.GameHarness.play;
import static com.quadavo.pocketwordsearch.GameHarness.pressed;
import static com.quadavo.pocketwordsearch.GameHarness.resolver;
import static com.quadavo.pocketwordsearch.GameHarness.solve;
import static com.quadavo.pocketwordsearch.GameHarness.start;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.quadavo.pocketwordsearch.AdsManager;
import com.quadavo.pocketwordsearch.game.Assets;
import com.quadavo.pocketwordsearch.game.GameState;
import com.quadavo.pocketwordsearch.game.Global;
import com.quadavo.pocketwordsearch.game.WorldController;
import com.quadavo.pocketwordsearch.game.level.Level;
import com.quadavo.pocketwordsearch.game.level.LevelManager;
import com.quadavo.pocketwordsearch.game.objects.words.IndexWord;
import com.quadavo.pocketwordsearch.game.objects.words.Letter;
import com.quadavo.pocketwordsearch.game.objects.words.Word;
import com.quadavo.pocketwordsearch.screens.stage.LevelSelectStage;
import com.quadavo.pocketwordsearch.screens.ui.LevelButton;
import com.quadavo.pocketwordsearch.ui.UIManager;
import com.quadavo.pocketwordsearch.util.Constants;
import com.quadavo.pocketwordsearch.util.Profile;
import java.util.ArrayList;
import org.junit.jupiter.api.Test;

class PuzzleTest {

	static GameScreen screen() {
		return (GameScreen) game.screen;
	}

	static LevelManager levelManager() {
		return ((WorldController) get(screen(), "worldController")).levelManager;
	}

	static float timer() {
		return get(levelManager(), "timer");
	}

	static ArrayList<String> acquired() {
		return get(get(screen().gameMode, "wordIndices"), "acquiredWords");
	}

	static Level level(String category, int number) {
		Level level = new Level(category, number);
		level.title = "Animals";
		return level;
	}

	@Test
	void aChosenCategoryOffersTwelveLevelsOfWhichTheFirstStartsTheClock() {
		start();
		click("play");
		click("animals");

		Group table = find(((Stage) input()).getRoot(), LevelButton.class, null).getParent();
		assertEquals(12, table.getChildren().size);
		for (Actor button : table.getChildren())
			assertEquals(((LevelButton) button).level == 1, ((LevelButton) button).unlock);
		click("lock2");
		assertInstanceOf(LevelSelectStage.class, input());

		click("level1");
		assertEquals("Animals: Pzle. 1", screen().level.getTitle());
		assertEquals(GameState.PLAYING, screen().gameState);
		assertEquals(90f, timer(), 0.1f);
		advance(1);
		assertEquals(89f, timer(), 0.1f);
	}

	@Test
	void randomStartsAnyLevelOfEitherCategoryAtOnce() {
		start();
		click("play");
		click("random");

		Level level = screen().level;
		assertEquals("Word Search", level.getTitle());
		assertTrue(level.category.equals("animals") || level.category.equals("food_and_drink"));
		assertTrue(level.levelNumber >= 1 && level.levelNumber <= 12);
		assertEquals(GameState.PLAYING, screen().gameState);
	}

	@Test
	void aDragAlongAListedWordCrossesItAndAnythingElseIsRefused() {
		start();
		Level level = level("animals", 1);
		play(level);
		String[] words = { "MOLE", "PANDA" };
		Array<Letter> first = cells(screen().gameMode, level, words[0]);
		Array<Letter> second = cells(screen().gameMode, level, words[1]);

		drag(first.first(), first.peek());
		drag(second.peek(), second.first());
		assertEquals(2, acquired().size());
		Array<Word> bars = get(screen().gameMode, "words");
		assertEquals(words[1], bars.get(1).getCorrectSpelling());
		ArrayList<IndexWord> list = get(get(screen().gameMode, "wordIndices"), "indexWords");
		assertTrue(list.get(0).isCrossed() && list.get(1).isCrossed() && !list.get(2).isCrossed());
		verify(Assets.instance.sounds.success, times(2)).play(anyFloat());
		assertEquals(2, ((UIManager) get(levelManager(), "uIManager")).smashIndicator.getItems().size);

		drag(first.first(), first.get(1));
		drag(first.peek(), first.first());
		drag(second.get(2), second.get(2));
		assertEquals(2, acquired().size());
		assertEquals(2, bars.size);
		verify(Assets.instance.sounds.error, times(3)).play(anyFloat());
	}
}
