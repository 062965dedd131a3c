package com.evtaren.app.commons.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.evtaren.app.commons.AppHelper;

import java.lang.ref.WeakReference;

/**
 * <pre>
 * Every setText schedules a delayed clear of the text (about three seconds later).
 * The clear only happens if no newer setText has moved the deadline in the meantime.
 * </pre>
 */
public class AutoClearTextView extends AppCompatTextView {
	public boolean hideWhenCleared;
	public long clearAtMillis;

	public AutoClearTextView(Context context) {
		super(context);
	}

	public AutoClearTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AutoClearTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setHideWithClear(boolean hideWithClear) {
		this.hideWhenCleared = hideWithClear;
	}

	@Override
	public void setText(CharSequence text, TextView.BufferType type) {
		super.setText(text, type);
		if (hideWhenCleared) {
			setVisibility(VISIBLE);
		}

		// The deadline is 10 ms earlier than the 3000 ms delay, so the newest callback passes the
		// check. For example, setText at 0 and 1000 gives a deadline of 3990: the callback at 3000
		// skips, and the one at 4000 clears.
		clearAtMillis = System.currentTimeMillis() + 2990L;

		// A weak reference keeps a pending callback from holding the context; a collected context
		// skips the clear.
		WeakReference<Context> wrContext = new WeakReference<Context>(getContext());
		AppHelper.runOnMainThreadDelayed(getContext(), 3000L,
				() -> clearTextIfExpired(wrContext));
	}

	public final void clearTextIfExpired(WeakReference<Context> wrContext) {
		Context context = wrContext.get();
		if (context == null) {
			return;
		}

		if (System.currentTimeMillis() >= clearAtMillis) {
			// Cancel condition is set in caller side. (setText())
			if (isAttachedToWindow()) {
				setText("");
				if (hideWhenCleared) {
					// Hiding must come after setText(""), because that call makes the view visible
					// again.
					setVisibility(GONE);
				}
			}
		}
	}
}
