/*
 * Shows a grid of selectable TOTO number cells and a list of saved favourites, and keeps both in
 * step with the favourites table. Tapping a favourite calls onListItemClick, which clears the grid
 * and selects that favourite's numbers into the sorted selectedNumbers set. The add button is
 * enabled only while that set holds an allowed count. Removing a favourite pushes it onto
 * undoStack before deleting its row, and undoLastRemoval pops it back through addFavourite, which
 * stores it again. setupData must fill favourites before createAdapter hands that list to the
 * adapter.
 */
package com.evtaren.app.sglottery.toto;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaren.app.sglottery.R;
import com.evtaren.app.sglottery.RecyclerViewActivity;
import com.evtaren.app.sglottery.SgLotteryImmersiveUtil;
import com.evtaren.app.sglottery.SgLotteryUtil;
import com.evtaren.app.sglottery.util.DatabaseHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;
import java.util.TreeSet;

import unnamed.FavActionClickListener;
import unnamed.TotoFavAdapter;
import unnamed.ActivityBackPressedCallback;
import unnamed.GenerateNumberClickListener;

public class TotoFavActivity extends RecyclerViewActivity<TotoFavAdapter> {

	/**
	 * Upper bound checked by updateAddButton; the lower bound of 6 is written inline there.
	 */
	public static final int MAX_SELECTION_COUNT = 12;
	public static final String PARAM_FAVS = "favs";
	public static final String PARAM_SUBSCRIBED = "sub";

	public int minButtonHeight;
	public TextView selectedNumbersView;
	public TextView[] numberViews;
	public Button addButton;
	public ArrayList<TotoFav> favourites;
	/**
	 * A TreeSet keeps the picked numbers ascending and free of duplicates, so re-selecting a
	 * number changes nothing.
	 */
	public final TreeSet<Integer> selectedNumbers = new TreeSet<>();
	/**
	 * Removed favourites, newest on top, so undo restores them in reverse order of removal.
	 */
	public final Stack<TotoFav> undoStack = new Stack<>();
	public Button undoButton;
	public boolean subscribed;

	private static final String DEBUG_TAG = "TotoFavActivity";

	@Override
	public int getViewInt() {
		return R.layout.toto_fav_activity;
	}

    @Override
    public void initView(Bundle savedInstanceState) {
		SgLotteryImmersiveUtil.onActivityCreate(this,
				findViewById(R.id.toto_fav_activity_root));

		SgLotteryUtil.setSupportToolbar(this);
		getSupportActionBar().setTitle(getString(R.string.toto) + " - "
				+ getString(R.string.favourites));
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setBackgroundDrawable(
				new ColorDrawable(
						SgLotteryUtil.TOTO_ACTIONBAR_COLOUR));

		SgLotteryUtil.changeStatusBarColor(this, R.color.red_900);

		selectedNumbersView = findViewById(R.id.selected_nums);
		addButton = findViewById(R.id.add_button);
		addButton.setEnabled(false);
		addButton.setOnClickListener(new FavActionClickListener(this, 0));

		minButtonHeight = getResources().getDimensionPixelSize(
				R.dimen.min_textview_height);
		getResources().getDimensionPixelSize(
				R.dimen.edge_margin);
		ViewGroup numberPanel = findViewById(R.id.number_panel);
		// Cell for number n is stored at index n - 1; selectNumber and clearSelection index it the
		// same way.
		numberViews = new TextView[TotoUtil.TOTO_MAX];
		final int numPerRow = 10;

		int numberI = 0;
		// Each outer pass builds one row of up to ten cells; the inner loop stops at the first
		// number past the maximum and sets numberI to it, which ends the outer loop.
		while (numberI <= TotoUtil.TOTO_MAX) {
			LinearLayout numRow = new LinearLayout(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			numRow.setLayoutParams(params);
			numRow.setOrientation(LinearLayout.HORIZONTAL);

			for (int i = 0; i < numPerRow; ++i) {
				int number = numberI + 1;

				if (number > TotoUtil.TOTO_MAX) {
					numberI = number;
					break;
				}

				TextView numView = createNumberView(TotoUtil
						.formatTotoNum(number));
				// The view id is the number itself, which selectNumber reads back with getId() to
				// fill selectedNumbers.
				numView.setId(number);
				numView.setOnClickListener(new GenerateNumberClickListener(3, this, numView));
				numberViews[number - 1] = numView;
				numRow.addView(numView);
				numberI = number;
			}

			numberPanel.addView(numRow);
		}

		// Appends one blank cell to the last row; because every cell has weight 1, it takes one
		// column's width beside that row's number cells.
		LinearLayout numRow = (LinearLayout) numberPanel.getChildAt(numberPanel
				.getChildCount() - 1);
		TextView numView = createNumberView("");
		numRow.addView(numView);

		undoButton = findViewById(R.id.undo);
		if (undoButton != null) {
			undoButton.setOnClickListener(new FavActionClickListener(this, 1));
		}

	    getOnBackPressedDispatcher().addCallback(this, new ActivityBackPressedCallback(this, 4));
    }

	/**
	 * Selects the numbers of the given favourite.
	 */
	public void onListItemClick(TotoFav fav) {
		// Clearing first stops numbers from an earlier selection from mixing with this favourite's
		// numbers.
		clearSelection();

		selectNumber(fav.num1);
		selectNumber(fav.num2);
		selectNumber(fav.num3);
		selectNumber(fav.num4);
		selectNumber(fav.num5);
		selectNumber(fav.num6);
		selectNumber(fav.num7);
		selectNumber(fav.num8);
		selectNumber(fav.num9);
		selectNumber(fav.num10);
		selectNumber(fav.num11);
		// Slots of 0 are skipped by selectNumber, so a favourite with fewer than twelve numbers
		// selects only its non-zero ones.
		selectNumber(fav.num12);

		// Enabled directly rather than through updateAddButton.
		addButton.setEnabled(true);
	}

	@Override
	public TotoFavAdapter createAdapter() {
		return new TotoFavAdapter(this, favourites, subscribed);
	}

	public void onItemRemoved(TotoFav fav) {
		// The favourite is pushed before the delete, so it stays undoable even if the delete
		// fails, which is only logged.
		undoStack.push(fav);
		undoButton.setVisibility(View.VISIBLE);

		try {
			DatabaseHelper.get()
					.getTotoFavDao()
					.deleteById(fav.getId());
		} catch (SQLException e) {
			Log.e(DEBUG_TAG, "Unable to remove favourite", e);
		}
	}

	@Override
	public String getNoDataText() {
		return getString(R.string.no_fav);
	}

	@Override
	public boolean hasData() {
		return (favourites != null) && (favourites.size() > 0);
	}

	public static void undoLastRemoval(TotoFavActivity activity) {
		Stack<TotoFav> undoStack = activity.undoStack;

		// Nothing to restore before the adapter exists or once every removal has been undone.
		if (activity.adapter == null || undoStack.empty()) {
			return;
		}

		TotoFav fav = undoStack.pop();
		// addFavourite inserts the favourite back into the sorted list and creates its database
		// row again.
		activity.addFavourite(fav);

		activity.undoButton.setVisibility(undoStack.size() == 0 ? View.GONE : View.VISIBLE);
	}

	public final void updateAddButton() {
		// Allowed range is 6 to 12 selections: 5 gives disabled, 6 or 12 gives enabled, 13 gives
		// disabled.
		if ((selectedNumbers.size() < 6) || (selectedNumbers.size() > MAX_SELECTION_COUNT)) {
			addButton.setEnabled(false);
		} else {
			addButton.setEnabled(true);
		}
	}

	public final TextView createNumberView(String text) {
		TextView numView = new TextView(this);
		numView.setText(text);
		numView.setGravity(Gravity.CENTER);
		numView.setSelected(false);
		numView.setMinimumHeight(minButtonHeight);
		numView.setBackgroundResource(R.drawable.num_checker_button);
		numView.setPadding(0, 5, 0, 5);
		numView.setTextAppearance(this, android.R.style.TextAppearance_Medium);
		numView.setTypeface(null, Typeface.BOLD);

		// Width 0 with weight 1 makes every cell in a row share the row width equally.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				0,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.weight = 1;
		numView.setLayoutParams(params);
		return numView;
	}

	@Override
	public void setupData() {
		Bundle b = getIntent().getExtras();

		if (b != null) {
			subscribed = b.getBoolean(PARAM_SUBSCRIBED);
			favourites = b.getParcelableArrayList(PARAM_FAVS);

			// A missing list becomes empty; with no extras at all favourites stays null, and
			// hasData then returns false.
			if (favourites == null) {
				favourites = new ArrayList<>();
			}
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// keep the latest intent for getIntent()
		setIntent(intent);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void finish() {
		super.finish();
		// Called after super.finish() so the activity closes with no exit animation.
		overridePendingTransition(0, 0);
	}

	@Override
    public void onDestroy() {
        if (selectedNumbers != null) {
            selectedNumbers.clear();
        }
        selectedNumbersView = null;
        addButton = null;
		if (favourites != null) {
			favourites.clear();
		}
		if (undoStack != null) {
			undoStack.clear();
		}
		undoButton = null;

        super.onDestroy();
    }
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home: {
			// Up navigation returns RESULT_OK with an intent that carries no extras.
			Intent upIntent = new Intent();
			setResult(RESULT_OK, upIntent);
			finish();
			return true;
		}
		default:
			// Handle item selection
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Adds the favourite to the list and saves it if it is not there yet.
	 *
	 * @return index of an existing equal favourite, or -1 if it was added
	 */
	public final int addFavourite(TotoFav fav) {
		TotoFavAdapter adapter = this.adapter;
		List<TotoFav> favourites = adapter.items;

		// Duplicate detection relies on TotoFav.equals, since indexOf compares with equals.
		int index = favourites.indexOf(fav);
		boolean isDup = (index != -1);

		if (!isDup) {
			favourites.add(fav);
			// Sorting after the add keeps the list in TotoFav's natural order, and the notify uses
			// the favourite's index after sorting.
			Collections.sort(favourites);
			adapter.notifyItemInserted(favourites.indexOf(fav));
		}

		// Only a new favourite is written to the database, so a duplicate never gets a second row.
		if (index == -1) {
			try {
				DatabaseHelper.get().getTotoFavDao()
						.create(fav);
			} catch (SQLException e) {
				Log.e(DEBUG_TAG, "Unable to save favourite", e);
			}
		}

		showData();

		return index;
	}

	public final void selectNumber(int number) {
		// 0 marks an empty slot; any other value must lie from 1 to TotoUtil.TOTO_MAX to index
		// numberViews.
		if (number == 0) {
			return;
		}

		TextView numView = numberViews[number - 1];
		numView.setSelected(true);

		selectedNumbers.add(numView.getId());
		// The text is rebuilt from the whole set each time, so it always lists every selected
		// number in ascending order.
		selectedNumbersView.setText(TotoUtil.setToString(selectedNumbers));
	}

	public final void clearSelection() {
		selectedNumbersView.setText("");

		// Cells are deselected before the set is cleared, because the set is what locates the
		// cells to reset.
		for (int i : selectedNumbers) {
			TextView numView = numberViews[i - 1];
			numView.setSelected(false);
		}

		selectedNumbers.clear();
		// With the set now empty, this always disables the add button.
		updateAddButton();
	}
}
