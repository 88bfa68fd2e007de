/*
 * The four directions a selection can run. WordFinder maps each snapped angle to one of them.
 */
package com.quadavo.pocketwordsearch.game.objects.words;

public enum SearchDirection {
    LEFT,
    RIGHT,
    UP,
    DOWN    
}
