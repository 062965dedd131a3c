/*
 * Callback for a ready session; CheckSessionHelper calls it directly when one is already valid.
 */
package com.evtaren.app.sglottery.core;

public interface CheckSessionListener {
    void sessionReady();
}
