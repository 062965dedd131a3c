/*
 * A settings screen with a swipe-to-refresh switch, a link to the privacy statement and, only when
 * the consent helper reports that privacy options are required, a button that reopens the consent
 * form. Toggling the switch posts a SwipeToRefreshPrefEvent on the default EventBus. Up and finish
 * both close the screen without a transition animation.
 */
package com.evtaren.app.sglottery;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.evtaren.app.commons.AppHelper;
import com.evtaren.app.commons.ads.ConsentHelperUmp;
import com.evtaren.app.sglottery.core.SgLotteryPreferences;
import com.evtaren.app.sglottery.event.SwipeToRefreshPrefEvent;

import org.greenrobot.eventbus.EventBus;

public class SettingsActivity extends AppCompatActivity {


    public static final int NO_FLAGS = 0;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        SgLotteryPreferences.get();
        SgLotteryUtil.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        SgLotteryImmersiveUtil.onActivityCreate(this, findViewById(R.id.settings_activity_root));
        
        SgLotteryUtil.setSupportToolbar(this);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getString(R.string.menu_settings));
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);

        SwitchCompat show = AppHelper.findById(this, R.id.switch_view);
        // The switch shows the static flag on SgLotteryApp; a change is posted to SgLotteryApp,
        // which sets the flag and stores it.
        show.setChecked(SgLotteryApp.swipeToRefresh);
        // The listener is attached after setChecked, so setting the initial state posts no event.
        show.setOnCheckedChangeListener((buttonView, checked) -> {
            EventBus.getDefault().post(new SwipeToRefreshPrefEvent(checked));
        });
        AppHelper.findById(this, R.id.privacy_statement).setOnClickListener(view -> {
            SgLotteryApp.showPrivacy(this);
        });
        View changePrivacyView = AppHelper.findById(this, R.id.change_privacy_consent);

        // Asked once at creation with the application context; the button's visibility is not
        // updated if consent status changes while the screen is open.
        boolean required =
                ConsentHelperUmp.getInstance(getApplicationContext()).isPrivacyOptionsRequired();
        changePrivacyView.setVisibility(required ? View.VISIBLE : View.GONE);
        if (required) {
            changePrivacyView.setOnClickListener(view -> {
                SgLotteryApp.showPrivacyOptionsForm(this);
            });
        }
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
    public void finish() {
        super.finish();
        // Zero for both animations suppresses the closing transition, also when Up calls finish.
        overridePendingTransition(NO_FLAGS, NO_FLAGS);
    }
}
