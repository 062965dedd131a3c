/*
 * Reacts to focus changes in one of two ways, chosen by kind. Kind 0 shows a custom keyboard view
 * in place of the system soft keyboard while the watched view has focus. Every other kind hides
 * the outlet fragment's map while the view has focus and shows it again when focus leaves.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.evtaren.app.sglottery.outlet.OutletActivity;
import com.evtaren.app.sglottery.outlet.OutletFragment;
import com.evtaren.app.sglottery.util.CustomKeyboard;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
	public final int kind;
	public final Object target;

	public FocusChangeHandler(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		switch (this.kind) {
		case 0: {
			CustomKeyboard parent = (CustomKeyboard) target;
			if (hasFocus) {
				View keyboardView = parent.keyboardView;
				keyboardView.setVisibility(View.VISIBLE);
				keyboardView.setEnabled(true);
				// The focused view supplies the window token, so the system keyboard is hidden
				// only when a view is passed in.
				if (v != null)
					((InputMethodManager) parent.activity.getSystemService(
							Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
							v.getWindowToken(), 0);
			} else {
				parent.hideCustomKeyboard();
			}
			break;
		}
		default: {
			OutletFragment fragment = ((OutletActivity) target).fragment;
			if (fragment != null) {
				fragment.setMapVisible(!hasFocus);
			}
			return;
		}
		}
	}
}
