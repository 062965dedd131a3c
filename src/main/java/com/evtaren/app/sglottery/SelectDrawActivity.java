/*
 * A screen that lists the draw dates passed in the intent extras, lets the user narrow them
 * through a filter field, and scrolls to the draw marked as active. It builds on
 * ListActivityCompat: setListAdapter installs the DrawDatesAdapter into that class's ListView, and
 * item clicks go to a ListItemClickListener. A banner ad is set up from the preferences and
 * follows the activity through pause, resume and destroy. With no extras at all the screen shows a
 * toast, sets RESULT_CANCELED and finishes.
 */
package com.evtaren.app.sglottery;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;

import com.evtaren.app.commons.AbstractPreferences;
import com.evtaren.app.commons.ads.AdsHelper;
import com.evtaren.app.sglottery.adapter.DrawDatesAdapter;
import com.evtaren.app.sglottery.core.SgLotteryPreferences;

import java.util.ArrayList;

import unnamed.ListItemClickListener;
import unnamed.DrawFilterTextWatcher;

public class SelectDrawActivity extends ListActivityCompat {

    public AdsHelper adsHelper;
    public DrawDatesAdapter drawDatesAdapter;

    public static final String PARAM_DRAWS = "draws";
    public static final String PARAM_ACTIVE_DRAW_NUM = "drawNum";
    public static final String PARAM_COLOUR = "colour";

    public EditText filterText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SgLotteryUtil.setTheme(this);
        super.onCreate(savedInstanceState);
        // Setting this layout fires ListActivityCompat.onContentChanged, which throws unless
        // draw_dates_list holds a ListView with id android.R.id.list.
        setContentView(R.layout.draw_dates_list);
        SgLotteryImmersiveUtil.onActivityCreate(this, findViewById(R.id.select_draw_root));
        SgLotteryUtil.setSupportToolbar(this);

        AbstractPreferences preferences = SgLotteryPreferences.get();
        adsHelper = AdsHelper.create(this, preferences, !preferences.skipAds(), false, null);
        adsHelper.initBannerIfPresent(findViewById(R.id.ads_container), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        Bundle args = getIntent().getExtras();
        if (args != null) {

            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Without a colour extra the action bar uses the fixed fallback value.
            int colour = args.getInt(PARAM_COLOUR, -10929);
            actionBar.setBackgroundDrawable(new ColorDrawable(colour));
            // Without this extra getInt returns 0, not -1, so the scroll below is still tried for
            // draw number 0.
            int drawNum = args.getInt(PARAM_ACTIVE_DRAW_NUM);
            ArrayList draws = args.getParcelableArrayList(PARAM_DRAWS);
            // A missing list becomes an empty one so the adapter is never given null.
            draws = (draws == null) ? new ArrayList<>() : draws;

            drawDatesAdapter = new DrawDatesAdapter(this, draws, drawNum);
            setListAdapter(drawDatesAdapter);
            // -1 means no active draw; any other number is looked up in the adapter.
            if (drawNum != -1) {
                scrollToActiveDraw(drawNum);
            }
            filterText = findViewById(R.id.filter_text);
            filterText.addTextChangedListener(new DrawFilterTextWatcher(2, this));
            findViewById(R.id.clear_filter).setOnClickListener(view -> {
                filterText.setText("");
            });

        } else {
            SgLotteryUtil.shortToast(this, "No draw dates found!");
            setResult(RESULT_CANCELED);
            finish();
        }

        // Runs after setContentView, so it replaces the click listener ListActivityCompat set in
        // onContentChanged; it is also reached on the no-extras path.
        getListView().setOnItemClickListener(new ListItemClickListener(1, this));
    }

    /**
     * Up closes the screen as Back does; no parent activity is declared.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onDestroy() {
        // drawDatesAdapter stays null when the screen finished early for lack of extras.
        if (drawDatesAdapter != null) {
            drawDatesAdapter.onDestroyAdapter();
        }
        if (adsHelper != null) {
            adsHelper.onDestroy();
        }
        filterText = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // A Throwable from the superclass pause is logged and swallowed so the ad still gets its
        // pause call.
        try {
            super.onPause();
        } catch (Throwable t) {
            Log.e(SelectDrawActivity.class.getSimpleName(), "onPause: ", t);
        }
        if (adsHelper != null) {
            adsHelper.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adsHelper != null) {
            adsHelper.onResume();
        }
    }

    public void scrollToActiveDraw(int activeDrawNum) {

        int selectedDrawPosition = -1;

        // Linear scan for the first item with a matching draw number; for draws 4012, 4011, 4010
        // and active 4011 the position is 1. No match leaves the list where it is.
        for (int i = 0; i < drawDatesAdapter.getCount(); i++) {
            if (drawDatesAdapter.getItem(i).getDrawNum() == activeDrawNum) {
                selectedDrawPosition = i;
                break;
            }
        }
        if (selectedDrawPosition != -1) {
            int position = selectedDrawPosition;
            // Posted to the ListView so the selection is applied on a later pass of the main loop,
            // after the current onCreate work.
            getListView().post(() -> {
                setSelection(position);
            });
        }
    }

}
