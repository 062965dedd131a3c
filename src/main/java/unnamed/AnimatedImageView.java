/*
 * Extends ImageView so that the view's own animation start and end callbacks are also passed to an
 * optional AnimationListener, together with the animation currently attached to the view. It also
 * recolors a ShapeDrawable background in place and remembers the color last applied.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.view.animation.Animation;
import android.widget.ImageView;

public final class AnimatedImageView extends ImageView {
    /**
     * May be null; each callback checks it before use, so leaving it unset only skips the
     * forwarding.
     */
    public Animation.AnimationListener animationListener;
    public int backgroundColor;

    public AnimatedImageView(Context context) {
        super(context);
    }

    @Override
    public final void onAnimationEnd() {
        super.onAnimationEnd();
        // Reading the field once into a local means the null check and the call see the same
        // listener even if the field is reassigned in between.
        Animation.AnimationListener animationListener = this.animationListener;
        if (animationListener != null) {
            animationListener.onAnimationEnd(this.getAnimation());
        }
    }

    @Override
    public final void onAnimationStart() {
        super.onAnimationStart();
        Animation.AnimationListener animationListener = this.animationListener;
        if (animationListener != null) {
            animationListener.onAnimationStart(this.getAnimation());
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void setBackgroundColor(int color) {
        // Only a ShapeDrawable background is recolored, through its Paint; with any other
        // background, or none, neither the drawable nor backgroundColor changes.
        if (this.getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable)this.getBackground()).getPaint().setColor(color);
            this.backgroundColor = color;
        }
    }
}
