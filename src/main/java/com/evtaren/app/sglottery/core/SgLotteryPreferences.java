/*
 * Singleton wrapper over the app's default SharedPreferences. init must run before get, because
 * get returns whatever init last stored, which is null before then. Per-lottery values use keys
 * built from the enum name plus a fixed suffix, so each lottery type keeps its own numbers. Every
 * setter commits synchronously through the one shared editor. The reward time is stored with a
 * checksum, and the getter rejects a value whose checksum does not match.
 */
package com.evtaren.app.sglottery.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.evtaren.app.commons.AbstractPreferences;
import com.evtaren.app.sglottery.SgLotteryUtil;
import com.evtaren.app.sglottery.ocr.OcrUtil;

import java.util.Date;

public class SgLotteryPreferences extends AbstractPreferences {

    /**
     * One editor is shared by all setters, and each setter commits at once, so nothing waits for a
     * later save.
     */
    public final SharedPreferences.Editor editor;
    public final SharedPreferences preferences;

    public static SgLotteryPreferences instance;

    public SgLotteryPreferences(Context context) {
        super(context);
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.editor = preferences.edit();
    }

    public static void init(Context context) {
        // Each call replaces the previous instance.
        instance = new SgLotteryPreferences(context);
    }

    public static SgLotteryPreferences get() {
        return instance;
    }

    public boolean isRewarded() {
        // Returns true only while the current time is at or before the value from
        // getRewardedUntilTime. A -1 from that method therefore always gives false.
        long rewardedUntil = getRewardedUntilTime();
        return System.currentTimeMillis() <= rewardedUntil;
    }

    public final long getRewardedUntilTime() {
        // Returns -1 when no checksum is stored or it does not match the stored time. It also
        // returns -1 when that time is two or more whole hours in the past; for example, 3 h past
        // gives 10800000 / 3600000 = 3, which is 2 or more, so -1.
        String checksum = preferences.getString("re_t_cs", null);
        if (checksum == null) {
            return -1;
        }

        long rewardedUntil = preferences.getLong("re_t", -1);
        if (!SgLotteryUtil.checksum(String.valueOf(rewardedUntil))
                .equals(checksum)) {
            return -1;
        }

        long diff = System.currentTimeMillis() - rewardedUntil;
        if (diff / (1000 * 60 * 60) >= 2) {
            return -1;
        }

        return rewardedUntil;
    }

    public final long updateRewardedUntilTime() {
        // Stores now plus 16 minutes with its checksum, and now plus 180 s under a second key,
        // then returns now plus 15 minutes. For example, now = 0 stores 960000 and 180000 and
        // returns 900000.
        long now = System.currentTimeMillis();
        long rewardUntil = now + (16 * 60 * 1000);
        String checksum = SgLotteryUtil.checksum(String.valueOf(rewardUntil));
        editor.putLong("re_t", rewardUntil)
                .putString("re_t_cs", checksum)
                .commit();

        rewardUntil = System.currentTimeMillis() + (180 * 1000);
        editor.putLong("last_i_shown_ms", rewardUntil)
                .commit();

        return now + (15 * 60 * 1000);
    }

    public final boolean swipeToRefresh() {
        return preferences.getBoolean("swipe_to_refresh", false);
    }

    public final void setSwipeToRefresh(boolean value) {
        editor.putBoolean("swipe_to_refresh", value).commit();
    }

    public boolean nightMode() {
        return preferences.getBoolean("night_mode", false);
    }

    public final Date getLastViewDrawDate(LotteryType type) {
        StringBuilder key = new StringBuilder(50);
        key.append(type.name()).append("_last_view_draw_date");

        long time = preferences.getLong(key.toString(), 0);

        // A stored 0, or a missing key, yields null rather than the epoch date.
        return time == 0 ? null : new Date(time);
    }

    public final int getLastViewDrawNum(LotteryType type) {
        StringBuilder key = new StringBuilder(50);
        key.append(type.name()).append("_last_view_draw");
        // Returns -1 when no draw number has been stored for this lottery type.
        return preferences.getInt(key.toString(), -1);
    }

    public final void setLastViewDrawNum(LotteryType type, int drawNum) {
        StringBuilder key = new StringBuilder(50);
        key.append(type.name()).append("_last_view_draw");
        editor.putInt(key.toString(), drawNum).commit();
    }

    public final Date getLatestDrawDate(LotteryType type) {
        StringBuilder key = new StringBuilder(50);
        key.append(type.name()).append("_latest_draw_date");

        long time = preferences.getLong(key.toString(), 0);

        return time == 0 ? null : new Date(time);
    }

    public final int getLatestDrawNum(LotteryType type) {
        StringBuilder key = new StringBuilder(50);
        key.append(type.name()).append("_latest_draw");
        return preferences.getInt(key.toString(), -1);
    }

    public final void setLatestDrawNum(LotteryType type, int drawNum) {
        StringBuilder key = new StringBuilder(50);
        key.append(type.name()).append("_latest_draw");
        editor.putInt(key.toString(), drawNum).commit();
    }

    public void setNightMode(boolean nightMode) {
        editor.putBoolean("night_mode", nightMode).commit();
    }

    public void setNewOcrMode() {
        editor.putString("ocr_mode", "camerax").commit();
    }

    public void setOldOcrMode() {
        editor.putString("ocr_mode", "mobileVision").commit();
    }

    public boolean useNewOcrMode() {
        // When no mode is stored, the result comes from OcrUtil's availability check. Otherwise
        // only the value "camerax" selects the new mode.
        String mode = preferences.getString("ocr_mode", null);
        if (mode == null) {
            return OcrUtil.newOcrModeAvailable();
        }
        return "camerax".equals(mode);
    }

    public final int getBigSweepLastViewDraw() {
        return preferences.getInt("big_sweep_last_view_draw", -1);
    }

    public final void setBigSweepLastViewDraw(int drawNum) {
        editor.putInt("big_sweep_last_view_draw", drawNum).commit();
    }

    public final int getBigSweepLatestDraw() {
        return preferences.getInt("big_sweep_latest_draw", -1);
    }

    public final void setBigSweepLatestDraw(int drawNum) {
        editor.putInt("big_sweep_latest_draw", drawNum).commit();
    }
}
