package unnamed;

import com.google.common.base.CharMatcher;

/**
 * A matcher for lower case letters.
 */
public final class JavaLowerCaseMatcher extends CharMatcher {
    // Shared instance of the JavaLowerCaseMatcher
    public static final JavaLowerCaseMatcher JAVA_LOWER_CASE = new JavaLowerCaseMatcher();

    // Returns true if the character is a lowercase letter
    @Override
    public final boolean matches(char c) {
        // Uses Character.isLowerCase to check if 'c' is a lowercase letter
        return Character.isLowerCase(c);
    }

    // Returns a string representing this matcher
    @Override
    public final String toString() {
        // Reports the text of the factory call rather than this class's name. matches takes a
        // single char, so surrogate halves never count as lower case.
        return "CharMatcher.javaLowerCase()";
    }
}
