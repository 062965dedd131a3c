/*
 * Lets the user enter a four-character 4D number and big and small bet counts, pick a bet type,
 * and receive prize results through the FourDCheckPrizeRequest response callbacks. onCreate reads
 * an optional draw number, draw date, default number and ibet flag from the launching intent. It
 * then wires the keyboard, text watchers, adjust buttons and bet-type spinner, and sets the check
 * button's state through updateCheckButton. The fields, counts and betType are shared with helper
 * listeners that are given this activity, and onDestroy clears the view references so later
 * updateCheckButton calls do nothing.
 */
package com.evtaren.app.sglottery.fourd;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.evtaren.app.commons.AppHelper;
import com.evtaren.app.sglottery.R;
import com.evtaren.app.sglottery.SgLotteryImmersiveUtil;
import com.evtaren.app.sglottery.SgLotteryUtil;
import com.evtaren.app.sglottery.util.CustomKeyboard;

import unnamed.NumberTextWatcher;
import unnamed.BetTextWatcher;
import unnamed.ActivityBackPressedCallback;
import unnamed.BackClickListener;
import unnamed.DismissClickListener;
import unnamed.BetAdjustClickListener;

public class FourDPrizeCheckerActivity extends AppCompatActivity
    implements FourDCheckPrizeRequest.QueryResponseHandler
{
  /**
   * Intent extra keys read in onCreate; a caller must use these names for the draw number, draw
   * date, default number and ibet flag.
   */
  public static final String PARAM_NUMBER = "num";
  public static final String PARAM_DRAW_NUM = "drawNum";
  public static final String PARAM_DRAW_DATE = "drawDate";
  public static final String PARAM_IBET = "ibet";

  /**
   * Stays 0 when the activity starts without extras, since it is only assigned from the intent
   * bundle.
   */
  public int drawNum;

  public EditText numberField;
  public Button checkButton;
  public EditText bigBetField;
  public EditText smallBetField;

  /**
   * Set from the bet fields' text in onCreate; 0 when a field is empty or not a valid integer.
   */
  public int bigBetCount;
  public int smallBetCount;
  /**
   * Starts as ORDINARY and only changes when BetTypeSpinnerListener reports a selection.
   */
  public FourDCheckPrizeRequest.BetType betType = FourDCheckPrizeRequest.BetType.ORDINARY;


  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The theme is applied before super.onCreate so that it affects the views inflated by
    // setContentView.
    SgLotteryUtil.setTheme(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fourd_check_prize_activity);
    SgLotteryImmersiveUtil.onActivityCreate(this, findViewById(R.id.fourd_check_prize_activity_root));

    SgLotteryUtil.setSupportToolbar(this);
    getSupportActionBar().setTitle(getString(R.string.four_d) + " - "
                                   + getString(R.string.cal_prize));
    getSupportActionBar().setDisplayShowHomeEnabled(false);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setBackgroundDrawable(new ColorDrawable(SgLotteryUtil.FOURD_ACTIONBAR_COLOUR));
    SgLotteryUtil.changeStatusBarColor(this, R.color.blue_900);

    // Both keep these defaults when the intent has no extras, so no number is prefilled and the
    // ibet spinner choice is not made.
    String defNum = null;
    boolean ibet = false;
    Bundle b = getIntent().getExtras();
    if (b != null)
    {
      drawNum = b.getInt(PARAM_DRAW_NUM);
      TextView tv = AppHelper.findById(this, R.id.draw_num);
      tv.setText("[" + drawNum + "]");
      tv = AppHelper.findById(this, R.id.draw_date);
      String drawDate = b.getString(PARAM_DRAW_DATE);
      tv.setText(drawDate);
      defNum = b.getString(PARAM_NUMBER);
      ibet = b.getBoolean(PARAM_IBET, false);
    }

    checkButton = AppHelper.findById(this, R.id.check_button);
    checkButton.setOnClickListener(new BackClickListener(2, this));
    numberField = AppHelper.findById(this, R.id.number);
    final ImageView closeView = AppHelper.findById(this, R.id.clear_view);
    SgLotteryUtil.wireupClearEditView(numberField, closeView);
    KeyboardView keyboardView = AppHelper.findById(this, R.id.keyboard_view);
    CustomKeyboard customKeyboard = new CustomKeyboard(this, keyboardView, R.xml.fourd_ime_keys);
    customKeyboard.registerEditText(numberField, null);
    numberField.addTextChangedListener(new NumberTextWatcher(this, closeView));

    if (defNum != null)
    {
      // Placing the cursor after the prefilled text lets further typing append to it.
      numberField.setText(defNum);
      numberField.setSelection(defNum.length());
    }

    bigBetField = AppHelper.findById(this, R.id.big);
    bigBetCount = parseEditInt(bigBetField);
    bigBetField.addTextChangedListener(new BetTextWatcher(this, bigBetField, true));
    bindBetAdjustButton(bigBetField, R.id.plus1_big_bet, 1);
    bindBetAdjustButton(bigBetField, R.id.plus5_big_bet, 5);
    bindBetAdjustButton(bigBetField, R.id.minus1_big_bet, -1);
    bindBetAdjustButton(bigBetField, R.id.minus5_big_bet, -5);

    smallBetField = AppHelper.findById(this, R.id.small);
    smallBetCount = parseEditInt(smallBetField);
    smallBetField.addTextChangedListener(new BetTextWatcher(this, smallBetField, false));
    bindBetAdjustButton(smallBetField, R.id.plus1_small_bet, 1);
    bindBetAdjustButton(smallBetField, R.id.plus5_small_bet, 5);
    bindBetAdjustButton(smallBetField, R.id.minus1_small_bet, -1);
    bindBetAdjustButton(smallBetField, R.id.minus5_small_bet, -5);

    Spinner betTypeSpinner = AppHelper.findById(this, R.id.bet_type_spinner);
    FourDBetTypeAdapter adapter = FourDBetTypeAdapter.create(this);
    betTypeSpinner.setAdapter(adapter);
    adapter.setDropDownViewResource(R.layout.simple_list_item);

    // initially selected item depends on previous info
    String number = numberField.getText().toString();
    // An "R" in the number selects spinner position 3 and wins over the ibet flag, which selects
    // position 2; otherwise the spinner keeps its default position.
    if (number.contains("R"))
      betTypeSpinner.setSelection(3);
    else if (ibet)
      betTypeSpinner.setSelection(2);
    betTypeSpinner.setOnItemSelectedListener(new BetTypeSpinnerListener(this, adapter));

    getOnBackPressedDispatcher().addCallback(this, new ActivityBackPressedCallback(this, 1));


    // Gives the check button its starting state from the prefilled number and bet fields.
    updateCheckButton();
  }

  /**
   * Returns 0 for a null or empty field and for text Integer.parseInt rejects, logging a warning
   * then; for example "05" gives 5, while "5a" or "99999999999" (beyond int range) gives 0.
   */
  public static int parseEditInt(EditText editText)
  {
    int number = 0;
    if (editText != null && editText.length() > 0)
    {
      try
      {
        number = Integer.parseInt(editText.getText().toString());
      }
      catch (Throwable e)
      {
        Log.w(FourDPrizeCheckerActivity.class.getSimpleName(), "error gIV: " + e.toString());
      }
    }
    return number;
  }

  /**
   * Enables the check button only when the number field holds exactly four characters and at least
   * one bet field parses to non-zero; for example "1234" with big empty and small "3" enables it,
   * while "123" never does. It reparses the fields instead of reading bigBetCount and
   * smallBetCount.
   */
  public final void updateCheckButton()
  {
    if (checkButton == null)
      return;
    boolean enable = false;
    if (numberField != null && numberField.length() == 4)
    {
      if (parseEditInt(bigBetField) != 0 || parseEditInt(smallBetField) != 0)
        enable = true;
    }
    checkButton.setEnabled(enable);
  }

  /**
   * Each button gets its own listener holding the target field and the step, so the four buttons
   * per field differ only in incr.
   */
  public final void bindBetAdjustButton(EditText editText, int buttonId, int incr)
  {
    Button button = AppHelper.findById(this, buttonId);
    button.setOnClickListener(new BetAdjustClickListener(this, editText, incr));
  }

  @Override
  public void onDestroy()
  {
    // Clearing these makes updateCheckButton, which checks for null, do nothing if it runs after
    // destruction.
    numberField = null;
    checkButton = null;
    bigBetField = null;
    smallBetField = null;

    super.onDestroy();
  }

  @Override
  public void finish()
  {
    super.finish();
    // Passing 0 for both animations closes the screen without a transition.
    overridePendingTransition(0, 0);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    switch (item.getItemId())
    {
      case android.R.id.home:
        // The up button returns RESULT_OK with an empty intent before closing.
        setResult(RESULT_OK, new Intent());
        finish();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onRequestCompleted()
  {
  }

  @Override
  public void onUnableToGetData(int drawNumber, Exception e)
  {
    // Always shows the same no-internet message, whatever drawNumber and e say.
    SgLotteryUtil.shortToast(this, R.string.error_no_internet);
  }

  @Override
  public void handleErrorReponse(int drawNumber, VolleyError error)
  {
    // Every Volley error response shows the same not-available message.
    SgLotteryUtil.shortToast(this, R.string.error_not_available);
  }

  @Override
  public void wonPrize(String prizeName, int winningCount)
  {
    final AlertDialog.Builder builder = new AlertDialog.Builder(this)
      .setTitle(getString(R.string.won_prize_dialog_title))
      .setMessage(getString(R.string.won_prize,
                            prizeName,
                            SgLotteryUtil.formatAmount(winningCount)))
      .setPositiveButton(android.R.string.ok, new DismissClickListener(1));
    // The dialog is shown only while the activity is not finishing, so a late response does not
    // open a dialog over a closing window.
    if (!isFinishing())
      builder.show();
  }

  @Override
  public void noPrize(String drawnNumber)
  {
    final AlertDialog.Builder builder = new AlertDialog.Builder(this)
      .setTitle(getString(R.string.won_no_prize_dialog_title))
      .setMessage(getString(R.string.won_no_prize, drawnNumber))
      .setPositiveButton(android.R.string.ok, new DismissClickListener(1));
    if (!isFinishing())
      builder.show();
  }
}
