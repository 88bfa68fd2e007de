/*
 * Holds one level's JSON data: a grid of letter strings indexed by row then column, and the words
 * to find.
 */
package com.quadavo.pocketwordsearch.game.level;

public class Manifest {
	public String[][] letters;
	public String[] words;
}
