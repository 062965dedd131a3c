package unnamed;

/**
 * Message building for the result parsers.
 */
public final class StringHelper {
    /**
     * prefix, the count, then suffix: join(5, "Only ", " found.") gives "Only 5 found.".
     */
    public static String join(int count, String prefix, String suffix) {
        return prefix + count + suffix;
    }
}
