/*
 * Shared singleton CtorCache whose get hands each class lookup to the static CACHE from kotlinx
 * coroutines and casts the answer to a one-argument function.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ClassValueCtorCache$cache$1;
import kotlinx.coroutines.internal.CtorCache;

public final class ConstructorCache extends CtorCache {
    public static final ConstructorCache INSTANCE = new ConstructorCache();
    public static final ClassValueCtorCache$cache$1 CACHE = new ClassValueCtorCache$cache$1();

    @Override
    public final Function1 get(Class cls) {
        return (Function1) CACHE.get(cls);
    }
}
