package com.evtaren.app.sglottery.ocr;

import android.os.Build;

/**
 * Helpers for the ticket scan: which capture mode the device can run, and the clean-up that turns
 * recognised ticket text into lines of numbers for UserTotoNumbers.asList.
 */
public class OcrUtil {

    /**
     * The CameraX capture of OcrCaptureActivity2 needs Android 6.0 (API 23) or later.
     */
    public static boolean newOcrModeAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Keeps one line per recognised line, each holding only its number tokens separated by single
     * spaces (tokens are split at spaces, commas and semicolons). A token counts as a number when
     * it has at least one digit. In it, letters that OCR often reads for digits are mapped back
     * (O o D Q → 0, I l i | → 1, Z z → 2, S s → 5, G b → 6, B → 8, g q → 9) and every other
     * character is dropped, so "1O." gives "10" and "A12" gives "12". Tokens without digits and lines left
     * empty are dropped. Null gives "".
     */
    public static String cleanupDetectedText(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(text.length());
        for (String line : text.split("\\r?\\n")) {
            StringBuilder cleaned = new StringBuilder();
            for (String token : line.trim().split("[\\s,;]+")) {
                String number = cleanupToken(token);
                if (number.length() > 0) {
                    if (cleaned.length() > 0) {
                        cleaned.append(' ');
                    }
                    cleaned.append(number);
                }
            }
            if (cleaned.length() > 0) {
                if (out.length() > 0) {
                    out.append('\n');
                }
                out.append(cleaned);
            }
        }
        return out.toString();
    }

    private static String cleanupToken(String token) {
        boolean hasDigit = false;
        for (int i = 0; i < token.length() && !hasDigit; i++) {
            hasDigit = token.charAt(i) >= '0' && token.charAt(i) <= '9';
        }
        StringBuilder digits = new StringBuilder(token.length());
        if (hasDigit) {
            for (int i = 0; i < token.length(); i++) {
                char digit = toDigit(token.charAt(i));
                if (digit != 0) {
                    digits.append(digit);
                }
            }
        }
        return digits.toString();
    }

    /**
     * The digit that c stands for, or 0 when it stands for none.
     */
    private static char toDigit(char c) {
        if (c >= '0' && c <= '9') {
            return c;
        }
        switch (c) {
            case 'O': case 'o': case 'D': case 'Q':
                return '0';
            case 'I': case 'l': case 'i': case '|':
                return '1';
            case 'Z': case 'z':
                return '2';
            case 'S': case 's':
                return '5';
            case 'G': case 'b':
                return '6';
            case 'B':
                return '8';
            case 'g': case 'q':
                return '9';
            default:
                return 0;
        }
    }
}
