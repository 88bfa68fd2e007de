/*
 * Checks the main menu end to end through the harness. A first start must load every asset and
 * reach the menu with the banner and looping music. The tests also cover the menu buttons and the
 * back key moving between stages, the music and sound toggles being stored and kept after a
 * restart, and the rate and more buttons calling the resolver. Each test calls start, so settings
 * and progress always begin empty.
 */
package com.quadavo.pocketwordsearch;

import static com.quadavo.pocketwordsearch.GameHarness.click;
import static com.quadavo.pocketwordsearch.GameHarness.game;
import static com.quadavo.pocketwordsearch.GameHarness.input;
import static com.quadavo.pocketwordsearch.GameHarness.key;
import static com.quadavo.pocketwordsearch.GameHarness.resolver;
import static com.quadavo.pocketwordsearch.GameHarness.restart;
import static com.quadavo.pocketwordsearch.GameHarness.shows;
import static com.quadavo.pocketwordsearch.GameHarness.start;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.quadavo.pocketwordsearch.game.Assets;
import com.quadavo.pocketwordsearch.screens.MainScreen;
import com.quadavo.pocketwordsearch.screens.stage.CategorySelectStage;
import com.quadavo.pocketwordsearch.screens.stage.InstructionStage;
import com.quadavo.pocketwordsearch.screens.stage.LevelSelectStage;
import com.quadavo.pocketwordsearch.screens.stage.MainStage;
import com.quadavo.pocketwordsearch.util.Constants;
import java.lang.reflect.Field;
import org.junit.jupiter.api.Test;

class MainMenuTest {

	@Test
	void startLoadsEveryAssetThenShowsTheMenuWithBannerAndMusic() throws Exception {
		start();

		assertInstanceOf(MainScreen.class, game.screen);
		assertInstanceOf(MainStage.class, input());
		// Every public field of both asset groups must be filled by loading.
		for (Object group : new Object[] { Assets.instance.assetGame, Assets.instance.ui })
			for (Field field : group.getClass().getFields())
				assertNotNull(field.get(group), field.getName());
		// One level style and one lock style for each of the twelve levels in a category.
		for (int i = 1; i <= 12; i++) {
			assertNotNull(Assets.instance.ui.skin.get("level" + i, Button.ButtonStyle.class));
			assertNotNull(Assets.instance.ui.skin.get("lock" + i, Button.ButtonStyle.class));
		}
		verify(resolver).showAdBanner();
		verify(Assets.instance.music.song01).setLooping(true);
		verify(Assets.instance.music.song01).play();

		// Closed on the splash screen, before anything was loaded, as in a new process.
		Assets.instance.fonts = null;
		Assets.instance.ui = null;
		// A fresh CoreGame is created and disposed without any render; the test passes as long as
		// neither call throws while fonts and ui are unset.
		CoreGame closed = new CoreGame(resolver);
		closed.create();
		closed.dispose();
	}

	@Test
	void menuButtonsAndBackspaceMoveBetweenStages() {
		start();

		click("play");
		assertInstanceOf(CategorySelectStage.class, input());
		key(Input.Keys.BACKSPACE);
		assertInstanceOf(MainStage.class, input());

		click("help");
		assertInstanceOf(InstructionStage.class, input());
		click("prevbutton");
		assertInstanceOf(MainStage.class, input());

		click("play");
		click("animals");
		assertInstanceOf(LevelSelectStage.class, input());
		// Clears earlier calls on the input mock, so the never() check sees only what the back key
		// caused.
		clearInvocations(Gdx.input);
		key(Input.Keys.BACKSPACE);
		assertInstanceOf(CategorySelectStage.class, input());
		// Going back from the level list must not turn off back-key catching.
		verify(Gdx.input, never()).setCatchBackKey(false);
		click("prevbutton");
		assertInstanceOf(MainStage.class, input());
	}

	@Test
	void audioTogglesSilenceTheGameAndSurviveARestart() {
		start();

		// Clicking the on button turns music off and swaps in the off button. The later count of
		// two plays includes the play from start.
		click("menumusicon");
		assertTrue(shows("menumusicoff"));
		verify(Assets.instance.music.song01).stop();
		click("menumusicoff");
		verify(Assets.instance.music.song01, times(2)).play();
		click("menumusicon");

		click("menusoundon");
		assertTrue(shows("menusoundoff"));
		click("play");
		// There are five clicks but only four click sounds, so the click on play, made after sound
		// went off, stays silent.
		verify(Assets.instance.sounds.click, times(4)).play(anyFloat());

		// Reads the file from the .prefs/ folder the headless backend writes to; with a default of
		// true, false can only come from a stored value.
		HeadlessPreferences stored = new HeadlessPreferences(Constants.PREFERENCES, ".prefs/");
		assertFalse(stored.getBoolean("music", true));
		assertFalse(stored.getBoolean("sound", true));
		// The restart loads assets again and gets new mocks from the harness audio, so the never()
		// checks count only calls made after it.
		restart();
		assertTrue(shows("menumusicoff"));
		assertTrue(shows("menusoundoff"));
		verify(Assets.instance.music.song01, never()).play();
		click("play");
		verify(Assets.instance.sounds.click, never()).play(anyFloat());
	}

	@Test
	void rateAndMoreGamesHandOffToThePlatform() {
		start();

		// Each button must reach its own resolver method.
		click("rate");
		verify(resolver).rateGame();
		click("more");
		verify(resolver).moreGames();
	}
}
