package unnamed;

/**
 * Kind 12 is only constructed, by FourDHandler's static initializer. format builds the text of
 * the handlers' parse errors, e.g. format(5, "Only ", " found.") gives "Only 5 found.".
 */
public final class CacheFileNames {
    public final int kind;

    public CacheFileNames(int kind) {
        this.kind = kind;
    }

    public static String format(int count, String prefix, String suffix) {
        return prefix + count + suffix;
    }
}
