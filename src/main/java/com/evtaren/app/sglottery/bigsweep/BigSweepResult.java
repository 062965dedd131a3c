/*
 * Holds a Big Sweep result as just a draw number and date, and isComplete always returns true.
 */
package com.evtaren.app.sglottery.bigsweep;

import com.evtaren.app.sglottery.core.LotteryResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BigSweepResult implements LotteryResult {
	public int drawNum;
	public Date drawDate;

    public BigSweepResult() {}

    public BigSweepResult(int drawNum, Date drawDate) {
		this.drawNum = drawNum;
		this.drawDate = drawDate;
	}

	@Override
	public int getDrawNum() {
		return drawNum;
	}

	@Override
	public boolean isComplete() {
		return true;
	}

    @Override
	public String toString() {
		// Each call builds a new US-locale formatter, so no SimpleDateFormat is shared between
		// calls. format throws on a null drawDate, which the no-argument constructor leaves unset.
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
		return "drawNum=" + drawNum + ", date=" + dateFormat.format(drawDate);
	}
}
