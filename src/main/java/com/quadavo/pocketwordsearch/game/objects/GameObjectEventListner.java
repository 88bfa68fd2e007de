/*
 * Callbacks that game objects report to their owner: Letter.hitTest raises onTouched, and
 * GameObject.destroy raises onDestroyed.
 */
package com.quadavo.pocketwordsearch.game.objects;

import com.badlogic.gdx.math.Vector2;

public abstract class GameObjectEventListner {
    public abstract void onTouched(GameObject word, Vector2 touchPoint);        
    public abstract void onCatched(GameObject word, Vector2 touchPoint);
    public abstract void onDestroyed(GameObject object);
}
