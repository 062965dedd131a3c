/*
 * Shows one Toto draw and lets the user check numbers against it. The parent game fragment loads a
 * draw through the handlers created here and passes it to doDisplayDrawResult. That method fills
 * the number and prize views and stores the winning set, bonus number and seventh-prize flag,
 * which checkFavourites later reads. setMode switches the lower panel between prize breakdown,
 * winning outlets, favourite check and check-one, and doBack returns to the panel shown before.
 * Views are bound in doCreateView and released in onDestroyView, whose viewDestroyed flag makes
 * results that arrive later skip display; a failed load of the latest draw falls back to a
 * LoadTotoResultOnlyRequest.
 */
package com.evtaren.app.sglottery.toto;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.j256.ormlite.dao.Dao;
import com.evtaren.app.commons.ActivityHelper;
import com.evtaren.app.commons.AppHelper;
import com.evtaren.app.commons.DestroyUtil;
import com.evtaren.app.commons.gesture.PinchZoomGestureHelper;
import com.evtaren.app.commons.gesture.SwipeHelper;
import com.evtaren.app.commons.toast.ToastCompat;
import com.evtaren.app.sglottery.R;
import com.evtaren.app.sglottery.SgLotteryUtil;
import com.evtaren.app.sglottery.core.BackPressedListener;
import com.evtaren.app.sglottery.core.LotteryHandler;
import com.evtaren.app.sglottery.core.LotteryType;
import com.evtaren.app.sglottery.core.MotionEventListener;
import com.evtaren.app.sglottery.core.NonWebViewGameFragment;
import com.evtaren.app.sglottery.core.SupportNumberGenerator;
import com.evtaren.app.sglottery.core.SgLotteryPreferences;
import com.evtaren.app.sglottery.network.LoadTotoResultOnlyRequest;
import com.evtaren.app.sglottery.network.MyVolley;
import com.evtaren.app.sglottery.ocr.OcrCaptureActivity;
import com.evtaren.app.sglottery.ocr.OcrCaptureActivity2;
import com.evtaren.app.sglottery.toto.popup.TotoMoreOptionsPopup;
import com.evtaren.app.sglottery.toto.popup.TotoNumberGeneratorDialog;
import com.evtaren.app.sglottery.util.DatabaseHelper;
import com.evtaren.app.sglottery.view.TotoPrizeTableRow;
import com.evtaren.app.sglottery.viewmodel.DrawsViewModel;
import com.evtaren.app.sglottery.viewmodel.TotoDrawsViewModel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import unnamed.DrawClickListener;
import unnamed.FragmentClickListener;
import unnamed.FragmentResultCallback;
import unnamed.FragmentRunnable;
import unnamed.GenerateNumberClickListener;
import unnamed.TotoResultResponseListener;
import unnamed.ZoomController;

/**
 * Fills the generic game fragment's hooks for TotoResult, and also takes raw touch events, back
 * presses and the menu's number-generator request.
 */
public class TotoFragment extends NonWebViewGameFragment<TotoResult> implements MotionEventListener, BackPressedListener, SupportNumberGenerator {
    private static final String TAG = "TotoFragment";

    // 1 = prize breakdown, 2 = winning outlets, 3 = favourite check, 4 = check one
    public int mode = 1;

    //views
    public Button outletsButton;
    public Button breakdownButton;
    public View checkOneNumEntry;
    public View prizeBreakdownSection;
    public View scrollView;
    public ImageButton checkOneButton;
    public View checkOneResultSection;

    public int drawNum;
    public TextView drawNumView;
    public TextView drawDateView;
    public TextView num1View;
    public TextView num2View;
    public TextView num3View;
    public TextView num4View;
    public TextView num5View;
    public TextView num6View;
    public TextView num7View;
    public TotoPrizeTableRow group1Row;
    public TotoPrizeTableRow group2Row;
    public TotoPrizeTableRow group3Row;
    public TotoPrizeTableRow group4Row;
    public TotoPrizeTableRow group5Row;
    public TotoPrizeTableRow group6Row;
    public TotoPrizeTableRow group7Row;
    public TextView winningOutlets;
    public TextView favouriteCheckResult;
    /**
     * Starts empty, so a favourite check run before any draw is displayed finds no main-number
     * matches; doDisplayDrawResult replaces it with the six main numbers.
     */
    public Set winningNumbers = Collections.emptySet();
    /**
     * Holds num7 of the current draw; it is kept apart from winningNumbers, so a bonus hit never
     * raises the main-number match count.
     */
    public int bonusNumber;
    /**
     * Decides how many matches a favourite needs to be listed by checkFavourites: three when a
     * seventh prize group exists, otherwise three plus the bonus or at least four.
     */
    public boolean hasSeventhPrize;
    public SwipeHelper swipeHelper;
    public PinchZoomGestureHelper pinchZoomHelper;
    public TotoCheckOneResultViewHelper checkOneResultHelper;
    /**
     * The mode that was active before the last setMode call; doBack switches back to it when the
     * check-one helper consumes a back press.
     */
    public int previousMode;
    public ZoomController zoomController;
    /**
     * Cache filled by loadFavourites; when a query fails, the previous list (or null, before any
     * successful query) is returned instead.
     */
    public ArrayList favourites;
    /**
     * Not reset in onDestroyView, so the non-subscriber toast appears at most once for each
     * fragment instance, even across view recreation.
     */
    public boolean nonSubscriberNoticeShown;
    public boolean viewDestroyed; // True from onDestroyView until the next doCreateView
    /**
     * Last displayed draw; it is saved and restored under "currR" and must be non-null before OCR
     * can start.
     */
    public TotoResult result;
    /**
     * Set once a draw has been displayed; pinch and zoom gestures are ignored until then.
     */
    public boolean resultReady;
    public ActivityResultLauncher favouritesLauncher;
    public ActivityResultLauncher ocrLauncher;
    public ActivityResultLauncher newOcrLauncher;
    public ActivityResultLauncher settingsLauncher;

    @Override
    public LotteryHandler<TotoResult> createAlternateHandler() {
        // Each call builds a new TotoDbinHandler, while createHandler returns the shared instance
        // from TotoHandler.get().
        return new TotoDbinHandler();
    }

    @Override
    public LotteryHandler<TotoResult> createHandler() {
        return TotoHandler.get();
    }

    @Override
    public boolean doBack() {
        // Back is handled here only when the check-one helper reports that it consumed the press;
        // the panel then returns to the mode shown before.
        if (checkOneResultHelper != null && checkOneResultHelper.doBack()) {
            setMode(previousMode);
            return true;
        }
        // Returning false leaves the back press to the caller's default handling.
        return false;
    }

    @Override
    public void doCreateView(Bundle savedInstanceState, ViewGroup root) {
        // Cleared on each new view so that doDisplayDrawResult may write to the fresh views again.
        viewDestroyed = false;
        View fragment = root.findViewById(R.id.fragment_root);
        // Swipe and pinch helpers both watch the same root view; onMotion offers each event to the
        // swipe helper first.
        this.swipeHelper = registerSwipeTarget(fragment);
        this.pinchZoomHelper = registerPinchZoomTarget(fragment);
        this.zoomController = new ZoomController(getActivity(), this);
        drawNumView = AppHelper.findById(root, R.id.draw_num);
        drawNumView.setOnClickListener(new DrawClickListener(2));
        drawDateView = AppHelper.findById(root, R.id.draw_date);
        drawDateView.setOnClickListener(new DrawClickListener(3));
        View ocrButton = AppHelper.findById(root, R.id.start_ocr);
        ocrButton.setOnClickListener(new FragmentClickListener(this, 3));
        num1View = AppHelper.findById(root, R.id.num1);
        num2View = AppHelper.findById(root, R.id.num2);
        num3View = AppHelper.findById(root, R.id.num3);
        num4View = AppHelper.findById(root, R.id.num4);
        num5View = AppHelper.findById(root, R.id.num5);
        num6View = AppHelper.findById(root, R.id.num6);
        num7View = AppHelper.findById(root, R.id.num7);
        group1Row = AppHelper.findById(root, R.id.group1);
        group2Row = AppHelper.findById(root, R.id.group2);
        group3Row = AppHelper.findById(root, R.id.group3);
        group4Row = AppHelper.findById(root, R.id.group4);
        group5Row = AppHelper.findById(root, R.id.group5);
        group6Row = AppHelper.findById(root, R.id.group6);
        group7Row = AppHelper.findById(root, R.id.group7);
        ImageView infoIcon = root.findViewById(R.id.info);
        infoIcon.setOnClickListener(new FragmentClickListener(this, 4));
        ViewGroup bottomSection = AppHelper.findById(root, R.id.bottom_section);
        outletsButton = AppHelper.findById(root, R.id.outlets_button);
        // Clearing the transformation method shows the label as written instead of in the theme's
        // all-caps form; the same is done for the other text buttons.
        outletsButton.setTransformationMethod(null);
        outletsButton.setOnClickListener(new FragmentClickListener(this, 5));
        breakdownButton = AppHelper.findById(root, R.id.breakdown_button);
        breakdownButton.setTransformationMethod(null);
        breakdownButton.setOnClickListener(new FragmentClickListener(this, 6));
        winningOutlets = AppHelper.findById(root, R.id.winning_outlets);
        favouriteCheckResult = AppHelper.findById(root, R.id.favourite_check_result);
        prizeBreakdownSection = AppHelper.findById(root, R.id.prize_breakdown_section);
        checkOneResultSection = AppHelper.findById(root, R.id.check_one_result_section);
        // The helper gets the root view right away because it binds its own views inside the
        // check-one section.
        checkOneResultHelper = new TotoCheckOneResultViewHelper(getActivity(), this);
        checkOneResultHelper.onCreateView(root);
        scrollView = root.findViewById(R.id.scrollView);
        checkOneNumEntry = AppHelper.findById(root, R.id.toto_check_one_num_entry);
        this.favouritesLauncher = ActivityHelper.startActivityForResult(this, FragmentActivity.RESULT_OK, new FragmentResultCallback(this, 3));
        this.ocrLauncher = ActivityHelper.startActivityForResult(this, new FragmentResultCallback(this, 4));
        this.newOcrLauncher = ActivityHelper.startActivityForResult(this, new FragmentResultCallback(this, 0));
        this.settingsLauncher = ActivityHelper.startActivityForResult(this, 99, new FragmentResultCallback(this, 1));
        View more = AppHelper.findById(root, R.id.more);
        more.setOnClickListener(new GenerateNumberClickListener(5, this, more));
        Button checkAll = root.findViewById(R.id.check_all);
        checkAll.setTransformationMethod(null);
        checkAll.setOnClickListener(new FragmentClickListener(this, 0));
        ImageButton manageFav = root.findViewById(R.id.manage_fav);
        manageFav.setOnClickListener(new FragmentClickListener(this, 1));
        this.checkOneButton = AppHelper.findById(root, R.id.check_1_toto);
        // check_1_toto may be absent from the layout, so every use of checkOneButton is
        // null-checked.
        if (checkOneButton != null) {
            checkOneButton.setOnClickListener(new FragmentClickListener(this, 2));
        }
    }

    @Override
    public void doRestoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Only a non-null saved draw replaces the current one, so a bundle without "currR"
            // leaves any existing result in place.
            TotoResult r = (TotoResult) savedInstanceState.getSerializable("currR");
            if (r != null) {
                result = r;
            }
        }
    }

    @Override
    public void doSaveState(Bundle outState) {
        // Nothing is written until a draw has been displayed; doRestoreState then leaves result
        // unchanged.
        if (result != null) {
            outState.putSerializable("currR", result);
        }
    }

    @SuppressWarnings("unused")
    public int getDrawNum() {
        // Number of the last displayed draw; it stays 0 until doDisplayDrawResult runs.
        return drawNum;
    }

    @Override
    public int getActionBarColour() {
        return SgLotteryUtil.TOTO_ACTIONBAR_COLOUR;
    }

    @Override
    public LotteryType getLotteryType() {
        return LotteryType.TOTO;
    }

    @Override
    public void handleErrorReponse(int reqDrawNum, VolleyError error) {
        // A failure for the latest draw is not reported; instead a results-only request for
        // getLatestDrawNum() is queued, with TotoResultResponseListener handling the reply.
        // Failures for older draws go to the parent's handling.
        if (isLatestDraw(reqDrawNum)) {
            TotoResultResponseListener responseListener = new TotoResultResponseListener(this);
            MyVolley.addRequestToQueue(new LoadTotoResultOnlyRequest(getLatestDrawNum(), responseListener));
        } else {
            super.handleErrorReponse(reqDrawNum, error);
        }
    }

    @Override
    public void handleOnPinch() {
        if (resultReady) {
            if (zoomController != null) {
                // Pinching in zooms out by two steps and handleOnZoom zooms in by two; both wait
                // for resultReady and a live controller.
                zoomController.zoomBy(-2);
            }
        }
    }

    @Override
    public void handleOnZoom() {
        if (resultReady) {
            if (zoomController != null) {
                zoomController.zoomBy(2);
            }
        }
    }

    @Override
    public DrawsViewModel initDrawsViewModel() {
        // Scoped to the hosting activity, so the draws view model outlives this fragment's view.
        return ViewModelProviders.of(activity).get(TotoDrawsViewModel.class);
    }

    @Override
    public void onDestroyView() {
        // Set first so that any result delivered during or after teardown is dropped by
        // doDisplayDrawResult instead of touching the released views.
        viewDestroyed = true;
        outletsButton = null;
        breakdownButton = null;
        checkOneButton = null;
        drawNumView = null;
        drawDateView = null;
        num1View = null;
        num2View = null;
        num3View = null;
        num4View = null;
        num5View = null;
        num6View = null;
        num7View = null;
        // Each prize row, gesture helper and controller is passed to DestroyUtil before its field
        // is nulled, and super.onDestroyView runs only after all views are released.
        DestroyUtil.destroy(group1Row);
        group1Row = null;
        DestroyUtil.destroy(group2Row);
        group2Row = null;
        DestroyUtil.destroy(group3Row);
        group3Row = null;
        DestroyUtil.destroy(group4Row);
        group4Row = null;
        DestroyUtil.destroy(group5Row);
        group5Row = null;
        DestroyUtil.destroy(group6Row);
        group6Row = null;
        DestroyUtil.destroy(group7Row);
        group7Row = null;
        checkOneNumEntry = null;
        prizeBreakdownSection = null;
        scrollView = null;
        checkOneResultSection = null;
        winningOutlets = null;
        favouriteCheckResult = null;
        DestroyUtil.destroy(swipeHelper);
        swipeHelper = null;
        DestroyUtil.destroy(pinchZoomHelper);
        pinchZoomHelper = null;
        DestroyUtil.destroy(checkOneResultHelper);
        checkOneResultHelper = null;
        DestroyUtil.destroy(zoomController);
        zoomController = null;
        DestroyUtil.destroy(winningNumbers);
        DestroyUtil.destroy(favourites);
        // Launchers are nulled with the views; startOcrDetection and openFavourites check them for
        // null and then launch nothing.
        favouritesLauncher = null;
        ocrLauncher = null;
        newOcrLauncher = null;
        settingsLauncher = null;
        super.onDestroyView();
    }

    @Override
    public boolean onMotion(MotionEvent event) {
        // Swipe gets the event first; the pinch helper sees it only when the swipe helper is
        // missing or declines it.
        boolean handled = swipeHelper != null && swipeHelper.onMotionEvent(event);
        if (!handled) {
            if (pinchZoomHelper != null) {
                return pinchZoomHelper.onMotionEvent(event);
            }
        }
        return handled;
    }

    @Override
    public void onUnableToGetData(int reqDrawNum, Exception e) {
        // Same fallback as handleErrorReponse: the latest draw is retried as a results-only
        // request, and any other draw goes to the parent's single-argument onUnableToGetData.
        if (isLatestDraw(reqDrawNum)) {
            TotoResultResponseListener responseListener = new TotoResultResponseListener(this);
            MyVolley.addRequestToQueue(new LoadTotoResultOnlyRequest(getLatestDrawNum(), responseListener));
        } else {
            super.onUnableToGetData(e);
        }
    }

    public void startOcrDetection() {
        // OCR needs a displayed draw to check against, so without one the user sees a toast and
        // nothing launches.
        if (result == null) {
            ToastCompat.makeText(getContext(), "Please wait for result to become available", 0).show();
            return;
        }
        // The preference chooses between the two capture activities; only the older one gets the
        // "AutoFocus" extra, and each uses its own launcher and result callback.
        if (SgLotteryPreferences.get().useNewOcrMode()) {
            Intent intent = AppHelper.noAnimationActivityIntent(getContext(), OcrCaptureActivity2.class);
            if (newOcrLauncher != null) {
                newOcrLauncher.launch(intent);
            }
        } else {
            Intent intent = AppHelper.noAnimationActivityIntent(getContext(), OcrCaptureActivity.class);
            intent.putExtra("AutoFocus", true);
            if (ocrLauncher != null) {
                ocrLauncher.launch(intent);
            }
        }
    }

    public static void openFavourites(TotoFragment f) {
        // The favourites are loaded fresh and sent together with the subscriber flag, so the
        // favourites screen can apply the same subscriber limits.
        ArrayList<TotoFav> favourites = f.loadFavourites();
        Intent intent = AppHelper.noAnimationActivityIntent(f.activity, TotoFavActivity.class);
        intent.putParcelableArrayListExtra("favs", favourites);
        intent.putExtra("sub", f.activity.canAccessSubscriberFunction());
        if (f.favouritesLauncher != null) {
            f.favouritesLauncher.launch(intent);
        }
    }

    public static void showMoreOptions(TotoFragment f, View anchor) {
        TotoMoreOptionsPopup popup = new TotoMoreOptionsPopup(f.activity);
        // The popup is anchored to the given view with the same pin value for both modes and takes
        // focus when shown.
        int showModeAnchorPin = 4;
        int showEventAnchorPin = 4;
        boolean requestFocus = true;
        popup.showOnAnchor(anchor, showModeAnchorPin, showEventAnchorPin, requestFocus);
    }

    /**
     * The menu's generate item opens the same number generator as the popup.
     */
    @Override
    public void generateRandomNumber() {
        new TotoNumberGeneratorDialog(activity).generate();
    }

    public static void showNextDrawDialog(TotoFragment f) {
        DialogFragment nextDrawDialog = new TotoNextDrawDialogFragment();
        try {
            // Any failure from show is logged at info level and swallowed, so the caller is never
            // interrupted by a dialog that cannot be shown.
            nextDrawDialog.show(f.activity.getSupportFragmentManager(), "desc");
        } catch (Throwable t) {
            Log.i(TAG, "error", t);
        }
    }

    public static void invokeSuperErrorHandler(TotoFragment f, VolleyError error) {
        // Going through superHandleErrorReponse skips this class's latest-draw retry; -1 is passed
        // as the draw number.
        f.superHandleErrorReponse(-1, error);
    }

    public final void checkFavourites() {
        ArrayList<TotoFav> favourites = loadFavourites();
        // An empty or null list, the latter only when no query has ever succeeded, shows a toast
        // and leaves the mode unchanged.
        if (favourites == null || favourites.size() == 0) {
            SgLotteryUtil.shortToast(getActivity(), R.string.no_fav);
            return;
        }
        boolean firstForSubscriberOnly = activity.canAccessSubscriberFunction();
        boolean rewarded = SgLotteryPreferences.get().isRewarded();
        // Switching to mode 3 first means the result view is visible even when the loop below
        // finds nothing.
        setMode(3);
        StringBuilder builder = new StringBuilder();
        int count = 0;
        // The list is queried again here; the earlier load only served the emptiness check.
        for (TotoFav fav : loadFavourites()) {
            // non-subscribers without a reward only get the first two favourites checked
            if (!firstForSubscriberOnly && !rewarded && count >= 2) {
                break;
            }
            int matchCount = 0;
            boolean bonusMatched = false;
            final Set<Integer> favNumbers = fav.getFavNumbers();
            for (Integer num : favNumbers) {
                if (winningNumbers.contains(num)) {
                    matchCount++;
                }
                // The bonus flag is set for any favourite holding num7, even one with too few main
                // matches to be listed.
                if (num == bonusNumber) {
                    bonusMatched = true;
                }
            }
            String appendText = "";
            // Example: favourite {1, 5, 12, 20, 33, 40} against main numbers including 1, 5 and
            // 12, with bonus 20, gives matchCount 3 and bonusMatched true, so it is listed as
            // "3+1". With 3 main matches and no bonus it is listed only when hasSeventhPrize is
            // true.
            if ((hasSeventhPrize) ? matchCount >= 3 : matchCount == 3 && bonusMatched || matchCount >= 4) {
                if (bonusMatched) {
                    appendText = matchCount + "+1";
                } else {
                    appendText = String.valueOf(matchCount);
                }
            }
            if (appendText != null && appendText.length() > 0) {
                if (builder.length() > 0) {
                    builder.append("<br>");
                }
                // The favourite's numbers are rendered as HTML against the winning set and bonus,
                // and each listed line is prefixed with its match label.
                String html = SgLotteryUtil.setToHtml(favNumbers, winningNumbers, bonusNumber);
                builder.append("(").append(appendText).append("): ").append(html);
            }
            count++;
        }
        if (builder.length() == 0) {
            // Without any listed favourite the panel shows the no-match string instead of an empty
            // heading.
            favouriteCheckResult.setText(getString(R.string.no_match));
        } else {
            favouriteCheckResult.setText(Html.fromHtml("<b>Matches found:</b><br>" + builder));
        }
        // The short notice about the favourites limit appears only once, on the first limited
        // check.
        if (!firstForSubscriberOnly && !rewarded) {
            if (!nonSubscriberNoticeShown) {
                SgLotteryUtil.shortToast(activity, R.string.non_sub_instruction_short);
            }
            nonSubscriberNoticeShown = true;
        }
    }

    public final ArrayList<TotoFav> loadFavourites() {
        try {
            Dao<TotoFav, ?> favDao = DatabaseHelper.get().getTotoFavDao();
            favourites = new ArrayList<>(favDao.queryForAll());
            Collections.sort(favourites);
        } catch (SQLException e) {
            Log.e(TAG, "Unable to query for result", e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return favourites;
    }

    public final void setMode(int newMode) {
        // Stores the outgoing mode so that doBack can return to it; calling setMode(previousMode)
        // in turn saves the current mode.
        previousMode = mode;
        mode = newMode;
        boolean displayOutlets = 2 == mode;
        // Each panel is shown only in its own mode, while its button is hidden in that same mode,
        // so the button for the active panel is never offered.
        winningOutlets.setVisibility(displayOutlets ? View.VISIBLE : View.GONE);
        outletsButton.setVisibility(displayOutlets ? View.GONE : View.VISIBLE);
        if (displayOutlets) {
            // The runnable is queued on the scroll view so it runs after the outlets panel's
            // visibility change has been handled.
            scrollView.post(new FragmentRunnable(17, this));
        }
        boolean displayPrizes = 1 == mode;
        prizeBreakdownSection.setVisibility(displayPrizes ? View.VISIBLE : View.GONE);
        breakdownButton.setVisibility(displayPrizes ? View.GONE : View.VISIBLE);
        boolean displayFavouriteMode = 3 == mode;
        favouriteCheckResult.setVisibility(displayFavouriteMode ? View.VISIBLE : View.GONE);

        // check_1_toto may be missing from the layout
        boolean displayCheckOne = 4 == mode;
        if (checkOneButton != null) {
            checkOneButton.setVisibility(displayCheckOne ? View.GONE : View.VISIBLE);
        }
        checkOneNumEntry.setVisibility(displayCheckOne ? View.VISIBLE : View.GONE);
        // The check-one result section is switched only when the check-one button exists in the
        // layout.
        if (checkOneButton != null) {
            checkOneResultSection.setVisibility(displayCheckOne ? View.VISIBLE : View.GONE);
        }
        // All these view fields must be bound, so setMode may only run between doCreateView and
        // onDestroyView.
        checkOneResultHelper.show(displayCheckOne);
    }

    @Override
    public void doDisplayDrawResult(TotoResult result) {
        // Results can arrive after onDestroyView has nulled the views; they are dropped here
        // instead of failing on null fields.
        if (viewDestroyed) {
            Log.i(TAG, "doDisplayDrawResult skipped as view is destroyed");
            return;
        }
        this.result = result;
        drawNum = result.getDrawNum();
        drawNumView.setText("[" + result.getDrawNum() + "]");
        drawDateView.setText(SgLotteryUtil.formatDisplayDate(result.getDrawDate()));
        // A new set is built for each draw from the six main numbers only; num7 is stored apart as
        // bonusNumber.
        winningNumbers = new HashSet<>();
        winningNumbers.add(result.num1);
        winningNumbers.add(result.num2);
        winningNumbers.add(result.num3);
        winningNumbers.add(result.num4);
        winningNumbers.add(result.num5);
        winningNumbers.add(result.num6);
        TotoUtil.setTotoText(num1View, result.num1);
        TotoUtil.setTotoText(num2View, result.num2);
        TotoUtil.setTotoText(num3View, result.num3);
        TotoUtil.setTotoText(num4View, result.num4);
        TotoUtil.setTotoText(num5View, result.num5);
        TotoUtil.setTotoText(num6View, result.num6);
        bonusNumber = result.num7;
        num7View.setText("(" + TotoUtil.formatTotoNum(bonusNumber) + ")");
        group1Row.setShareAndPrize(result.share1, result.prize1);
        group2Row.setShareAndPrize(result.share2, result.prize2);
        group3Row.setShareAndPrize(result.share3, result.prize3);
        group4Row.setShareAndPrize(result.share4, result.prize4);
        group5Row.setShareAndPrize(result.share5, result.prize5);
        group6Row.setShareAndPrize(result.share6, result.prize6);
        // A null prize7 means the draw has no seventh group; the row is hidden and hasSeventhPrize
        // relaxes the favourite-match rule only when a seventh group exists.
        boolean hasSeventhPrize = result.prize7 != null;
        if (hasSeventhPrize) {
            group7Row.setShareAndPrize(result.share7, result.prize7);
        }
        this.hasSeventhPrize = hasSeventhPrize;
        group7Row.setVisibility(hasSeventhPrize ? View.VISIBLE : View.GONE);
        if (result.winningOutlets != null) {
            winningOutlets.setText(Html.fromHtml(result.winningOutlets));
        } else {
            // Without outlet data the text is cleared, so outlets from an earlier draw are not
            // left on screen.
            winningOutlets.setText("");
        }
        // When the favourite panel is open, it is checked again so its output matches the new
        // draw.
        if (3 == mode) {
            checkFavourites();
        }

        resultReady = true;
        // resultReady is set before the check-one helper gets the new draw, so zoom gestures work
        // from this point on.
        checkOneResultHelper.refresh(result);
    }

    @Override
    public TotoResult queryResult(int drawNum) {
        TotoResult res = null;
        try {
            // Returns null when the draw is not stored or when the lookup throws; the error is
            // only logged.
            res = DatabaseHelper.get().getTotoResultDao().queryForId(drawNum);
        } catch (Throwable e) {
            Log.e(TAG, "Unable to query for result", e);
        }
        return res;
    }

    @Override
    public int getViewInt() {
        return R.layout.toto_fragment;
    }

    // Bypasses this class's override and goes straight to the parent handling
    private void superHandleErrorReponse(int reqDrawNum, VolleyError error) {
        // Calls the parent's handling directly, so this class's latest-draw retry does not run.
        super.handleErrorReponse(reqDrawNum, error);
    }

}
