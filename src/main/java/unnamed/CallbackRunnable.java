/*
 * When run, performs one of four fixed actions on a single target, chosen by the kind code given
 * at construction. The target must have the type that kind's branch casts it to, and any other
 * kind does nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.evtaren.app.sglottery.ListActivityCompat;

public final class CallbackRunnable implements Runnable {
	/**
	 * Selects the branch of run: 17, 24, 14 or 7.
	 */
	public final int kind;

	public final Object target;

	public CallbackRunnable(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void run() {
		switch (kind) {
		case 17:
			ViewGroup listView = ((ListActivityCompat) target).listView;
			listView.focusableViewAvailable(listView);

			break;
		case 24: {
			((View) target).setNestedScrollingEnabled(true);

			break;
		}
		case 14: {
			androidx.fragment.app.SpecialEffectsController controller =
				(androidx.fragment.app.SpecialEffectsController) target;

			if (controller.isPendingExecute()) {
				controller.executePendingOperations();
			}

			break;
		}
		case 7: {
			((ConfigRealtimeHttpClient) target).beginRealtimeHttpStream();

			break;
		}
		}
	}
}
