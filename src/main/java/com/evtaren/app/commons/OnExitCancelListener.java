package com.evtaren.app.commons;

/**
 * Told when the user declines to exit in an ExitDialog.
 */
public interface OnExitCancelListener {
    void onExitCancel();
}
