/*
 * Input handler and per-frame driver for one level. start must run first. It builds the
 * LevelManager that update, the touch handlers and dispose all use, and it points the camera at
 * the level's target. Each pointer that goes down on a letter gets a Touch in a map. Dragging
 * extends the selection, and touchUp closes it and hands it to levelManager.findWord. render draws
 * the selections still held. Subclasses supply the game state and the pause hook.
 */
package com.quadavo.pocketwordsearch.game;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Disposable;
import com.quadavo.pocketwordsearch.game.level.Level;
import com.quadavo.pocketwordsearch.game.level.LevelManager;
import com.quadavo.pocketwordsearch.game.objects.words.Letter;
import com.quadavo.pocketwordsearch.util.CameraHelper;
import com.quadavo.pocketwordsearch.util.Log;
import com.quadavo.pocketwordsearch.util.Touch;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

public class WorldController extends InputAdapter implements Disposable 
{	
	/**
	 * Maps a pointer index to its selection. Entries stay after release, with isDown false. A new
	 * touchDown on the same pointer replaces the entry, or removes it when off every letter.
	 */
	private Map<Integer, Touch> touch = new HashMap<Integer, Touch>();
	
	Level level;
	public LevelManager levelManager;
	public CameraHelper cameraHelper;
	
	/**
	 * levelManager stays null until start is called.
	 */
	public WorldController(Level level)
	{
		init();
		this.level = level;
	}
	
	protected void onPause() {}
	
	/**
	 * The default NONE makes all three touch handlers return false at once. Only a subclass
	 * returning PLAYING enables selection.
	 */
	protected GameState getGameState()
	{
		return GameState.NONE;
	}
	
	private void init()
	{
		cameraHelper = new CameraHelper();
	}
	
	public void start()
	{
		levelManager = new LevelManager(level);
		levelManager.start();
		
		cameraHelper.setTarget(levelManager.getTarget());
	}
	
	public void update(float deltaTime)
	{
		// A frame of 0.2 s or more, under 5 fps, is logged and skipped whole. For example, a 0.25
		// s delta moves neither the level nor the camera, and the lost time is not made up.
		if(deltaTime >= 0.2)
		{
			Log.debug("WARNING >> DELTA TIME NOT VALID; TIME =", "" + deltaTime);
			return;
		}

		handleInputGame(deltaTime);
		
		handleDebugInput(deltaTime);

		levelManager.update(deltaTime);

		cameraHelper.update(deltaTime);
	}
	
	
	

	/**
	 * Desktop only. The arrow keys move the camera only while it is not following the level
	 * target. The zoom keys work either way.
	 */
	private void handleDebugInput(float deltaTime) 
	{
		if(Gdx.app.getType() != Application.ApplicationType.Desktop)  
			return;

		// Camera Controls (move)
		if(!cameraHelper.hasTarget(levelManager.getTarget())) 
		{
			// Moves 5 world units per second, or 25 with left shift. At 60 fps (delta about
			// 0.0167) that is about 0.083 units per frame, or 0.417 with shift.
			float camMoveSpeed = 5 * deltaTime;
			float camMoveSpeedAccelerationFactor = 5;
			
			if(Gdx.input.isKeyPressed(Keys.SHIFT_LEFT))
				camMoveSpeed *= camMoveSpeedAccelerationFactor;
			
			if(Gdx.input.isKeyPressed(Keys.LEFT)) 
				moveCamera(-camMoveSpeed, 0);
			
			if(Gdx.input.isKeyPressed(Keys.RIGHT))
				moveCamera(camMoveSpeed, 0);
			
			if(Gdx.input.isKeyPressed(Keys.UP))
				moveCamera(0, camMoveSpeed);
			
			if(Gdx.input.isKeyPressed(Keys.DOWN)) 
				moveCamera(0, -camMoveSpeed);
			
			if(Gdx.input.isKeyPressed(Keys.BACKSPACE)) 
				cameraHelper.setPosition(0, 0);
		}
		
		// Camera Controls (zoom)
		float camZoomSpeed = 1 * deltaTime;
		// Comma zooms in by 1 per second and period zooms out, 5 per second with shift. Slash
		// resets zoom to 1.
		float camZoomSpeedAccelerationFactor = 5;
		
		if(Gdx.input.isKeyPressed(Keys.SHIFT_LEFT)) 
			camZoomSpeed *= camZoomSpeedAccelerationFactor;
		
		if(Gdx.input.isKeyPressed(Keys.COMMA))
			cameraHelper.addZoom(camZoomSpeed);
		
		if(Gdx.input.isKeyPressed(Keys.PERIOD))
			cameraHelper.addZoom(-camZoomSpeed);
		
		if(Gdx.input.isKeyPressed(Keys.SLASH))
			cameraHelper.setZoom(1);
	}
	
	private void handleInputGame(float deltaTime)
	{		
		if(cameraHelper.hasTarget(levelManager.getTarget())) 
		{
			if(Gdx.input.isTouched() || Gdx.input.isKeyPressed(Keys.SPACE)) 
			{						
			}
		}
	}

	/**
	 * Treats x and y as offsets from the camera's current position.
	 */
	private void moveCamera(float x, float y)
	{
		x += cameraHelper.getPosition().x;
		y += cameraHelper.getPosition().y;
		cameraHelper.setPosition(x, y);
	}
	
	
	@Override
	public boolean keyUp(int keycode) 
	{
		// Reset camera
		if(keycode == Keys.R) 
		{
			// Replaces cameraHelper with a new instance, so the old target, position and zoom are
			// not carried over.
			init();
		}
		
		//Toggle camera follow
		else if(keycode == Keys.ENTER)
		{
			// Toggles follow between no target and the level manager's target.
			cameraHelper.setTarget(cameraHelper.hasTarget() ? null : levelManager.getTarget());
			Gdx.app.debug("", "Camera follow enabled: " + cameraHelper.hasTarget());
		}
		
		else if(keycode == Keys.ESCAPE || keycode == Keys.BACK)
		{
			onPause();
		}
		
		// Always false, so other input processors also see each key.
		return false;
	}
	
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) 
	{
		// Only pointers that went down on a letter are tracked. Drags from any other pointer are
		// ignored.
		if(getGameState() != GameState.PLAYING)
			return false;
		
		boolean handled = super.touchDragged(screenX, screenY, pointer);

		if(touch.containsKey(pointer)) 
		{
			Touch finger = touch.get(pointer);
			// current keeps the raw world point for drawing. The selection itself snaps to letter
			// positions.
			Vector2 point = Touch.unproject(new Vector3(screenX, screenY, 0));
			finger.current = point;
			
			Letter letter = levelManager.getLetter(point);

			if(letter != null)
			{						
				finger.touchPoint.touchDragged(letter.position.x, letter.position.y);								
				finger.touchPoint.setLastLetter(letter);
			}
			else
			{								
				// Off every letter, the selection drops back its last point instead of following
				// the finger.
				finger.touchPoint.revertLastPoint();
			}
		}

		return handled;
	}
	
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) 
	{
		if(getGameState() != GameState.PLAYING)
			return false;

		boolean handled = super.touchDown(x, y, pointer, button);

		// Screen coordinates go to world space before hit-testing the letter grid.
		Vector2 point = Touch.unproject(new Vector3(x, y, 0));
		Letter letter = levelManager.getLetter(point);

		// A touch that starts off every letter is not tracked, and drops any finger left under its
		// pointer. The false return leaves it to other processors.
		if(letter == null)
		{
			touch.remove(pointer);
			return false;
		}	
		
		else
		{
			// Snaps the start to the touched letter's position, so the selection begins exactly on
			// a tile.
			point.set(letter.position.x, letter.position.y);

			Touch finger = new Touch(point, null);		
			finger.isDown = true;

			finger.touchPoint.touchDown(point.x, point.y);						
			finger.touchPoint.setFirstLetter(letter);

			touch.put(pointer, finger);

			// The level manager receives the snapped point, not the raw touch.
			levelManager.touchDown(point);
		}

		return handled;
	}
	
	@Override
	public boolean touchUp(int x, int y, int pointer, int button) 
	{
		if(getGameState() != GameState.PLAYING)
			return false;

		boolean handled = super.touchDragged(x, y, pointer);
		
		Vector2 point = Touch.unproject(new Vector3(x, y, 0));
		
		if(touch.containsKey(pointer)) 
		{
			Touch finger = touch.get(pointer);
			
			Letter letter = levelManager.getLetter(point);

			// Released off the grid, the word ends at the word finder's previous letter. If that
			// is also null, the entry is left as it was and no word is checked.
			if(letter == null)
			{
				letter = finger.touchPoint.wordFinder.prevLetter;
				Log.debug(">>> Problem1");
			}
			
			if(letter != null)
			{									
				finger.current = point;
				// With isDown false, render stops drawing this finger's selection.
				finger.isDown = false;
				
				finger.touchPoint.setLastLetter(letter);
				finger.touchPoint.touchUp(point.x, point.y);
				
				// The finished selection, from first to last letter, is checked against the
				// level's words.
				levelManager.findWord(finger.touchPoint);								
			}		
			else
			{
				Log.debug(">>> Problem2");
			}										
		}
		
		return handled;
	}

	@Override
	public void dispose() 
	{
		// Needs start to have run, since levelManager is created there.
		levelManager.dispose();
	}

	/**
	 * Draws the selection line of each finger that is still down and has a current point.
	 */
	public void render(SpriteBatch batch) 
	{
		for (Entry<Integer, Touch> entry : touch.entrySet()) 
		{
			final Touch finger = entry.getValue();

			if(finger.isDown && finger.current != null) 
			{
				finger.touchPoint.render(batch);
			}				
		}
	}
}
