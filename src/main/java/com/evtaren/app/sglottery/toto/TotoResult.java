/*
 * Holds one Toto draw as an ORMLite row, keyed by draw number. It stores six winning numbers in
 * num1 to num6, the additional number in num7, up to seven prize/share text pairs, and the outlets
 * HTML. setNumbers and setWinningShares copy from the arrays built by the result parser. hasPrize,
 * isWinningNum and isExtraNum compare a player's numbers against the draw, and isComplete tells
 * whether prize data was filled in.
 */
package com.evtaren.app.sglottery.toto;

import com.j256.ormlite.field.DatabaseField;
import com.evtaren.app.sglottery.core.LotteryResult;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unused")
public class TotoResult implements LotteryResult, Serializable {
    /**
     * As the id column, the draw number is the primary key, so createOrUpdate replaces the stored
     * row for the same draw instead of adding another.
     */
    @DatabaseField(columnName = "drawNum", id = true)
    public int drawNum;
    @DatabaseField(columnName = "drawDate")
    public Date drawDate;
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

    /**
     * Prize and share values are kept as the raw table-cell text, not as parsed amounts.
     */
    @DatabaseField(columnName = "prize1")
    public String prize1;
    @DatabaseField(columnName = "share1")
    public String share1;
    @DatabaseField(columnName = "prize2")
    public String prize2;
    @DatabaseField(columnName = "share2")
    public String share2;
    @DatabaseField(columnName = "prize3")
    public String prize3;
    @DatabaseField(columnName = "share3")
    public String share3;
    @DatabaseField(columnName = "prize4")
    public String prize4;
    @DatabaseField(columnName = "share4")
    public String share4;
    @DatabaseField(columnName = "prize5")
    public String prize5;
    @DatabaseField(columnName = "share5")
    public String share5;
    @DatabaseField(columnName = "prize6")
    public String prize6;
    @DatabaseField(columnName = "share6")
    public String share6;
    @DatabaseField(columnName = "prize7")
    public String prize7;
    @DatabaseField(columnName = "share7")
    public String share7;
    @DatabaseField(columnName = "winningOutlets")
    public String winningOutlets;

    /**
     * ORMLite needs this no-argument constructor to build instances from database rows.
     */
    public TotoResult() {
    }

    public TotoResult(int drawNum, Date date) {
        this.drawNum = drawNum;
        this.drawDate = date;
    }

    public Date getDrawDate() {
        return this.drawDate;
    }

    public int getDrawNum() {
        return this.drawNum;
    }

    /**
     * Each distinct player number found among the six winning numbers scores 2, and a match with
     * the additional number scores 1. Three winning matches give 6 and return true, while two
     * winning matches plus the additional number give 5 and return false. A null or empty
     * collection scores 0, and a null element throws NullPointerException when it is unboxed for
     * the num7 comparison.
     */
    public boolean hasPrize(Collection<Integer> numbers) {
        int matchScore = 0;

        if (numbers != null && numbers.size() != 0) {
            List<Integer> winningNums = Arrays.asList(new Integer[]{this.num1, this.num2, this.num3, this.num4, this.num5, this.num6});
            Set<Integer> normalNumSet = new HashSet<>(winningNums);
            // Copying into a set drops duplicate picks, so a repeated number is scored only once.
            Set<Integer> numSetToCheck = new HashSet<>(numbers);

            for (Integer num : numSetToCheck) {
                if (normalNumSet.contains(num)) {
                    matchScore = matchScore + 2;
                } else if (this.num7 == num) {
                    matchScore = matchScore + 1;
                }
            }
        }

        return matchScore >= 6;
    }

    /**
     * The parser leaves prize1 null when no share table was found.
     */
    public boolean isComplete() {
        return this.prize1 != null;
    }

    public boolean isExtraNum(int num) {
        // Non-positive input never matches, so unset fields, which default to 0, cannot be
        // reported as hits.
        if (num <= 0) {
            return false;
        }
        return num == this.num7;
    }

    public boolean isWinningNum(int num) {
        if (num <= 0) {
            return false;
        }
        return num == this.num1 || num == this.num2 || num == this.num3 || num == this.num4 || num == this.num5 || num == this.num6;
    }

    /**
     * The array needs at least seven elements; index 6 is the additional number.
     */
    public void setNumbers(int[] nums) {
        this.num1 = nums[0];
        this.num2 = nums[1];
        this.num3 = nums[2];
        this.num4 = nums[3];
        this.num5 = nums[4];
        this.num6 = nums[5];
        this.num7 = nums[6];
    }

    /**
     * A non-empty array must hold at least twelve elements, alternating prize and share; indexes
     * 12 and 13 for the seventh pair are optional.
     */
    public void setWinningShares(String[] shares) {
        if (shares != null && shares.length != 0) {
            this.prize1 = shares[0];
            this.share1 = shares[1];
            this.prize2 = shares[2];
            this.share2 = shares[3];
            this.prize3 = shares[4];
            this.share3 = shares[5];
            this.prize4 = shares[6];
            this.share4 = shares[7];
            this.prize5 = shares[8];
            this.share5 = shares[9];
            this.prize6 = shares[10];
            this.share6 = shares[11];
            if (shares.length > 12) {
                this.prize7 = shares[12];
            }
            if (shares.length > 13) {
                this.share7 = shares[13];
            }
        }
    }

    /**
     * Prize, share and outlet fields are left out of the text.
     */
    public String toString() {
        return "drawNum=" + this.drawNum + ", date=" + this.drawDate + ", num1=" + this.num1 + ", num2=" + this.num2 + ", num3=" + this.num3 + ", num4=" + this.num4 + ", num5=" + this.num5 + ", num6=" + this.num6 + ", num7=" + this.num7;
    }
}
