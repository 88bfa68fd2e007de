/*
 * Abstract listener with three callbacks, two without arguments and one taking a GameObject.
 */
package com.quadavo.pocketwordsearch.game;

import com.quadavo.pocketwordsearch.game.objects.GameObject;

public abstract class GameListner 
{
	public abstract void onSuccess();
	public abstract void onFailure();
	public abstract void onScoreAquire(GameObject obj);
}
