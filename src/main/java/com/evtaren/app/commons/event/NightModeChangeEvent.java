package com.evtaren.app.commons.event;

/**
 * Posted on the default EventBus when night mode is switched on or off.
 */
public class NightModeChangeEvent {
    public final boolean nightMode;

    public NightModeChangeEvent(boolean nightMode) {
        this.nightMode = nightMode;
    }
}
