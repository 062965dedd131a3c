/*
 * Parses a raw results response on a background thread and shows the outcome on the main thread.
 * The handler preprocesses the text, parses it into a result and stores it in the database. When
 * the handler names a cache file, the provider writes the processed response to it. After the work
 * finishes, a null result shows a refresh toast. Otherwise the provider displays the result by
 * draw number when the handler uses a web view, and by result object when it does not.
 */
package com.evtaren.app.sglottery.core;

import android.util.Log;

import com.evtaren.app.sglottery.R;
import com.evtaren.app.sglottery.SgLotteryActivity;
import com.evtaren.app.sglottery.SgLotteryUtil;
import com.evtaren.app.sglottery.util.AbstractAsyncTask;
import com.evtaren.app.sglottery.util.DatabaseHelper;

public class ProcessResultAsyncTask extends AbstractAsyncTask<String, Void, LotteryResult> {
    public final SgLotteryActivity activity;
    public final LotteryHandler handler;
    public final LotteryDrawProvider drawProvider;

    public ProcessResultAsyncTask(SgLotteryActivity activity,
                                  LotteryDrawProvider drawProvider,
                                  LotteryHandler handler) {
        this.activity = activity;
        this.handler = handler;
        this.drawProvider = drawProvider;
    }

    @Override
    public LotteryResult doInBackground(String... strings) {
        // Without a handler, null is returned and the refresh toast follows.
        if (handler == null) {
            return null;
        }

        String html = strings[0];
        html = handler.preProcessResultsResponse(html);

        LotteryResult result = null;
        try {
            result = handler.parseResult(html);

            handler.createOrUpdate(DatabaseHelper.get(), result);

            if (result != null) {
                String cacheFileName = handler.getCacheFileName(result.getDrawNum());
                if (cacheFileName != null) {
                    drawProvider.writeCacheFile(cacheFileName, html);
                }
            }
        } catch (Exception e) {
            // Parse or storage errors are only logged. If parsing succeeded before a later step
            // failed, the parsed result is still returned.
            Log.e("ProcessResultAsyncTask", "Unable to parse data", e);
        }

        return result;
    }

    @Override
    public void onPostExecute(LotteryResult result) {
        if (result == null) {
            // The toast is skipped once the activity is finishing.
            if (!activity.isFinishing()) {
                SgLotteryUtil.shortToast(activity, activity.getString(R.string.error_result_pls_refresh));
            }
        } else {
            int drawNum = result.getDrawNum();
            if (handler.useWebViewForResult()) {
                drawProvider.displayDrawResult(drawNum);
            } else {
                drawProvider.displayDrawResult(result);
            }
        }
    }

    @Override
    public void onProgressUpdate(Void... values) {
        // do nothing
    }
}
