/*
 * Shows one Toto draw's winning numbers above a list of number sets read from scanned text, and
 * lets the user edit, add, swipe away and restore those sets. The draw and the OCR text arrive as
 * extras. The text is cleaned, split into lines and parsed by UserTotoNumbers.asList into the list
 * the adapter displays. Editing a row or adding a blank one opens TotoEditNumbersActivity through
 * editLauncher, and the returned position and numbers go back into the adapter. Swiped rows are
 * pushed onto removedNumbers by onItemRemoved, and the undo button pops them back one at a time.
 */
package com.evtaren.app.sglottery.toto.bulk;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.paulburke.android.itemtouchhelperdemo.helper.SimpleItemTouchHelperCallback;

import com.evtaren.app.commons.ActivityHelper;
import com.evtaren.app.commons.AppHelper;
import com.evtaren.app.commons.DestroyUtil;
import com.evtaren.app.sglottery.R;
import com.evtaren.app.sglottery.SgLotteryImmersiveUtil;
import com.evtaren.app.sglottery.SgLotteryUtil;
import com.evtaren.app.sglottery.ocr.OcrUtil;
import com.evtaren.app.sglottery.toto.TotoResult;
import com.evtaren.app.sglottery.toto.TotoUtil;
import com.evtaren.app.sglottery.view.TotoWinningNumbersView;

import java.util.List;
import java.util.Stack;

public class TotoBulkCheckActivity extends AppCompatActivity {

  public static final int RESULT_RETAKE = 99;
  public static final String PARAM_OCR_RESULT = "ocr_R";
  public static final String PARAM_TOTO_RESULT = "t_R";
  public RecyclerView recyclerView;
  public TotoWinningNumbersView winningNumbersView;
  public TextView num7View;
  public TextView emptyView;
  public Button undoButton;
  public ActivityResultLauncher editLauncher;
  public TotoBulkCheckRecyclerViewAdapter adapter;
  public List<UserTotoNumbers> userNumbersList;
  public TotoResult totoResult;
  /**
   * Holds swiped-away entries for undo with the last removed on top, so each undo restores the
   * most recent removal first.
   */
  public final Stack<UserTotoNumbers> removedNumbers = new Stack<>();

  /**
   * pos is the row index to replace, or -1 for a new entry, which updateItem later appends.
   * editLauncher is null before onCreate registers it and after onDestroy, so a call at those
   * times does nothing.
   */
  public void editNumbers(int pos, UserTotoNumbers data) {
    Intent i = AppHelper.noAnimationActivityIntent(this, TotoEditNumbersActivity.class);
    i.putExtra(TotoEditNumbersActivity.PARAM_POS, pos);
    i.putExtra(TotoEditNumbersActivity.PARAM_NUMBERS, data);
    if (editLauncher != null) {
      editLauncher.launch(i);
    }
  }

  /**
   * Passing 0 for both animations drops the closing transition; the call must follow
   * super.finish() to apply to this exit.
   */
  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(0, 0);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The theme is applied before super.onCreate and setContentView because views inflated
    // afterwards take their styling from it.
    SgLotteryUtil.setTheme(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.toto_bulk_check_activity);
    SgLotteryImmersiveUtil.onActivityCreate(this,
        findViewById(R.id.toto_bulk_check_activity_root));
    findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
    // The Toto screen starts a new scan on RESULT_RETAKE.
    findViewById(R.id.retake).setOnClickListener(v -> {
      setResult(RESULT_RETAKE);
      finish();
    });
    findViewById(R.id.add_blank).setOnClickListener(v ->
        editNumbers(-1, new UserTotoNumbers()));
    recyclerView = findViewById(R.id.recycler_view);
    winningNumbersView = findViewById(R.id.toto_numbers);
    num7View = findViewById(R.id.num7);
    emptyView = findViewById(R.id.empty);
    SgLotteryUtil.setSupportToolbar(this);
    getSupportActionBar().setDisplayShowHomeEnabled(false);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setBackgroundDrawable(new ColorDrawable(SgLotteryUtil.TOTO_ACTIONBAR_COLOUR));
    SgLotteryUtil.changeStatusBarColor(this, R.color.red_900);
    // A result is applied only when it is RESULT_OK and carries data. The adapter exists once a
    // draw is passed in, and an entry it takes replaces the empty message with the list.
    editLauncher = ActivityHelper.startActivityForResult(this, result -> {
          if (result.getResultCode() == AppCompatActivity.RESULT_OK) {
            Intent i = result.getData();
            if (i != null) {
              // A missing position defaults to -1, which updateItem treats as a new entry to
              // append.
              int pos = i.getIntExtra(TotoEditNumbersActivity.OUT_POS, -1);
              UserTotoNumbers numbers = i.getParcelableExtra(TotoEditNumbersActivity.OUT_NUMBERS);
              if (adapter != null) {
                adapter.updateItem(pos, numbers);
                if (adapter.getItemCount() > 0) {
                  emptyView.setVisibility(View.GONE);
                  recyclerView.setVisibility(View.VISIBLE);
                }
              }
            }
          }
    });
    // Without extras no draw is set and no adapter is created, so edit results and undo leave the
    // list unchanged.
    Bundle args = getIntent().getExtras();
    if (args != null) {
      // Every line below reads totoResult, so extras passed to this screen must carry
      // PARAM_TOTO_RESULT.
      totoResult = (TotoResult) args.getSerializable(PARAM_TOTO_RESULT);
      ((TextView) findViewById(R.id.draw_num)).setText(
          "[" + totoResult.getDrawNum() + "]");
      ((TextView) findViewById(R.id.draw_date)).setText(
          SgLotteryUtil.formatDisplayDate(totoResult.getDrawDate()));
      winningNumbersView.update(totoResult);
      num7View.setText("(" + TotoUtil.formatTotoNum(totoResult.num7) + ")");
      TextView ocrTextView = findViewById(R.id.ocrText);
      String ocrText = args.getString(PARAM_OCR_RESULT);
      ocrTextView.setText(ocrText);

      // The raw text and its cleaned form are both shown, but only the cleaned form is parsed into
      // entries.
      String processedOcrText = OcrUtil.cleanupDetectedText(ocrText);
      TextView processedOcrTextView = findViewById(R.id.processedOcrText);
      processedOcrTextView.setText(processedOcrText);

      // Each line becomes an entry, or joins the previous one when it has four tokens or fewer.
      // For example, a line of six numbers followed by a line of two other numbers yields a single
      // entry of eight.
      userNumbersList = UserTotoNumbers.asList(processedOcrText.split("\\n"));
      // An empty parse shows the no-number message instead of the list. The adapter is still
      // created below, so entries added later can appear.
      if (userNumbersList == null || userNumbersList.size() == 0) {
        recyclerView.setVisibility(View.GONE);
        emptyView.setText(getString(R.string.no_number_detected));
        emptyView.setVisibility(View.VISIBLE);
      } else {
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
      }
      LinearLayoutManager layoutManager = new LinearLayoutManager(this);
      layoutManager.scrollToPosition(0);
      recyclerView.setLayoutManager(layoutManager);
      recyclerView.setItemAnimator(new DefaultItemAnimator());
      adapter = new TotoBulkCheckRecyclerViewAdapter(this, totoResult, userNumbersList);
      recyclerView.setAdapter(adapter);
      // The callback is given the adapter, whose onItemDismiss removes a swiped row and passes it
      // to onItemRemoved.
      ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter, false, true);
      ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
      touchHelper.attachToRecyclerView(recyclerView);
    }
    undoButton = findViewById(R.id.undo);
    // One tap restores one entry, appended at the end of the list rather than at its former row.
    // If no adapter exists, the popped entry is dropped. The button hides once the stack is empty.
    undoButton.setOnClickListener(v -> {
      if (!removedNumbers.empty()) {
        UserTotoNumbers numbers = removedNumbers.pop();
        if (numbers != null && adapter != null) {
          adapter.addItem(numbers);
        }
      }
      if (removedNumbers.empty()) {
        undoButton.setVisibility(View.GONE);
      }
    });
  }

  /**
   * The adapter clears its own link back to this activity, so edit taps or dismissals arriving
   * afterwards no longer reach editNumbers or onItemRemoved.
   */
  @Override
  public void onDestroy() {
    if (winningNumbersView != null) {
      winningNumbersView.onDestroy();
    }
    num7View = null;
    emptyView = null;
    undoButton = null;
    recyclerView = null;
    totoResult = null;
    if (adapter != null) {
      adapter.onDestroyAdapter();
    }
    DestroyUtil.destroy(userNumbersList);
    editLauncher = null;
    super.onDestroy();
  }

  /**
   * Called by the adapter after it has already removed the row. The entry is kept for undo, and
   * the undo button is shown.
   */
  public void onItemRemoved(UserTotoNumbers data) {
    removedNumbers.push(data);
    undoButton.setVisibility(View.VISIBLE);
  }
}
