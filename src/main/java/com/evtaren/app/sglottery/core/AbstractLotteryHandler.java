/*
 * Base for result handlers that gives every game the same draw-date parsing through one shared
 * date-format holder. It also defaults to no cache file name and no web view for results.
 */
package com.evtaren.app.sglottery.core;

import android.util.Log;

import com.evtaren.app.sglottery.SgLotteryUtil;

import java.text.ParseException;
import java.util.Date;

import unnamed.DateFormatHolder;

public abstract class AbstractLotteryHandler<T extends LotteryResult> implements LotteryHandler<T> {

    public static final DateFormatHolder dateFormat = new DateFormatHolder(0);
    public static final String OPEN_COMMENT = "<!--";
    public static final String CLOSE_COMMENT = "-->";

    /**
     * A date that cannot be parsed is logged and yields "" rather than throwing.
     */
    public static String parseDrawDate(String drawDateString) {
        try {
            return SgLotteryUtil.formatDisplayDate(dateFormat.get().parse(drawDateString));
        } catch (ParseException e) {
            Log.e("AbstractLotteryHandler", "Unable to parse draw date", e);
            return "";
        }
    }

    /**
     * Same parse as parseDrawDate, but returns the Date itself, or null when parsing fails.
     */
    public static Date parseDrawDateObj(String drawDateString) {
        try {
            return dateFormat.get().parse(drawDateString);
        } catch (ParseException e) {
            Log.e("AbstractLotteryHandler", "Unable to parse draw date", e);
            return null;
        }
    }

    @Override
    public String getCacheFileName(int drawNum) {
        return null;
    }

    @Override
    public boolean useWebViewForResult() {
        return false;
    }
}
