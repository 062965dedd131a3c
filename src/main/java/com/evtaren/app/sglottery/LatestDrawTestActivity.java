/*
 * A test screen fetches the latest TOTO draw result and shows the raw response text. onCreate
 * wires each button to loadLatestToto and also calls it once. That method queues a Volley request
 * whose RequestFuture is wrapped in a Single, waited on under the IO scheduler with a ten second
 * limit, then handed to the MAIN scheduler to set the text. onDestroy clears the TextView so a
 * response that arrives late is dropped.
 */
package com.evtaren.app.sglottery;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.RequestFuture;
import com.evtaren.app.commons.AppHelper;
import com.evtaren.app.rx.Single;
import com.evtaren.app.rx.scheduler.Schedulers;
import com.evtaren.app.sglottery.core.LotteryType;
import com.evtaren.app.sglottery.network.LatestResultGetRequest;
import com.evtaren.app.sglottery.network.MyVolley;

import java.util.concurrent.TimeUnit;

public class LatestDrawTestActivity extends AppCompatActivity {

    public static final int NO_FLAGS = 0;

    public TextView textView;

    public void loadLatestToto() {
        RequestFuture<String> future = RequestFuture.newFuture();
        MyVolley.addRequestToQueue(new LatestResultGetRequest(LotteryType.TOTO, future, future, false));
        // The wait on the future is bounded at 10 seconds; the result is switched to the MAIN
        // scheduler before it touches the TextView.
        Single.fromFuture(future, 10L, TimeUnit.SECONDS).subscribeOn(Schedulers.IO)
                .observeOn(Schedulers.IO)
                .map(response -> {
                    return response;
                })
                .observeOn(Schedulers.MAIN)
                .subscribe(
                        response -> {
                            // Null once onDestroy has run: a screen left before the response
                            // arrives shows nothing.
                            if (this.textView != null) {
                                this.textView.setText(response);
                            }
                        },
                        e -> {
                            // Errors are only printed; the screen keeps whatever text it showed
                            // before.
                            e.printStackTrace();
                        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SgLotteryUtil.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.latest_draw_test);
        textView = AppHelper.findById(this, R.id.textview);
        AppHelper.findById(this, R.id.fourd).setOnClickListener(view -> {
            loadLatestToto();
        });

        AppHelper.findById(this, R.id.toto).setOnClickListener(view -> {
            loadLatestToto();
        });
        loadLatestToto();
    }

    @Override
    public void onDestroy() {
        textView = null;
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero for both animation resources turns off the closing transition.
        overridePendingTransition(NO_FLAGS, NO_FLAGS);
    }
}
