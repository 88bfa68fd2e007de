/*
 * Base for a puzzle mode over a fixed 10-row by 8-column letter grid. load reads the level
 * manifest, builds each cell through the subclass's generateLetter, positions it, builds the word
 * index from the word list and then calls onloaded. findWord checks a traced selection against the
 * manifest words, records a new find and plays a sound, while update tells the listener of success
 * once the word index is completed. Scores are kept in Profile under the mode's name. Subclasses
 * must allocate puzzleArray before load, and every loop here assumes all 80 cells are filled.
 */
package com.quadavo.pocketwordsearch.game.mode;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.quadavo.pocketwordsearch.game.Assets;
import com.quadavo.pocketwordsearch.game.GameListner;
import com.quadavo.pocketwordsearch.game.GameState;
import com.quadavo.pocketwordsearch.game.level.Level;
import com.quadavo.pocketwordsearch.game.level.LevelLoader;
import com.quadavo.pocketwordsearch.game.level.Manifest;
import com.quadavo.pocketwordsearch.game.objects.words.Letter;
import com.quadavo.pocketwordsearch.game.objects.words.Word;
import com.quadavo.pocketwordsearch.game.objects.words.WordIndices;
import com.quadavo.pocketwordsearch.particlefx.ParticleManager;
import com.quadavo.pocketwordsearch.util.AudioManager;
import com.quadavo.pocketwordsearch.util.MathEx;
import com.quadavo.pocketwordsearch.util.Profile;
import com.quadavo.pocketwordsearch.util.TouchPoint;

public abstract class GameMode <L extends Letter>
{
	public static final int MAX_COLUMNS = 8;
	public static final int MAX_ROWS = 10;
	/**
	 * Indexed [row][column]; allocated by the subclass, not here.
	 */
	protected L[][] puzzleArray;
	protected Array<Word> words;
	protected ParticleManager particleManager;
	protected boolean isLoaded;
	GameListner gameListner;
	WordIndices wordIndices;
	Manifest manifest;
	protected float score;
	protected boolean isReady;
	protected boolean started;
	protected String modeName;

	public GameMode()
	{				
		// Runs during construction, before any subclass constructor body, so subclass overrides of
		// init cannot rely on subclass fields being set.
		init();
	}	

	public void update(float deltaTime)
	{
		wordIndices.update(deltaTime);
		// onSuccess is called on every update while the index stays completed, and gameListner
		// must be set by then.
		if(wordIndices.isCompleted())
			gameListner.onSuccess();
	}

	public void render(SpriteBatch batch)
	{
		wordIndices.render(batch);
		renderLetters(batch);
		renderWords(batch);
	}
	
	private void renderWords(SpriteBatch batch) {
		for(Word word : words)
			word.render(batch);
	}

	private void renderLetters(SpriteBatch batch) {
		L letter;     
		for (int y = 0; y <  MAX_ROWS; y++) 
		{
			for (int x = 0; x < MAX_COLUMNS; x++) 
			{                
				letter = puzzleArray[y][x];
				if(!letter.isDestroyed())
					letter.render(batch);
			}
		}		
	}

	public void  touchDown(Vector2 point){
		letterTouchDown(point);
	}

	/**
	 * Hit-tests every letter without stopping at the first hit, unlike getLetter.
	 */
	private void letterTouchDown(Vector2 point)
	{
		L letter;     
		for (int y = 0; y <  MAX_ROWS; y++) 
		{
			for (int x = 0; x < MAX_COLUMNS ; x++) 
			{                
				letter = puzzleArray[y][x];
				letter.hitTest(point);
			}
		}
	}

	public void init() 
	{
		particleManager = new ParticleManager();
		score = 0;
		isLoaded = false;
		words = new Array<Word>();
		wordIndices = new WordIndices();
	}

	// Failure
	protected void looseGame()
	{
		Gdx.input.vibrate(1000);
		// Beating the stored best turns a loss into a success report.
		if(getScore() > getBestScore()) {
			gameListner.onSuccess();
		} else  {
			gameListner.onFailure();
		}
	}

	protected void finishGame()
	{
		// The only listener call here that checks for null.
		if(gameListner !=null) 
		{
			gameListner.onSuccess();
		}
	}

	public void setEventListner(GameListner gameListner) 
	{
		this.gameListner = gameListner;
	}

	public void ready() {
		isReady = true;
	}
	
	public boolean isReady() {
		return isReady;
	}
	
	public boolean isStarted() {
		return started;
	}

	// level complete
	public boolean isGameCleared()
	{
		return false;
	}

	public float getScore()
	{
		return MathEx.round(score, 2);
	}
	
	public void setScore(float score)
	{
		this.score = score;
	}

	public String getFormattedScore()
	{
		// Raw score, without the rounding getScore applies.
		return "" + this.score;
	}

	public String getBestFormattedScore()
	{
		return "" + this.score;
	}

	public void updateScore(GameState state)
	{
		Profile.instance.updateScore(this.getName(), this.getScore());
	}

	public float getBestScore()
	{
		return Profile.instance.getScore(this.getName());
	}

	public String getName()
	{
		return this.modeName;
	}

	protected abstract L generateLetter(String text);
	
	protected abstract void onloaded();

	public void load(Level level) 
	{
		// Offsets place the grid in world units; as the row index grows, y decreases, so row 0 is
		// the top row.
		final float offsetX = -1.58f;
		final float offsetY = 1.4f;
		manifest = LevelLoader.LoadManifest(level);
		
		for(int y = 0; y < MAX_ROWS; y++)
		{
			for(int x = 0; x < MAX_COLUMNS ; x++)
			{
				L letter = generateLetter(manifest.letters[y][x]);
				// Both axes step by dimension.x, so cells are square; with a width of 0.4, column
				// 2 and row 1 land at x = 0.8 + 0.25 - 1.58 = -0.53 and y = 1.4 - (0.4 + 0.25) =
				// 0.75.
				letter.setPosition(x*letter.dimension.x + 0.25f + offsetX, offsetY - (y*letter.dimension.x + 0.25f) );
				// The manifest must supply at least 10 rows of at least 8 strings, or the array
				// read above fails.
				puzzleArray[y][x] = letter;
			}
		}
		wordIndices.build(manifest.words);		
		// load never sets isLoaded itself; a subclass does so in onloaded.
		onloaded();
	}

	public boolean isLoaded() {
		return isLoaded;
	}

	public void dispose() 
	{
		
	}
	
	/**
	 * Returns the first hit in row-major order, or null when nothing is hit.
	 */
	public L getLetter(Vector2 point) 
	{
		L letter;     
		for (int y = 0; y <  MAX_ROWS; y++) 
		{
			for (int x = 0; x < MAX_COLUMNS ; x++) 
			{                
				letter = puzzleArray[y][x];
				if(letter.hitTest(point))
					return letter;
			}
		}
		
		return null;
	}

	public void findWord(TouchPoint touchPoint) {
		// Only a selection the touch point's wordFinder calls valid is checked against the grid.
		if(touchPoint.wordFinder.isValid())
		{
			Word word = touchPoint.wordFinder.findWord(getLetterArray());
			if(word != null)
			{
				String correctSpelling = word.correctSpelling(manifest.words);
				// Rejected with the error sound when no manifest word matches or
				// wordIndices.isAcquired returns true for the spelling; otherwise it is acquired,
				// kept for rendering, success plays and the listener hears of the score.
				if(correctSpelling == null || wordIndices.isAcquired(correctSpelling))
					AudioManager.instance.play(Assets.instance.sounds.error);
				else
				{
					wordIndices.acquireWord(correctSpelling);
					word.setCorrectSpelling(correctSpelling);
					words.add(word);
					AudioManager.instance.play(Assets.instance.sounds.success);
					gameListner.onScoreAquire(word);
				}
			}
		}
		
	}

	/**
	 * Builds a new row-major list on each call, so the cell at row 2, column 3 is at index 2*8+3 =
	 * 19.
	 */
	public Array<L> getLetterArray() {
		Array<L> letters = new Array<L>();
		for (int y = 0; y <  MAX_ROWS; y++) 
		{
			for (int x = 0; x < MAX_COLUMNS ; x++) 
			{                
				letters.add(puzzleArray[y][x]);
			}
		}
		return letters;
	}

	public void fail() {
		// No null check here, so a listener must be set before the timer runs out.
		gameListner.onFailure();
	}



}
