/*
 * Thin wrappers over Gdx.app.debug. The overloads without a tag pass an empty tag, and numbers are
 * turned into text by string concatenation. As with any libGDX debug call, nothing shows unless
 * the application's log level allows debug output.
 */
package com.quadavo.pocketwordsearch.util;

import com.badlogic.gdx.Gdx;

public class Log {
	public static void debug(String tag, String text) {
		Gdx.app.debug(tag, text);
	}
	
	public static void debug(String text) {
		Gdx.app.debug("",  text);
	}
	
	public static void debug(String tag, int text) {
		Gdx.app.debug(tag, "" + text);
	}
	
	public static void debug(int text) {
		Gdx.app.debug("",  "" + text);
	}
	
	public static void debug(String tag, float text) {
		Gdx.app.debug(tag, "" + text);
	}
	
	public static void debug(float text) {
		Gdx.app.debug("",  "" + text);
	}
}
