/*
 * A single grid tile holding one character, drawn from the letter texture set. A FILLER input is
 * replaced at construction by a random capital letter A to Z. hitTest checks a touch point against
 * the tile's radius and notifies the listener, while checkCollision checks overlap with another
 * object, such as a selection dot, without destroying either. init fixes the size at 0.38 square,
 * which gives a radius of 0.19 at scale 1.
 */
package com.quadavo.pocketwordsearch.game.objects.words;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.pocketwordsearch.game.objects.GameObject;
import com.quadavo.pocketwordsearch.game.objects.GameObjectEventListner;
import com.quadavo.pocketwordsearch.util.LetterResolver;
import com.quadavo.pocketwordsearch.util.MathEx;

import java.util.Random;

public class Letter extends GameObject {

    /**
     * Marks a cell to be filled with a random letter. getCharacter compares against it ignoring
     * case.
     */
    public static String FILLER = "*";
    public String character;
    
    public Letter(String character) {
        this.character = getCharacter(character);
    }
    
    /**
     * A new Random is created for each filler. Any other input is returned exactly as given, case
     * included.
     */
    private String getCharacter(String character) {
       if (character.equalsIgnoreCase(FILLER)) {
         Random random = new Random();         
         String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";         
         character = alphabet.charAt(random.nextInt(alphabet.length())) + "";
       }
       return character;
    }
    
    /**
     * Origin is set to the tile's centre. GameObject.render adds half the size on top of it, so
     * the pivot passed to the draw is 0.19 + 0.19 = 0.38 on each axis, the tile's top-right
     * corner.
     */
    @Override
    public void init() {
        super.init();
        dimension.set(0.38f, 0.38f);
        origin.set(dimension.x / 2, dimension.y / 2);
        bounds.set(0, 0, dimension.x, dimension.y);
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);
    }
    
    /**
     * Tests against the tile's centre and its width-based radius. The listener hears only about
     * hits.
     */
    public boolean hitTest(Vector2 point) {
         Vector2 center = getPosition();
         float raduis = getRadius();
         boolean touched = MathEx.pointInCircle(center, point, raduis);
         
         if (touched && eventListner != null) {
            eventListner.onTouched(this, point);
         }
         
         return touched;
    }
    
    @Override
    protected void updateLifeSpan() {
        
    }

    @Override
    protected TextureRegion getTexture() {
        return LetterResolver.getTexture(character);
    }
    
    /**
     * The same squared-distance circle test as the base class, but between this letter and the
     * argument, with no side effects. Example: a Dot scaled to 0.08 has radius 0.04, so it counts
     * when its centre is within 0.19 + 0.04 = 0.23 of the letter's centre.
     */
    public boolean checkCollision(GameObject attacking) {
         boolean collided = false;
         float distX = position.x - attacking.position.x;
         float distY = position.y - attacking.position.y;
         float distanceSquared = (distX * distX + distY * distY);
         float radsSquared = (getRadius() + attacking.getRadius())
                 * (getRadius() + attacking.getRadius());
         
         if (distanceSquared <= radsSquared) {
             collided = true;             
         }        
         return collided;
     }
    
    @Override
    protected void cleanUp() {
        
    }    
    
    public void setEventListner(GameObjectEventListner gameObjectEventListner) {
        this.eventListner = gameObjectEventListner;
    }
    
    public int getScore() {
        return 1;
    }
    
    /**
     * Adds to the current horizontal velocity instead of replacing it, so repeated calls
     * accumulate.
     */
    @Override
    public void spawn() {
        this.velocity.x += MathEx.randFloat(2.3f, 3.0f);
    }
}
