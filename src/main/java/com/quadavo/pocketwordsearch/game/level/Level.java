/*
 * Names a puzzle by category and number, where next() steps to the following number and checks
 * that its file exists; unlocking and numbered titles apply only when random is false.
 */
package com.quadavo.pocketwordsearch.game.level;

public class Level {
	public boolean random;
	public String title;
	public String category;
	public int levelNumber;
	
	public Level() 
	{
		category = "";
		levelNumber = 0;
	}
	
	public Level(String category, int level)
	{
		this.category = category;
		this.levelNumber = level;
	}
	
	public boolean next()
	{
		// The number is incremented even when no file exists, so a false result leaves the level
		// pointing past the last puzzle.
		this.levelNumber ++;
		return LevelLoader.levelExists(this);	
	}
	
	public void unlockNext()
	{
		if(!random)
			LevelLoader.unlockNext(this);
	}

	public String getTitle() {
		return (!random) ? title + ": Pzle. " + levelNumber : title;
	}
}
