/*
 * Marks a screen that can start OCR detection when asked.
 */
package com.evtaren.app.sglottery.core;

public interface OCRSupported {
    void startOcrDetection();
}
