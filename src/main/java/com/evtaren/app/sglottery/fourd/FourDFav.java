/*
 * Stores a favourite 4D number as an ORMLite row and passes it between screens as a Parcelable.
 * The id is num + ":" + ibet and is set only by the two-argument constructor. Equality, hashing
 * and ordering all use num alone, so two favourites with the same number but different ibet flags
 * count as equal; this matches the unique constraint on num.
 */
package com.evtaren.app.sglottery.fourd;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import unnamed.ParcelCreator;

@DatabaseTable(tableName = "fourdfav2")
public class FourDFav implements Parcelable, Comparable<FourDFav> {
    @DatabaseField(columnName = "id", id = true)
    public String id;

    @DatabaseField(columnName = "ibet")
    public boolean ibet;

    @DatabaseField(columnName = "num", unique = true)
    public String num;

    /**
     * ORMLite needs a no-argument constructor to build objects from rows.
     */
    public FourDFav() {}

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        FourDFav other = (FourDFav) obj;
        if (num == null) {
            return other.num == null;
        } else
            return num.equals(other.num);
    }

    public String getId() {
        return id;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((num == null) ? 0 : num.hashCode());
        return result;
    }

    public FourDFav(final String num, final boolean ibet) {
        this.num = num;
        this.ibet = ibet;

        // For example, ("1234", true) gives the id "1234:true".
        id = this.num + ":" + this.ibet;
    }

    public FourDFav(int i) {}

    @Override
    public String toString() {
        return "id=" + id + ", num=" + num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any reader of this parcel must read id, then one byte for ibet (1 for true), then num,
        // in that order.
        dest.writeString(id);
        dest.writeByte((byte) (ibet ? 1 : 0));
        dest.writeString(num);
    }

    public static final Creator<FourDFav> CREATOR = new ParcelCreator(4);

    @Override
    public int compareTo(@NonNull FourDFav other) {
        if (other == null)
            return 1;
        if (num == null)
            return -1;
        if (num.equals(other.num))
            return 0;

        // Numbers compare as strings, not values, so "12345" sorts before "2000".
        return num.compareTo(other.num);
    }
}
