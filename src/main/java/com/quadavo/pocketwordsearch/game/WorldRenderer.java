/*
 * Draws each frame in layers with one SpriteBatch: a full-screen background, then, only while
 * playing or paused, the level's world content through the world camera, a cover texture when
 * paused, and the level UI through the GUI camera. It creates both cameras and stores them in the
 * shared static fields of Global, so other code draws with the same cameras, and resize keeps
 * their viewport widths in step with the window. Every layer sets its own projection matrix and
 * wraps its drawing in its own begin/end pair, so layers never depend on batch state left by
 * another.
 */
package com.quadavo.pocketwordsearch.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Disposable;
import com.quadavo.pocketwordsearch.util.Constants;

public class WorldRenderer implements Disposable {

	private SpriteBatch batch;
	private WorldController worldController;

	public WorldRenderer(WorldController worldController) {
		this.worldController = worldController;
		init();
	}

	private void init() {
		batch = new SpriteBatch();
		initCamera();
	}

	private void initCamera() {
		// Game world camera
		Global.worldCamera = new OrthographicCamera(Constants.VIEWPORT_WIDTH, Constants.VIEWPORT_HEIGHT);
		Global.worldCamera.position.set(0.0f, 0.0f, 0.0f);
		Global.worldCamera.update();
		
		// Game GUI
		Global.GUIcamera = new OrthographicCamera(Constants.VIEWPORT_GUI_WIDTH, Constants.VIEWPORT_GUI_HEIGHT);
		Global.GUIcamera.position.set(0.0f, 0.0f, 0.0f);
		// setToOrtho replaces the viewport with the screen size in pixels and recentres the camera
		// on it, so the position set just above no longer holds; with y pointing down, (0,0) is
		// the top-left corner.
		Global.GUIcamera.setToOrtho(true); // flip y-axis
		Global.GUIcamera.update();
	}

	/**
	 * Order is the draw order: each later layer paints over the earlier ones, so the pause cover
	 * hides the world but not the UI drawn after it.
	 */
	public void render(GameState gameState) {
		renderBackGround(batch);

		if(gameState == GameState.PLAYING || gameState == GameState.PAUSED) {	
			renderWorld(batch);			
			
			if(gameState == GameState.PAUSED) {
				renderOverlay(batch);
			}
			
			renderGui(batch);
		}
	}

	

	private void renderOverlay(SpriteBatch spriteBatch) {

		Texture cover = Assets.instance.assetBackgroundTexture.cover;	
		
		batch.setProjectionMatrix(Global.GUIcamera.combined);		

		batch.begin();
		// Stretched from (0,0) to the screen size, so it fills the GUI camera's view as set up by
		// setToOrtho.
		batch.draw(cover, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.end();
	}

	private void renderBackGround(SpriteBatch batch) {
		GameState gameState = worldController.getGameState();
		Texture texture;

		if (gameState == GameState.SUCCESS)
			texture = Assets.instance.assetBackgroundTexture.gamebackground;
		else if (gameState == GameState.FAILURE)
			texture = Assets.instance.assetBackgroundTexture.gamebackground;
		else
			texture = Assets.instance.assetBackgroundTexture.gamebackground;
		
		
		
		batch.setProjectionMatrix(Global.GUIcamera.combined);		
		
		batch.begin();
		// Every branch above picks the same texture, so the game state does not change what is
		// drawn here.
		batch.draw(texture, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.end();
	}

	private void renderWorld(SpriteBatch batch) {
		// The camera helper's state must be copied onto the camera before combined is read, or
		// this frame would use the previous frame's view.
		worldController.cameraHelper.applyTo(Global.worldCamera);
		batch.setProjectionMatrix(Global.worldCamera.combined);

		batch.begin();
		worldController.levelManager.render(batch);
		worldController.render(batch);
		batch.end();
	}

	protected void renderGui(SpriteBatch batch) {
		
		batch.setProjectionMatrix(Global.GUIcamera.combined);
		batch.begin();
		
		worldController.levelManager.renderUI(batch);

		batch.end();
	}


	/**
	 * Never calls begin or end, so the caller must pass a batch that is already begun. Text is
	 * green at 45 FPS or more, yellow from 30 to 44 and red below 30.
	 */
	public void renderGuiFpsCounter(SpriteBatch batch) {
		float x = Global.GUIcamera.viewportWidth - 110;
		float y = + Global.GUIcamera.viewportHeight - 35;
		int fps = Gdx.graphics.getFramesPerSecond();

		BitmapFont fpsFont = Assets.instance.fonts.defaultSmall;

		if(fps>= 45)
			fpsFont.setColor(0, 1, 0, 1);
		else if(fps >= 30) 
			fpsFont.setColor(1, 1, 0, 1);
		else 
			fpsFont.setColor(1, 0, 0, 1);


		fpsFont.draw(batch, "FPS: " + fps, x ,y );
		// Resets to white because the font object is shared, so later text drawn with it would
		// otherwise keep the FPS colour.
		fpsFont.setColor(1, 1, 1, 1);
	}

	
	/**
	 * Keeps each camera's height fixed and scales its width to the window's aspect ratio; for
	 * example, a height of 480 in a 960 by 480 window gives a width of 960.
	 */
	public void resize(int width, int height) {
		
		Global.worldCamera.viewportWidth = (Constants.VIEWPORT_HEIGHT / height) * width;
		Global.worldCamera.update();
		
		// GUI
		Global.GUIcamera.viewportHeight = Constants.VIEWPORT_GUI_HEIGHT;
		Global.GUIcamera.viewportWidth = (Constants.VIEWPORT_GUI_HEIGHT/ height) * width;
		// Centres the GUI camera on its viewport so coordinates run from 0 at one edge to the full
		// width and height at the other.
		Global.GUIcamera.position.set(Global.GUIcamera.viewportWidth / 2, Global.GUIcamera.viewportHeight / 2, 0);
		Global.GUIcamera.update();
	}

	@Override
	public void dispose() {
		batch.dispose();

	}




}
