/*
 * A singleton over the preferences file named by Constants.PREFERENCES. load sets both volumes to
 * fixed values and reads only showFpsCounter from storage, while the sound and music flags are
 * read from storage on every call, defaulting to on. Each toggle writes the inverse flag and
 * flushes at once; toggleMusic then tells AudioManager.
 */
package com.quadavo.pocketwordsearch.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GamePreferences {
	public static final String TAG = GamePreferences.class.getName();
	
	public static final GamePreferences instance = new GamePreferences();
	
	private Preferences prefs;
	
	public float volSound;
	public float volMusic;
	public int charSkin;
	public boolean showFpsCounter;

	/**
	 * Runs when the class is first used, so Gdx.app must already exist by then.
	 */
	private GamePreferences() {
		prefs = Gdx.app.getPreferences(Constants.PREFERENCES);
	}
	
	public void load() {
		volSound = 1.0f;
		volMusic = 0.3f;
		showFpsCounter = prefs.getBoolean("showFpsCounter", false);
	}
	
	public void save() {
		prefs.flush();
	}
	
	public boolean isSoundOn(){
		return prefs.getBoolean("sound", true);
	}
	
	public boolean isMusicOn(){
		return prefs.getBoolean("music", true);
	}
	
	public void toggleMusic(){
		prefs.putBoolean("music", !isMusicOn());
		save();
		AudioManager.instance.onSettingsUpdated();
	}
	
	public void toggleSound(){
		prefs.putBoolean("sound", !isSoundOn());
		save();
	}
}
