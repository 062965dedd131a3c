// Plain stand-in for the unavailable User Messaging Platform (consent) SDK: the parameters of a
// consent information update; the stand-in needs none.
package com.google.android.ump;

public final class ConsentRequestParameters {
    ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
