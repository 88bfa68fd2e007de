/*
 * Keeps a camera position and zoom, can follow a game object, and copies both to an
 * OrthographicCamera when asked. When following, call update before applyTo on each frame so the
 * camera uses the target's current position.
 */
package com.quadavo.pocketwordsearch.util;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.pocketwordsearch.game.objects.GameObject;

public class CameraHelper {
	private Vector2 position = new Vector2();
	private float zoom = 1.0f;
	private GameObject target;
	
	public void update(float deltaTime) {
		// Copies the target's coordinates rather than sharing its vector, so the position changes
		// only when update runs.
		if (hasTarget())
			position.set(target.getPosition());
	}
	
	public void setPosition(float x, float y) {
		position.set(x, y);
	}
	
	public Vector2 getPosition() {
		return position;
	}
	
	public void addZoom(float amount) {
		setZoom(zoom + amount);
	}
	
	public void setZoom(float zoom) {
		this.zoom = zoom;
	}
	
	public void setTarget(GameObject target) {
		this.target = target;
	}
	
	public boolean hasTarget() {
		return target != null;
	}
	
	public boolean hasTarget(GameObject target) {
		return hasTarget() && this.target == target;
	}
	
	/**
	 * Copies only x and y, so the camera's z stays as it was; camera.update then rebuilds its
	 * matrices.
	 */
	public void applyTo(OrthographicCamera camera) {
		camera.position.x = position.x;
		camera.position.y = position.y;
		camera.zoom = zoom;
		camera.update();
	}
}
