package com.quadavo.pocketwordsearch.util;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.pocketwordsearch.game.objects.GameObject;

public class MemoryHelper {
	public static <T extends GameObject> void cleanUp(Array<T> activeItems, Pool<T> pool)
	{
		int len = activeItems.size;
		// Walks backward so removeIndex does not shift the items still to be checked.
		for (int i = len; --i >= 0;)
		{
			T item = activeItems.get(i);

			if (item.isDestroyed())
			{
				activeItems.removeIndex(i);
				pool.free(item);
			}
		}
	}

	public static <T extends GameObject> void disposePool(Pool<T> pool)
	{
		// dispose cached items
		int size = pool.getFree();
		for (int i = 0; i < size; i++)
		{
			T item = pool.obtain();
			item.dispose();
		}
		pool.clear();
	}

	public static <T extends GameObject> void dispose(Array<T> activeItems, Pool<T> pool)
	{
		// dispose all active items
		for (T obj : activeItems)
		{
			// Each active item is destroyed and disposed once, here, and is not put back in the pool.
			obj.destroy();
			obj.dispose();
		}

		// drop the disposed items, so the pool below disposes only its own
		activeItems.clear();

		// dispose of the pool
		disposePool(pool);
	}	
	
	public static <T extends GameObject> void free(Array<T> activeItems, Pool<T> pool)
	{
		// dispose all active items
		for (T obj : activeItems)
		{
			obj.destroy();
			obj.dispose();
		}

		// remove dead items from active items
		cleanUp(activeItems, pool);
	}
	
	
}
