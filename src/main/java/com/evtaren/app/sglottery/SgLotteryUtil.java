/*
 * Static helpers shared by the screens: per-game colours, number and date formatting, toasts that
 * skip finishing activities, HTML rendering of number sets, an MD5 checksum, checks for the
 * character R, and Firebase select-content logging. Formatters are kept per thread and created on
 * a thread's first use. getColorForFragment and DEFAULT_ACTIONBAR_COLOUR feed the activity's bar
 * and draw picker.
 */
package com.evtaren.app.sglottery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.evtaren.app.commons.Base64;
import com.evtaren.app.commons.toast.ToastCompat;
import com.evtaren.app.sglottery.bigsweep.BigSweepFragment;
import com.evtaren.app.sglottery.fourd.FourDFragment;
import com.evtaren.app.sglottery.toto.TotoFragment;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

public class SgLotteryUtil {
    public static final int DEFAULT_ACTIONBAR_COLOUR = 0xffe65100; // orange
    public static final int TOTO_ACTIONBAR_COLOUR = 0xffd32f2f; // red
    public static final int BIG_SWEEP_ACTIONBAR_COLOUR = 0xff689f38;
    public static final int FOURD_ACTIONBAR_COLOUR = 0xff004185;

    public static final int DRAW_DATES_COUNT = 100;
    public static final int NON_SUBSCRIBER_4D_LIMIT = 2;
    public static final String PARAM_LOTTERY_TYPE = "lotteryType";
    public static final String PARAM_LANGUAGE = "lang";
    public static final String RESULT_DRAW_NUM = "draw_num";
    public static boolean UNIT_TEST;
    // formatters are not thread safe, so one instance per thread
    public static final ThreadLocal<DecimalFormat> amountFormat = new ThreadLocal<DecimalFormat>() {
        @Override
        protected DecimalFormat initialValue() {
            // Uses the default locale's number pattern; in an English locale 1234567 becomes
            // "1,234,567".
            return new DecimalFormat();
        }
    };
    public static final ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            // initialValue runs on a thread's first get, so each thread keeps the locale and
            // default pattern in force at that moment.
            return new SimpleDateFormat();
        }
    };
    public static final ThreadLocal<SimpleDateFormat> chineseDateFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat();
        }
    };
    public static final String[] userAgents = new String[]{
        "Mozilla/5.0 (Windows NT 6.1; rv:26.0) Gecko/20100101 Firefox/26.0",
    };

    /**
     * Finishes the activity and then starts a fresh instance of the same class from it.
     */
    public static void restartApp(final Activity activity) {
        activity.finish();
        Intent intent = new Intent(activity.getApplicationContext(), activity.getClass());
        activity.startActivity(intent);
    }

    /**
     * BigInteger with signum 1 treats the digest as positive, and %032X left-pads with zeros, so a
     * digest whose first byte is 0x00 still yields 32 uppercase hex digits; without MD5 the text
     * is Base64-encoded instead.
     */
    public static String checksum(final String plainText) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(plainText.getBytes());
            byte[] digestBytes = digest.digest();
            return String.format("%032X", new BigInteger(1, digestBytes));
        } catch (NoSuchAlgorithmException e) {
            Log.e("SgLotteryUtil", "checksum: ", e);
            return Base64.encode(plainText.getBytes());
        }
    }

    /**
     * Follows the set's iteration order; bold wins over italic. For numbers {3, 7, 12}, bold {7}
     * and italic 12 the result is "3, <b>7</b>, <b><i>12</i></b>".
     */
    public static String setToHtml(final Set<Integer> numbers, final Set<Integer> particularBold, final int particularItalic) {
        final StringBuilder sb = new StringBuilder();
        int i = 0;
        for (final Integer n : numbers) {
            if (i != 0) {
                sb.append(", ");
            }
            if (particularBold.contains(n)) {
                sb.append("<b>" + n + "</b>");
            } else if (particularItalic == n) {
                sb.append("<b><i>" + n + "</i></b>");
            } else {
                sb.append(n);
            }
            i++;
        }
        return sb.toString();
    }

    public static void shortToast(final Activity activity, @StringRes final int resId) {
        if (activity.isFinishing()) {
            return;
        }
        showShortToast(activity, activity.getString(resId));
    }

    /**
     * INVISIBLE keeps the clear icon's space, so the field does not shift while typing.
     */
    public static void updateClearViewVisibility(final EditText input, final ImageView clear) {
        clear.setVisibility(input.getText().length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Only clears the text; the icon's visibility changes only when updateClearViewVisibility is
     * called.
     */
    public static void wireupClearEditView(final EditText input, final ImageView clear) {
        clear.setOnClickListener(v -> input.setText(""));
    }

    public static void setIntValue(final TextView view, int intValue) {
        view.setText(String.valueOf(intValue));
    }

    /**
     * Zero returns "0" without touching the formatter.
     */
    public static String formatAmount(final int amount) {
        if (amount == 0) {
            return "0";
        }
        return amountFormat.get().format(amount);
    }

    public static String formatAmount(double amount) {
        // -0.0 also equals 0 here, so it prints "0" rather than the formatter's "-0".
        if (amount == 0) {
            return "0";
        }
        return amountFormat.get().format(amount);
    }

    public static String formatDisplayDate(final Date date) {
        final Locale locale = Locale.getDefault();
        // Locale.equals needs an exact match: zh_CN, zh_TW or bare zh use the Chinese formatter,
        // while zh_HK or zh_SG fall to the default one.
        if (locale.equals(Locale.CHINA) || locale.equals(Locale.TAIWAN) || locale.equals(Locale.CHINESE)) {
            return chineseDateFormat.get().format(date);
        }

        return dateFormat.get().format(date);
    }

    public static void changeStatusBarColor(final Activity activity, final int colour) {
        // colour is a colour resource id, resolved to its value before it is applied.
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(colour));
    }

    /**
     * Null gives false; only uppercase R counts.
     */
    public static boolean containsR(final CharSequence seq) {
        if (seq == null) {
            return false;
        }
        return seq.toString().contains("R");
    }

    /**
     * Null or any non-game fragment gets the fixed fallback colour.
     */
    public static int getColorForFragment(final Fragment fragment) {
        if (fragment instanceof FourDFragment) {
            return FOURD_ACTIONBAR_COLOUR;
        }
        if (fragment instanceof TotoFragment) {
            return TOTO_ACTIONBAR_COLOUR;
        }
        if (fragment instanceof BigSweepFragment) {
            return SgLotteryUtil.BIG_SWEEP_ACTIONBAR_COLOUR;
        }
        return 0xffffd54f;
    }

    public static void logSelectContentFirebaseEvent(Context ctx, String contentType) {
        // The context's application must be SgLotteryApp; nothing is logged until its analytics
        // field has been set.
        final SgLotteryApp app = ((SgLotteryApp) ctx.getApplicationContext());
        final FirebaseAnalytics firebase = app.mFirebaseAnalytics;
        if (firebase == null)
            return;
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        firebase.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }

    /**
     * Returns true on reaching the second R: "R12R" is true at index 3, "R12" is false; unlike
     * containsR, seq must not be null.
     */
    public static boolean moreThan1R(final CharSequence seq) {
        boolean hasRChar = false;
        final int size = seq.length();
        for (int i = 0; i < size; i++) {
            final char ch = seq.charAt(i);
            if (ch != 'R') {
                continue;
            }
            if (hasRChar) {
                return true;
            }
            hasRChar = true;
        }
        return false;
    }

    /**
     * Must run before views are inflated, as SgLotteryActivity does before super.onCreate.
     */
    public static void setTheme(Context context) {
        context.setTheme(R.style.Theme_Light);
    }

    /**
     * Returns null and leaves the action bar alone when the layout has no toolbar.
     */
    public static Toolbar setSupportToolbar(AppCompatActivity activity) {
        Toolbar toolBar = activity.findViewById(R.id.toolbar);
        if (toolBar != null) {
            activity.setSupportActionBar(toolBar);
        }
        return toolBar;
    }

    public static void shortToast(final Activity activity, final String message) {
        if (activity.isFinishing()) {
            return;
        }
        showShortToast(activity, message);
    }

    /**
     * Any error raised while building or showing the toast is logged and not rethrown.
     */
    public static void showShortToast(Context context, String message) {
        try {
            ToastCompat.makeText(context, message, Toast.LENGTH_SHORT).show();
        } catch (Throwable e) {
            Log.e("SgLotteryUtil", "error", e);
        }
    }

    public static void debugLog(final String message) {
        // no-op
    }
}
