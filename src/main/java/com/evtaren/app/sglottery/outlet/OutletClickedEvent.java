/*
 * Posted when an outlet is chosen; scrollToRow makes OutletFragment scroll the list to its row.
 */
package com.evtaren.app.sglottery.outlet;

public class OutletClickedEvent {

    public final Outlet outlet;
    public final boolean scrollToRow;

    public OutletClickedEvent(Outlet outlet, boolean scrollToRow) {
        this.outlet = outlet;
        this.scrollToRow = scrollToRow;
    }
}
