/*
 * Holds one favourite of up to eight TOTO numbers in slots num1 to num8, mapped by ORMLite to the
 * "totofav" table, where a slot of 0 is empty. The set constructor fills the slots from the
 * smallest number up, and display, number-set and ordering methods all read them in slot order.
 * The Parcelable methods write recordId and then the eight slots.
 */
package com.evtaren.app.sglottery.toto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Set;
import java.util.TreeSet;

import unnamed.ParcelCreator;

/**
 * 
 * Wrapper class for holding a list of toto numbers (up to 8 numbers)
 * 
 * 
 */
@DatabaseTable(tableName = "totofav")
public class TotoFavOld implements Parcelable, Comparable<TotoFavOld> {

	// record id
	public int recordId;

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

	/**
	 * For ORMLite
	 */
	public TotoFavOld() {

	}

	/**
	 * Constructor
	 * 
	 * @param numbers
	 *            Set of 6-8 toto numbers
	 */
	public TotoFavOld(TreeSet<Integer> numbers) {
		if (numbers == null) {
			return;
		}

		int numSize = numbers.size();
		// A TreeSet's array comes out ascending, so num1 gets the smallest number.
		Integer[] sortedNumbers = numbers.toArray(new Integer[numSize]);

		int sortedCount = sortedNumbers.length;
		int maxFavCount = 8;
		// Numbers past the eighth are dropped; a set with fewer than six numbers throws when
		// nums[5] is read below.
		int arraySize = Math.min(sortedCount, maxFavCount);
		int[] nums = new int[arraySize];

		for (int i = 0; i < arraySize; ++i) {
			nums[i] = sortedNumbers[i];
		}

		num1 = nums[0];
		num2 = nums[1];
		num3 = nums[2];
		num4 = nums[3];
		num5 = nums[4];
		num6 = nums[5];

		// With seven numbers, for example {3, 7, 12, 20, 33, 41, 45}, num7 becomes 45 and num8
		// stays 0.
		if (arraySize > 6) {
			num7 = nums[6];
		}

		if (arraySize > 7) {
			num8 = nums[7];
		}
	}

	public TotoFavOld(int i) {
	}

	public static void appendNumber(StringBuilder sb, int number) {
		sb.append(TotoUtil.formatTotoNum(number));
	}

	public String getDisplay() {
		StringBuilder sb = new StringBuilder();
		// The first six slots are printed even when 0; only num7 and num8 are left out when empty.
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

		return sb.toString();
	}

	public Set<Integer> getFavNumbers() {
		// Empty slots are skipped, and the TreeSet returns the numbers ascending whatever the slot
		// order.
		Set<Integer> nums = new TreeSet<>();
		if (num1 != 0)
			nums.add(num1);
		if (num2 != 0)
			nums.add(num2);
		if (num3 != 0)
			nums.add(num3);
		if (num4 != 0)
			nums.add(num4);
		if (num5 != 0)
			nums.add(num5);
		if (num6 != 0)
			nums.add(num6);
		if (num7 != 0)
			nums.add(num7);
		if (num8 != 0)
			nums.add(num8);

		return nums;
	}

	public int getId() {
		return recordId;
	}

	@Override
	public String toString() {
		return "id=" + recordId + ", num1=" + num1 + ", num2=" + num2
				+ ", num3=" + num3 + ", num4=" + num4 + ", num5=" + num5
				+ ", num6=" + num6 + ", num7=" + num7 + ", num8=" + num8;
	}

	// ********** Parcelable implementation *******//

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Values go in this fixed order, and reading the parcel back must use the same order.
		dest.writeInt(recordId);
		dest.writeInt(num1);
		dest.writeInt(num2);
		dest.writeInt(num3);
		dest.writeInt(num4);
		dest.writeInt(num5);
		dest.writeInt(num6);
		dest.writeInt(num7);
		dest.writeInt(num8);
	}

	public static final Parcelable.Creator<TotoFavOld> CREATOR = new ParcelCreator(
			10);

	@Override
	public int compareTo(@NonNull TotoFavOld o) {
		if (o == null)
			return 1;

		// Slots are compared in order and the first difference decides: (1,2,3,4,5,6,0,0) against
		// (1,2,3,4,5,7,0,0) gives 6 - 7 = -1, so the first sorts earlier.
		int diff1 = num1 - o.num1;
		if (diff1 != 0)
			return diff1;

		int diff2 = num2 - o.num2;
		if (diff2 != 0)
			return diff2;

		int diff3 = num3 - o.num3;
		if (diff3 != 0)
			return diff3;

		int diff4 = num4 - o.num4;
		if (diff4 != 0)
			return diff4;

		int diff5 = num5 - o.num5;
		if (diff5 != 0)
			return diff5;

		int diff6 = num6 - o.num6;
		if (diff6 != 0)
			return diff6;

		// An empty num7 of 0 sorts before any number, so a six-number favourite comes before its
		// seven-number extension with the same first six numbers.
		int diff7 = num7 - o.num7;
		if (diff7 != 0)
			return diff7;

		int diff8 = num8 - o.num8;
		if (diff8 != 0)
			return diff8;

		return 0;
	}
}
