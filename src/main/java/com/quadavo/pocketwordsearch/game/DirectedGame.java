package com.quadavo.pocketwordsearch.game;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.quadavo.pocketwordsearch.screens.AbstractGameScreen;
import com.quadavo.pocketwordsearch.screens.transitions.ScreenTransition;

/**
 * Runs one screen at a time and hands input to whichever processor that screen returns, every
 * frame, since screens change it with their state.
 */
public abstract class DirectedGame implements ApplicationListener
{
	private AbstractGameScreen currScreen;

	/**
	 * Switches at once; the transition is not drawn. The new screen is neither rendered here nor
	 * given assets, so it may be set before they are loaded.
	 */
	public void setScreen(AbstractGameScreen screen, ScreenTransition transition)
	{
		if(currScreen != null)
			currScreen.hide();
		
		currScreen = screen;
		currScreen.show();
		currScreen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}
	
	@Override
	public void render()
	{
		Gdx.input.setInputProcessor(currScreen.getInputProcessor());
		currScreen.render(Gdx.graphics.getDeltaTime());
	}
	
	@Override
	public void resize(int width, int height)
	{
		currScreen.resize(width, height);
	}
	
	@Override
	public void pause()
	{
		currScreen.pause();
	}
	
	@Override
	public void resume()
	{
		currScreen.resume();
	}
	
	@Override
	public void dispose()
	{
		currScreen.hide();
	}
}
