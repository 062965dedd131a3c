package com.evtaren.app.sglottery.viewmodel;

import com.evtaren.app.sglottery.toto.TotoHandler;

/**
 * The Toto draw list, loaded through TotoHandler.
 */
public class TotoDrawsViewModel extends DrawsViewModel {

    public TotoDrawsViewModel() {
        super(TotoHandler.get());
    }
}
