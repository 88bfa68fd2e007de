/*
 * Draws a faint marker sprite from the game asset atlas, centred on its position. Opacity is 0.2
 * after construction and nothing changes over time, so each dot shows only the position and scale
 * its owner sets before drawing.
 */
package com.quadavo.pocketwordsearch.game.objects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quadavo.pocketwordsearch.game.Assets;

public class Dot extends GameObject {    
   
   /**
    * This runs after the superclass constructor, whose init() sets opacity to 1, so 0.2 is the
    * value a new dot starts with.
    */
   public Dot() {
      opacity = 0.2f;
   }
   
   @Override
   protected void updateLifeSpan() {
   }

   @Override
   protected TextureRegion getTexture() {
      return Assets.instance.assetGame.dot;
   }
   
   @Override
   protected void cleanUp() {
   
   }    
   
   @Override
   public void render(SpriteBatch batch) {
      // Half the width is used as the offset on both axes. The draw is centred on position only
      // while the dot is square, and init makes it 1 by 1.
      float rel = dimension.x / 2;
      
      if (getOpacity() != 1) {
         Color c = batch.getColor();  
         batch.setColor(c.r, c.g, c.b, getOpacity());                   
      }
      
      TextureRegion reg = getTexture();
      batch.draw(reg.getTexture(), position.x-rel, position.y-rel, origin.x+rel, origin.y+rel, dimension.x,
             dimension.y, getScale().x, getScale().y, getAngle(),
             reg.getRegionX(), reg.getRegionY(), reg.getRegionWidth(),
             reg.getRegionHeight(), false, false);
      
      // Alpha is set back to 1, not to the value the batch had before this draw.
      if (getOpacity() != 1) {
         Color c = batch.getColor();  
         batch.setColor(c.r, c.g, c.b, 1f);                   
      }
   }
}
