package unnamed;

import android.view.ViewTreeObserver;

import com.evtaren.app.sglottery.SgLotteryApp;
import com.evtaren.app.sglottery.core.AbstractGameFragment;

/**
 * Watches the result web view's scrolling: pull-to-refresh is allowed only while the page is at
 * its top (and the setting is on), so pulling down a scrolled page scrolls it instead.
 */
public final class ScrollVisibilityListener implements ViewTreeObserver.OnScrollChangedListener {
    public final AbstractGameFragment fragment;

    public ScrollVisibilityListener(AbstractGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged() {
        if (fragment.swipeRefreshLayout != null && fragment.webView != null) {
            fragment.swipeRefreshLayout.setEnabled(SgLotteryApp.swipeToRefresh
                    && fragment.webView.getScrollY() == 0);
        }
    }
}
