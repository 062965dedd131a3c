/*
 * Callback through which a number view asks its owner to delete one number.
 */
package com.evtaren.app.sglottery.view;

public interface EditTotoNumberHandler {
    public void onDelete(Integer number);
}
