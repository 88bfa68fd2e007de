/*
 * Base for drawable, poolable game entities. It holds the position, size, scale, origin, angle and
 * opacity that render uses to draw the subclass's texture centred on position, and update advances
 * a lifetime clock. Both the constructor and a libGDX Pool reset run init, and usageCount tells
 * init whether to allocate the vectors (first use) or only reset their values, so references to
 * position and the other vectors stay valid across pooled reuse. destroy notifies an optional
 * listener and then sets the flag that render checks before drawing.
 */
package com.quadavo.pocketwordsearch.game.objects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Pool;

public abstract class GameObject implements Pool.Poolable, Disposable {
    
    /**
     * Shared by every subclass: it is incremented once per constructed object and doubles as the
     * next id.
     */
    public static int objectsCreated = 0;
    public static int objectsDestroyed = 0;
    
    protected int id = -1;
    protected float lifeTime = 0f;
    /**
     * Counts construction plus each pool reset. init allocates fresh vectors only while this is at
     * most 1.
     */
    protected int usageCount = 0;
    protected float opacity = 1f;
    
    public Vector2 position;    
    public Vector2 dimension;
    protected Vector2 velocity;
    protected Vector2 acceleration;
    protected Vector2 origin;
    protected float angle;
    protected Vector2 scale;        
    protected Rectangle bounds;    
    protected float rotation;    
    protected GameObjectEventListner eventListner;        
    protected boolean destroyed;
    protected float prevDeltaTime;
    protected Vector2 prevPosition;
    protected boolean spawned;
    /**
     * Set to -1 by init. Since lifeTime starts at 0, lifeExpired reports true until a non-negative
     * value is set.
     */
    protected float timeToLive;
    
    public GameObject() {
        usageCount = 1;
        init();
        assignId();
    }
    
    /**
     * Ids start at 1 and follow creation order across all subclasses, so the third object ever
     * built gets id 3 whatever its type.
     */
    public void assignId() {
        objectsCreated++;
        id = objectsCreated;
    }
       
    /**
     * Half the scaled width, with height ignored. A 0.38-wide letter at scale 1 gives 0.19.
     */
    public float getRadius() {
        return scale.x * dimension.x / 2;
    }
    
    protected void setUpGraphics() {        
    }
    
    public boolean isDestroyed() {
        return destroyed;
    }
    
    protected void init() {
        lifeTime = 0;        
        timeToLive = -1;        
        rotation = 0;
        destroyed = false;
        prevDeltaTime = 0;        
        
        // vectors are allocated only on creation; pooled reuse keeps them
        if (usageCount <= 1) {
            dimension = new Vector2();
            origin = new Vector2();
            bounds = new Rectangle();  
            scale = new Vector2();  
            position = new Vector2();
            velocity = new Vector2();
            acceleration = new Vector2();
            prevPosition = new Vector2();            
        }
        
        // These values are reset on every call, even when the vectors were just allocated. origin,
        // bounds and prevPosition are not reset here, so subclasses set them after super.init()
        // when they need them.
        dimension.set(1, 1);
        scale.set(1, 1);
        position.set(0, 0);
        velocity.set(0, 0);
        acceleration.set(0, 0);
        angle = 0;
        opacity = 1f;
        spawned = false;
        eventListner = null;
    }        
    
    /**
     * The lower-left corner is moved back by half the width and height, and origin is passed with
     * the same offset added. A zero origin therefore pivots rotation and scale about the centre,
     * and origin acts as a shift from that centre.
     */
    public void render(SpriteBatch batch) {
        if (!isDestroyed()) {
            float relX = dimension.x / 2;
            float relY = dimension.y / 2;
        
            // Alpha is set for this draw and restored after it, so later draws keep their own.
            Color c = batch.getColor();
            float alpha = c.a;
            batch.setColor(c.r, c.g, c.b, getOpacity());

            TextureRegion reg = getTexture();
            batch.draw(reg.getTexture(), position.x-relX, position.y-relY, origin.x+relX, origin.y+relY, dimension.x,
                    dimension.y, getScale().x, getScale().y, getAngle(),
                    reg.getRegionX(), reg.getRegionY(), reg.getRegionWidth(),
                    reg.getRegionHeight(), false, false);       
            batch.setColor(c.r, c.g, c.b, alpha);
        }
    }    
    
    public Vector2 getOrigin() {
        return origin;
    }
    
    public void setOrigin(float w, float h) {        
        origin.set(w, h);
    }    
    
    /**
     * Called once per render. The returned region's texture and sub-rectangle feed batch.draw
     * directly.
     */
    protected abstract TextureRegion getTexture();  
     
    public void setOpacity(float opacity) {
      this.opacity = opacity;
    }
    
    /**
     * A negative opacity is clamped to 0, while values above 1 pass through unchanged.
     */
    public float getOpacity() {
      return (opacity<0) ? 0 : opacity;   
    }
    
    public float getAngle() {
        return angle;
    }        
    
    public void setAngle(float angle) {
        this.angle = angle;  
    }    
    
    protected float getRotation() {
        return rotation;
    }        
    
    public void setPosition(float x, float y) {
        position.set(x, y);
    }        
    
    public void setPosition(Vector2 position) {
        this.position.set(position.x, position.y);
    }
    
    public void setTimeToLive(float timeToLive) {
        this.timeToLive = timeToLive;
    }    

    /**
     * Accumulates lifeTime, keeps the step for later, then lets the subclass react through
     * updateLifeSpan. Overrides that skip super, such as IndexWord's, leave lifeTime at 0.
     */
    public void update(float deltaTime) {
        lifeTime += deltaTime;
        prevDeltaTime = deltaTime;     
        updateLifeSpan();
    }
    
    /**
     * The listener runs before the flag is set, so isDestroyed still returns false inside
     * onDestroyed.
     */
    public void destroy() {
        if (eventListner != null)
            eventListner.onDestroyed(this);
        
        destroyed = true;
    }        
    
    /**
     * bounds is kept in step with the new size, anchored at 0,0.
     */
    public void setDimension(float x, float y) {
        dimension.set(x, y);
        bounds.set(0, 0, dimension.x, dimension.y);
    }
    
    public void setScale(float x, float y) {
        scale.set(x, y);  
    }
    
    public Vector2 getScale() {
        return scale;
    }        
    
    public boolean isSpawned() {
        return spawned;
    }
    
    protected abstract void updateLifeSpan();
    
    public float getTimeToLive() {
        return timeToLive;
    }    
       
    /**
     * A libGDX Pool calls this when an object is freed. Bumping usageCount first makes init reuse
     * the existing vectors instead of allocating new ones.
     */
    @Override
    public void reset () {
        usageCount++;        
        init();
    }    
    
    /**
     * Circle overlap on the two radii, compared squared so no square root is needed; circles that
     * just touch count as a hit. Only the attacking object is destroyed. Example: centres 0.3
     * apart with radii 0.19 and 0.04 give 0.09 against 0.0529, so there is no hit.
     */
    public boolean checkCollision(GameObject attacking, GameObject defending) {
        boolean collided = false;
        float distX = defending.position.x - attacking.position.x;
        float distY = defending.position.y - attacking.position.y;
        float distanceSquared = (distX * distX + distY * distY);
        float radsSquared = (defending.getRadius() + attacking.getRadius())
                * (defending.getRadius() + attacking.getRadius());
        if (distanceSquared <= radsSquared) {
            collided = true;
            attacking.destroy();
        }        
        return collided;
    }    
    
    /**
     * True when the accumulated time has reached timeToLive. With timeToLive at -1 it is true from
     * the first frame.
     */
    public boolean lifeExpired() {
        return (lifeTime >= timeToLive) ? true : false;
    }
    
    public Vector2 getPosition() {
        return position;
    }
    
    public void setAcceleration(float x, float y) {
        this.acceleration.set(x, y);
    }
    
    public Vector2 getAcceleration(float x, float y) {
        return this.acceleration;
    }
    
    public void setVelocity(float x, float y) {
        this.velocity.set(x, y);
    }
    
    public Vector2 getVelocity() {
        return this.velocity;
    }
    
    public void setRotation(float rotation) {
        this.rotation = rotation;
    }
    
    public float getHeight() {
        return this.dimension.y;
    }
    
    public float getWidth() {
        return this.dimension.x;
    }
    
    /**
     * Only marks the object as spawned. Letter overrides it with a velocity change and Stud with
     * nothing, and neither sets this flag.
     */
    public void spawn() {
      this.spawned = true;       
    }    

    @Override
    public void dispose() {
        
    }

    protected abstract void cleanUp();
}
