/*
 * Game object with no texture and no spawn or destroy behaviour. init replaces the base position
 * vector with a new one after the base init, so each init leaves it with a fresh position at 0,0.
 */
package com.quadavo.pocketwordsearch.game.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class Stud extends GameObject {
    
    @Override
    public void init() {
        super.init();        
        // Any reference taken earlier to the old position vector stops following this object after
        // this line.
        position = new Vector2();
    }
   
    @Override
    public void spawn() {
    
    }
            
    @Override
    protected void updateLifeSpan() {
    
    }        

    @Override
    protected TextureRegion getTexture() {
        return null;
    }    
    
    @Override
    public void destroy() {
    }   
    
    @Override
    protected void cleanUp() {
    
    }
}
