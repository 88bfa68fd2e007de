/*
 * Static holders for the world camera, the GUI camera and a game time that starts at zero.
 */
package com.quadavo.pocketwordsearch.game;

import com.badlogic.gdx.graphics.OrthographicCamera;

public class Global 
{
	public static OrthographicCamera worldCamera;
	public static OrthographicCamera GUIcamera;
	public static float gameTime = 0;
}
