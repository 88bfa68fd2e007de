/*
 * Pooled indicator of Smash elements. The constructor supplies the items array that the base class
 * leaves unset, and the pool creates new Smash instances on demand.
 */
package com.quadavo.pocketwordsearch.ui;

import com.badlogic.gdx.utils.Array;
import com.quadavo.pocketwordsearch.ui.element.Smash;

public class SmashIndicator extends UIIndicator<Smash> {

    public SmashIndicator() {
        items = new Array<Smash>();
    }

    @Override
    protected Smash generateNewObject() {
        return new Smash();
    }

    @Override
    public void dispose() {
    }

    @Override
    public void start() {
    }

}
