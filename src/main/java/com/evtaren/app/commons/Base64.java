package com.evtaren.app.commons;

/**
 * Standard Base64 text of bytes.
 */
public final class Base64 {

    /**
     * Without line breaks.
     */
    public static String encode(byte[] bytes) {
        return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
    }
}
