package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evtaren.app.sglottery.core.nightmode.NightModeToggler;
import com.evtaren.app.sglottery.fourd.FourDCheckPrizeRequest;
import com.evtaren.app.sglottery.fourd.FourDPrizeCheckerActivity;
import com.evtaren.app.sglottery.fourd.FourDTextView;
import com.evtaren.app.sglottery.fourd.MatchedStatus;
import com.evtaren.app.sglottery.network.MyVolley;
import com.evtaren.app.sglottery.outlet.OutletActivity;

/**
 * Click handler chosen by kind: 2 sends the 4D prize check of FourDPrizeCheckerActivity, 3 opens
 * that activity for the tapped FourDTextView, 5 flips a NightModeToggler and 8 closes
 * OutletActivity. The type of target depends on kind.
 */
public final class BackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BackClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 2: {
                FourDPrizeCheckerActivity activity = (FourDPrizeCheckerActivity) target;
                // The bet counts are the ones BetTextWatcher keeps in step with the fields.
                MyVolley.addRequestToQueue(FourDCheckPrizeRequest.create(activity.drawNum,
                        activity.numberField.getText().toString(), activity.betType,
                        activity.smallBetCount, activity.bigBetCount, activity));
                break;
            }
            case 3: {
                FourDTextView view = (FourDTextView) target;
                Context context = view.getContext();
                Intent intent = new Intent(context, FourDPrizeCheckerActivity.class);
                intent.putExtra(FourDPrizeCheckerActivity.PARAM_NUMBER, view.getText().toString());
                intent.putExtra(FourDPrizeCheckerActivity.PARAM_DRAW_NUM, view.drawNum);
                // The view keeps the draw date in its prizeName field.
                intent.putExtra(FourDPrizeCheckerActivity.PARAM_DRAW_DATE, view.prizeName);
                intent.putExtra(FourDPrizeCheckerActivity.PARAM_IBET, view.matchStatus == MatchedStatus.IBET);
                context.startActivity(intent);
                break;
            }
            case 5:
                ((NightModeToggler) target).toggle();
                break;
            default:
                ((OutletActivity) target).finish();
                break;
        }
    }
}
