/*
 * Lets a component act on a back press and report the outcome as a boolean.
 */
package com.evtaren.app.sglottery.core;

public interface BackPressedListener {
    boolean doBack();
}
