package unnamed;

import android.util.Log;

import com.evtaren.app.rx.function.Function;
import com.evtaren.app.sglottery.core.LotteryHandler;
import com.evtaren.app.sglottery.core.LotteryResult;
import com.evtaren.app.sglottery.util.DatabaseHelper;

/**
 * Kind 3 maps a preprocessed result page to the handler's result and, as ProcessResultAsyncTask
 * does, stores it, so selectDraw can later show the stored row. A parse failure is thrown to the
 * Single; a store failure is only logged.
 */
public final class ParserCallback<T extends LotteryResult> implements Function<String, T> {
    public final LotteryHandler<T> handler;
    public final int kind;

    public ParserCallback(LotteryHandler<T> handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public T apply(String html) {
        T result = handler.parseResult(html);
        try {
            handler.createOrUpdate(DatabaseHelper.get(), result);
        } catch (Exception e) {
            Log.e("ParserCallback", "Unable to save result", e);
        }
        return result;
    }
}
