/*
 * Edits one number set. It opens with a row position and the set's numbers, and shows them in an
 * editable UserTotoNumbersView with a number chooser kept in step with it. When the user leaves,
 * it returns both the position and the numbers. Leaving by system back or by the toolbar up arrow
 * both go through finishWithResult, so the caller receives RESULT_OK with the view's current
 * numbers. The input and output keys hold the same strings, so the extras use identical names in
 * both directions.
 */
package com.evtaren.app.sglottery.toto.bulk;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.evtaren.app.sglottery.R;
import com.evtaren.app.sglottery.SgLotteryImmersiveUtil;
import com.evtaren.app.sglottery.SgLotteryUtil;
import com.evtaren.app.sglottery.view.EditTotoNumberHandler;
import com.evtaren.app.sglottery.view.TotoNumberChooserView;
import com.evtaren.app.sglottery.view.UserTotoNumbersView;

public class TotoEditNumbersActivity extends AppCompatActivity implements EditTotoNumberHandler {

  public static final String PARAM_POS = "p_pos";
  public static final String PARAM_NUMBERS = "p_num";
  public static final String OUT_POS = "p_pos";
  public static final String OUT_NUMBERS = "p_num";
  /**
   * The caller's row index, -1 for a new entry, is echoed back unchanged so the caller knows which
   * row the result belongs to.
   */
  public int position;
  public UserTotoNumbersView numbersView;
  public TotoNumberChooserView numberChooser;

  public final void finishWithResult() {
    Intent intent = new Intent();
    intent.putExtra(OUT_POS, position);
    intent.putExtra(OUT_NUMBERS, numbersView.getData());
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(0, 0);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    SgLotteryUtil.setTheme(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.toto_edit_numbers_activity);
    SgLotteryImmersiveUtil.onActivityCreate(this,
        findViewById(R.id.toto_edit_numbers_activity_root));
    numbersView = findViewById(R.id.user_toto_num_view);
    SgLotteryUtil.setSupportToolbar(this);
    getSupportActionBar().setDisplayShowHomeEnabled(false);
    getSupportActionBar().setDisplayShowTitleEnabled(true);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setBackgroundDrawable(new ColorDrawable(SgLotteryUtil.TOTO_ACTIONBAR_COLOUR));
    getSupportActionBar().setTitle(R.string.edit_numbers);
    SgLotteryUtil.changeStatusBarColor(this, R.color.red_900);
    Bundle args = getIntent().getExtras();
    if (args != null) {
      position = args.getInt(PARAM_POS);
      UserTotoNumbers editNumbers = args.getParcelable(PARAM_NUMBERS);
      // Passes this activity as the view's EditTotoNumberHandler, the interface that onDelete
      // below implements.
      numbersView.enableEditMode(this);
      numbersView.update(null, editNumbers);
    }
    numberChooser = findViewById(R.id.number_chooser);
    // The chooser keeps no selection of its own here; every query and change goes to numbersView.
    numberChooser.init(new TotoNumberChooserView.NumberOpsListener() {
      @Override
      public boolean isNumberSelected(int value) {
        return numbersView.isNumberSelected(value);
      }

      @Override
      public void onNumberRemoved(int value) {
        numbersView.remove(value);
      }

      @Override
      public void onNumberAdded(int value) {
        numbersView.add(value);
        // Past 12 numbers the add is refused, so the chooser's button is not left marked.
        numberChooser.setNumberStatus(value, numbersView.isNumberSelected(value));
      }
    });
    getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {

          @Override
          public void handleOnBackPressed() {
            finishWithResult();
          }
      });
  }


  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finishWithResult();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * The chooser button is cleared as well, so both views agree that the number is gone.
   */
  @Override
  public void onDelete(Integer number) {
    numbersView.remove(number);
    numberChooser.setNumberStatus(number, false);
  }
}
