/*
 * Shows one winning 4D number and checks it against a user's number, highlighting itself and
 * recording a MatchedStatus on success. setWinningNumber stores the draw, prize name, text and a
 * normalized form. exactMatch, ibetMatch and rMatch each compare in a different way, and
 * resetMatchStatus restores the background, because a failed match clears only the status.
 */
package com.evtaren.app.sglottery.fourd;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.evtaren.app.sglottery.SgLotteryApp;

import unnamed.NumberNormalizer;
import unnamed.BackClickListener;

public class FourDTextView extends AppCompatTextView
{
  public String prizeName;
  public int drawNum;
  public String normalizedNumber = "";
  public MatchedStatus matchStatus = MatchedStatus.NO_MATCH;

  public FourDTextView(Context context)
  {
    super(context);
    // The click listener is not attached during layout-editor preview.
    if (!isInEditMode())
      setOnClickListener(new BackClickListener(3, this));
  }

  public FourDTextView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    if (!isInEditMode())
      setOnClickListener(new BackClickListener(3, this));
  }

  public FourDTextView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    if (!isInEditMode())
      setOnClickListener(new BackClickListener(3, this));
  }

  public void setWinningNumber(int drawNum, String prizeName, String number)
  {
    this.drawNum = drawNum;
    this.prizeName = prizeName;
    setText(number);
    this.normalizedNumber = NumberNormalizer.normalize(number);
  }

  /**
   * A mismatch resets matchStatus but keeps any earlier highlight, so callers clear colours
   * through resetMatchStatus.
   */
  public boolean exactMatch(String wholeNumber)
  {
    final boolean isExactMatch = getText().equals(wholeNumber);
    if (isExactMatch)
    {
      setBackgroundColor(Color.GREEN);
      matchStatus = MatchedStatus.EXACT;
    }
    else
    {
      matchStatus = MatchedStatus.NO_MATCH;
    }
    return isExactMatch;
  }

  /**
   * Compares the NumberNormalizer forms of both numbers, so setWinningNumber must run first; until
   * then normalizedNumber is empty.
   */
  public boolean ibetMatch(String wholeNumber)
  {
    final boolean isIBetMatchNumber = normalizedNumber.equals(NumberNormalizer.normalize(wholeNumber));
    if (isIBetMatchNumber)
    {
      setBackgroundColor(SgLotteryApp.ibetMatchColor);
      matchStatus = MatchedStatus.IBET;
    }
    else
    {
      matchStatus = MatchedStatus.NO_MATCH;
    }
    return isIBetMatchNumber;
  }

  public boolean rMatch(String wholeNumber)
  {
    // With no "R" this returns false without changing matchStatus.
    final int rIndex = wholeNumber.indexOf("R");
    if (rIndex == -1)
      return false;

    // Put "R" at the same position in this number for checking
    String numberWithR = String.valueOf(getText().subSequence(0, rIndex))
                     + "R"
                     + getText().subSequence(rIndex + 1, getText().length());

    // For "12R4" against a displayed "1234", rIndex is 2 and the rebuilt text is "12" + "R" + "4"
    // = "12R4", which matches.
    boolean isRMatch = numberWithR.equals(wholeNumber);
    if (isRMatch)
    {
      setBackgroundColor(Color.GREEN);
      matchStatus = MatchedStatus.RMATCH;
    }
    else
    {
      matchStatus = MatchedStatus.NO_MATCH;
    }
    return isRMatch;
  }

  public void resetMatchStatus(Drawable backgroundDrawable)
  {
    setBackgroundDrawable(backgroundDrawable);
    matchStatus = MatchedStatus.NO_MATCH;
  }

}
