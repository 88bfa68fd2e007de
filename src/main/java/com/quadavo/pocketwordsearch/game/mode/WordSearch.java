/*
 * Concrete mode with plain Letter cells under the profile name "wordsearch": it allocates the
 * grid, updates every letter after the base update, shows scores as whole numbers, saves a score
 * only when it beats the stored best, and marks itself loaded once load finishes.
 */
package com.quadavo.pocketwordsearch.game.mode;

import com.quadavo.pocketwordsearch.game.GameState;
import com.quadavo.pocketwordsearch.game.objects.words.Letter;

public class WordSearch extends GameMode<Letter> 
{	
	public WordSearch()
	{
		modeName = "wordsearch";
		// Allocated after the base constructor has run init, and must exist before load fills it.
		puzzleArray = new Letter[MAX_ROWS][MAX_COLUMNS];
	}	
	
	@Override
	public void init() 
	{
		super.init();
	}

	@Override
	public void update(float deltaTime)
	{
		super.update(deltaTime);
		
		for (int y = 0; y < MAX_ROWS; y++) 
		{
			for (int x = 0; x < MAX_COLUMNS; x++) 
			{                
				// Runs even for destroyed letters, which render skips.
				puzzleArray[y][x].update(deltaTime);
			}
		}
		
	}
	
	@Override
	public String getFormattedScore()
	{
		// The cast drops the fraction, so 12.7 shows as "Score: 12".
		return "Score: " + (int)score;
	}
	
	@Override
	public String getBestFormattedScore()
	{
		return "Best Score: " + (int)getBestScore();
	}
	
	@Override
	public void updateScore(GameState state)
	{
		// A lower or equal score never overwrites the stored best.
		if(getScore() > getBestScore())
			super.updateScore(state);
	}

	@Override
	protected void onloaded() 
	{
		isLoaded = true;
	}

	@Override
	protected Letter generateLetter(String text) {
		
		return new Letter(text);
	}

}
