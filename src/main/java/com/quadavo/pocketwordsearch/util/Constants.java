/*
 * Shared asset paths, viewport sizes and preference file names, the last two read by
 * GamePreferences and Profile. The viewport sizes are 5 by 5 and 800 by 480; unlike the strings,
 * they are not final and can be reassigned at runtime.
 */
package com.quadavo.pocketwordsearch.util;

public class Constants {
	public static final String TEXTURE_ATLAS_OBJECTS = "images/assets.pack";
	public static final String TEXTURE_ATLAS_UI = "images/assets-ui.pack";
	
	
	public static final String SKIN_UI = "images/assets-ui.json";
	
	public static float VIEWPORT_WIDTH = 5;
	public static float VIEWPORT_HEIGHT = 5;
	
	
	public static float VIEWPORT_GUI_WIDTH = 800.0f;
	public static float VIEWPORT_GUI_HEIGHT = 480.0f;
	
	public static final String PREFERENCES = "pref.prefs";
	public static final String PROFILE = "pocketwordsearch.prefs";

}
