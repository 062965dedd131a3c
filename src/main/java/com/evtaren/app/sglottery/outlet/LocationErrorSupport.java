/*
 * Hook FusedLocationHelper uses to show a message with one action button; OutletActivity
 * implements it.
 */
package com.evtaren.app.sglottery.outlet;

import android.view.View;

public interface LocationErrorSupport {
    void showSnackbar(int showErrorMessageId, int actionStringId, View.OnClickListener listener);
}
