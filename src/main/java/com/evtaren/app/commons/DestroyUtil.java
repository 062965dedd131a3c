package com.evtaren.app.commons;

import android.util.Log;

import java.util.Collection;
import java.util.Map;

/**
 * Releases what a screen holds when its views go away, so nothing keeps the old hierarchy.
 */
public final class DestroyUtil {
    private static final String TAG = "DestroyUtil";

    /**
     * Something that drops its own references when told.
     */
    public interface Destroyable {
        void destroy();
    }

    /**
     * A Destroyable is destroyed, a collection or map is emptied; null and anything else are
     * ignored. An unmodifiable collection is left as it is.
     */
    public static void destroy(Object o) {
        try {
            if (o instanceof Destroyable) {
                ((Destroyable) o).destroy();
            } else if (o instanceof Collection) {
                ((Collection<?>) o).clear();
            } else if (o instanceof Map) {
                ((Map<?, ?>) o).clear();
            }
        } catch (UnsupportedOperationException e) {
            Log.w(TAG, "destroy: cannot clear " + o.getClass().getName());
        }
    }
}
