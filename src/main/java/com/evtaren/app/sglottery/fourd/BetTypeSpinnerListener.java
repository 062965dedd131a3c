/*
 * Copies the bet type of whichever spinner row is picked into the prize-checker activity's betType
 * field, looking the row up through the adapter by position.
 */
package com.evtaren.app.sglottery.fourd;

import android.view.View;
import android.widget.AdapterView;

public final class BetTypeSpinnerListener implements AdapterView.OnItemSelectedListener
{
  public final FourDPrizeCheckerActivity activity;
  public final FourDBetTypeAdapter adapter;

  public BetTypeSpinnerListener(FourDPrizeCheckerActivity activity, FourDBetTypeAdapter adapter)
  {
    this.activity = activity;
    this.adapter = adapter;
  }

  @Override
  public final void onItemSelected(AdapterView<?> parent,
                                   View view,
                                   int position,
                                   long id)
  {
    FourDBetTypeAdapter.Item item = adapter.getItem(position);
    activity.betType = item.betType;
  }

  /**
   * Clearing the selection leaves the activity's last betType in place.
   */
  @Override
  public final void onNothingSelected(AdapterView<?> parent)
  {
  }
}
