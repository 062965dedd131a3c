package com.evtaren.app.commons;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Registers activity-result launchers. An activity or fragment must call these before it is
 * started (a field initializer, onCreate, or a fragment's onCreateView), as the activity result
 * API requires; launch(intent) then starts the activity.
 */
public final class ActivityHelper {
    /**
     * The int extra of a result intent that ResultCallback receives as its value (the app's
     * SgLotteryUtil.RESULT_DRAW_NUM).
     */
    public static final String EXTRA_RESULT_VALUE = "draw_num";

    /**
     * Receives a result in short form.
     */
    public interface ResultCallback {
        /**
         * @param success whether the result code was the one asked for
         * @param value   the result intent's EXTRA_RESULT_VALUE, or -1 when it has none
         */
        void onResult(boolean success, int value);
    }

    /**
     * The callback receives every result in full.
     */
    public static ActivityResultLauncher<Intent> startActivityForResult(ActivityResultCaller caller,
            ActivityResultCallback<ActivityResult> callback) {
        return caller.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), callback);
    }

    /**
     * The callback is told whether the result code equals resultCode, and the result's value.
     */
    public static ActivityResultLauncher<Intent> startActivityForResult(ActivityResultCaller caller,
            int resultCode, ResultCallback callback) {
        return startActivityForResult(caller, result -> {
            Intent data = result.getData();
            int value = data == null ? -1 : data.getIntExtra(EXTRA_RESULT_VALUE, -1);
            callback.onResult(result.getResultCode() == resultCode, value);
        });
    }
}
