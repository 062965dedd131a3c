/*
 * Copies into a shared AtomicBoolean whether the input method type is among the window's
 * controllable insets, so any thread holding the same AtomicBoolean can read the latest value.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InsetsVisibilityListener implements
		WindowInsetsController.OnControllableInsetsChangedListener {
	public final AtomicBoolean imeVisible;

	public InsetsVisibilityListener(AtomicBoolean imeVisible) {
		this.imeVisible = imeVisible;
	}

	@Override
	public void onControllableInsetsChanged(WindowInsetsController controller, int typeMask) {
		final boolean currentlyVisible = (typeMask & WindowInsets.Type.ime()) != 0;
		imeVisible.set(currentlyVisible);
	}
}
