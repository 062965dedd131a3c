/*
 * Lets the user manage favourite 4D numbers. setupData reads the saved favourites, a prefilled
 * number and flags from the launch intent. createAdapter hands favs to FavAdapter, so setupData
 * must set favs first. initView wires up the custom keyboard, the add button and the undo button.
 * Adding puts a favourite into the list in sorted position and stores it through the DAO.
 * onItemRemoved deletes a favourite and pushes it onto removedStack so undo can add it back.
 */
package com.evtaren.app.sglottery.fourd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.evtaren.app.commons.AppHelper;
import com.evtaren.app.sglottery.R;
import com.evtaren.app.sglottery.RecyclerViewActivity;
import com.evtaren.app.sglottery.SgLotteryImmersiveUtil;
import com.evtaren.app.sglottery.SgLotteryUtil;
import com.evtaren.app.sglottery.util.CustomKeyboard;
import com.evtaren.app.sglottery.util.DatabaseHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

import unnamed.ActivityBackPressedCallback;
import unnamed.FavAdapter;
import unnamed.NumberWatcher;

public class FourDFavActivity extends RecyclerViewActivity<FavAdapter> {
    private static final String TAG = "FourDFavActivity";

    public static final String PARAM_NUMBER = "num";
    public static final String PARAM_IBET = "ibet";
    public static final String PARAM_FAVS = "favs";
    public static final String PARAM_SUBSCRIBED = "sub";

    public ArrayList<FourDFav> favs;
    public EditText numberEdit;
    public CheckBox ibetCheck;
    public boolean subscribed;

    public final Stack<FourDFav> removedStack = new Stack<>();
    public Button undoButton;

    /**
     * Undo restores the most recently removed favourite first and hides the button once the stack
     * is empty; the adapter check ignores clicks made before an adapter exists.
     */
    View.OnClickListener undoClickListener = view -> {
        Stack<FourDFav> stack = removedStack;

        if (adapter != null && !stack.empty()) {
            final FourDFav fav = stack.pop();
            addFavourite(fav);
            undoButton.setVisibility(stack.size() == 0 ? View.GONE : View.VISIBLE);
        }
    };

    View.OnClickListener addClickListener = view -> {
        final String num = numberEdit.getText().toString();

        // Only the length is checked here: "123" shows the toast, while "12345" is accepted.
        if (num.length() < 4 || num.length() > 6) {
            SgLotteryUtil.shortToast(this, "4D number has to be 4, 5 or 6 digit number");
            return;
        }

        final boolean ibetChecked = ibetCheck.isChecked();
        final FourDFav fav = new FourDFav(num, ibetChecked);

        addFavourite(fav);
        adapter.notifyDataSetChanged();
    };

    @Override
    public int getViewInt() {
        return R.layout.fourd_fav_activity;
    }

    @Override
    public String getNoDataText() {
        return getString(R.string.no_fav);
    }

    @Override
    public boolean hasData() {
        return favs != null && favs.size() > 0;
    }

    @Override
    public void initView(final Bundle savedInstanceState) {
        SgLotteryImmersiveUtil.onActivityCreate(this, findViewById(R.id.fourd_fav_activity_root));

        String title = getString(R.string.four_d) + " - " + getString(R.string.favourites);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ColorDrawable colorDrawable = new ColorDrawable(SgLotteryUtil.FOURD_ACTIONBAR_COLOUR);
        getSupportActionBar().setBackgroundDrawable(colorDrawable);
        SgLotteryUtil.changeStatusBarColor(this, R.color.blue_900);

        numberEdit = AppHelper.findById(this, R.id.fav_num);
        ImageView clearImage = AppHelper.findById(this, R.id.clear_view);

        SgLotteryUtil.wireupClearEditView(numberEdit, clearImage);

        ibetCheck = findViewById(R.id.ibet_check);

        KeyboardView keyboardView = AppHelper.findById(this, R.id.keyboard_view);
        CustomKeyboard customKeyboard = new CustomKeyboard(this, keyboardView,
                R.xml.fourd_ime_keys);
        customKeyboard.registerEditText(numberEdit, null);
        numberEdit.requestFocus();

        Button addButton = findViewById(R.id.add_button);
        // The add button starts disabled and is handed to NumberWatcher along with the clear icon.
        addButton.setEnabled(false);
        addButton.setOnClickListener(addClickListener);
        numberEdit.addTextChangedListener(new NumberWatcher(this, clearImage, addButton));

        undoButton = findViewById(R.id.undo);

        // findViewById returns null when the layout has no undo view, so the listener is attached
        // only when the view exists.
        if (undoButton != null) {
            undoButton.setOnClickListener(undoClickListener);
        }

        getOnBackPressedDispatcher().addCallback(this, new ActivityBackPressedCallback(this, 0));
    }

    @Override
    public void onDestroy() {
        // Drops the view references and empties the favourites list and the undo stack before the
        // activity is torn down.
        numberEdit = null;
        ibetCheck = null;

        if (favs != null) {
            favs.clear();
        }

        if (removedStack != null) {
            removedStack.clear();
        }

        undoButton = null;
        super.onDestroy();
    }

    @Override
    public void onNewIntent(final Intent newIntent) {
        super.onNewIntent(newIntent);
        // Replacing the stored intent means later getIntent calls, such as the one in setupData,
        // see the newest extras.
        setIntent(newIntent);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // Up navigation finishes with RESULT_OK and an empty result intent.
                setResult(Activity.RESULT_OK, new Intent());
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setupData() {
        final Bundle extras = getIntent().getExtras();

        // With no extras, favs stays null, so hasData reports false and createAdapter receives
        // null.
        if (extras != null) {
            final String num = extras.getString(PARAM_NUMBER);
            final boolean ibet = extras.getBoolean(PARAM_IBET);

            subscribed = extras.getBoolean(PARAM_SUBSCRIBED);
            favs = extras.getParcelableArrayList(PARAM_FAVS);

            if (favs == null) {
                favs = new ArrayList<>();
            }

            // Only a true flag is applied; false leaves the checkbox as it is.
            if (ibet) {
                ibetCheck.setChecked(ibet);
            }

            if (num != null) {
                numberEdit.setText(num);
                // Puts the cursor after the prefilled number so typing continues at the end.
                numberEdit.setSelection(num.length());
            }
        }
    }

    @Override
    public FavAdapter createAdapter() {
        return new FavAdapter(this, favs, subscribed);
    }

    /**
     * The favourite goes on removedStack whether or not the delete succeeds; the delete looks it
     * up by its num:ibet id.
     */
    public void onItemRemoved(final FourDFav fav) {
        removedStack.push(fav);
        undoButton.setVisibility(View.VISIBLE);

        try {
            DatabaseHelper.get().getFourDFavDao().deleteById(fav.getId());
        } catch (SQLException ex) {
            Log.e(TAG, "Unable to remove favourite", ex);
        }
    }

    /**
     * Returns -1 when the favourite is new and was added, or the index of an existing favourite
     * with the same num. Duplicates are found by num only, so "1234" with iBet is ignored when
     * "1234" without iBet is already listed. The new item is appended, the list sorted, and its
     * sorted position reported: adding "2000" to ["1000", "3000"] notifies position 1.
     */
    public final int addFavourite(final FourDFav fav) {
        final FavAdapter adapter = this.adapter;
        final List<FourDFav> favs = adapter.favs;
        final int favsIndex = favs.indexOf(fav);
        final boolean exists = favsIndex != -1;


        if (!exists) {
            favs.add(fav);
            Collections.sort(favs);
            adapter.notifyItemInserted(favs.indexOf(fav));
        }

        if (!exists) {
            try {
                // A failed insert is only logged, so the favourite stays in the list for this
                // session without being stored.
                DatabaseHelper.get().getFourDFavDao().create(fav);
            } catch (SQLException ex) {
                Log.e(TAG, "Unable to save favourite", ex);
            }
        }

        // Runs whether or not anything was added, so the data and empty views stay in step with
        // the list.
        showData();

        return exists ? favsIndex : -1;
    }

}
