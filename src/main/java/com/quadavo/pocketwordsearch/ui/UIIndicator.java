/*
 * Keeps a pool and a list of UI elements. addIndicator obtains an element from the pool, spawns
 * it, places it at its target and appends it. update and render walk every listed element in
 * order. The items array is left unset here, so a subclass constructor must create it before any
 * other call. After dispose the list is null, so no other method may be called.
 */
package com.quadavo.pocketwordsearch.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.pocketwordsearch.game.objects.GameObject;
import com.quadavo.pocketwordsearch.util.MemoryHelper;

public abstract class UIIndicator<T extends UIElement> {

    protected Array<T> items;

    /**
     * When the pool is empty it builds new elements through the subclass's generateNewObject.
     */
    protected final Pool<T> itemPool = new Pool<T>() {
        @Override
        protected T newObject() {
            return generateNewObject();
        }
    };

    protected abstract T generateNewObject();

    public UIIndicator() {
    }

    public Array<T> getItems() {
        return items;
    }

    /**
     * Builds a new array on every call, holding only the elements not yet destroyed.
     */
    public Array<T> getActiveItems() {
        Array<T> activeItems = new Array<T>();
        for (T item : items)
            if (!item.isDestroyed())
                activeItems.add(item);
        return activeItems;
    }

    public void update(float deltaTime) {
        updateItems(deltaTime, items);
    }

    public void render(SpriteBatch batch) {
        renderItems(batch, items, itemPool);
    }

    protected void updateItems(float deltaTime, Array<T> items) {
        for (T item : items)
            item.update(deltaTime);
    }

    public T addIndicator(GameObject target) {
        return addToDisplay(target, itemPool, items);
    }

    protected T addToDisplay(GameObject target, Pool<T> pool, Array<T> items) {
        T item = pool.obtain();
        item.spawn();
        item.setTarget(target);
        items.add(item);
        return item;
    }

    public void cleanUp() {
        cleanUpItems(itemPool, items);
    }

    protected void renderItems(SpriteBatch batch, Array<T> items, Pool<T> pool) {
        for (int i = 0; i < items.size; i++) {
            T item = items.get(i);
            item.render(batch);
        }

    }

    private void cleanUpItems(Pool<T> pool, Array<T> items) {
        MemoryHelper.cleanUp(items, pool);
    }

    protected void restart() {
        for (T item : items)
            item.destroy();
    }

    public abstract void start();

    /**
     * Each element is destroyed and then disposed before the list is cleared and the pool is
     * released.
     */
    public void dispose() {
        for (T item : items) {
            item.destroy();
            item.dispose();
        }
        items.clear();
        items = null;

        MemoryHelper.disposePool(itemPool);
    }
}
