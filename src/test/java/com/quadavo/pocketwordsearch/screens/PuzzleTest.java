/*
 * Plays puzzles through the harness: choosing levels, dragging words, finishing or running out of
 * time, pausing, waiting for interstitials at the end buttons, and the desktop camera keys. The
 * helpers use reflection to reach the screen's private worldController, its level manager's timer
 * and the mode's list of acquired words. advance runs 0.1-second frames, so one second of play
 * lowers the 90-second clock by one.
 */
package com.quadavo.pocketwordsearch.screens;

import static com.quadavo.pocketwordsearch.GameHarness.HEIGHT;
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
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.math.Vector2;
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
import com.quadavo.pocketwordsearch.util.LetterResolver;
import com.quadavo.pocketwordsearch.util.Profile;
import com.quadavo.pocketwordsearch.util.Touch;
import java.util.ArrayList;
import java.util.Locale;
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
		// The title feeds getTitle, as the expected level names below show.
		level.title = "Animals";
		return level;
	}

	@Test
	void aChosenCategoryOffersTwelveLevelsOfWhichTheFirstStartsTheClock() {
		start();
		click("play");
		click("animals");

		// The first level button's parent is the table that holds all twelve buttons; on a fresh
		// profile only level 1 is unlocked.
		Group table = find(((Stage) input()).getRoot(), LevelButton.class, null).getParent();
		assertEquals(12, table.getChildren().size);
		for (Actor button : table.getChildren())
			assertEquals(((LevelButton) button).level == 1, ((LevelButton) button).unlocked);
		// Clicking a lock leaves the level list on show.
		click("lock2");
		assertInstanceOf(LevelSelectStage.class, input());

		click("level1");
		assertEquals("Animals: Pzle. 1", screen().level.getTitle());
		assertEquals(GameState.PLAYING, screen().gameState);
		assertEquals(90f, timer(), 0.1f);
		// One second of frames takes the clock from 90 to 89.
		advance(1);
		assertEquals(89f, timer(), 0.1f);
	}

	@Test
	void randomStartsAnyLevelOfEitherCategoryAtOnce() {
		start();
		click("play");
		// The random button starts a level at once, titled Word Search, with no level list in
		// between.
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

		// The second word is dragged from its last letter to its first, so reversed drags also
		// count.
		drag(first.first(), first.peek());
		drag(second.peek(), second.first());
		assertEquals(2, acquired().size());
		Array<Word> bars = get(screen().gameMode, "words");
		assertEquals(words[1], bars.get(1).getCorrectSpelling());
		ArrayList<IndexWord> list = get(get(screen().gameMode, "wordIndices"), "indexWords");
		assertTrue(list.get(0).isCrossed() && list.get(1).isCrossed() && !list.get(2).isCrossed());
		verify(Assets.instance.sounds.success, times(2)).play(anyFloat());
		// Each found word adds one item to the smash indicator.
		assertEquals(2, ((UIManager) get(levelManager(), "uIManager")).smashIndicator.getItems().size);

		// These three drags are refused: one is too short, one repeats MOLE, and one covers a
		// single cell. MOLE is refused for the repeat and not for being reversed, because the
		// reversed drag over PANDA was accepted. Each refused drag plays the error sound and adds
		// no bar.
		drag(first.first(), first.get(1));
		drag(first.peek(), first.first());
		drag(second.get(2), second.get(2));
		assertEquals(2, acquired().size());
		assertEquals(2, bars.size);
		verify(Assets.instance.sounds.error, times(3)).play(anyFloat());

		// The same finger lands off the grid after a refused drag: its old start is forgotten.
		Array<Letter> third = cells(screen().gameMode, level, "YAK");
		// A refused drag over YAK's first two letters happens first. The next press lands half a
		// unit left of the grid and drags to YAK's end, and it must not count as the whole word.
		drag(third.first(), third.get(1));
		Vector2 off = Touch.project(new Vector2(third.first().position.x - 0.5f, third.first().position.y));
		Vector2 end = Touch.project(third.peek().position);
		input().touchDown((int) off.x, HEIGHT - (int) off.y, 0, 0);
		input().touchDragged((int) end.x, HEIGHT - (int) end.y, 0);
		input().touchUp((int) end.x, HEIGHT - (int) end.y, 0, 0);
		assertEquals(2, acquired().size());
	}

	@Test
	void everyLetterHasItsArtWhateverTheLocale() {
		start();
		Locale locale = Locale.getDefault();
		Locale.setDefault(new Locale("tr", "TR"));
		try {
			assertSame(Assets.instance.assetGame.i, LetterResolver.getTexture("i"));
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	void aSolvedPuzzleUnlocksTheNextAndContinueWalksOnOrBackToTheMenu() {
		start();
		Level level = level("animals", 1);
		play(level);
		solve(screen().gameMode, level);

		assertEquals(GameState.SUCCESS, screen().gameState);
		assertEquals("Puzzle Completed", label());
		verify(Assets.instance.sounds.gamecomplete).play(anyFloat());
		assertTrue(Profile.instance.isUnlocked("animals", 2));
		// The unlock is written to the profile file at once, not only kept in memory.
		assertTrue(new HeadlessPreferences(Constants.PROFILE, ".prefs/").getBoolean("animals_2", false));
		click("nextbutton");
		assertEquals("Animals: Pzle. 2", screen().level.getTitle());
		assertEquals(GameState.PLAYING, screen().gameState);

		// level is the same object the screen now plays, moved to number 2 by the next button, so
		// solving it reads level 2's grid; replay then restarts that level with no words found.
		solve(screen().gameMode, level);
		click("replay");
		assertEquals(GameState.PLAYING, screen().gameState);
		assertEquals(2, level.levelNumber);
		assertTrue(acquired().isEmpty());

		// Next after the twelfth level leads back to the menu.
		play(level("animals", 12));
		solve(screen().gameMode, screen().level);
		click("nextbutton");
		assertInstanceOf(MainScreen.class, game.screen);

		Level random = level("food_and_drink", 3);
		// A random level unlocks nothing when solved, and its next button returns to the menu.
		random.random = true;
		play(random);
		solve(screen().gameMode, random);
		assertFalse(Profile.instance.isUnlocked("food_and_drink", 4));
		click("nextbutton");
		assertInstanceOf(MainScreen.class, game.screen);
	}

	@Test
	void theClockTicksAtFourSecondsThenTimeIsUp() {
		start();
		play(level("animals", 1));

		// After 85.9 s, 4.1 s are left and no tick has played. After 0.2 s more, 3.9 s are left
		// and play goes on. The next 4 s run the clock out with one tick, a buzz and the Time's Up
		// label.
		advance(85.9f);
		verify(Assets.instance.sounds.tick, never()).play(anyFloat());
		advance(0.2f);
		assertEquals(GameState.PLAYING, screen().gameState);
		advance(4);
		verify(Assets.instance.sounds.tick).play(anyFloat());
		assertEquals(GameState.FAILURE, screen().gameState);
		assertEquals("Time's Up", label());
		verify(Assets.instance.sounds.buzz).play(anyFloat());

		click("replay");
		assertEquals(GameState.PLAYING, screen().gameState);
		assertEquals(90f, timer(), 0.1f);
		// These 94.2 s run the replayed clock out; leaving through next then empties both stages
		// of the screen left behind.
		advance(94.2f);
		GameScreen left = screen();
		click("nextbutton");
		assertInstanceOf(MainScreen.class, game.screen);
		assertEquals(0, left.gameStage.getActors().size);
		assertEquals(0, left.gameEndStage.getActors().size);
	}

	@Test
	void escapePausesTheClockUnderThePauseMenu() {
		start();
		play(level("animals", 1));
		advance(1);

		key(Input.Keys.ESCAPE);
		// While paused, the game stage takes input, and five seconds pass without moving the clock
		// from 89.
		assertEquals(GameState.PAUSED, screen().gameState);
		assertSame(screen().gameStage, input());
		advance(5);
		assertEquals(89f, timer(), 0.1f);
		click("resumebutton");
		assertEquals(GameState.PLAYING, screen().gameState);
		advance(1);
		assertEquals(88f, timer(), 0.1f);

		key(Input.Keys.ESCAPE);
		// Instant replay from the pause menu restarts the clock at 90 and resumes play.
		click("instantreplay");
		assertEquals(GameState.PLAYING, screen().gameState);
		assertEquals(90f, timer(), 0.1f);

		key(Input.Keys.ESCAPE);
		click("menubutton");
		assertInstanceOf(MainScreen.class, game.screen);
	}

	@Test
	void theEndButtonsWaitForTheInterstitialAndReplayLoadsOneEveryFortyFiveSeconds() {
		start();
		click("play");
		click("animals");
		click("level1");
		// Opening a level loads an interstitial.
		verify(resolver).loadInterstital();
		assertTrue(AdsManager.instance.isAdLoaded());

		advance(91);
		assertEquals(GameState.FAILURE, screen().gameState);
		// At time up, the replay click does nothing yet; 3.2 s later the interstitial shows and is
		// used up.
		click("replay");
		assertEquals(GameState.FAILURE, screen().gameState);
		advance(3.2f);
		verify(resolver).showInterstital();
		assertFalse(AdsManager.instance.isAdLoaded());

		// With no interstitial loaded, replay works at once. After another 91 s of play, the
		// replay click both restarts and loads a new one.
		click("replay");
		assertEquals(GameState.PLAYING, screen().gameState);
		assertFalse(AdsManager.instance.isAdLoaded());
		advance(91);
		click("replay");
		assertEquals(GameState.PLAYING, screen().gameState);
		assertTrue(AdsManager.instance.isAdLoaded());
	}

	@Test
	void desktopKeysZoomFollowAndPanTheCamera() {
		start();
		play(level("animals", 1));

		// Holding COMMA for a second zooms the world camera past 1.5. Holding PERIOD for half a
		// second brings it under 1.6, and one frame of SLASH sets it back to 1.
		pressed.add(Input.Keys.COMMA);
		advance(1);
		assertTrue(Global.worldCamera.zoom > 1.5f);
		pressed.clear();
		pressed.add(Input.Keys.PERIOD);
		advance(0.5f);
		assertTrue(Global.worldCamera.zoom < 1.6f);
		pressed.clear();
		pressed.add(Input.Keys.SLASH);
		advance(0.1f);
		assertEquals(1f, Global.worldCamera.zoom, 0.001f);

		pressed.clear();
		// LEFT alone does not pan. After ENTER, half a second of LEFT moves the camera more than 2
		// units left.
		pressed.add(Input.Keys.LEFT);
		advance(0.5f);
		assertEquals(0f, Global.worldCamera.position.x, 0.001f);
		key(Input.Keys.ENTER);
		advance(0.5f);
		assertTrue(Global.worldCamera.position.x < -2);

		pressed.clear();
		// R brings the camera back to 0. After ENTER is pressed again, LEFT no longer pans.
		key(Input.Keys.R);
		assertEquals(0f, Global.worldCamera.position.x, 0.001f);
		key(Input.Keys.ENTER);
		pressed.add(Input.Keys.LEFT);
		advance(0.5f);
		assertEquals(0f, Global.worldCamera.position.x, 0.001f);
	}
}
