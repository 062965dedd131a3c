/*
 * Shows one 4D draw result as 23 prize views and checks typed or saved numbers against it.
 * doCreateView binds the views, gestures and custom keyboard. doDisplayDrawResult then fills
 * prizeViews through setPrize and sets resultShown, which gates matching and zooming. matchNumber
 * walks prizeViews and, when asked, colours the quick-check input and records matchStatus;
 * checkFavorites and openFavorites use favourites that loadFavs reads from the database.
 * onDestroyView sets destroyed and drops view references, so a result delivered after that is
 * ignored until doCreateView runs again.
 */
package com.evtaren.app.sglottery.fourd;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProviders;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.j256.ormlite.dao.Dao;
import com.evtaren.app.commons.ActivityHelper;
import com.evtaren.app.commons.AppHelper;
import com.evtaren.app.commons.DestroyUtil;
import com.evtaren.app.commons.gesture.PinchZoomGestureHelper;
import com.evtaren.app.commons.gesture.SwipeHelper;
import com.evtaren.app.sglottery.R;
import com.evtaren.app.sglottery.SgLotteryApp;
import com.evtaren.app.sglottery.SgLotteryUtil;
import com.evtaren.app.sglottery.core.BackPressedListener;
import com.evtaren.app.sglottery.core.LotteryHandler;
import com.evtaren.app.sglottery.core.LotteryType;
import com.evtaren.app.sglottery.core.MotionEventListener;
import com.evtaren.app.sglottery.core.NonWebViewGameFragment;
import com.evtaren.app.sglottery.core.SgLotteryPreferences;
import com.evtaren.app.sglottery.util.CustomKeyboard;
import com.evtaren.app.sglottery.util.DatabaseHelper;
import com.evtaren.app.sglottery.viewmodel.DrawsViewModel;
import com.evtaren.app.sglottery.viewmodel.FourDDrawsViewModel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import unnamed.ActivityDelayedTask;
import unnamed.ClearViewWatcher;
import unnamed.DrawClickListener;
import unnamed.FourDCallback;
import unnamed.FourDClickListener;
import unnamed.ZoomController;

public class FourDFragment extends NonWebViewGameFragment<FourDResult>
		implements MotionEventListener, BackPressedListener {
	public SwipeHelper swipeHelper;
	public PinchZoomGestureHelper pinchZoomHelper;
	public ZoomController zoomController;

	public EditText quickCheckInput;
	public CheckBox ibetCheck;
	public TextView drawNumView;
	public TextView drawDateView;

	/**
	 * Slots 0-2 hold the first, second and third prize, 3-12 the starter prizes and 13-22 the
	 * consolation prizes, as filled by doDisplayDrawResult; entries stay null until the first
	 * result is displayed, so every loop over the array skips nulls.
	 */
	public final FourDTextView[] prizeViews = new FourDTextView[23];
	/**
	 * Background of the first starter view, used to restore prize views and the quick-check input
	 * to their unmatched look.
	 */
	public Drawable defaultBackground;

	/**
	 * Set once a draw has been displayed; until then matchNumber returns false and pinch or zoom
	 * gestures are ignored.
	 */
	public boolean resultShown;
	public CustomKeyboard keyboard;
    /**
     * Last list returned by loadFavs; it is kept when a later query fails and handed to
     * DestroyUtil when the view is destroyed.
     */
    public ArrayList favs;

	// region FourDTextView views
	public FourDTextView firstPrizeView;
	public FourDTextView secondPrizeView;
	public FourDTextView thirdPrizeView;
	public FourDTextView startPrizeView1;
	public FourDTextView startPrizeView2;
	public FourDTextView startPrizeView3;
	public FourDTextView startPrizeView4;
	public FourDTextView startPrizeView5;
	public FourDTextView startPrizeView6;
	public FourDTextView startPrizeView7;
	public FourDTextView startPrizeView8;
	public FourDTextView startPrizeView9;
	public FourDTextView startPrizeView10;
	public FourDTextView consolPrizeView1;
	public FourDTextView consolPrizeView2;
	public FourDTextView consolPrizeView3;
	public FourDTextView consolPrizeView4;
	public FourDTextView consolPrizeView5;
	public FourDTextView consolPrizeView6;
	public FourDTextView consolPrizeView7;
	public FourDTextView consolPrizeView8;
	public FourDTextView consolPrizeView9;
	public FourDTextView consolPrizeView10;
	// endregion

	// region state info
	public int drawNum;
	public String drawDate;
	/**
	 * Passed as withIbet when the quick check is re-run after a new draw is displayed.
	 */
	public boolean ibetChecked;

	/**
	 * Outcome of the last matchNumber call made with addBackgnd true; EXACT wins over RMATCH, and
	 * both win over IBET.
	 */
	public MatchedStatus matchStatus = MatchedStatus.NO_MATCH;
	// endregion

    @Override
	public int getViewInt() {
		return R.layout.fourd_fragment;
	}

	@Override
	public int getActionBarColour() {
		return SgLotteryUtil.FOURD_ACTIONBAR_COLOUR;
	}

    @Override
    public LotteryHandler createHandler() {
		return FourDHandler.get();
	}

    @Override
    public LotteryHandler<FourDResult> createAlternateHandler() {
        return new FourDDbinHandler();
    }

	@Override
	public LotteryType getLotteryType() {
		return LotteryType.FOUR_D;
	}

	@Override
	public DrawsViewModel initDrawsViewModel() {
		return ViewModelProviders.of(activity).get(FourDDrawsViewModel.class);
	}

	@Override
	public void doCreateView(Bundle savedInstanceState, ViewGroup rootView) {
        // Cleared here because the same fragment instance can get a new view after onDestroyView
        // set the flag.
        destroyed = false;

        View fragmentRoot = rootView.findViewById(R.id.fragment_root);
        // set up swipe helper
        swipeHelper = registerSwipeTarget(fragmentRoot);
        // set up pinch zoom handlers
        pinchZoomHelper = registerPinchZoomTarget(fragmentRoot);
        zoomController = new ZoomController(getActivity(), this);

        drawNumView = AppHelper.findById(rootView, R.id.draw_num);
        drawNumView.setOnClickListener(new DrawClickListener(0));
        drawDateView = AppHelper.findById(rootView, R.id.draw_date);
        drawDateView.setOnClickListener(new DrawClickListener(1));
        ibetCheck = AppHelper.findById(rootView, R.id.ibet_check);
        ibetCheck.setOnClickListener(new FourDClickListener(this, 0));

        firstPrizeView = AppHelper.findById(rootView, R.id.first_prize);
        secondPrizeView = AppHelper.findById(rootView, R.id.second_prize);
        thirdPrizeView = AppHelper.findById(rootView, R.id.third_prize);
        startPrizeView1 = AppHelper.findById(rootView, R.id.start1);
        // Captured right after lookup, before any result or match has changed the background.
        defaultBackground = startPrizeView1.getBackground();
        startPrizeView2 = AppHelper.findById(rootView, R.id.start2);
        startPrizeView3 = AppHelper.findById(rootView, R.id.start3);
        startPrizeView4 = AppHelper.findById(rootView, R.id.start4);
        startPrizeView5 = AppHelper.findById(rootView, R.id.start5);
        startPrizeView6 = AppHelper.findById(rootView, R.id.start6);
        startPrizeView7 = AppHelper.findById(rootView, R.id.start7);
        startPrizeView8 = AppHelper.findById(rootView, R.id.start8);
        startPrizeView9 = AppHelper.findById(rootView, R.id.start9);
        startPrizeView10 = AppHelper.findById(rootView, R.id.start10);
        consolPrizeView1 = AppHelper.findById(rootView, R.id.consol1);
        consolPrizeView2 = AppHelper.findById(rootView, R.id.consol2);
        consolPrizeView3 = AppHelper.findById(rootView, R.id.consol3);
        consolPrizeView4 = AppHelper.findById(rootView, R.id.consol4);
        consolPrizeView5 = AppHelper.findById(rootView, R.id.consol5);
        consolPrizeView6 = AppHelper.findById(rootView, R.id.consol6);
        consolPrizeView7 = AppHelper.findById(rootView, R.id.consol7);
        consolPrizeView8 = AppHelper.findById(rootView, R.id.consol8);
        consolPrizeView9 = AppHelper.findById(rootView, R.id.consol9);
        consolPrizeView10 = AppHelper.findById(rootView, R.id.consol10);

        favLauncher = ActivityHelper.startActivityForResult(this, -1, new FourDCallback(this, 0));

		quickCheckInput = AppHelper.findById(rootView, R.id.quickCheckEdit);

		ImageView clearView = AppHelper.findById(rootView, R.id.clear_view);
		SgLotteryUtil.wireupClearEditView(quickCheckInput, clearView);

		KeyboardView inputView = rootView.findViewById(R.id.keyboard_view);
		keyboard = new CustomKeyboard(getActivity(), inputView, R.xml.fourd_ime_keys);
		keyboard.setCustomInputListener(new FourDCallback(this, 1));
		keyboard.registerEditText(quickCheckInput, new ActivityDelayedTask(11, this));

		quickCheckInput.addTextChangedListener(new ClearViewWatcher(this, clearView));

		Button checkAllButton = AppHelper.findById(rootView, R.id.check_all);
		// With no transformation method the label is shown exactly as in the resource.
		checkAllButton.setTransformationMethod(null);
		checkAllButton.setOnClickListener(new FourDClickListener(this, 1));

        favLauncher = ActivityHelper.startActivityForResult(this, -1, new FourDCallback(this, 2));

        ImageButton manageFavBtn = AppHelper.findById(rootView, R.id.manage_fav);
		manageFavBtn.setOnClickListener(new FourDClickListener(this, 2));
	}

    /**
     * Returns the displayed label, which includes the brackets added by doDisplayDrawResult, so
     * draw 4123 gives "[4123]"; returns an empty string once the view has been released.
     */
    public String getDrawNum() {
	    if (drawNumView != null) {
	        return String.valueOf(drawNumView.getText());
        }
	    return "";
    }

    @Override
    public void doDisplayDrawResult(FourDResult result) {
        // onDestroyView has already nulled every view field by this point, so continuing would
        // throw NullPointerException.
        if (destroyed) {
            Log.i("FourDFragment", "doDisplayDrawResult skipped as view is destroyed");
            return;
        }

        // drawNum and drawDate must be set before the setPrize calls, because each prize view
        // receives them along with its number.
        drawNum = result.getDrawNum();
        drawDate = SgLotteryUtil.formatDisplayDate(result.getDrawDate());
        drawNumView.setText("[" + drawNum + "]");
        drawDateView.setText(drawDate);

        setPrize(0, firstPrizeView, result.first);
        setPrize(1, secondPrizeView, result.second);
        setPrize(2, thirdPrizeView, result.third);
        setPrize(3, startPrizeView1, result.start1);
        setPrize(4, startPrizeView2, result.start2);
        setPrize(5, startPrizeView3, result.start3);
        setPrize(6, startPrizeView4, result.start4);
        setPrize(7, startPrizeView5, result.start5);
        setPrize(8, startPrizeView6, result.start6);
        setPrize(9, startPrizeView7, result.start7);
        setPrize(10, startPrizeView8, result.start8);
        setPrize(11, startPrizeView9, result.start9);
        setPrize(12, startPrizeView10, result.start10);
        setPrize(13, consolPrizeView1, result.consol1);
        setPrize(14, consolPrizeView2, result.consol2);
        setPrize(15, consolPrizeView3, result.consol3);
        setPrize(16, consolPrizeView4, result.consol4);
        setPrize(17, consolPrizeView5, result.consol5);
        setPrize(18, consolPrizeView6, result.consol6);
        setPrize(19, consolPrizeView7, result.consol7);
        setPrize(20, consolPrizeView8, result.consol8);
        setPrize(21, consolPrizeView9, result.consol9);
        setPrize(22, consolPrizeView10, result.consol10);
        resultShown = true;

        // show quick check matches when a 4-digit number has been entered
        CharSequence text = quickCheckInput.getText();
        // Only a full four-character entry is re-checked against the new draw, using the stored
        // ibetChecked flag and updating backgrounds; anything shorter clears highlights left from
        // the previous draw.
        if (text != null && text.length() == 4) {
            matchNumber(quickCheckInput.getText().toString(), ibetChecked, true);
        }
        else {
            resetMatches();
        }
    }

	@Override
	public void handleOnPinch() {
		if (resultShown && zoomController != null) {
			// Steps of -2 and 2 shrink and enlarge the display; nothing happens before a result is
			// shown or after the controller is released.
			zoomController.zoom(-2);
		}
	}

	@Override
	public void handleOnZoom() {
		if (resultShown && zoomController != null) {
			zoomController.zoom(2);
		}
	}

	@Override
	public boolean onMotion(MotionEvent e) {
		// The swipe helper gets the event first; the pinch helper sees it only when no swipe
		// consumed it, and a null helper counts as not handled.
		boolean handled = swipeHelper != null && swipeHelper.onMotionEvent(e);
		return handled || (pinchZoomHelper != null && pinchZoomHelper.onMotionEvent(e));
	}

	/**
	 * @param num a 4-digit number to match.
	 * @return true if there are matches.
	 */
    public final boolean matchNumber(String num, final boolean withIbet, final boolean addBackgnd) {
        // An input containing R is tried with rMatch first. A view that fails rMatch, or any view
        // for plain input, is tried with exactMatch. Ibet matching is tried only for plain input
        // when withIbet is set. With addBackgnd false, non-matching views, the input background
        // and matchStatus are left untouched.
        if (resultShown) {
            boolean exactMatchRet = false;
            boolean rMatchRet = false;
            boolean ibetMatchRet = false;
            final boolean isRSet = num.contains("R");

            for (FourDTextView prize : prizeViews) {
                if (prize != null) {
                    if (isRSet && prize.rMatch(num)) {
                        rMatchRet = true;
                    }
                    else if (prize.exactMatch(num)) {
                        exactMatchRet = true;
                    }
                    else if (!isRSet && withIbet && prize.ibetMatch(num)) {
                        ibetMatchRet = true;
                    }
                    else if (addBackgnd) {
                        prize.setBackgroundDrawable(defaultBackground);
                    }
                }
            }

            if (addBackgnd) {
                // Example: if one view matches exactly and another by ibet, exactMatchRet is true,
                // the input turns green and matchStatus becomes EXACT.
                if (exactMatchRet || rMatchRet) {
                    quickCheckInput.setBackgroundColor(Color.GREEN);
                    matchStatus = exactMatchRet ? MatchedStatus.EXACT : MatchedStatus.RMATCH;
                } else if (ibetMatchRet) {
                    quickCheckInput.setBackgroundColor(SgLotteryApp.ibetMatchColor);
                    matchStatus = MatchedStatus.IBET;
                } else {
                    quickCheckInput.setBackgroundDrawable(defaultBackground);
                    matchStatus = MatchedStatus.NO_MATCH;
                }
            }

            return exactMatchRet || rMatchRet || ibetMatchRet;
        }

        return false;
    }

    /**
     * Records the prize view and shows its winning number with the draw num and date.
     *
     * @param prizeIndex index of the view in the prize views.
     * @param fourDTextView
     * @param numStr
     */
    public final void setPrize(int prizeIndex, FourDTextView fourDTextView, String numStr) {
        // Storing the view at its index is what makes it visible to matchNumber and resetMatches.
        prizeViews[prizeIndex] = fourDTextView;
        fourDTextView.setWinningNumber(drawNum, drawDate, numStr);
    }

	public final void resetMatches() {
	    // Each recorded view restores defaultBackground; views not yet set by a displayed result
	    // are skipped.
	    for (FourDTextView v : prizeViews) {
	        if (v != null) {
                v.resetMatchStatus(defaultBackground);
            }
        }

		quickCheckInput.setBackgroundDrawable(defaultBackground);
	}

    public static void checkFavorites(FourDFragment fragment) {
        ArrayList favs = fragment.loadFavs();
		// A null list, from a first query that failed, and an empty list both end with the
		// no-favourites toast.
		if (favs == null || favs.size() == 0) {
			SgLotteryUtil.shortToast(fragment.getActivity(), R.string.no_fav);
			return;
		}

		boolean fullVersion = fragment.activity.canAccessSubscriberFunction();
		boolean rewarded = SgLotteryPreferences.get().isRewarded();
		boolean foundMatch = false;
		int limit = 0;
		// Without subscriber access or a reward, limit++ < 2 allows two favourites: it passes at 0
		// and 1 and fails at 2. With either flag set, the short-circuit skips limit and every
		// favourite is checked.
		for (Iterator i = favs.iterator(); i.hasNext() && (fullVersion || rewarded || limit++ < 2); ) {
			FourDFav fourDFav = (FourDFav) i.next();
			// addBackgnd false keeps the input background and matchStatus unchanged; |= keeps the
			// loop going after the first hit, so all allowed favourites are processed.
			foundMatch |= fragment.matchNumber(fourDFav.num, fourDFav.ibet, false);
		}
		if (!foundMatch) {
			SgLotteryUtil.shortToast(fragment.getActivity(), R.string.no_match);
		}
	}

    /**
     * Replaces favs with every stored favourite, sorted in the elements' natural order. On
     * SQLException the error is reported, and the previous list is returned, or null if none was
     * ever loaded.
     */
    public final ArrayList loadFavs() {
        try {
            Dao dao = DatabaseHelper.get().getFourDFavDao();
            favs = new ArrayList(dao.queryForAll());
            Collections.sort(favs);
        } catch (SQLException ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
            Log.e("FourDFragment", "Unable to query for result", ex);
        }
        return favs;
    }

	public ActivityResultLauncher favLauncher;

    public static void openFavorites(FourDFragment fragment) {
        Intent intent = new Intent(fragment.activity.getApplicationContext(), FourDFavActivity.class);
        // The current number and ibet box state are passed only for a full four-character entry.
        if (fragment.quickCheckInput != null && fragment.quickCheckInput.getText().length() == 4) {
            intent.putExtra("num", fragment.quickCheckInput.getText().toString());
            intent.putExtra("ibet", fragment.ibetCheck.isChecked());
        }
        // The favourite list is re-read so the launched screen gets the current rows, along with
        // whether subscriber features are available.
        intent.putParcelableArrayListExtra("favs", fragment.loadFavs());
        intent.putExtra("sub", fragment.activity.canAccessSubscriberFunction());
        fragment.favLauncher.launch(intent);
    }

	@Override
	public boolean doBack() {
		// Consumes back only to hide a visible custom keyboard; returning false lets the press be
		// handled elsewhere.
		if (keyboard != null && keyboard.isCustomKeyboardVisible()) {
			keyboard.hideCustomKeyboard();
			return true;
		}
		return false;
	}

	@Override
	public void doRestoreState(Bundle b) {
		// A restored screen starts with the custom keyboard hidden.
		if (keyboard != null && keyboard.isCustomKeyboardVisible()) {
			keyboard.hideCustomKeyboard();
		}
	}

	@Override
	public void doSaveState(Bundle b) {
		/* no-op */
	}

	@Override
	public FourDResult queryResult(int drawNum) {
		// Returns null when the draw is not stored, since queryForId then gives null, or when the
		// query fails.
		FourDResult result = null;
		try {
			result = DatabaseHelper.get().getFourDResultDao().queryForId(drawNum);
		} catch (SQLException ex) {
			Log.e("FourDFragment", "Unable to query for result", ex);
		}
		return result;
	}

	public boolean destroyed;

	@Override
	public void onDestroyView() {
		// Set first so that a result delivered after the view is gone is skipped by
		// doDisplayDrawResult.
		destroyed = true;

		keyboard = null;
		swipeHelper = null;
		pinchZoomHelper = null;
		zoomController = null;

		quickCheckInput = null;
		drawNumView = null;
		drawDateView = null;
		ibetCheck = null;

		firstPrizeView = null;
		secondPrizeView = null;
		thirdPrizeView = null;

		startPrizeView1 = null;
		startPrizeView2 = null;
		startPrizeView3 = null;
		startPrizeView4 = null;
		startPrizeView5 = null;
		startPrizeView6 = null;
		startPrizeView7 = null;
		startPrizeView8 = null;
		startPrizeView9 = null;
		startPrizeView10 = null;

		consolPrizeView1 = null;
		consolPrizeView2 = null;
		consolPrizeView3 = null;
		consolPrizeView4 = null;
		consolPrizeView5 = null;
		consolPrizeView6 = null;
		consolPrizeView7 = null;
		consolPrizeView8 = null;
		consolPrizeView9 = null;
		consolPrizeView10 = null;

		// Clearing the slots also makes matchNumber and resetMatches skip every view until a new
		// result fills them.
		if (prizeViews != null) {
			for (int i = 0; i < prizeViews.length; i++) {
				prizeViews[i] = null;
			}
		}

		defaultBackground = null;

        DestroyUtil.destroy(favs);

		super.onDestroyView();
	}
}
