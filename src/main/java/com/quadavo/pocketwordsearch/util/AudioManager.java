package com.quadavo.pocketwordsearch.util;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class AudioManager {
	public static final AudioManager instance = new AudioManager();
	
	private Music playingMusic;
	
	private AudioManager() {
	}
	
	public void play(Sound sound) {
		if (GamePreferences.instance.isSoundOn())
			sound.play(GamePreferences.instance.volSound);
	}
	
	/**
	 * The track is kept even while music is off, so turning music on later starts it.
	 */
	public void play(Music music) {
		playingMusic = music;
		music.setLooping(true);
		music.setVolume(GamePreferences.instance.volMusic);
		onSettingsUpdated();
	}
	
	public void onSettingsUpdated() {
		if (GamePreferences.instance.isMusicOn())
			playingMusic.play();
		else
			playingMusic.stop();
	}
}
