/*
 * Routes list item clicks by kind. One kind forwards the click to the compat list activity's own
 * handler, and the other turns the clicked draw into a result for the activity's caller.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evtaren.app.sglottery.ListActivityCompat;
import com.evtaren.app.sglottery.SgLotteryUtil;
import com.evtaren.app.sglottery.core.Draw;

/**
 * Kind 0 hands a list click to ListActivityCompat.onListItemClick. Kind 1 returns the clicked
 * draw's number from SelectDrawActivity (RESULT_OK, extra SgLotteryUtil.RESULT_DRAW_NUM) and
 * closes it.
 */
public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final ListActivityCompat activity;

    public ListItemClickListener(int kind, ListActivityCompat activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 1: {
                // The item comes from the adapter's current rows and must be a Draw. A filtered
                // list therefore still returns the draw that was actually tapped.
                Draw draw = (Draw) parent.getItemAtPosition(position);
                Intent data = new Intent();
                data.putExtra(SgLotteryUtil.RESULT_DRAW_NUM, draw.getDrawNum());
                // The result is set before finish so that it is delivered with the closing
                // activity.
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
                break;
            }
            // Any kind but 1 forwards the click unchanged, and parent is cast to ListView, so this
            // kind needs a ListView.
            default:
                activity.onListItemClick((ListView) parent, view, position, id);
                break;
        }
    }
}
