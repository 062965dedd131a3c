/*
 * Implements a deferred lifecycle step that replaces the contents of a frame layout with a newly
 * created view. zab uses only the inflater, container, saved state and helper captured by the
 * constructor.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;

public final class LifecycleViewCreator implements DeferredLifecycleStep {
	public final FrameLayout frameLayout;
	public final LayoutInflater inflater;
	public final ViewGroup container;
	public final Bundle savedState;
	public final DeferredLifecycleHelper helper;

	public LifecycleViewCreator(DeferredLifecycleHelper deferredLifecycleHelper, FrameLayout frameLayout, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		this.frameLayout = frameLayout;
		this.inflater = layoutInflater;
		this.container = viewGroup;
		this.savedState = bundle;
		this.helper = deferredLifecycleHelper;
	}

	@Override
	public final int zaa() {
		return 2;
	}

	@Override
	public final void zab() {
		// Clearing first means running the step again leaves one view rather than a stack of them.
		this.frameLayout.removeAllViews();
		FrameLayout frameLayout = this.frameLayout;
		// The added view comes from calling onCreateView through helper.a with the captured
		// inflater, container and state.
		frameLayout.addView(helper.a.onCreateView(inflater, this.container, this.savedState));
	}
}
