/*
 * Configures the shared game fragment for Big Sweep. It supplies the layout, the draw-list and
 * results pages, a BigSweepHandler for parsing and the action bar colour, and it stores the
 * last-viewed and latest draw numbers in SgLotteryPreferences. A BigSweepResultChecker is made in
 * onCreate and receives the base view in onCreateView, and the fragment lifecycle runs onCreate
 * before onCreateView.
 */
package com.evtaren.app.sglottery.bigsweep;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtaren.app.sglottery.R;
import com.evtaren.app.sglottery.SgLotteryUtil;
import com.evtaren.app.sglottery.core.AbstractGameFragment;
import com.evtaren.app.sglottery.core.ActionBarColourProvider;
import com.evtaren.app.sglottery.core.LotteryHandler;
import com.evtaren.app.sglottery.core.SgLotteryPreferences;

public class BigSweepFragment extends AbstractGameFragment implements ActionBarColourProvider {
    public static final String DRAW_DATES_URL = "https://www.singaporepools.com.sg/DataFileArchive/Lottery/Output/sweep_result_draw_list_en.html";
    public static final String RESULTS_URL = "https://www.singaporepools.com.sg/en/product/Pages/sweep_results.aspx";

	public BigSweepResultChecker resultChecker;
	public int lastViewDrawNum;
	
	@Override
	public int getViewInt() {
		return R.layout.bigsweep_fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created once per fragment instance, so if onCreateView runs again it reuses this
		// checker; the checker receives the host activity and this fragment.
		resultChecker = new BigSweepResultChecker(activity, this);
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	View baseView = super.onCreateView(inflater, container, savedInstanceState);
    	// The checker binds to the view that the superclass built, so this call has to follow
    	// super.onCreateView.
    	resultChecker.onCreateView(baseView);

        return baseView;
    }

	@Override
    public int getLastViewDrawNum(SgLotteryPreferences preferences) {
		return preferences.getBigSweepLastViewDraw();
	}

	@Override
    public void setLastViewDrawNum(SgLotteryPreferences preferences, int drawNum) {
		// Keeps an in-memory copy as well as the stored preference; getLastViewDrawNum reads only
		// the preference.
		lastViewDrawNum = drawNum;
		preferences.setBigSweepLastViewDraw(drawNum);
	}

	@Override
    public int getLatestDrawNum(SgLotteryPreferences preferences) {
		return preferences.getBigSweepLatestDraw();
	}

	@Override
    public void setLatestDrawNum(SgLotteryPreferences preferences, int drawNum) {
		// The latest draw number is only stored in preferences, and no field holds it.
		preferences.setBigSweepLatestDraw(drawNum);
	}

    @Override
    public LotteryHandler createHandler() {
        return new BigSweepHandler();
    }

    @Override
    public String getDrawDatesPage() {
        return DRAW_DATES_URL;
    }

    @Override
    public String getResultsPage() {
        return RESULTS_URL;
    }

    @Override
    public int getActionBarColour() {
        return SgLotteryUtil.BIG_SWEEP_ACTIONBAR_COLOUR;
    }
}
