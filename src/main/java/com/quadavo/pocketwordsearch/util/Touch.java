/*
 * Holds one touch's down and up positions, a live current position, a pressed flag and its own
 * TouchPoint for drag tracking. The static helpers convert between screen and world coordinates
 * through Global.worldCamera.
 */
package com.quadavo.pocketwordsearch.util;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.quadavo.pocketwordsearch.game.Global;

public class Touch {
	public Vector2 down = null;
	public Vector2 up = null;
	public Vector2 current = null;
	public boolean isDown = false;
	public TouchPoint touchPoint;
	
	/**
	 * The given vectors are stored as they are, while the Vector3 constructor copies only x and y
	 * into new vectors.
	 */
	public Touch(Vector2 down, Vector2 up) {
		this.down = down;
		this.up = up;
		touchPoint = new TouchPoint();
	}
	
	public Touch(Vector3 down, Vector3 up) {
		this.down = new Vector2(down.x, down.y);
		this.up = new Vector2(up.x, up.y);
		touchPoint = new TouchPoint();
	}
	
	
	public static Vector2 unproject(Vector3 vec3) {
		// The camera unprojects in place, so the caller's vector is changed as well; z is dropped
		// from the returned copy.
		Global.worldCamera.unproject(vec3);
		return new Vector2(vec3.x, vec3.y);
	}
	
	public static Vector2 project(Vector2 vec2) {
		// z is set to 0 so that only the 2D point is projected.
		Vector3 vec3 = new Vector3(vec2.x, vec2.y, 0);
		Global.worldCamera.project(vec3);
		return new Vector2(vec3.x, vec3.y);
	}
	
	
}
