/*
 * Hosts the outlet screen. It installs an OutletFragment in the fragment container, wires the back
 * button and search view, and serves as the LocationErrorSupport through which FusedLocationHelper
 * shows messages. Permission results are forwarded to FusedLocationHelper only when the request
 * code is its REQUEST_LOCATION_PERMISSION. The fragment and searchView fields are read from
 * outside (OutletFragment clears searchView's focus) and are set to null in onDestroy.
 */
package com.evtaren.app.sglottery.outlet;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evtaren.app.commons.AppHelper;
import com.evtaren.app.sglottery.R;
import com.evtaren.app.sglottery.SgLotteryImmersiveUtil;

import unnamed.ActivityDelayedTask;
import unnamed.SearchQueryListener;
import unnamed.FocusChangeHandler;
import unnamed.BackClickListener;

public class OutletActivity extends AppCompatActivity implements LocationErrorSupport {

    public static final int DEFAULT_VALUE = 0;

    public OutletFragment fragment;
    public SearchView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the inflated views pick it
        // up.
        setTheme(R.style.Theme_Light);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.outlet_activity);

        SgLotteryImmersiveUtil.onActivityCreate(this, findViewById(R.id.outlet_activity_root));

        ((ImageView) AppHelper.findById(this, R.id.back)).setOnClickListener(new BackClickListener(8, this));

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        fragment = new OutletFragment();
        transaction.replace(R.id.fragment_container, fragment);

        // A failing commit is only logged, so onCreate goes on to set up the search view even if
        // the fragment was not added.
        try {
            transaction.commit();
        } catch (Throwable e) {
            Log.i("OutletActivity", "error", e);
        }

        searchView = AppHelper.findById(this, R.id.search_view);
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        searchView.setOnQueryTextFocusChangeListener(new FocusChangeHandler(1, this));

        // Schedules an ActivityDelayedTask through AppHelper.runOnMainThreadDelayed with a delay
        // of 100, after the fragment and search view are already in place.
        AppHelper.runOnMainThreadDelayed(this, 100, new ActivityDelayedTask(21, this));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The answer to FusedLocationHelper's permission request: a grant asks for the location fix, a
     * refusal shows why it is needed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == FusedLocationHelper.REQUEST_LOCATION_PERMISSION) {
            FusedLocationHelper.get().onReqPermissionResult(this, grantResults, this);
        }
    }

    /**
     * A snackbar of the screen's own: the message and its action stay at the bottom until the
     * action is tapped.
     */
    @Override
    public void showSnackbar(int showErrorMessageId, int actionStringId, View.OnClickListener listener) {
        View snackbar = findViewById(R.id.snackbar);
        ((TextView) findViewById(R.id.snackbar_text)).setText(showErrorMessageId);
        TextView action = findViewById(R.id.snackbar_action);
        action.setText(actionStringId);
        // The snackbar hides itself before the caller's listener runs, so a listener that shows a
        // new message leaves that new message visible.
        action.setOnClickListener(v -> {
            snackbar.setVisibility(View.GONE);
            listener.onClick(v);
        });
        snackbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // Both are released here so the destroyed activity no longer holds the fragment and the
        // search view.
        fragment = null;
        searchView = null;
        super.onDestroy();
    }
}
