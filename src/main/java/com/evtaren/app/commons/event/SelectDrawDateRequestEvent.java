package com.evtaren.app.commons.event;

/**
 * Posted on the default EventBus to ask the host activity to open its draw picker.
 */
public class SelectDrawDateRequestEvent {
}
