package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Kind 0 (FourDKeyboardView.showWithAnimation): the keyboard view is made visible and enabled as
 * its show animation starts.
 */
public final class KeyboardAnimationListener implements Animation.AnimationListener {
    public final int kind;
    public final View view;

    public KeyboardAnimationListener(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE);
        view.setEnabled(true);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
