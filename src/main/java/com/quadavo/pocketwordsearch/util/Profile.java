/*
 * A singleton over the preferences file named by Constants.PROFILE that keeps float scores and
 * unlock flags. Keys are lower-cased on both write and read, so "Animals" and "animals" share one
 * entry. Each write flushes at once, an absent score reads as 0 and an absent flag as false.
 */
package com.quadavo.pocketwordsearch.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Profile {
	public static final String TAG = Profile.class.getName();
	
	public static final Profile instance = new Profile();
	
	private Preferences prefs;
	

	private Profile() {
		prefs = Gdx.app.getPreferences(Constants.PROFILE);
	}
	
	public void load() {
	}
	
	public void save() {
		prefs.flush();
	}
	
	public void updateScore(String key, float score){
		key = key.toLowerCase();
		prefs.putFloat(key, score);
		save();
	}
	
	public float getScore(String key){
		return prefs.getFloat(key.toLowerCase(), 0f);
	}
	
	public boolean isUnlocked(String category, int i){
		// Unlock keys join the category and the index with an underscore, so ("Animals", 3)
		// becomes "animals_3".
		String key = category + "_" + i;
		return prefs.getBoolean(key.toLowerCase(),false);
	}
	
	public void unlock(String category, int i){
		String key = category + "_" + i;
		prefs.putBoolean(key.toLowerCase(), true);
		save();
	}
}
