package com.evtaren.app.commons;

import java.util.Collection;

/**
 * Releases what a screen holds when its views go away, so nothing keeps the old hierarchy.
 */
public final class DestroyUtil {

    /**
     * Something that drops its own references when told.
     */
    public interface Destroyable {
        void destroy();
    }

    /**
     * A Destroyable is destroyed, a collection is emptied; null and anything else are ignored.
     */
    public static void destroy(Object o) {
        if (o instanceof Destroyable) {
            ((Destroyable) o).destroy();
        } else if (o instanceof Collection) {
            ((Collection<?>) o).clear();
        }
    }
}
