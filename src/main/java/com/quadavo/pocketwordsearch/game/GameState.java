/*
 * Six game states. WorldController accepts touches only in PLAYING.
 */
package com.quadavo.pocketwordsearch.game;

public enum GameState 
{
	NONE, MINIMIZE, PLAYING, PAUSED, SUCCESS, FAILURE
}
