/*
 * Marks a screen that can generate random numbers when asked.
 */
package com.evtaren.app.sglottery.core;

public interface SupportNumberGenerator {
    void generateRandomNumber();
}
