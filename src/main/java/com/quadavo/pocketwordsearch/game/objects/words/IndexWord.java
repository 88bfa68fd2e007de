/*
 * One entry in the list of words to find. It draws each letter of its word side by side from
 * per-letter textures and, once crossed, lays a translucent bar over them. cross() sets the mark
 * only when the given word matches case-insensitively; WordIndices calls it only on entries that
 * are not yet crossed.
 */
package com.quadavo.pocketwordsearch.game.objects.words;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quadavo.pocketwordsearch.game.Assets;
import com.quadavo.pocketwordsearch.game.objects.GameObject;
import com.quadavo.pocketwordsearch.util.LetterResolver;

public class IndexWord extends GameObject {
	
	String word;
	protected boolean isCrossed;
	
	public IndexWord(String word) {
		this.word = word;
		this.isCrossed = false;
	}
	
	@Override
	protected void init() {
		super.init();		
	}
	
	/**
	 * Left empty, so lifeTime never advances and updateLifeSpan never runs for index words.
	 */
	@Override
	public void update(float deltaTime) {		
	}        
	
	@Override
  public void render(SpriteBatch batch) {
      // Each letter sits 0.09 right of the previous one, so the fourth letter (i = 3) is 0.27
      // right of position. With the 0.16-wide tiles set by WordIndices, neighbouring tiles
      // overlap.
      float letterSpacing = 0.09f;
      
      for (int i=0;i<word.length();i++) {                    
          float shiftX = i*letterSpacing;
          // Characters are looked up one at a time, each as a one-character string.
          TextureRegion reg = getTexture(word.charAt(i)+"");
          batch.draw(reg.getTexture(), position.x + shiftX, position.y, origin.x, origin.y, dimension.x,
                  dimension.y, scale.x, scale.y, angle,
                  reg.getRegionX(), reg.getRegionY(), reg.getRegionWidth(),
                  reg.getRegionHeight(), false, false);       
          
      }
      
      if (isCrossed())
      	drawCross(batch);
  }
	
	private void drawCross(SpriteBatch batch) {
		TextureRegion reg = Assets.instance.assetGame.wordselector1;    
		// The bar is 0.09 wide per letter, matching the letter spacing, so a five-letter word gets
		// a 0.45-wide bar.
		float dimensionX = word.length() * 0.09f;
		float dimensionY = 0.05f;
		float offsetX = 0.02f;
		float offsetY = 0.05f;
		Color c = batch.getColor();
		// The bar is drawn at alpha 0.4, and afterwards alpha is set back to 1 rather than to the
		// earlier value.
		batch.setColor(c.r, c.g, c.b, 0.4f);		
		batch.draw(reg.getTexture(), position.x + offsetX, position.y + offsetY, origin.x, origin.y, dimensionX,
                dimensionY, scale.x, scale.y, angle,
                reg.getRegionX(), reg.getRegionY(), reg.getRegionWidth(),
                reg.getRegionHeight(), false, false);
		batch.setColor(c.r, c.g, c.b, 1f);		
	}   
	
	@Override
	protected void updateLifeSpan() {
	
	} 
	
	protected TextureRegion getTexture(String character) {
	   return LetterResolver.getTexture(character);
	}     
	
	@Override
	protected void cleanUp() {
	
	}
	
	@Override
	protected TextureRegion getTexture() {
	   return null;
	}
	
	public void cross(String word) {
		isCrossed = (this.word.equalsIgnoreCase(word));		
	}
	
	public boolean isCrossed() {
		return isCrossed;
	}
}
