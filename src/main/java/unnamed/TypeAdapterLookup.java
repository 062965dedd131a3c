/*
 * Lets callers check whether an AdapterInfo exists for a class and fetch it.
 */
package unnamed;

public interface TypeAdapterLookup {
    AdapterInfo getAdapterFor(Class cls);

    boolean hasAdapterFor(Class cls);
}
