package com.evtaren.app.sglottery.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evtaren.app.sglottery.core.Draw;
import com.evtaren.app.sglottery.core.LotteryHandler;
import com.evtaren.app.sglottery.event.UnableToGetDataEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds one game's draw list for its screen, across configuration changes. The list is empty
 * (null) until refreshDraws has loaded it through the game's handler.
 */
public abstract class DrawsViewModel extends ViewModel {
    private static final String TAG = "DrawsViewModel";

    public final LotteryHandler<?> handler;
    public final MutableLiveData<ArrayList<Draw>> draws = new MutableLiveData<>();

    public DrawsViewModel(LotteryHandler<?> handler) {
        this.handler = handler;
    }

    public LiveData<ArrayList<Draw>> liveData() {
        return draws;
    }

    /**
     * Loads the draw list again and posts it. On a failure the list held so far is posted again,
     * so observers still hear back (and stop their refresh indicators), and an
     * UnableToGetDataEvent tells the activity.
     */
    public void refreshDraws() {
        handler.getDrawDates().subscribe(draws::postValue, error -> {
            Log.e(TAG, "unable to get draws", error);
            draws.postValue(draws.getValue());
            EventBus.getDefault().post(new UnableToGetDataEvent(this, error));
        });
    }
}
