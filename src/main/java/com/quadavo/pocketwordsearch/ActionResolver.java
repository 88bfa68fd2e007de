/*
 * Platform hooks the shared game code calls to show or load ads, open more games and rate.
 */
package com.quadavo.pocketwordsearch;

public interface ActionResolver 
{
	public void showOrLoadInterstital();
	public void showInterstital();
	public void loadInterstital();
	
	public void moreGames();
	public void rateGame();
		
	public void showAdBanner();
	public void hideAdBanner();
	
	
}
