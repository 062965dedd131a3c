package com.evtaren.app.sglottery;

import android.content.Context;

import androidx.core.util.Consumer;

/**
 * What the app knows about Singapore Pools' own web presence: the site it offers to open when it
 * cannot get a result itself.
 */
public final class SgPoolKb {

    private static final SgPoolKb KB = new SgPoolKb();

    public final String SGPOOL_URL = "https://www.singaporepools.com.sg/";

    /**
     * Hands the callback the knowledge base at once, on the calling thread.
     */
    public static void getKb(Context context, Consumer<SgPoolKb> callback) {
        callback.accept(KB);
    }
}
