package unnamed;

/**
 * Kind 12 is only constructed, by FourDHandler's static initializer.
 */
public final class CacheFileNames {
    public final int kind;

    public CacheFileNames(int kind) {
        this.kind = kind;
    }
}
