/*
 * Robolectric tests of the Toto screen against a fixed draw: checking one set of numbers and its
 * prize online, falling back when the result page fails, keeping favourites across a database
 * upgrade, the next-draw estimate, the number generator, and reading a scanned ticket into entries
 * that can be checked, removed, edited and added. Every screen test starts from openToto, which
 * saves the main activity in a field for the later startNext, back and receiveResult calls.
 * Parsing, prize rules and the request body are also tested without any screen. Private helpers
 * read grids, lists and dialogs into strings or arrays so each check is a single comparison.
 */
package com.evtaren.app.sglottery;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;

import com.evtaren.app.sglottery.ocr.OcrCaptureActivity;
import com.evtaren.app.sglottery.ocr.OcrCaptureActivity2;
import com.evtaren.app.sglottery.ocr.OcrUtil;
import com.evtaren.app.sglottery.toto.TotoCheckOneResultViewHelper;
import com.evtaren.app.sglottery.toto.TotoCheckPrizeRequest;
import com.evtaren.app.sglottery.toto.TotoCheckPrizeRequestParam;
import com.evtaren.app.sglottery.toto.TotoFav;
import com.evtaren.app.sglottery.toto.TotoFavActivity;
import com.evtaren.app.sglottery.toto.TotoFragment;
import com.evtaren.app.sglottery.toto.TotoResult;
import com.evtaren.app.sglottery.toto.bulk.TotoBulkCheckActivity;
import com.evtaren.app.sglottery.toto.bulk.TotoEditNumbersActivity;
import com.evtaren.app.sglottery.toto.bulk.UserTotoNumbers;
import com.evtaren.app.sglottery.util.DatabaseHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Toto screen's checks and tools, against draw 4143: 03 05 27 36 37 43, additional 32. */
public class TotoTest extends AppTest {

    /**
     * Set by openToto and used by each test afterwards as the parent for the screens it starts.
     */
    private SgLotteryActivity activity;

    private TotoFragment openToto() {
        activity = startApp();
        activity.totoTab.performClick();
        TotoFragment toto = (TotoFragment) activity.currentFragment;
        // The fragment outlives the test's activity: wait for this screen's own numbers.
        waitFor("the Toto result", () -> toto.num1View.getText().length() > 0);
        return toto;
    }

    @Test
    public void checkOneMarksMatchesAndChecksThePrizeOnline() {
        TotoFragment toto = openToto();
        toto.getView().findViewById(R.id.check_1_toto).performClick();
        TotoCheckOneResultViewHelper helper = toto.checkOneResultHelper;
        assertEquals(View.VISIBLE, helper.numberPanel.getVisibility());

        // The number panel uses each number as its view id, so findViewById(n) finds the button
        // for n.
        for (int n : new int[]{27, 3, 10, 32}) {
            helper.numberPanel.findViewById(n).performClick();
        }
        assertTrue(helper.numberPanel.findViewById(27).isSelected());
        // With four numbers picked, the prize check is still hidden.
        assertEquals(View.INVISIBLE, helper.checkPrizeButton.getVisibility());
        helper.numberPanel.findViewById(5).performClick();
        helper.numberPanel.findViewById(11).performClick();
        // Picking 5 and 11 makes six, and the prize check appears.
        assertEquals(View.VISIBLE, helper.checkPrizeButton.getVisibility());
        // The result grid: the selection in order, winning numbers green, the additional one yellow.
        GridView grid = (GridView) toto.getView().findViewById(R.id.check_one_result_grid);
        idle();
        assertEquals("03 05 10 11 27 32", cells(grid));
        // Cell 0 holds 03, a winning number; cell 2 holds 10, which matches nothing and has no
        // background; cell 5 holds 32, the additional number.
        assertEquals(0xFF66BB6A, colour(grid.getChildAt(0)));
        assertEquals(null, grid.getChildAt(2).getBackground());
        assertEquals(0xFFFFEE58, colour(grid.getChildAt(5)));

        helper.checkPrizeButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Spinner betType = dialog.findViewById(R.id.bet_type_spinner);
        EditText units = dialog.findViewById(R.id.units_purchased);
        EditText total = dialog.findViewById(R.id.total_units_purchased);
        // Each bet type with its units and total units, and whether each can be edited.
        String[] fields = {"TOTO 1/1 false false", "iTOTO 1/28 true true", "Group TOTO 1/28 false true"};
        // Each selection is followed by idle so the spinner's listener can refill and enable the
        // unit fields before they are read.
        for (int i = 0; i < 3; i++) {
            betType.setSelection(i);
            idle();
            assertEquals(fields[i], betType.getSelectedItem() + " " + units.getText() + "/" + total.getText()
                    + " " + units.isEnabled() + " " + total.isEnabled());
        }
        betType.setSelection(1);
        idle();
        // iTOTO (index 1) lets both fields be edited, so 3 of 4 units can be entered.
        units.setText("3");
        total.setText("4");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // 3 winning numbers and the additional one: Group 6, $25, three quarters of it for 3 iTOTO units of 4.
        AlertDialog won = waitForDialog(dialog);
        assertEquals("Congratulations!", shadowOf(won).getTitle());
        assertEquals("You won $18.75.", shadowOf(won).getMessage());
        // Units that are not a whole number, as pasted in, are refused.
        helper.checkPrizeButton.performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((Spinner) dialog.findViewById(R.id.bet_type_spinner)).setSelection(1);
        idle();
        ((EditText) dialog.findViewById(R.id.units_purchased)).setText("1x2");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(activity.getString(R.string.error_invalid_units), ShadowToast.getTextOfLatestToast());

        // Delete clears the selection, unselects the panel buttons, brings back the instruction
        // and hides the prize check again.
        helper.deleteButton.performClick();
        assertTrue(helper.selectedNumbers.isEmpty());
        assertFalse(helper.numberPanel.findViewById(27).isSelected());
        assertEquals(View.VISIBLE, toto.getView().findViewById(R.id.instruction).getVisibility());
        assertEquals(View.INVISIBLE, helper.checkPrizeButton.getVisibility());
    }

    @Test
    public void aResultWithoutPrizeDetailsCannotBeCheckedOnline() throws Exception {
        TotoFragment toto = openToto();
        toto.getView().findViewById(R.id.check_1_toto).performClick();
        // The result page fails: the latest draw's numbers come from the home page, without prizes.
        toto.onUnableToGetData(toto.getLatestDrawNum(), new Exception("no result page"));
        // The fallback has arrived once the shown result is no longer complete.
        waitFor("the home page's numbers", () -> !toto.result.isComplete());

        TextView error = toto.getView().findViewById(R.id.error_text);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(activity.getString(R.string.msg_prize_check_not_available), error.getText().toString());
        // The numbers are still shown; only the online prize check is withdrawn.
        assertEquals("03", toto.num1View.getText().toString());
        // Without its prize groups, three winning numbers without the additional one win nothing.
        DatabaseHelper.get().getTotoFavDao().create(new TotoFav(new TreeSet<>(Arrays.asList(1, 2, 3, 4, 5, 27))));
        toto.getView().findViewById(R.id.check_all).performClick();
        assertEquals(activity.getString(R.string.no_match), toto.favouriteCheckResult.getText().toString());
        // A complete draw shown next can be checked online again.
        activity.onSelectDrawResult(true, 4141);
        waitFor("draw 4141", () -> toto.result.getDrawNum() == 4141);
        // Loading a complete draw hides the error text again.
        assertEquals(View.GONE, error.getVisibility());

        // Another draw's error that arrives once the app is closed is only logged.
        controllers.remove(0).pause().stop().destroy();
        // Passing without an exception is the whole check for this late call.
        toto.onUnableToGetData(4141, new Exception("no result page"));
    }

    @Test
    public void favouritesAreKeptAndChecked() throws Exception {
        // A favourite of the legacy table, from before database version 15.
        SQLiteDatabase old = RuntimeEnvironment.getApplication().openOrCreateDatabase("sglottery.db", 0, null);
        // num7 and num8 are zero in the legacy row, and the list below shows only the six real
        // numbers.
        old.execSQL("CREATE TABLE totofav (num1 INTEGER, num2 INTEGER, num3 INTEGER, num4 INTEGER,"
                + " num5 INTEGER, num6 INTEGER, num7 INTEGER, num8 INTEGER)");
        old.execSQL("INSERT INTO totofav VALUES (3, 5, 10, 11, 27, 32, 0, 0)");
        // Version 14 makes the app's database helper upgrade this file when openToto first opens
        // it.
        old.setVersion(14);
        old.close();
        TotoFragment toto = openToto();

        toto.getView().findViewById(R.id.manage_fav).performClick();
        TotoFavActivity favs = startNext(activity, TotoFavActivity.class);
        // The legacy row is listed after the upgrade, so it was carried over.
        assertEquals("03, 05, 10, 11, 27, 32\n", list(favs));
        for (int n : new int[]{6, 1, 2, 3, 4}) {
            favs.findViewById(n).performClick();
        }
        // Five numbers picked: adding is not yet allowed.
        assertFalse(favs.addButton.isEnabled());
        favs.findViewById(5).performClick();
        // The picks 6, 1, 2, 3, 4, 5 are shown sorted.
        assertEquals("01, 02, 03, 04, 05, 06", favs.selectedNumbersView.getText().toString());
        favs.addButton.performClick();
        // The new favourite sorts before the legacy one, and the picks are cleared after adding.
        assertEquals("01, 02, 03, 04, 05, 06\n03, 05, 10, 11, 27, 32\n", list(favs));
        assertEquals("", favs.selectedNumbersView.getText().toString());
        // The same numbers again stay one favourite.
        for (int n = 1; n <= 6; n++) {
            favs.findViewById(n).performClick();
        }
        favs.addButton.performClick();
        assertEquals("01, 02, 03, 04, 05, 06\n03, 05, 10, 11, 27, 32\n", list(favs));
        // The count shows the duplicate was not stored, not just hidden from the list.
        assertEquals(2, DatabaseHelper.get().getTotoFavDao().countOf());

        // Swiping row 1 removes the legacy favourite from the list and from the table.
        swipe(favs.recyclerView, 1);
        assertEquals("01, 02, 03, 04, 05, 06\n", list(favs));
        assertEquals(1, DatabaseHelper.get().getTotoFavDao().countOf());
        // Undo puts it back in both and hides itself.
        favs.undoButton.performClick();
        assertEquals("01, 02, 03, 04, 05, 06\n03, 05, 10, 11, 27, 32\n", list(favs));
        assertEquals(View.GONE, favs.undoButton.getVisibility());
        assertEquals(2, DatabaseHelper.get().getTotoFavDao().countOf());

        back(activity, favs);
        toto.getView().findViewById(R.id.check_all).performClick();
        TextView result = toto.getView().findViewById(R.id.favourite_check_result);
        assertEquals(View.VISIBLE, result.getVisibility());
        // Only the legacy favourite is listed: it has 3, 5 and 27 plus the additional 32, while 1
        // 2 3 4 5 6 shares only 3 and 5.
        assertEquals("Matches found:\n(3+1): 3, 5, 10, 11, 27, 32", result.getText().toString().trim());
    }

    @Test
    public void infoShowsTheNextDrawEstimate() {
        TotoFragment toto = openToto();
        toto.getView().findViewById(R.id.info).performClick();
        idle();
        // The estimate is shown as a dialog fragment under the tag "desc".
        DialogFragment estimate = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("desc");
        Dialog dialog = estimate.getDialog();
        assertTrue(dialog.isShowing());
        TextView date = dialog.findViewById(R.id.date);
        TextView prize = dialog.findViewById(R.id.prize);
        waitFor("the estimate", () -> prize.getText().length() > 0);
        // draws.txt sets the next draw a day after the server's start
        assertEquals(DateTimeFormatter.ofPattern("EEE, dd MMM yyyy", Locale.ENGLISH).format(LocalDate.now().plusDays(1))
                + " , 6.30pm", date.getText().toString());
        // The date and prize come from the test server after the dialog opens, hence the wait on
        // the prize text.
        assertEquals("$1,000,000", prize.getText().toString());
    }

    @Test
    public void moreGeneratesNumbersJustForFun() {
        TotoFragment toto = openToto();
        toto.getView().findViewById(R.id.more).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.generate_number).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Just for fun", shadowOf(dialog).getTitle());

        int[] first = generated(dialog);
        TextView additional = dialog.findViewById(R.id.num7);
        // The additional number stays hidden until show7 is tapped.
        assertEquals(View.INVISIBLE, additional.getVisibility());
        dialog.findViewById(R.id.show7).performClick();
        assertEquals(View.VISIBLE, additional.getVisibility());
        // The neutral button draws new numbers and leaves the dialog open.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        assertTrue(dialog.isShowing());
        // A new draw must differ from the first one somewhere among its seven numbers.
        assertFalse(Arrays.equals(first, generated(dialog)));
    }

    @Test
    public void aScannedTicketIsCheckedLineByLine() {
        TotoFragment toto = openToto();
        toto.getView().findViewById(R.id.start_ocr).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(OcrCaptureActivity2.class.getName(), capture.getComponent().getClassName());
        // No camera here: the capture activity's answer is the ticket's text.
        String text = "TOTO Ordinary\nA. 03 O5 10 11 27 32\nB. 01 02 04 06 08 09\nC. 12 13 14 15 16\n17\n";
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra(TotoBulkCheckActivity.PARAM_OCR_RESULT, text));
        idle();
        TotoBulkCheckActivity bulk = startNext(activity, TotoBulkCheckActivity.class);

        assertEquals(text, ((TextView) bulk.findViewById(R.id.ocrText)).getText().toString());
        assertEquals("03 05 10 11 27 32\n01 02 04 06 08 09\n12 13 14 15 16\n17",
                ((TextView) bulk.findViewById(R.id.processedOcrText)).getText().toString());
        // The draw number shown is 4143, the draw this check runs against.
        assertEquals("[4143]", ((TextView) bulk.findViewById(R.id.draw_num)).getText().toString());
        // Only the first entry shows a prize icon: it has 03, 05 and 27 plus the additional 32.
        assertEquals("03 05 10 11 27 32 $|01 02 04 06 08 09|12 13 14 15 16 17|", entries(bulk));

        // The prize icon checks that entry online.
        bulk.recyclerView.getChildAt(0).findViewById(R.id.prize_check).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The default bet is TOTO 1/1, so the full $25 of that 3+1 match is won.
        assertEquals("You won $25.", shadowOf(waitForDialog(dialog)).getMessage());

        // Removing row 1 drops 01 02 04 06 08 09.
        swipe(bulk.recyclerView, 1);
        assertEquals("03 05 10 11 27 32 $|12 13 14 15 16 17|", entries(bulk));
        bulk.undoButton.performClick();
        // Undo puts the removed entry back at the end of the list, not at its old place.
        assertEquals("03 05 10 11 27 32 $|12 13 14 15 16 17|01 02 04 06 08 09|", entries(bulk));

        // Edit the entry that moved up: a number is deleted after the prompt, others are added, up to 12.
        bulk.recyclerView.getChildAt(1).findViewById(R.id.edit).performClick();
        TotoEditNumbersActivity edit = startNext(bulk, TotoEditNumbersActivity.class);
        int[] at = new int[2];
        edit.numberChooser.getLocationInWindow(at);
        // The chooser must be laid out with a height and end inside the window, so all 49 numbers
        // can be reached.
        assertTrue("the 1-49 chooser is on screen", edit.numberChooser.getHeight() > 0
                && at[1] + edit.numberChooser.getHeight() <= edit.getWindow().getDecorView().getHeight());
        ((android.view.ViewGroup) edit.numbersView.getChildAt(0)).getChildAt(11).performClick(); // 17
        androidx.appcompat.app.AlertDialog prompt = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.dialog_delete_toto_num), ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        // Confirming the prompt removes 17, leaving 12 to 16.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(edit.numberChooser.findViewById(17).isSelected());
        for (int n : new int[]{3, 5, 27, 36, 37, 43, 44, 48}) {
            edit.numberChooser.findViewById(n).performClick();
        }
        // 3, 5, 27, 36, 37, 43 and 44 bring the entry from five numbers to twelve; 48 would be a
        // thirteenth and is refused with this toast.
        assertEquals(activity.getString(R.string.error_toto_fav_max), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.numberChooser.findViewById(48).isSelected());
        back(bulk, edit);
        // The edited entry now holds all six winning numbers, so it shows the prize icon.
        assertEquals("03 05 10 11 27 32 $|03 05 12 13 14 15 16 27 36 37 43 44 $|01 02 04 06 08 09|", entries(bulk));

        // A blank entry, filled in on the edit screen, joins the list.
        addByHand(bulk);
        // The numbers were picked in reverse, but the entry is shown sorted, with the prize icon.
        assertEquals("03 05 10 11 27 32 $|03 05 12 13 14 15 16 27 36 37 43 44 $|01 02 04 06 08 09|03 05 27 36 37 43 $|",
                entries(bulk));

        // Scan again: back to the camera.
        bulk.findViewById(R.id.retake).performClick();
        // The bulk screen's result is handed back to the main activity, which answers by starting
        // the capture screen again.
        shadowOf(activity).receiveResult(bulk.getIntent(), shadowOf(bulk).getResultCode(), shadowOf(bulk).getResultIntent());
        idle();
        assertEquals(OcrCaptureActivity2.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The older scan mode, when chosen, is started with AutoFocus.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("ocr_mode", "mobileVision").commit();
        toto.getView().findViewById(R.id.start_ocr).performClick();
        capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(OcrCaptureActivity.class.getName(), capture.getComponent().getClassName());
        // The older capture screen is asked to use autofocus through this extra.
        assertTrue(capture.getBooleanExtra(OcrCaptureActivity.AutoFocus, false));

        // A ticket read without numbers: an entry added by hand is checked all the same.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra(TotoBulkCheckActivity.PARAM_OCR_RESULT, "TOTO Ordinary\n"));
        idle();
        bulk = startNext(activity, TotoBulkCheckActivity.class);
        // A ticket with no numbers gives an empty list, shown by the empty view.
        assertEquals(View.VISIBLE, bulk.emptyView.getVisibility());
        addByHand(bulk);
        assertEquals(View.GONE, bulk.emptyView.getVisibility());
        assertEquals("03 05 27 36 37 43 $|", entries(bulk));
    }

    @Test
    public void ticketTextParsesIntoEntries() {
        String cleaned = OcrUtil.cleanupDetectedText("QuickPick 1O 2O24 S3\n\n 7 ; 8,9\nA12 13 14 15 16\nDRAW 4143");
        // Letters read in place of digits become digits ("1O" to 10, "S3" to 53), words and
        // separators are dropped, and the blank line is removed.
        assertEquals("10 2024 53\n7 8 9\n12 13 14 15 16\n4143", cleaned);
        // A short first line starts an entry; short lines continue the last entry; each number keeps
        // its last two digits; a number already in the entry is not repeated.
        List<UserTotoNumbers> entries = UserTotoNumbers.asList(cleaned.split("\\n"));
        assertEquals(2, entries.size());
        // The first entry collects 10, 24 from 2024, 53, then 7, 8 and 9, listed in ascending
        // order.
        assertEquals(Arrays.asList(7, 8, 9, 10, 24, 53), entries.get(0).numbers);
        // The second entry is 12 to 16 with 43, the last two digits of 4143.
        assertEquals(Arrays.asList(12, 13, 14, 15, 16, 43), entries.get(1).numbers);
    }

    @Test
    public void aPrizeNeedsThreeWinningNumbers() {
        TotoResult draw = new TotoResult();
        // Six winning numbers followed by the additional 32.
        draw.setNumbers(new int[]{3, 5, 27, 36, 37, 43, 32});
        assertTrue(draw.hasPrize(Arrays.asList(3, 5, 27, 1, 2, 4)));        // Group 7
        assertFalse(draw.hasPrize(Arrays.asList(3, 5, 32, 1, 2, 4, 6, 8))); // 2 + additional: none
        assertFalse(draw.hasPrize(Arrays.asList(3, 3, 3, 5, 1, 2)));        // a number counts once
        assertFalse(draw.hasPrize(new ArrayList<>()));
    }

    /** The body of the prize request for 03 05 10 11 27 32 in draw 4143, with a TOTO bet. */
    @Test
    public void thePrizeRequestCarriesTheBet() {
        // A freshly made param is the plain TOTO bet: not a half bet, 1 part of 1.
        TotoCheckPrizeRequestParam bet = new TotoCheckPrizeRequestParam();
        assertEquals("{\"numbers\": \"03,05,10,11,27,32\", \"drawNumber\": \"4143\",\"isHalfBet\": \"false\" ,"
                + " \"totalNumberOfParts\":\"1\" , \"partsPurchased\":\"1\"}",
                new String(TotoCheckPrizeRequest.create(4143, Arrays.asList(3, 5, 10, 11, 27, 32), bet, null).doGetBody()));
    }

    /** A blank entry, filled in on the edit screen with the winning numbers of draw 4143. */
    private void addByHand(TotoBulkCheckActivity bulk) {
        bulk.findViewById(R.id.add_blank).performClick();
        TotoEditNumbersActivity edit = startNext(bulk, TotoEditNumbersActivity.class);
        // Picked in reverse order so the list's ascending display is what is checked.
        for (int n : new int[]{43, 37, 36, 27, 5, 3}) {
            edit.numberChooser.findViewById(n).performClick();
        }
        back(bulk, edit);
    }

    private static AlertDialog waitForDialog(AlertDialog before) {
        // Waits until a newer dialog than the one given has opened, which is the prize answer.
        waitFor("the prize dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != before);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static int colour(View cell) {
        // A cell's colour is the default colour of its GradientDrawable background; a cell with no
        // background would fail the cast.
        return ((GradientDrawable) cell.getBackground()).getColor().getDefaultColor();
    }

    private static String cells(GridView grid) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Cell texts are joined with single spaces, giving strings like "03 05 10 11 27 32".
            out.append(i == 0 ? "" : " ").append(((TextView) grid.getChildAt(i)).getText());
        }
        return out.toString();
    }

    private static int[] generated(AlertDialog dialog) {
        int[] ids = {R.id.num1, R.id.num2, R.id.num3, R.id.num4, R.id.num5, R.id.num6, R.id.num7};
        int[] numbers = new int[7];
        for (int i = 0; i < 7; i++) {
            // Each shown number must parse as an int and lie in 1 to 49.
            numbers[i] = Integer.parseInt(((TextView) dialog.findViewById(ids[i])).getText().toString());
            assertTrue(numbers[i] >= 1 && numbers[i] <= 49);
            for (int j = 0; j < i; j++) {
                // The first six must be strictly increasing; the seventh, the additional number,
                // must differ from each of them.
                assertTrue(i == 6 ? numbers[j] != numbers[i] : numbers[j] < numbers[i]);
            }
        }
        return numbers;
    }

    /** Each entry's numbers, "$" when its prize icon shows, the list scrolled to each in turn. */
    private static String entries(TotoBulkCheckActivity bulk) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < bulk.recyclerView.getAdapter().getItemCount(); i++) {
            // Scrolls to each row and lets the main looper run, so its view holder is bound before
            // it is read.
            bulk.recyclerView.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View row = bulk.recyclerView.findViewHolderForAdapterPosition(i).itemView;
            out.append(visibleText(row.findViewById(R.id.user_toto_num_view)).trim().replace('\n', ' '))
                    .append(row.findViewById(R.id.prize_check).getVisibility() == View.VISIBLE ? " $" : "").append('|');
        }
        // Scrolling back to the top lets later getChildAt(0) and getChildAt(1) calls refer to the
        // first two rows again.
        bulk.recyclerView.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return out.toString();
    }

    private static String list(TotoFavActivity favs) {
        // Runs two seconds of main-looper work so pending list changes show before the text is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return visibleText(favs.recyclerView);
    }
}
