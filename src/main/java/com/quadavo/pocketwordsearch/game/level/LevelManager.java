/*
 * Runs one level: start builds the stud target and a WordSearch mode, loads the level into it and
 * starts the UI. Each update counts a 90-second timer down, fails the mode at zero and plays a
 * tick sound once at four seconds left. Touches pass to the mode, and the first touch after
 * loading marks it ready so its updates begin. start must run before update, render, touch
 * handling or dispose, because the mode and stud are created there.
 */
package com.quadavo.pocketwordsearch.game.level;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Disposable;
import com.quadavo.pocketwordsearch.game.Assets;
import com.quadavo.pocketwordsearch.game.mode.GameMode;
import com.quadavo.pocketwordsearch.game.mode.WordSearch;
import com.quadavo.pocketwordsearch.game.objects.GameObject;
import com.quadavo.pocketwordsearch.game.objects.Stud;
import com.quadavo.pocketwordsearch.game.objects.words.Letter;
import com.quadavo.pocketwordsearch.ui.UIManager;
import com.quadavo.pocketwordsearch.util.AudioManager;
import com.quadavo.pocketwordsearch.util.TouchPoint;

public class LevelManager implements Disposable {

	protected GameMode<Letter> mode;
	Stud stud;
	/**
	 * Time allowed for the level, in seconds.
	 */
	final float MAX_TIMER = 90.0f;
	UIManager uIManager = new UIManager();
	protected float timer;
	private boolean soundStarted;
	Level level;
	
	public LevelManager(Level level){
		this.level = level;
		timer = MAX_TIMER;
	}
	
	public void start() {
		stud = new Stud();
		stud.setPosition(0, 0);
		mode = new WordSearch()
		{
			@Override
			protected void onloaded() 
			{
				super.onloaded();
			}
		};
		mode.load(level);
		
		uIManager.titleDisplay.setLevel(level);
		uIManager.start();
		soundStarted = false;
	}

	public void update(float deltaTime) {
		uIManager.update(deltaTime);
		// Mode logic, including its completion check, waits for the first touch, but the timer
		// below counts down regardless.
		if(mode.isReady())
			mode.update(deltaTime);
		
		// The clock stops at zero, so fail is called once.
		if(timer > 0)
		{
			timer -= deltaTime;
			
			if(timer <= 0)
			{
				timer = 0;
				mode.fail();
			}
		}
		
		if(timer <= 4) 
		{
			// The flag makes the tick play only once, on the first update with 4 seconds or less
			// left, such as 3.98.
			if(!soundStarted)
			{
				AudioManager.instance.play(Assets.instance.sounds.tick);
				soundStarted = true;
			}
		}
		
		uIManager.titleDisplay.setTimer(timer);
	}

	public void render(SpriteBatch batch) {
		uIManager.render(batch);
		mode.render(batch);
	}
	
	public GameObject getTarget() {
		return stud;
	}

	public void touchDown(Vector2 point) {
		
		// Touches are ignored until the mode reports loaded; the first one both hit-tests the
		// letters and starts the game.
		if(mode.isLoaded()) {
			mode.touchDown(point);
			if(!mode.isReady())
				mode.ready();
		}
	}

	public void touchDragged(Vector2 point) {
		
	}
	
	public GameMode<Letter>  getGameMode()
	{
		return mode;
	}
	
	@Override
	public void dispose() {
		uIManager.dispose();
		// stud and mode exist only after start, so this needs start to have run.
		stud.dispose();
		mode.dispose();
	}

	public void renderUI(SpriteBatch batch) {
		uIManager.renderUI(batch);		
	}

	public void displaySmash(GameObject obj) {
		uIManager.smashIndicator.addIndicator(obj);
	}

	public Letter getLetter(Vector2 point) {
	
		// Null when the point hits no letter.
		return mode.getLetter(point); 		
	}
	
	public void findWord(TouchPoint touchPoint)
	{
		mode.findWord(touchPoint);
	}

}
