/*
 * Hosts the main screen as one fragment container that switches between a home chooser and three
 * game screens, under a bottom bar of game tabs and refresh, draw-picker and home buttons.
 * showFragment is the one path for changing screens: it restyles the tabs, shows or hides buttons
 * by the interfaces the new fragment implements, tints the bar and pushes the fragment onto the
 * back stack under its class name. currentFragment is shared by the back, touch, menu and button
 * handlers, which act on the interfaces it implements. Draw picking goes out through drawLauncher
 * and returns to onSelectDrawResult.
 */
package com.evtaren.app.sglottery;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.evtaren.app.commons.ActivityHelper;
import com.evtaren.app.commons.AppHelper;
import com.evtaren.app.commons.CompatHelper;
import com.evtaren.app.commons.ads.AdsHelper;
import com.evtaren.app.commons.ads.ConsentHelperUmp;
import com.evtaren.app.commons.ads.IntervalInterstitial;
import com.evtaren.app.commons.event.NightModeChangeEvent;
import com.evtaren.app.commons.event.SelectDrawDateRequestEvent;
import com.evtaren.app.commons.view.WebViewProgressListener;
import com.evtaren.app.sglottery.bigsweep.BigSweepFragment;
import com.evtaren.app.sglottery.core.ActionBarColourProvider;
import com.evtaren.app.sglottery.core.BackPressedListener;
import com.evtaren.app.sglottery.core.CheckSessionHelper;
import com.evtaren.app.sglottery.core.CheckSessionListener;
import com.evtaren.app.sglottery.core.LotteryDrawProvider;
import com.evtaren.app.sglottery.core.MotionEventListener;
import com.evtaren.app.sglottery.core.Refreshable;
import com.evtaren.app.sglottery.core.SgLotteryPreferences;
import com.evtaren.app.sglottery.core.SupportNumberGenerator;
import com.evtaren.app.sglottery.core.nightmode.NightModeUtil;
import com.evtaren.app.sglottery.event.UnableToGetDataEvent;
import com.evtaren.app.sglottery.fourd.FourDFragment;
import com.evtaren.app.sglottery.fragment.ChooseGameFragment;
import com.evtaren.app.sglottery.network.InitSgPoolSessionRequest;
import com.evtaren.app.sglottery.outlet.OutletActivity;
import com.evtaren.app.sglottery.toto.TotoFragment;
import com.evtaren.app.sglottery.util.LottoFragmentHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class SgLotteryActivity extends AppCompatActivity implements WebViewProgressListener {
    public static final String SKU_SUBSCRIBE_1Y = "subscribe_1y";
    public static final String SKU_SUBSCRIBE_1M = "subscribe_1m";

    public static String subscribedSku = null;
    /**
     * Built as a field initialiser, so it exists before onCreate runs; each result from the draw
     * picker is handed to onSelectDrawResult with a success flag and the chosen draw number.
     */
    public final ActivityResultLauncher drawLauncher =
        ActivityHelper.startActivityForResult(this, RESULT_OK,
            this::onSelectDrawResult);

    /**
     * Called by onEvent when data can't be fetched; the work goes through
     * AppHelper.runOnMainThread, the kb arrives by callback, and the website intent is only
     * offered for confirmation, not started directly.
     */
    public void askToGoToSgPoolWebsiteIntent() {
        AppHelper.runOnMainThread(this, () -> {
            SgPoolKb.getKb(this, kb -> {
                final Intent intent = AppHelper.makeOpenWebsiteIntent(kb.SGPOOL_URL);
                AppHelper.askConfirmation(this, R.string.ask_goto_sgpool_too, intent);
            });
        });
    }

    /**
     * Assigned in this class only by showFragment, before its transaction runs; every handler that
     * forwards to a fragment reads this field rather than asking the FragmentManager.
     */
    public Fragment currentFragment;
    public LottoFragmentHelper fragmentHelper;
    public View bottomBar;
    public ProgressWheel progressWheel;
    public ImageView refreshButton;
    public ImageView chooseDrawButton;
    public ImageView goHomeButton;
    public View rootView;
    public TextView fourDTab;
    public TextView totoTab;
    public TextView bigSweepTab;
    /**
     * Filled in onCreate in the order 4D, Toto, Big Sweep; showFragment resets every entry to
     * plain white before it highlights one.
     */
    public TextView[] tabViews;
    /**
     * Loaded from preferences in onCreate, flipped and saved back by the VIP menu item, and read
     * to pick that item's title.
     */
    public boolean vipMode;
    public AdsHelper adsHelper;
    public IntervalInterstitial interstitial;
    public SgLotteryPreferences preferences;

    public final void showFragment(final Fragment newFragment) {
        if (newFragment == null) {
            return;
        }
        // The class name doubles as the back stack entry name, which onSelectDrawResult later uses
        // to find this fragment again.
        final String fragmentTag = newFragment.getClass().getName();
        // Set before the transaction, so it already points at the new fragment even if the commit
        // below throws.
        this.currentFragment = newFragment;

        TextView targetTab = null;
        if (tabViews != null) {
            for (TextView tv : tabViews) {
                tv.setTextColor(Color.WHITE);
                tv.setTypeface(Typeface.create(tv.getTypeface(), Typeface.NORMAL));
            }
        }
        // Only the three game fragments map to a tab; any other fragment, such as the home
        // chooser, leaves every tab unhighlighted.
        if (newFragment instanceof FourDFragment) {
            targetTab = this.fourDTab;
        }
        if (newFragment instanceof TotoFragment) {
            targetTab = this.totoTab;
        }
        if (newFragment instanceof BigSweepFragment) {
            targetTab = this.bigSweepTab;
        }
        if (null != targetTab) {
            targetTab.setTextColor(CompatHelper.getColor(this, R.color.selected_text));
            targetTab.setTypeface(targetTab.getTypeface(), Typeface.BOLD);
        }

        // Refresh appears only for Refreshable fragments; home is invisible on the chooser,
        // keeping its layout space.
        if (this.refreshButton != null) {
            this.refreshButton.setVisibility(newFragment instanceof Refreshable ? View.VISIBLE : View.GONE);
        }
        if (this.goHomeButton != null) {
            this.goHomeButton.setVisibility(newFragment instanceof ChooseGameFragment ? View.INVISIBLE : View.VISIBLE);
        }
        // Hidden on every switch; drawListAvailable is what makes it visible again.
        if (this.chooseDrawButton != null) {
            this.chooseDrawButton.setVisibility(View.INVISIBLE);
        }

        // Fragments that supply their own colour tint the bar; all others get the default colour.
        if (newFragment instanceof ActionBarColourProvider) {
            int color = ((ActionBarColourProvider) newFragment).getActionBarColour();
            this.bottomBar.setBackgroundColor(color);
        } else {
            this.bottomBar.setBackgroundColor(SgLotteryUtil.DEFAULT_ACTIONBAR_COLOUR);
        }

        final FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        try {
            // Each call adds a back stack entry, including returns to home, so home → 4D → Toto
            // leaves three entries.
            tx.replace(R.id.fragment_container, newFragment, fragmentTag);
            tx.addToBackStack(fragmentTag);
            // Allows the switch even after the state has been saved, at the cost of the change not
            // surviving a restore.
            tx.commitAllowingStateLoss();
        } catch (Throwable e) {
            Log.i("SgLotteryActivity", "error", e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Normal dispatch runs first; when the current fragment is a MotionEventListener, its onMotion
     * return value replaces that result, and if onMotion throws, the normal result is returned
     * instead.
     */
    @Override
    public boolean dispatchTouchEvent(final MotionEvent me) {
        boolean result;
        try {
            result = super.dispatchTouchEvent(me);
        } catch (Throwable e) {
            // errors raised while dispatching are swallowed
            return false;
        }

        if (currentFragment instanceof MotionEventListener) {
            try {
                return ((MotionEventListener) currentFragment).onMotion(me);
            } catch (Throwable t) {
                Log.w("SgLotteryActivity", "error", t);
                return result;
            }
        }
        return result;
    }

    /**
     * The current fragment gets the first chance. A true from doBack means it handled the back
     * press. The callback registered in onCreate stays enabled, so the system's default back
     * handling never runs here. If doBack returns false, adsHelper shows its exit dialog or
     * finishes the activity; without an adsHelper the activity finishes.
     */
    public void doOnBackPressed() {
        // A back press while the activity is already finishing does nothing, so neither finish nor
        // the exit ads run a second time.
        if (isFinishing()) {
            return;
        }

        Fragment frag = currentFragment;
        if (frag != null && frag instanceof BackPressedListener) {
            final boolean canNavigate = ((BackPressedListener) frag).doBack();
            if (canNavigate) {
                return;
            }
        }

        if (adsHelper != null) {
            adsHelper.showAdsBeforeExit();
        } else {
            finish();
        }
    }

    /**
     * Reverses the hiding that showFragment applies to the draw picker button on every switch.
     */
    public void drawListAvailable() {
        chooseDrawButton.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing unless the current fragment is a LotteryDrawProvider; otherwise its available
     * draws, active draw number and game colour go to SelectDrawActivity as the extras draws,
     * drawNum and colour, and the answer returns through drawLauncher.
     */
    public final void launchSelectDraw() {
        final Fragment frag = this.currentFragment;
        if (frag == null || !(frag instanceof LotteryDrawProvider)) {
            return;
        }
        final LotteryDrawProvider drawProvider = ((LotteryDrawProvider) frag);
        drawProvider.activeDrawNum();
        final Intent intent = new Intent(this, SelectDrawActivity.class);
        intent.putParcelableArrayListExtra("draws", drawProvider.getAvailableDraws());
        intent.putExtra("drawNum", drawProvider.activeDrawNum());
        intent.putExtra("colour", SgLotteryUtil.getColorForFragment(currentFragment));
        drawLauncher.launch(intent);
    }

    /**
     * Each call builds a new CheckSessionHelper, which reports to callback once the session check
     * is done.
     */
    public void ensureSessionCreated(final CheckSessionListener callback) {
        new CheckSessionHelper().ensureSessionReady(this, callback);
    }

    /**
     * Bus requests for a draw picker take the same path as the bar button.
     */
    @Subscribe
    public void handle(final SelectDrawDateRequestEvent e) {
        launchSelectDraw();
    }

    /**
     * The theme is set before super.onCreate and setContentView so that views inflate with it;
     * preferences are fetched first.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        preferences = SgLotteryPreferences.get();
        SgLotteryUtil.setTheme(this);
        // A failure in the framework's onCreate is only logged, and setup continues with the
        // layout below.
        try {
            super.onCreate(savedInstanceState);
        } catch (Throwable e) {
            Log.e("SgLotteryActivity", "onCreate: ", e);
        }
        setContentView(R.layout.sglottery);
        SgLotteryImmersiveUtil.onActivityCreate(this, findViewById(R.id.root));
        final ConsentHelperUmp umpConsent = ConsentHelperUmp.getInstance(getApplicationContext());
        umpConsent.onCreate(this, canPersonalise -> {

        });

        bottomBar = findViewById(R.id.bottom_bar);
        rootView = AppHelper.findById(this, R.id.root);
        // The saved night mode is applied once here; later changes arrive through
        // onNightModeChanged.
        boolean nightMode = preferences.nightMode();
        NightModeUtil.updateBackground(nightMode, rootView);

        progressWheel = AppHelper.findById(this, R.id.progress_wheel);
        refreshButton = AppHelper.findById(this, R.id.refresh);
        refreshButton.setOnClickListener(v -> {
            if (null != currentFragment && currentFragment instanceof Refreshable) {
                ((Refreshable) currentFragment).refresh();
            }
        });
        chooseDrawButton = AppHelper.findById(this, R.id.choose_draw);
        chooseDrawButton.setOnClickListener(v -> launchSelectDraw());
        fourDTab = findViewById(R.id.fourd);
        totoTab = findViewById(R.id.toto);
        bigSweepTab = findViewById(R.id.bigsweep);
        // Tab taps go through setFragment, so tapping the tab of the screen already shown changes
        // nothing.
        fourDTab.setOnClickListener(v -> setFragment(LottoFragmentHelper.FOURD_CHOICE));
        totoTab.setOnClickListener(v -> setFragment(LottoFragmentHelper.TOTO_CHOICE));
        bigSweepTab.setOnClickListener(v -> setFragment(LottoFragmentHelper.BIG_SWEEP_CHOICE));
        tabViews = new TextView[]{fourDTab, totoTab, bigSweepTab};

        goHomeButton = findViewById(R.id.go_home);
        goHomeButton.setOnClickListener(v -> {
            setFragment(LottoFragmentHelper.CHOOSE_GAME_CHOICE);
        });

        // Ads are switched on unless the preferences say to skip them.
        adsHelper = AdsHelper.create(this, preferences, !preferences.skipAds(), false, null);
        vipMode = preferences.getVipMode();

        // Registration lasts until onDestroy unregisters; handle, onEvent and onNightModeChanged
        // receive events only in between.
        EventBus.getDefault().register(this);
        fragmentHelper = new LottoFragmentHelper(this);

        final Fragment selectLotto = fragmentHelper.getSelectLottoFragment();
        showFragment(selectLotto);

        // Scheduling waits 50 ms and is skipped if the activity has begun finishing by then.
        AppHelper.runOnMainThreadDelayed(this, 50L, () -> {
            if (isFinishing()) {
                return;
            }

            SchedulerService.schedule(this);
        });

        // Bound to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                doOnBackPressed();
            }
        });
    }

    /**
     * Ads are torn down before the bus is unregistered and the framework finishes destruction.
     */
    @Override
    public void onDestroy() {
        if (adsHelper != null) {
            adsHelper.onDestroy();
        }

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(final UnableToGetDataEvent event) {
        final Object source = event.source;
        // event.source must not be null, since its class name goes into the log line.
        Log.e("SgLotteryActivity", "unable to get data from " + source.getClass().getSimpleName(), event.throwable);
        askToGoToSgPoolWebsiteIntent();
    }

    @Subscribe
    public void onNightModeChanged(final NightModeChangeEvent e) {
        final boolean enabled = e.nightMode;
        View root = this.rootView;
        // The background is repainted only once rootView has been found in onCreate.
        if (root != null) {
            NightModeUtil.updateBackground(enabled, root);
        }
    }

    /**
     * The VIP item's title names the action that a tap would take, as onOptionsItemSelected keeps
     * it.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        menu.findItem(R.id.action_vip).setTitle(vipMode ? R.string.menu_off_vip_mode : R.string.menu_on_vip_mode);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        // Generate, reload, more apps and privacy return true at once; settings, VIP, debug and
        // unknown items fall through to the framework's handler.
        final int i = item.getItemId();
        if (i == R.id.action_debug) {
            // debug item has no action
        } else if (i == R.id.action_generate_number) {
            if (currentFragment != null && currentFragment instanceof SupportNumberGenerator) {
                ((SupportNumberGenerator) currentFragment).generateRandomNumber();
            }
            return true;
        } else if (i == R.id.action_reload_draw) {
            if (null != currentFragment && currentFragment instanceof LotteryDrawProvider) {
                ((LotteryDrawProvider) currentFragment).reloadCurrentDraw();
            }
            return true;
        } else if (i == R.id.action_settings) {
            startSettingsActivity();
        } else if (i == R.id.action_vip) {
            // Flips, saves and retitles in one step, so the title stays as onCreateOptionsMenu
            // would set it; for example, false becomes true, is stored, and the item shows the
            // turn-off string.
            vipMode = !vipMode;
            preferences.saveVipMode(vipMode);
            item.setTitle(getString(vipMode ? R.string.menu_off_vip_mode : R.string.menu_on_vip_mode));
        } else if (i == R.id.action_more_apps) {
            AppHelper.gotoMyApps(this);
            return true;
        } else if (i == R.id.action_privacy_statement) {
            AppHelper.showPrivacyStatement(this);
            return true;
        } else {
            System.out.println();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        if (adsHelper != null) {
            adsHelper.onPause();
        }
        super.onPause();
    }

    /**
     * Only a value of exactly 100 hides the wheel, and INVISIBLE keeps its space; any other value
     * shows it.
     */
    @Override
    public void onProgressChanged(int progress) {
        if (progress == 100) {
            progressWheel.setVisibility(View.INVISIBLE);
        } else {
            progressWheel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The session request is initialised again on every resume, after the framework's
        // onResume.
        InitSgPoolSessionRequest.init(this);

        if (adsHelper != null) {
            adsHelper.onResume();
        }
    }

    /**
     * A failure while saving state is logged rather than thrown, so the saved state may be
     * incomplete.
     */
    @Override
    public void onSaveInstanceState(final Bundle state) {
        try {
            super.onSaveInstanceState(state);
        } catch (Throwable e) {
            Log.e("SgLotteryActivity", "onSaveInstanceState: ", e);
        }
    }

    /**
     * The picker is an activity, so the game screen that opened it is still the top entry; the
     * fragment is looked up by that entry's name, which is its class name. For example, with the
     * stack [ChooseGame, FourD], FourD is looked up and shows the chosen draw. The first screen
     * alone is never a draw provider.
     */
    public void onSelectDrawResult(final boolean success, final int drawNum) {
        final FragmentManager fm = this.getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            final String currentTag = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName();
            final Fragment frag = fm.findFragmentByTag(currentTag);
            // A cancelled or failed pick, or a top fragment that is not a draw provider, leaves
            // the screen unchanged.
            if (success && frag != null && frag instanceof LotteryDrawProvider) {
                ((LotteryDrawProvider) frag).selectDraw(drawNum);
            }
        }
    }

    /**
     * Compares classes, not instances: on TotoFragment a Toto choice does nothing, while a 4D
     * choice calls showFragment; the helper must return a non-null fragment.
     */
    public void setFragment(int choice) {
        Fragment f = fragmentHelper.getFragment(choice);
        Class current = currentFragment == null ? null : currentFragment.getClass();
        if (current == null || f.getClass() != current) {
            showFragment(f);
        }
    }

    /**
     * The wheel and refresh button swap: true shows the wheel and removes the button, false
     * removes the wheel and shows the button whatever the current fragment is.
     */
    public void setRefreshing(final boolean enable) {
        if (progressWheel != null) {
            progressWheel.setVisibility(enable ? View.VISIBLE : View.GONE);
        }

        if (refreshButton != null) {
            refreshButton.setVisibility(enable ? View.GONE : View.VISIBLE);
        }
    }

    public boolean canAccessSubscriberFunction() {
        return true;
    }

    /**
     * With no interstitial set, runAfterDismiss runs at once, so callers get the callback either
     * way; it must not be null.
     */
    public void showInterstitial(final Runnable runAfterDismiss) {
        if (interstitial != null) {
            interstitial.show(runAfterDismiss);
        } else {
            runAfterDismiss.run();
        }
    }

    /**
     * Opens the game of the home screen's button with that view id.
     */
    public void launchQueryActivity(final int viewId) {
        // Any other view id is ignored.
        if (viewId == R.id.fourd) {
            setFragment(LottoFragmentHelper.FOURD_CHOICE);
        } else if (viewId == R.id.toto) {
            setFragment(LottoFragmentHelper.TOTO_CHOICE);
        } else if (viewId == R.id.bigsweep) {
            setFragment(LottoFragmentHelper.BIG_SWEEP_CHOICE);
        }
    }

    public void launchSettingsActivity() {
        startSettingsActivity();
    }

    public void launchOutletsActivity() {
        startActivity(AppHelper.noAnimationActivityIntent(this, OutletActivity.class));
    }

    /**
     * Shows errorResId as a toast when no app can open the url.
     */
    public void launchBrowser(final String url, final int errorResId) {
        try {
            startActivity(AppHelper.makeOpenWebsiteIntent(url));
        } catch (ActivityNotFoundException e) {
            SgLotteryUtil.shortToast(this, errorResId);
        }
    }

    public void startSettingsActivity() {
        startActivity(AppHelper.noAnimationActivityIntent(this, SettingsActivity.class));
    }
}
