/*
 * Tracks the words to find and which of them have been found. build creates one IndexWord per
 * entry and lays them out four to a row. acquireWord records a found word and crosses the matching
 * entries, and isCompleted compares the number of recorded words with the number of entries.
 */
package com.quadavo.pocketwordsearch.game.objects.words;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.pocketwordsearch.util.Log;

import java.util.ArrayList;

public class WordIndices {
	
	ArrayList<IndexWord> indexWords;
	ArrayList<String> acquiredWords;
	
	public WordIndices() {
		acquiredWords = new ArrayList<String>();
		indexWords = new ArrayList<IndexWord>();
	}
	
	public void update(float deltaTime) {
		
	}
	
	public void render(SpriteBatch batch) {
		for (IndexWord indexWord: indexWords) {
			indexWord.render(batch);
		}
	}
	
	/**
	 * Adds the word even when it is already recorded, so a repeat raises the count that
	 * isCompleted compares. isAcquired can be checked first.
	 */
	public void acquireWord(String word) {
		acquiredWords.add(word);	
		
		for (IndexWord indexWord: indexWords) {
			if (indexWord.isCrossed() == false) {
				indexWord.cross(word);
			}
		}				
	}
	
	public boolean isAcquired(String searchWord) {
		for (String word: acquiredWords) {
			if (word.equalsIgnoreCase(searchWord)) {
			   return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Indices start at 1 so the row and column helpers give 1-based positions. Calling build again
	 * appends to the existing entries.
	 */
	public void build(String[] wordList) {	
		int index = 1;
		
		for (String item: wordList) {			
			IndexWord indexWord = new IndexWord(item);		
			setPosition(indexWord, index);			
			indexWord.setDimension(0.16f, 0.16f);
			indexWords.add(indexWord);      		
      		index++;
		}
	}
	
	/**
	 * Columns are 0.78 apart starting at x = -1.48, and rows step down 0.25 from y = 1.9. Example:
	 * index 6 gives row ceil(6/4) = 2 and column 6 - 4 = 2, so the entry goes to (-0.70, 1.65).
	 */
	private void setPosition(IndexWord word, int index) {
		int row = getRowNumber(index, 4);
		int col = getColumnNumber(index, row, 4);		
		Log.debug("COL >> " + col);
		
		float adjX = -1.48f;
		float adjY = 1.9f;		
		
		float posX = adjX + (0.78f * (col - 1));
		float posY = adjY - (0.25f * (row - 1));
		
		word.setPosition(new Vector2(posX, posY));	
	}
	
	private int getRowNumber(int index, int itemsPerRow) {
		return (int) Math.ceil((float) index / itemsPerRow);
	}
	
	private int getColumnNumber(int index, int rowNumber, int itemsPerRow) {
		return index - ((rowNumber -1) * itemsPerRow);
	}
	
	public boolean isCompleted() {
		int acquiredSize = acquiredWords.size();
		int indexSize = indexWords.size();
		
		return acquiredSize == indexSize;
	}
}
