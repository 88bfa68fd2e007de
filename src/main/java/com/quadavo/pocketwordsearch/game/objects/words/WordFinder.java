/*
 * Turns a drag from touchPoint to currentPoint into a straight selection at an angle snapped by
 * MathEx.snap45Degrees. project lays a trail of pooled dots along the snapped line and sizes a
 * preview Word bar over it. findWord then keeps each letter that any dot overlaps and wraps them
 * in a new Word placed like the preview. findWord must come after project, since it reads the
 * dots, angle, distance and centre that project leaves behind.
 */
package com.quadavo.pocketwordsearch.game.objects.words;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.pocketwordsearch.game.objects.Dot;
import com.quadavo.pocketwordsearch.util.MathEx;

public class WordFinder {        
    
    /**
     * Rebuilt by each project call and read by the overlap test in findWord.
     */
    public Array<Dot> dots;    
    /**
     * Supplies Dot instances; project obtains one for each piece of the trail.
     */
    protected final Pool<Dot> dotPool = new Pool<Dot>() {
        @Override
        protected Dot newObject() {
            return new Dot();
        }
    };    
    public Letter lastLetter;
    public Letter prevLetter;
    public Letter firstLetter;
    /**
     * Whether the last projected drag was at least 0.1 long. render and getWord check it, unlike
     * isValid(), which checks the end letters.
     */
    public boolean isValid;
    Word tempWord; 
    /**
     * Snapped drag angle in degrees; project converts it with Math.toRadians before use.
     */
    public float angle;   
    float distance;
    Vector2 position;
    
    public WordFinder() {
        dots = new Array<Dot>();
        tempWord = new Word();
    }
    
    public void project(Vector2 touchPoint, Vector2 currentPoint) {         
        dots.clear();        
        distance = (float) Math.sqrt((touchPoint.x - currentPoint.x) * (touchPoint.x - currentPoint.x)
                       + (touchPoint.y - currentPoint.y) * (touchPoint.y - currentPoint.y));
        
        // Dots are 0.05 apart along the line and drawn at scale 0.08, so each has radius 0.04
        // because a Dot's width stays 1.
        float space = 0.05f;
        float size = 0.08f;
       
        // For a drag shorter than 0.1, isValid becomes false and angle, distance and position keep
        // their earlier values, while the dots have already been cleared.
        if (distance >= 0.1 ) {
           isValid = true;
           float radiants = MathEx.getAngle(touchPoint, currentPoint);
           
           angle = snapDegree(radiants);
           radiants = (float) Math.toRadians(angle);
           
           // One dot per step plus one at the start point. Distance 0.52 gives (int) 10.4 + 1 = 11
           // dots, the last one 0.50 from the touch point.
           int pieces = (int) (distance / space) + 1;                      
           
           // The centre is measured along the snapped direction, so after snapping it can differ
           // from the raw midpoint of the drag.
           position = getPositionCenter(touchPoint, distance, radiants);
           
           tempWord.setPosition(distance, angle, position);
           
           for (int i = 0; i < pieces; i++) {      
              float x = (float) (Math.cos(radiants) * (i * space));
              float y = (float) (Math.sin(radiants) * (i * space));
              Dot dot = dotPool.obtain();
              dot.position.set(touchPoint.x + x, touchPoint.y + y);
              dot.setScale(size, size);
              dots.add(dot);
           }
        } else {
            isValid = false;
        }
    }
    
    /**
     * Returns a new vector half the distance from v1 along the angle, which must be given in
     * radians.
     */
    protected Vector2 getPositionCenter(Vector2 v1, float distance, float angle) {
        float halfDistance = distance / 2;
        float x = (float) (v1.x + Math.cos(angle) * halfDistance);
        float y = (float) (v1.y + Math.sin(angle) * halfDistance);
        return new Vector2(x, y);
    }    
    
    /**
     * Draws only the preview bar, and only after a long enough drag. The dots are not drawn here.
     */
    public void render(SpriteBatch batch) {       
        if (isValid) {
          tempWord.render(batch);  
        }        
    }
    
    /**
     * Returns a new array holding the current dots that are not destroyed.
     */
    public Array<Dot> getActiveItems() {
        Array<Dot> items = new Array<Dot>();
        
        for (Dot item: dots) {
           if (item.isDestroyed() == false) {
              items.add(item);
           }
        }
        
        return items;
    }   
    
    public float snapDegree(float degs) {
        return MathEx.snap45Degrees(degs);
    }
    
    public void setFirstLetter(Letter letter) {
        firstLetter = letter;
    }
    
    /**
     * The old last letter moves into prevLetter, so the previous end of the selection stays
     * available.
     */
    public void setLastLetter(Letter letter) {
        prevLetter = lastLetter;
        lastLetter = letter;        
    }
    
    /**
     * Unlike the isValid field, this checks only that both end letters have been set.
     */
    public boolean isValid() {
        return firstLetter != null && lastLetter != null;
    }
    
    public <L extends Letter> Word findWord(Array<L> letters) {
        SearchDirection searchDirection = getDirection();                
        Array<L> selectedLetters = getSelectedLetters(letters);
        Word word = getWord(selectedLetters, searchDirection);        
        return word;
    }
    
    private <L extends Letter> Word getWord(Array<L> selectedLetters, SearchDirection searchDirection) {
        Word newWord = new Word();   
        
        newWord.make(selectedLetters);        
       
        if (isValid) {
           newWord.setPosition(distance, angle, position);        
        }
        
        return newWord;
    }        
    
    /**
     * Letters keep the order of the input array, not the drag order, and the identity check stops
     * a letter hit by several dots from being added twice. Because order follows the input array,
     * a word laid backwards on the board comes out reversed, and Word matching also tries the
     * reverse spelling.
     */
    private <L extends Letter> Array<L> getSelectedLetters(Array<L> letters) {
        Array<L> items = new Array<L>();
        
        for (L letter: letters) {
            for (Dot dot: dots) {
                if (letter.checkCollision(dot)) {
                    if(items.contains(letter, true) == false) {
                        items.add(letter);
                    }
                }
            }
        }        
        return items;
    }
    
    /**
     * The angle is truncated to an int. 45, 315 and 360 map to RIGHT, 135, 180 and 225 to LEFT, 90
     * to UP and 270 to DOWN; any other value, 0 included, gives null.
     */
    private SearchDirection getDirection() {        
        int degree = (int) angle;        
        SearchDirection searchDirection = null;
        
        switch (degree) {
            case 360:                             
            case 45:
            case 315:
                searchDirection = SearchDirection.RIGHT;
            break;
            
            case 90:
                searchDirection = SearchDirection.UP;
            break;
            
            case 270:
                searchDirection = SearchDirection.DOWN;
            break;
            
            case 135:
            case 180:
            case 225:
                searchDirection = SearchDirection.LEFT;
            break;        
        }
        
        return searchDirection;
    }    
}
