package com.evtaren.app.sglottery.viewmodel;

import com.evtaren.app.sglottery.fourd.FourDHandler;

/**
 * The 4D draw list, loaded through FourDHandler.
 */
public class FourDDrawsViewModel extends DrawsViewModel {

    public FourDDrawsViewModel() {
        super(FourDHandler.get());
    }
}
