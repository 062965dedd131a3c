// Small replacement for the unavailable RelativePopupWindow library: a PopupWindow that is shown
// beside, over or centred on its anchor view, by offsets computed from the anchor's and the
// content's sizes.
package com.labo.kaji.relativepopupwindow;

import android.view.View;
import android.widget.PopupWindow;

public class RelativePopupWindow extends PopupWindow {

    /** Where the popup goes vertically relative to the anchor. */
    private interface VerticalPosition {
        int CENTER = 0;
        int ABOVE = 1;
        int BELOW = 2;
        int ALIGN_TOP = 3;
        int ALIGN_BOTTOM = 4;
    }

    /** Where the popup goes horizontally relative to the anchor. */
    private interface HorizontalPosition {
        int CENTER = 0;
        int LEFT = 1;
        int RIGHT = 2;
        int ALIGN_LEFT = 3;
        int ALIGN_RIGHT = 4;
    }

    public RelativePopupWindow() {
        super();
    }

    /**
     * Shows the popup at vertPos/horizPos relative to anchor. With fitInScreen the window is kept
     * inside the screen, otherwise it may reach past its edges.
     */
    public void showOnAnchor(View anchor, int vertPos, int horizPos, boolean fitInScreen) {
        setClippingEnabled(fitInScreen);
        View content = getContentView();
        content.measure(measureSpec(getWidth()), measureSpec(getHeight()));
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();

        // showAsDropDown offsets are measured from the anchor's bottom-left corner.
        int y;
        switch (vertPos) {
            case VerticalPosition.ABOVE:
                y = -anchorHeight - height;
                break;
            case VerticalPosition.BELOW:
                y = 0;
                break;
            case VerticalPosition.ALIGN_TOP:
                y = -anchorHeight;
                break;
            case VerticalPosition.ALIGN_BOTTOM:
                y = -height;
                break;
            case VerticalPosition.CENTER:
            default:
                y = -anchorHeight / 2 - height / 2;
                break;
        }
        int x;
        switch (horizPos) {
            case HorizontalPosition.LEFT:
                x = -width;
                break;
            case HorizontalPosition.RIGHT:
                x = anchorWidth;
                break;
            case HorizontalPosition.ALIGN_LEFT:
                x = 0;
                break;
            case HorizontalPosition.ALIGN_RIGHT:
                x = anchorWidth - width;
                break;
            case HorizontalPosition.CENTER:
            default:
                x = anchorWidth / 2 - width / 2;
                break;
        }
        showAsDropDown(anchor, x, y);
    }

    private static int measureSpec(int size) {
        return size >= 0
                ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }
}
