/*
 * Immutable record of one draw: its number, display date and the query string used to request its
 * results. It can be sent in a Parcel, and draws sort by number.
 */
package com.evtaren.app.sglottery.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import unnamed.ParcelCreator;

public class Draw implements Comparable<Draw>, Parcelable {

    public static final Creator<Draw> CREATOR = new ParcelCreator(3);
    public final String drawDate;
    public final int drawNum;
    public final String queryString;

    public Draw(int drawNum, String drawDate) {
        this(drawNum, drawDate, "");
    }

    /**
     * Reads in the same order writeToParcel writes: draw number, date, then query string.
     */
    public Draw(Parcel parcel) {
        drawNum = parcel.readInt();
        drawDate = parcel.readString();
        queryString = parcel.readString();
    }

    public Draw(int drawNum, String drawDate, String queryString) {
        this.drawNum = drawNum;
        this.drawDate = drawDate;
        // Only the lower-case escape "%3d" is turned into "=", so "a%3d1" becomes "a=1" while
        // "%3D" stays as it is.
        this.queryString = queryString.replaceAll("%3d", "=");
    }

    @Override
    public int compareTo(@NonNull Draw obj) {
        // Ascending by draw number: draw 10 sorts before draw 12 because 10 - 12 is negative.
        return drawNum - obj.drawNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDrawDate() {
        return drawDate;
    }

    public int getDrawNum() {
        return drawNum;
    }

    public String getQueryString() {
        return queryString;
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        out.writeInt(this.drawNum);
        out.writeString(this.drawDate);
        out.writeString(this.queryString);
    }
}
