/*
 * Root libGDX game that shows a splash screen while assets load, then opens the main screen with
 * music running. Its render advances the ad timer every frame. Its other methods hand ad, rating
 * and more-games requests to the platform ActionResolver given at construction.
 */
package com.quadavo.pocketwordsearch;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.assets.AssetManager;
import com.quadavo.pocketwordsearch.game.Assets;
import com.quadavo.pocketwordsearch.game.DirectedGame;
import com.quadavo.pocketwordsearch.screens.MainScreen;
import com.quadavo.pocketwordsearch.screens.SplashScreen;
import com.quadavo.pocketwordsearch.util.AudioManager;
import com.quadavo.pocketwordsearch.util.Constants;
import com.quadavo.pocketwordsearch.util.GamePreferences;

public class CoreGame extends DirectedGame 
{
	private ActionResolver actionResolver;
	
	public CoreGame(ActionResolver actionResolver)
	{
		this.actionResolver = actionResolver;
	}
	
	@Override
	public void create ()
	{
		// Set Libgdx log level to DEBUG
		Gdx.app.setLogLevel(Application.LOG_DEBUG);
		
		// Sets the GUI viewport to the real screen size in pixels, before any screen is built.
		Constants.VIEWPORT_GUI_WIDTH = Gdx.graphics.getWidth();
		Constants.VIEWPORT_GUI_HEIGHT = Gdx.graphics.getHeight();
		
		// onLoadComplete calls loadAssets, which reads loaded resources out of the AssetManager.
		// So it must only fire once the loads queued below have finished.
		SplashScreen loading = new SplashScreen(this)
		{
			@Override
			public void onLoadComplete()
			{
				//load main assets
				Assets.instance.loadAssets();
				
				loadMainScreen();
			}

			@Override
			public InputProcessor getInputProcessor()
			{
				return null;
			}
		};
		// The splash is installed before Assets.init queues anything. The loads therefore start
		// only after the splash is in place.
		setScreen(loading, null);
		
		//queue assets for loading
		Assets.instance.init(new AssetManager());	
	}
	
	/**
	 * Needs Assets.loadAssets to have run first, because music.song01 is null until then.
	 */
	public void loadMainScreen()
	{
		GamePreferences.instance.load();
		
		AudioManager.instance.play(Assets.instance.music.song01);
		
		setScreen(new MainScreen(this), null);
	}
	
	
	
	
	@Override
	public void render()
	{
		// Ad time is counted here, whichever screen is active, before that screen renders.
		AdsManager.instance.update(Gdx.graphics.getDeltaTime());
		super.render();
	}
	
	@Override
	public void dispose ()
	{
		// Screens are disposed first, then the shared assets they draw with.
		super.dispose();
		Assets.instance.dispose();
	}

	public void showAd() 
	{
		actionResolver.showInterstital();
	}	
	
	public void loadAd() 
	{
		actionResolver.loadInterstital();
	}	
	

	/**
	 * Resetting to NEW makes the next AdsManager.loadAd succeed without waiting for the 45 second
	 * timer. The platform load then follows.
	 */
	public void forceLoadAd()
	{
		AdsManager.instance.forceNew();
		actionResolver.loadInterstital();
	}

	public void moreGames() {
		actionResolver.moreGames();
		
	}

	public void rateGames() 
	{
		actionResolver.rateGame();		
	}
	
	public void showAdBanner()
	{
		actionResolver.showAdBanner();
	}
	
	public void hideAdBanner()
	{
		actionResolver.hideAdBanner();
	}
	

}
