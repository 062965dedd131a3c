package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * The views of one row of DrawDatesAdapter, kept in the row's tag.
 */
public final class DrawDatesViewHolder {
    public View row;
    public TextView drawNum;
    public TextView drawDate;
}
