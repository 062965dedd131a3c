/*
 * Contract for a screen that can reload its data when asked.
 */
package com.evtaren.app.sglottery.core;

public interface Refreshable {
    void refresh();
}
