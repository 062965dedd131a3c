/*
 * Combines two CharMatchers into one: mode 0 matches a char only when both match, and any other
 * mode matches when either does. The same mode picks how d fills a bit set and whether toString
 * reads as CharMatcher.and or CharMatcher.or.
 */
package unnamed;

import com.google.common.base.CharMatcher;
import com.google.common.base.Preconditions;

import java.util.BitSet;

public final class CombinedCharMatcher extends CharMatcher {
    public final int mode;
    public final CharMatcher first;
    public final CharMatcher second;

    /**
     * Both matchers must be non-null whatever i is; checkNotNull throws NullPointerException
     * otherwise.
     */
    public CombinedCharMatcher(CharMatcher firstMatcher, CharMatcher secondMatcher, int i) {
        this.mode = i;
        switch (i) {
            case 1:
                this.first = Preconditions.checkNotNull(firstMatcher);
                this.second = Preconditions.checkNotNull(secondMatcher);
                return;
            default:
                this.first = Preconditions.checkNotNull(firstMatcher);
                this.second = Preconditions.checkNotNull(secondMatcher);
                return;
        }
    }

    @Override
    public final boolean apply(Object obj) {
        switch (this.mode) {
            case 0:
                return super.apply((Character) obj);
            default:
                return super.apply((Character) obj);
        }
    }

    /**
     * For mode 0 the two sets are filled separately and intersected before being OR-ed into
     * bitSet, so bits already set there stay set; e.g. first 'a'-'c' and second 'b'-'d' add only
     * 'b' and 'c'. Other modes let both matchers add straight into bitSet, giving the union.
     */
    @Override
    public final void d(BitSet bitSet) {
        switch (this.mode) {
            case 0:
                BitSet firstSet = new BitSet();
                this.first.d(firstSet);
                BitSet secondSet = new BitSet();
                this.second.d(secondSet);
                firstSet.and(secondSet);
                bitSet.or(firstSet);
                return;
            default:
                this.first.d(bitSet);
                this.second.d(bitSet);
                return;
        }
    }

    @Override
    public final boolean matches(char c) {
        switch (this.mode) {
            case 0:
                return this.first.matches(c) && this.second.matches(c);
            default:
                if (this.first.matches(c) || this.second.matches(c)) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                return "CharMatcher.and(" + this.first + ", " + this.second + ")";
            default:
                return "CharMatcher.or(" + this.first + ", " + this.second + ")";
        }
    }
}
