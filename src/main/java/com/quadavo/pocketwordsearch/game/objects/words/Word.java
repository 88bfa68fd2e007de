/*
 * A selected run of letters plus the translucent bar that highlights it on the board. The bar is a
 * rotated sprite whose length setPosition derives from the drag distance. make appends the
 * letters, toString reads them back, and correctSpelling matches them against a word list forwards
 * or backwards. Each init creates a new empty letter list and sets opacity to 0.45.
 */
package com.quadavo.pocketwordsearch.game.objects.words;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.quadavo.pocketwordsearch.game.Assets;
import com.quadavo.pocketwordsearch.game.objects.GameObject;

import java.util.ArrayList;

public class Word extends GameObject {
    
    /**
     * Letters in the order make received them. toString and the matching both depend on this
     * order.
     */
    public ArrayList<Letter> list;     
    public String correctSpelling;
    
    @Override
    protected void init() {
        super.init();
        dimension.set(3f, 0.3f);
        origin.set(dimension.x / 2, dimension.y / 2);
        list = new ArrayList<Letter>();
        opacity = 0.45f;
    }
    
    @Override
    protected void updateLifeSpan() {
    
    }
    
    /**
     * Draws from position without the base class's half-size shift, because setPosition already
     * subtracts half the size. Alpha is set back to 1 afterwards, and the destroyed flag is not
     * checked here.
     */
    @Override
    public void render(SpriteBatch batch) {
        Color c = batch.getColor();  
        batch.setColor(c.r, c.g, c.b, getOpacity());        
        
        TextureRegion reg = getTexture();
        batch.draw(reg.getTexture(), position.x, position.y, origin.x, origin.y, dimension.x,
                dimension.y, scale.x, scale.y, angle,
                reg.getRegionX(), reg.getRegionY(), reg.getRegionWidth(),
                reg.getRegionHeight(), false, false);       
        
        batch.setColor(c.r, c.g, c.b, 1f);
    }
    
    @Override
    protected TextureRegion getTexture() {
        return Assets.instance.assetGame.wordselector1;
    }    
    
    
    @Override
    protected void cleanUp() {
        
    }
    
    /**
     * Appends without clearing, so two calls leave both selections joined in one list.
     */
    public <L extends Letter> void make(Array<L> selectedLetters) {
          for (L letter: selectedLetters) {
              list.add(letter);
          }            
    }
    
    @Override
    public String toString() {
      String string = "";
      for (Letter letter: list) {
          string = string + letter.character;
      }
      return string;
    }
    
    /**
     * Returns the first entry that matches, or null when none does. An empty selection spells an
     * empty string and matches only an empty entry.
     */
    public String correctSpelling(String[] strings) {
        for (String string: strings) {
           if (isMatched(string)) {
               return string;
           }
        }
        return null;
    }
    
    /**
     * Example: letters T, A, C spell TAC, whose reverse is CAT, so the entry "cat" matches
     * ignoring case.
     */
    private boolean isMatched(String string) {        
        String spelling = toString();
        String reverseSpelling = new StringBuilder(spelling).reverse().toString();
        boolean normalMatch = spelling.equalsIgnoreCase(string);
        boolean reverseMatch = reverseSpelling.equalsIgnoreCase(string);                
        return normalMatch || reverseMatch;
    }
    
    public void setCorrectSpelling(String string) {
        this.correctSpelling = string;
    }
    
    public String getCorrectSpelling() {
        return this.correctSpelling;
    }    
    
    /**
     * The bar is the drag distance plus one tile width (0.38), so it reaches half a tile past each
     * end centre. The pivot goes to the bar's centre, and position moves back by half the size so
     * that centre lands on tempPosition. Example: distance 1.0 gives a 1.38 by 0.3 bar drawn from
     * tempPosition.x - 0.69.
     */
    public void setPosition(float distance, float angle, Vector2 tempPosition) {
          dimension.x = 0.38f + distance;        
          this.angle = angle;
          float x = dimension.x / 2;
          float y = dimension.y / 2;
          origin.set(x, y);          
          position.set(tempPosition.x - x, tempPosition.y - y);
     }
}
