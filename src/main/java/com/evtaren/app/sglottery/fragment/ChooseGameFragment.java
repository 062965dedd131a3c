/*
 * Shows the game-chooser screen and turns each tap into a call on the hosting SgLotteryActivity,
 * which the fragment holds from attach until detach. Each of the three game buttons passes its own
 * view id to launchQueryActivity, so the activity can tell which game was picked from that id.
 * Settings, outlets and the more-apps link each call a separate launch method. The fragment is
 * registered on the default EventBus only while it is resumed.
 */
package com.evtaren.app.sglottery.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.evtaren.app.commons.AppHelper;
import com.evtaren.app.sglottery.R;
import com.evtaren.app.sglottery.SgLotteryActivity;
import com.evtaren.app.sglottery.event.SubscriptionStatusEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChooseGameFragment extends Fragment {

  public SgLotteryActivity activity;

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // The cast throws ClassCastException if the fragment is attached to any other activity type.
    activity = (SgLotteryActivity) context;
  }

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @NonNull final ViewGroup container,
      final Bundle savedInstanceState) {
    // Without a parent container no view is built and no listeners are set.
    if (container == null) {
      return null;
    }
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    ViewGroup rootView =
        (ViewGroup) inflater.inflate(R.layout.choose_game_fragment, container, false);

    final ImageButton fourD = rootView.findViewById(R.id.fourd);
    fourD.setOnClickListener(view -> activity.launchQueryActivity(R.id.fourd));

    final ImageButton toto = rootView.findViewById(R.id.toto);
    toto.setOnClickListener(view -> activity.launchQueryActivity(R.id.toto));

    final ImageButton bigSweep = rootView.findViewById(R.id.bigsweep);
    bigSweep.setOnClickListener(view -> activity.launchQueryActivity(R.id.bigsweep));

    final View settings = AppHelper.findById(rootView, R.id.settings);
    settings.setOnClickListener(view -> activity.launchSettingsActivity());

    final View outlets = AppHelper.findById(rootView, R.id.outlets);
    outlets.setOnClickListener(view -> activity.launchOutletsActivity());

    AppHelper.findById(rootView, R.id.debug);

    rootView
        .findViewById(R.id.more_apps)
        .setOnClickListener(
            view ->
                activity.launchBrowser(
                    "https://play.google.com/store/apps/developer?id=Example+Developer",
                    R.string.more_apps_error));
    return rootView;
  }

  @Override
  public void onDetach() {
    activity = null;
    super.onDetach();
  }

  @Subscribe
  public void newSubscriptionStatus(SubscriptionStatusEvent event) {
  }

  @Override
  public void onPause() {
    super.onPause();
    // Unregistering here pairs with the register call in onResume, so the fragment is never
    // registered twice.
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    EventBus.getDefault().register(this);
  }
}
