/*
 * Maps a Level to the internal asset path levels/<category>_<number>.json, uses it to check
 * whether that puzzle exists or to read it into a Manifest with libGDX Json, and records the next
 * level of a category as unlocked in the player profile.
 */
package com.quadavo.pocketwordsearch.game.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;
import com.quadavo.pocketwordsearch.util.Profile;

public class LevelLoader {
	public static Manifest LoadManifest(Level level) {
		FileHandle file = Gdx.files.internal("levels/"+level.category+"_"+level.levelNumber+".json");
		Json json = new Json();
		Manifest manifest = json.fromJson(Manifest.class, file);
		return manifest;
	}
	
	public static boolean levelExists(Level level) {
		FileHandle file  = Gdx.files.internal("levels/"+level.category+"_"+level.levelNumber+".json");
		return file.exists();
	}
	
	public static void unlockNext(Level level) {
		// Unlocks number plus one in the same category; finishing level 3 unlocks level 4.
		Profile.instance.unlock(level.category, level.levelNumber+1);
	}
}
