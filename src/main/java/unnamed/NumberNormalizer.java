package unnamed;

import java.util.Arrays;

/**
 * iBet form of a 4D number: its characters sorted, so every permutation gives the same string
 * ("4312" and "1234" both give "1234").
 */
public final class NumberNormalizer {
    public static String normalize(String number) {
        char[] chars = number.toCharArray();
        Arrays.sort(chars);
        return new String(chars);
    }
}
