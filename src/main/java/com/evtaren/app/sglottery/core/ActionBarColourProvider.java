/*
 * Supplies the colour int to use for the action bar.
 */
package com.evtaren.app.sglottery.core;

public interface ActionBarColourProvider {
    int getActionBarColour();
}
