/*
 * Drives the real game in tests without a window. A static block installs the headless backend and
 * its mocks, and start or restart then builds a CoreGame and renders frames until the main menu
 * shows. The helpers send keys, clicks and drags straight to the processor the current screen last
 * handed to Gdx.input, and they render a frame afterwards so the game reacts. The frame time, held
 * keys, resolver spy and running game are shared statics, so every test must call start or restart
 * before any other helper. Reflection helpers read private fields and find words in a level's
 * grid.
 */
package com.quadavo.pocketwordsearch;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.RETURNS_DEFAULTS;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.quadavo.pocketwordsearch.game.Assets;
import com.quadavo.pocketwordsearch.game.level.Level;
import com.quadavo.pocketwordsearch.game.level.LevelLoader;
import com.quadavo.pocketwordsearch.game.level.Manifest;
import com.quadavo.pocketwordsearch.game.mode.GameMode;
import com.quadavo.pocketwordsearch.game.objects.words.Letter;
import com.quadavo.pocketwordsearch.screens.AbstractGameScreen;
import com.quadavo.pocketwordsearch.screens.GameScreen;
import com.quadavo.pocketwordsearch.screens.MainScreen;
import com.quadavo.pocketwordsearch.screens.transitions.ScreenTransition;
import com.quadavo.pocketwordsearch.util.Constants;
import com.quadavo.pocketwordsearch.util.Touch;
import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.util.HashSet;
import java.util.Set;

/**
 * Runs CoreGame as the desktop launcher does, on a headless backend: GL answers that shaders
 * compiled, the window is 480x800, input keeps its processor and audio hands out mocks.
 */
public class GameHarness {
	public static final int WIDTH = 480, HEIGHT = 800;
	/**
	 * The frame time that MockGraphics reports; advance raises it to 0.1 for a while and then sets
	 * it back.
	 */
	public static float delta = 1 / 60f;
	/**
	 * Keys that isKeyPressed reports as held, so a key stays down across frames until a test
	 * clears it.
	 */
	public static final Set<Integer> pressed = new HashSet<>();
	public static ActionResolver resolver;
	public static TestGame game;
	/**
	 * Holds whatever DirectedGame passed on its last render, because the mocked input only stores
	 * it.
	 */
	private static InputProcessor processor;

	/** Records the screen CoreGame switches to. */
	public static class TestGame extends CoreGame {
		public AbstractGameScreen screen;

		TestGame(ActionResolver actionResolver) {
			super(actionResolver);
		}

		@Override
		public void setScreen(AbstractGameScreen screen, ScreenTransition transition) {
			this.screen = screen;
			super.setScreen(screen, transition);
		}
	}

	static {
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// A negative rate stops the backend's own loop from rendering, so frames happen only when
		// a test calls game.render.
		config.updatesPerSecond = -1;
		// The application exists only to install Gdx.app with its files and preferences, so its
		// listener is empty. Reporting Desktop makes checks on the application type take the same
		// branch as under the launcher.
		new HeadlessApplication(new ApplicationAdapter() {}, config) {
			@Override
			public ApplicationType getType() {
				return ApplicationType.Desktop;
			}
		};
		// Shader and program creation return id 1. Queries for compile or link status write 1 into
		// the result buffer, so shaders built while assets load count as working. Every other call
		// gets Mockito's default answer, such as 0, false or null.
		Gdx.gl = Gdx.gl20 = mock(GL20.class, invocation -> {
			String name = invocation.getMethod().getName();
			if (name.equals("glCreateShader") || name.equals("glCreateProgram"))
				return 1;
			if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
					&& ((int) invocation.getArgument(1) == GL20.GL_COMPILE_STATUS || (int) invocation.getArgument(1) == GL20.GL_LINK_STATUS))
				((IntBuffer) invocation.getArgument(2)).put(0, 1);
			return RETURNS_DEFAULTS.answer(invocation);
		});
		// Reports the launcher's window size and the adjustable frame time, so layout and timers
		// see the same numbers as on the desktop.
		Gdx.graphics = new MockGraphics() {
			@Override
			public int getWidth() {
				return WIDTH;
			}

			@Override
			public int getHeight() {
				return HEIGHT;
			}

			@Override
			public float getDeltaTime() {
				return delta;
			}
		};
		// setInputProcessor only stores its argument and getInputProcessor returns it, so input()
		// sees exactly what the last render set.
		Input input = mock(Input.class);
		doAnswer(invocation -> processor = invocation.getArgument(0)).when(input).setInputProcessor(any());
		when(input.getInputProcessor()).thenAnswer(invocation -> processor);
		when(input.isKeyPressed(anyInt())).thenAnswer(invocation -> pressed.contains(invocation.getArgument(0)));
		Gdx.input = input;
		Audio audio = mock(Audio.class);
		// Each sound or music load gets its own mock, so a test can verify the plays of one asset
		// apart from the others.
		when(audio.newSound(any())).thenAnswer(invocation -> mock(Sound.class));
		when(audio.newMusic(any())).thenAnswer(invocation -> mock(Music.class));
		Gdx.audio = audio;
	}

	/** A first start: no settings or progress stored. */
	public static TestGame start() {
		// Clearing changes only the values in memory; flushing also empties the files that the
		// tests read back with their own HeadlessPreferences.
		Gdx.app.getPreferences(Constants.PREFERENCES).clear();
		Gdx.app.getPreferences(Constants.PREFERENCES).flush();
		Gdx.app.getPreferences(Constants.PROFILE).clear();
		Gdx.app.getPreferences(Constants.PROFILE).flush();
		return restart();
	}

	/**
	 * Starts the game again, with whatever was stored, and runs it until the main menu shows, just
	 * after an interstitial was shown.
	 */
	public static TestGame restart() {
		// Undoes what an earlier test may have left behind, such as a stretched frame time or keys
		// still held.
		delta = 1 / 60f;
		pressed.clear();
		// A spy runs the real desktop resolver while still letting tests verify calls such as
		// showAdBanner or rateGame.
		resolver = spy(new DesktopActionResolver());
		game = new TestGame(resolver);
		game.create();
		// The cap ends the loop if loading never reaches the menu, so the test fails on its
		// assertions instead of hanging.
		for (int i = 0; i < 100000 && !(game.screen instanceof MainScreen); i++)
			game.render();
		// Forcing, loading and showing an interstitial and then rendering once gives each test the
		// same state in the shared AdsManager, whatever earlier tests did.
		AdsManager.instance.forceNew();
		AdsManager.instance.loadAd();
		AdsManager.instance.showAd();
		game.render();
		return game;
	}

	public static void play(Level level) {
		// DirectedGame ignores the transition, so null is enough; the render hands the new
		// screen's processor to input.
		game.setScreen(new GameScreen(game, level), null);
		game.render();
	}

	public static void advance(float seconds) {
		// Frames of 0.1 s keep long waits short, so advance(85.9) runs about 859 frames. The 0.001
		// slack stops float rounding from adding a frame: ten sums of 0.1f may land just under 1,
		// and the loop must still stop after ten frames for advance(1).
		delta = 0.1f;
		for (float t = 0; t < seconds - 0.001f; t += delta)
			game.render();
		delta = 1 / 60f;
	}

	public static InputProcessor input() {
		return Gdx.input.getInputProcessor();
	}

	public static void key(int keyCode) {
		// Presses and releases the key at once, like a tap; the render lets the screen act on it
		// and pass on any new processor.
		input().keyDown(keyCode);
		input().keyUp(keyCode);
		game.render();
	}

	/** Presses and releases the button of the shown stage that wears the named skin style. */
	public static void click(String style) {
		// Rendering first makes input() the stage that is now on show; the cast needs that
		// processor to be a Stage.
		game.render();
		Stage stage = (Stage) input();
		Button button = find(stage.getRoot(), Button.class, style);
		// Moves the button's centre into stage space and then into screen space, where y counts
		// down from the top, because Stage.touchDown expects screen coordinates.
		Vector2 point = button.localToStageCoordinates(new Vector2(button.getWidth() / 2, button.getHeight() / 2));
		stage.stageToScreenCoordinates(point);
		stage.touchDown((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
		stage.touchUp((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
		game.render();
	}

	public static boolean shows(String style) {
		return find(((Stage) input()).getRoot(), Button.class, style) != null;
	}

	@SuppressWarnings("unchecked")
	public static <T extends Actor> T find(Group group, Class<T> type, String style) {
		for (Actor actor : group.getChildren()) {
			// Compares the style by identity with the skin's entry, so only buttons built from
			// that exact style object match. A null style accepts the first actor of the type and
			// skips the Button cast. The search goes depth first and returns the first hit, or
			// null.
			if (type.isInstance(actor) && (style == null || ((Button) actor).getStyle() == Assets.instance.ui.skin.get(style, Button.ButtonStyle.class)))
				return (T) actor;
			if (actor instanceof Group) {
				T found = find((Group) actor, type, style);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	public static String label() {
		game.render();
		// Takes the first Label in depth-first order, after a render so its text is current; it
		// throws if the stage holds no Label.
		return find(((Stage) input()).getRoot(), Label.class, null).getText().toString();
	}

	/** Presses on one letter, drags to the other and lets go there, as a finger does. */
	public static void drag(Letter from, Letter to) {
		Vector2 start = Touch.project(from.position);
		Vector2 end = Touch.project(to.position);
		// Touch input counts y from the top, so each projected y is flipped against HEIGHT.
		// Pointer 0 and button 0 are the first finger and the left button.
		input().touchDown((int) start.x, HEIGHT - (int) start.y, 0, 0);
		input().touchDragged((int) end.x, HEIGHT - (int) end.y, 0);
		input().touchUp((int) end.x, HEIGHT - (int) end.y, 0, 0);
		game.render();
	}

	/** The grid letters under the named word, first to last, found in the level's own file. */
	public static Array<Letter> cells(GameMode<Letter> mode, Level level, String word) {
		// Tries each start cell in all eight directions. When dr and dc are both 0 the inner loop
		// never runs, so that case is skipped unless the word is empty.
		String[][] grid = LevelLoader.LoadManifest(level).letters;
		for (int row = 0; row < GameMode.MAX_ROWS; row++)
			for (int col = 0; col < GameMode.MAX_COLUMNS; col++)
				for (int dr = -1; dr <= 1; dr++)
					for (int dc = -1; dc <= 1; dc++) {
						Array<Letter> letters = new Array<>();
						for (int i = 0; i < word.length() && (dr != 0 || dc != 0); i++) {
							int r = row + dr * i, c = col + dc * i;
							// Checks the bounds before reading the grid, and stops at the edge or
							// at the first cell whose one-character string differs.
							if (r < 0 || c < 0 || r >= GameMode.MAX_ROWS || c >= GameMode.MAX_COLUMNS || !grid[r][c].equals(word.substring(i, i + 1)))
								break;
							// Grid positions map row by row onto the mode's flat letter array:
							// with eight columns, row 2, column 3 is index 19.
							letters.add(mode.getLetterArray().get(r * GameMode.MAX_COLUMNS + c));
						}
						// The first full-length run wins, so a word that appears twice resolves to
						// the earliest start in row-major order; at each start, row and column
						// steps of -1 are tried first.
						if (letters.size == word.length())
							return letters;
					}
		// An AssertionError fails the test and names the word and level file.
		throw new AssertionError(word + " is not in " + level.category + "_" + level.levelNumber);
	}

	/** Drags across every word of the level. */
	public static void solve(GameMode<Letter> mode, Level level) {
		Manifest manifest = LevelLoader.LoadManifest(level);
		// Drags each word from its first letter to its last; cells runs twice per word, once for
		// each end.
		for (String word : manifest.words)
			drag(cells(mode, level, word).first(), cells(mode, level, word).peek());
	}

	/** Reads a field the program keeps to itself. */
	@SuppressWarnings("unchecked")
	public static <T> T get(Object object, String name) {
		// getDeclaredField sees only one class's own fields, so the loop climbs the superclasses.
		// The nearest class that declares the name wins, and IllegalArgumentException follows if
		// none does.
		for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(object);
			} catch (NoSuchFieldException e) {
				continue;
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException(name);
	}
}
