/*
 * Keeps the point where a drag started and the latest dragged point. Each drag hands both to its
 * WordFinder, which also receives the first and last letters and does the drawing. touchDown only
 * records the start, so nothing is projected before the first drag.
 */
package com.quadavo.pocketwordsearch.util;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.pocketwordsearch.game.objects.words.Letter;
import com.quadavo.pocketwordsearch.game.objects.words.WordFinder;

public class TouchPoint {
	public Vector2 touchPoint = null;
	public Vector2 currentPoint = null;
	public WordFinder wordFinder;
	
	public TouchPoint() {
		touchPoint = new Vector2();
		currentPoint = new Vector2();
		wordFinder = new WordFinder();
	}
	
	public void touchDragged(float x, float y) {
		currentPoint.set(x, y);
		wordFinder.project(touchPoint, currentPoint);
	}
	
	public void touchDown(float x, float y) {
		touchPoint.set(x, y);
	}
	
	/**
	 * Intentionally empty; releasing does not change the stored points.
	 */
	public void touchUp(float x, float y) {
		
	}
	
	public void render(SpriteBatch batch) {
		wordFinder.render(batch);
	}
	
	public void setFirstLetter(Letter letter) {
		wordFinder.setFirstLetter(letter);
	}
	
	public void setLastLetter(Letter letter) {
		wordFinder.setLastLetter(letter);
	}

	/**
	 * Sends the stored start and current points to the finder again without moving them.
	 */
	public void revertLastPoint() {
		if (touchPoint != null && currentPoint != null) wordFinder.project(touchPoint, currentPoint);
	}

}
