package com.evtaren.app.sglottery.util;

import com.evtaren.app.rx.scheduler.Schedulers;

/**
 * The shape of android.os.AsyncTask: execute runs doInBackground on a background thread, then
 * onPostExecute with its result on the main thread.
 */
public abstract class AbstractAsyncTask<Params, Progress, Result> {

    public abstract Result doInBackground(Params... params);

    public abstract void onPostExecute(Result result);

    /**
     * For progress reports on the main thread; this base itself reports none.
     */
    public abstract void onProgressUpdate(Progress... values);

    @SafeVarargs
    public final void execute(Params... params) {
        Schedulers.IO.execute(() -> {
            Result result = doInBackground(params);
            Schedulers.MAIN.execute(() -> onPostExecute(result));
        });
    }
}
