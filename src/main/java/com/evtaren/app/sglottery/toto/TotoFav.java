/*
 * Stores a favourite set of up to twelve TOTO numbers as an ORMLite row. The same set can be sent
 * through a Parcel. Slots num1 to num6 always belong to the set, while num7 to num12 use 0 for an
 * empty slot. buildId joins the numbers with colons into the primary key, and equals and hashCode
 * depend on that id alone. Instances come from an old-format favourite via from, or from a sorted
 * set of numbers via the TreeSet constructor. Both paths derive the id from the numbers.
 */
package com.evtaren.app.sglottery.toto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

import unnamed.ParcelCreator;

@DatabaseTable(tableName = "totofav2")
public class TotoFav implements Parcelable, Comparable<TotoFav> {
    /**
     * Unique id, contains ':' delimited string of numbers
     */
    @DatabaseField(columnName = "id", id = true)
    public String id;

    /**
     * Slots 1 to 6 always go into the id and display. Slots 7 to 12 are skipped when 0.
     */
    @DatabaseField(columnName = "num1")
    public int num1;
    @DatabaseField(columnName = "num2")
    public int num2;
    @DatabaseField(columnName = "num3")
    public int num3;
    @DatabaseField(columnName = "num4")
    public int num4;
    @DatabaseField(columnName = "num5")
    public int num5;
    @DatabaseField(columnName = "num6")
    public int num6;
    @DatabaseField(columnName = "num7")
    public int num7;
    @DatabaseField(columnName = "num8")
    public int num8;
    @DatabaseField(columnName = "num9")
    public int num9;
    @DatabaseField(columnName = "num10")
    public int num10;
    @DatabaseField(columnName = "num11")
    public int num11;
    @DatabaseField(columnName = "num12")
    public int num12;

    /**
     * ORMLite creates rows through a no-argument constructor before filling the fields.
     */
    public TotoFav() {
    }

    public static void appendNumber(StringBuilder sb, int totoNum) {
        sb.append(TotoUtil.formatTotoNum(totoNum));
    }

    /**
     * Only num1 to num8 are copied, so num9 to num12 stay 0. The id is rebuilt from the numbers
     * rather than copied.
     */
    public static TotoFav from(TotoFavOld old) {
        TotoFav tf = new TotoFav();
        tf.num1 = old.num1;
        tf.num2 = old.num2;
        tf.num3 = old.num3;
        tf.num4 = old.num4;
        tf.num5 = old.num5;
        tf.num6 = old.num6;
        tf.num7 = old.num7;
        tf.num8 = old.num8;

        tf.id = tf.buildId();
        return tf;
    }

    /**
     * Plain unformatted numbers are used. For example, 1, 5, 12, 23, 34, 45 gives
     * "1:5:12:23:34:45", and num7 = 49 adds ":49". The first six are written even when 0.
     */
    public final String buildId() {
        StringBuilder sb = new StringBuilder();
        sb.append(num1);
        sb.append(":" + num2);
        sb.append(":" + num3);
        sb.append(":" + num4);
        sb.append(":" + num5);
        sb.append(":" + num6);
        if (num7 != 0) {
            sb.append(":" + num7);
        }
        if (num8 != 0) {
            sb.append(":" + num8);
        }
        if (num9 != 0) {
            sb.append(":" + num9);
        }
        if (num10 != 0) {
            sb.append(":" + num10);
        }
        if (num11 != 0) {
            sb.append(":" + num11);
        }
        if (num12 != 0) {
            sb.append(":" + num12);
        }
        return sb.toString();
    }

    /**
     * Same slot rule as buildId, but each number is formatted by TotoUtil.formatTotoNum and joined
     * with ", ".
     */
    public String getDisplay() {
        StringBuilder sb = new StringBuilder();
        appendNumber(sb, num1);
        sb.append(", ");
        appendNumber(sb, num2);
        sb.append(", ");
        appendNumber(sb, num3);
        sb.append(", ");
        appendNumber(sb, num4);
        sb.append(", ");
        appendNumber(sb, num5);
        sb.append(", ");
        appendNumber(sb, num6);
        if (num7 != 0) {
            sb.append(", ");
            sb.append(TotoUtil.formatTotoNum(num7));
        }
        if (num8 != 0) {
            sb.append(", ");
            sb.append(TotoUtil.formatTotoNum(num8));
        }
        if (num9 != 0) {
            sb.append(", ");
            sb.append(TotoUtil.formatTotoNum(num9));
        }
        if (num10 != 0) {
            sb.append(", ");
            sb.append(TotoUtil.formatTotoNum(num10));
        }
        if (num11 != 0) {
            sb.append(", ");
            sb.append(TotoUtil.formatTotoNum(num11));
        }
        if (num12 != 0) {
            sb.append(", ");
            sb.append(TotoUtil.formatTotoNum(num12));
        }
        return sb.toString();
    }

    /**
     * Zeros are left out of every slot, including the first six. The TreeSet returns unique
     * numbers in ascending order.
     */
    public Set<Integer> getFavNumbers() {
        TreeSet<Integer> favNumbers = new TreeSet<>();
        if (num1 != 0) {
            favNumbers.add(num1);
        }
        if (num2 != 0) {
            favNumbers.add(num2);
        }
        if (num3 != 0) {
            favNumbers.add(num3);
        }
        if (num4 != 0) {
            favNumbers.add(num4);
        }
        if (num5 != 0) {
            favNumbers.add(num5);
        }
        if (num6 != 0) {
            favNumbers.add(num6);
        }
        if (num7 != 0) {
            favNumbers.add(num7);
        }
        if (num8 != 0) {
            favNumbers.add(num8);
        }
        if (num9 != 0) {
            favNumbers.add(num9);
        }
        if (num10 != 0) {
            favNumbers.add(num10);
        }
        if (num11 != 0) {
            favNumbers.add(num11);
        }
        if (num12 != 0) {
            favNumbers.add(num12);
        }
        return favNumbers;
    }

    public String getId() {
        return id;
    }

    /**
     * Favourites with the same numbers (the same id) are equal, as TotoFavActivity.addFavourite
     * finds an existing one by indexOf.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof TotoFav && Objects.equals(id, ((TotoFav) o).id);
    }

    @Override
    public int hashCode() {
        // Hashes only the id to stay consistent with equals. A null id hashes to 0.
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return "id=" + id + ", num1=" + num1 + ", num2=" + num2 + ", num3=" + num3
            + ", num4=" + num4 + ", num5=" + num5 + ", num6=" + num6 + ", num7=" + num7
            + ", num8=" + num8 + ", num9=" + num9 + ", num10=" + num10
            + ", num11=" + num11 + ", num12=" + num12;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TotoFav> CREATOR = new ParcelCreator(9);

    @Override
    public void writeToParcel(Parcel p, int flags) {
        // The write order is the parcel layout: the id, then num1 to num12. The reader must
        // consume them in the same order.
        p.writeString(getId());
        p.writeInt(num1);
        p.writeInt(num2);
        p.writeInt(num3);
        p.writeInt(num4);
        p.writeInt(num5);
        p.writeInt(num6);
        p.writeInt(num7);
        p.writeInt(num8);
        p.writeInt(num9);
        p.writeInt(num10);
        p.writeInt(num11);
        p.writeInt(num12);
    }

    /**
     * A null set leaves every number 0 and the id null. The set needs at least six numbers, or
     * reading indexes 0 to 5 of intArray throws ArrayIndexOutOfBoundsException. Because a TreeSet
     * iterates in ascending order, a set of 14 numbers keeps its 12 smallest.
     */
    public TotoFav(TreeSet<Integer> favNumbers) {
        if (favNumbers == null) {
            return;
        }

        Integer[] arr = new Integer[favNumbers.size()];
        arr = favNumbers.toArray(arr);
        int size = Math.min(arr.length, 12);
        int[] intArray = new int[size];
        for (int i = 0; i < size; i++) {
            intArray[i] = arr[i];
        }

        // Assumes intArray array is sorted in ascending order
        num1 = intArray[0];
        num2 = intArray[1];
        num3 = intArray[2];
        num4 = intArray[3];
        num5 = intArray[4];
        num6 = intArray[5];
        if (size > 6) {
            num7 = intArray[6];
        }
        if (size > 7) {
            num8 = intArray[7];
        }
        if (size > 8) {
            num9 = intArray[8];
        }
        if (size > 9) {
            num10 = intArray[9];
        }
        if (size > 10) {
            num11 = intArray[10];
        }
        if (size > 11) {
            num12 = intArray[11];
        }
        id = buildId();
    }

    @Override
    public int compareTo(@NonNull TotoFav tf) {
        if (tf == null) {
            return 1;
        }
        int result;
        if ((result = num1 - tf.num1) != 0) {
            return result;
        }
        if ((result = num2 - tf.num2) != 0) {
            return result;
        }
        if ((result = num3 - tf.num3) != 0) {
            return result;
        }
        if ((result = num4 - tf.num4) != 0) {
            return result;
        }
        if ((result = num5 - tf.num5) != 0) {
            return result;
        }
        if ((result = num6 - tf.num6) != 0) {
            return result;
        }
        if ((result = num7 - tf.num7) != 0) {
            return result;
        }
        if ((result = num8 - tf.num8) != 0) {
            return result;
        }
        if ((result = num9 - tf.num9) != 0) {
            return result;
        }
        if ((result = num10 - tf.num10) != 0) {
            return result;
        }
        if ((result = num11 - tf.num11) != 0) {
            return result;
        }
        if ((result = num12 - tf.num12) != 0) {
            return result;
        }
        return 0;
    }

    /**
     * The argument is ignored. Every number stays 0 and the id stays null.
     */
    public TotoFav(int i) {
    }
}
