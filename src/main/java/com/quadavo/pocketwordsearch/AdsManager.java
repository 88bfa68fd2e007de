/*
 * Single shared gate for interstitial ads, driven by a running timer in seconds that
 * CoreGame.render advances every frame. loadAd marks an ad LOADED and returns true, and showAd
 * consumes it and restarts the timer. forceNew lets the next loadAd pass at once.
 */
package com.quadavo.pocketwordsearch;

public class AdsManager 
{	
	public static final AdsManager instance = new AdsManager();
	
	private float timer = 0.0f;
	private float frequency = 45.0f;
	
	public enum Status
	{
		NEW, LOADED, UNLOADED
	};
	
	public Status status = Status.NEW;

	private AdsManager()
	{
		
	}
	
	public void update(float deltaTime)
	{
		timer += deltaTime;
	}

	public synchronized boolean showAd()
	{
		boolean ret = false;
		
		if(status == Status.LOADED)
		{
			status = Status.UNLOADED;
			timer = 0.0f;
			
			ret = true;
		}
		
		return ret;
	}
	
	public synchronized boolean loadAd()
	{
		boolean ret = false;
		
		// NEW always passes, so the first request succeeds at once. After that, 45 seconds must
		// pass since the last showAd. For example, at timer 30 the call returns false, and at 46
		// it returns true.
		if((timer >= frequency && status != Status.LOADED) || (status == Status.NEW))
		{
			ret = true;
			status = Status.LOADED;
		}
		
		return ret;
	}
	
	public void forceNew()
	{
		status = Status.NEW;
	}
	
	public boolean isAdLoaded()
	{
		return status == Status.LOADED;
	}
}
