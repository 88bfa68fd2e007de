/*
 * Stand-in for the ad network and the app store on the desktop: no ad is fetched or drawn and no
 * store page opens. Whether an interstitial is loaded or shown is decided by AdsManager, and each
 * call is logged.
 */
package com.quadavo.pocketwordsearch;

import com.badlogic.gdx.Gdx;

public class DesktopActionResolver implements ActionResolver 
{
	private static final String TAG = "Ads";
	
	@Override
	public void showOrLoadInterstital()
	{
		if(AdsManager.instance.isAdLoaded())
			showInterstital();
		else
			loadInterstital();
	}

	@Override
	public void showInterstital()
	{
		Gdx.app.log(TAG, "Interstitial shown: " + AdsManager.instance.showAd());
	}

	@Override
	public void loadInterstital()
	{
		AdsManager.instance.loadAd();
		Gdx.app.log(TAG, "Interstitial loaded: " + AdsManager.instance.isAdLoaded());
	}

	@Override
	public void moreGames()
	{
		Gdx.app.log("Store", "More games page handed off");
	}

	@Override
	public void rateGame()
	{
		Gdx.app.log("Store", "Rate page handed off");
	}

	@Override
	public void showAdBanner()
	{
		Gdx.app.log(TAG, "Banner shown");
	}

	@Override
	public void hideAdBanner()
	{
		Gdx.app.log(TAG, "Banner hidden");
	}
}
