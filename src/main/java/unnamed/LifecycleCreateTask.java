/*
 * Deferred lifecycle step that, when zab runs, passes the saved Bundle to onCreate on the helper's
 * field a; zaa always reports the constant 1.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;

public final class LifecycleCreateTask implements DeferredLifecycleStep {
    public final Bundle savedState;
    public final DeferredLifecycleHelper helper;

    @Override
    public final int zaa() {
        return 1;
    }

    @Override
    public final void zab() {
        this.helper.a.onCreate(this.savedState);
    }

    public LifecycleCreateTask(DeferredLifecycleHelper deferredLifecycleHelper, Bundle bundle) {
        this.helper = deferredLifecycleHelper;
        this.savedState = bundle;
    }
}
