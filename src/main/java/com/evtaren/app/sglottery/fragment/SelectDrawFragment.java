/*
 * Lists the draws passed in through the fragment arguments and reports the draw the user taps back
 * to the hosting activity. The arguments carry the draw list and the number of the active draw.
 * The adapter built from them in doCreateView is kept in a field, so the click listener set in
 * onViewCreated can map a row position back to its Draw.
 */
package com.evtaren.app.sglottery.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import com.evtaren.app.commons.view.AbstractListFragment;
import com.evtaren.app.sglottery.R;
import com.evtaren.app.sglottery.SgLotteryActivity;
import com.evtaren.app.sglottery.SgLotteryUtil;
import com.evtaren.app.sglottery.adapter.DrawDatesAdapter;
import com.evtaren.app.sglottery.core.Draw;

import java.util.ArrayList;

public class SelectDrawFragment extends AbstractListFragment<SgLotteryActivity> {

  public static final String PARAM_ACTIVE_DRAW_NUM = "drawNum";
  public static final String PARAM_DRAWS = "draws";
  public DrawDatesAdapter adapter;

  @Override
  public int getViewInt() {
    return R.layout.draw_dates_list_fragment;
  }

  @Override
  public void doCreateView(Bundle savedInstanceState, ViewGroup container) {
    Bundle args = getArguments();
    // -1 remains the active draw number when no arguments were given.
    int activeDrawNum = -1;
    ArrayList<Draw> draws = new ArrayList<>();
    if (args != null) {
      activeDrawNum = args.getInt(PARAM_ACTIVE_DRAW_NUM);
      draws = args.getParcelableArrayList(PARAM_DRAWS);
    } else {
      SgLotteryUtil.showShortToast(getContext(), "No draw dates found!");
    }
    adapter = new DrawDatesAdapter(getContext(), draws, activeDrawNum);
    setListAdapter(adapter);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    AdapterView.OnItemClickListener listener =
        (parent, row, position, id) -> {
          Draw item = adapter.getItem(position);
          // The first argument is always true here, and only the tapped draw's number is passed
          // on.
          activity.onSelectDrawResult(true, item.getDrawNum());
        };
    getListView().setOnItemClickListener(listener);
  }

  /**
   * Nothing is saved or restored because the list is rebuilt from the arguments each time the view
   * is created.
   */
  @Override
  public void doRestoreState(Bundle savedInstanceState) {}

  @Override
  public void doSaveState(Bundle outState) {}
}
