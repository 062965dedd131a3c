/*
 * Robolectric tests for the 4D game: the quick check and its in-app keyboard, the matching rules
 * for exact, roll (R) and iBet numbers, favourites kept across screens, and the prize calculator
 * whose answers come from a server. Each test opens the 4D tab through openFourD and waits until
 * the first prize shows four characters, because every check compares against the loaded draw.
 * Input goes through helpers: tap sends a down-up touch pair, press calls the keyboard view's
 * listener for each key label, and click performs clicks by id. Those three idle the main looper
 * afterwards so the app's reaction has run before the next assertion, and colour reads a view's
 * plain background colour.
 */
package com.evtaren.app.sglottery;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.evtaren.app.sglottery.fourd.FourDCheckPrizeRequest;
import com.evtaren.app.sglottery.fourd.FourDCheckPrizeRequest.BetType;
import com.evtaren.app.sglottery.fourd.FourDFavActivity;
import com.evtaren.app.sglottery.fourd.FourDFragment;
import com.evtaren.app.sglottery.fourd.FourDPrizeCheckerActivity;
import com.evtaren.app.sglottery.fourd.MatchedStatus;
import com.evtaren.app.sglottery.network.MyVolley;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FourDTest extends AppTest {

    @Test
    public void quickCheckHighlightsTheTypedNumber() throws Exception {
        FourDFragment fourD = openFourD();
        // A touch on the quick-check field, not a click, brings up the custom keyboard.
        tap(fourD.quickCheckInput);
        KeyboardView keys = fourD.keyboard.keyboardView;
        assertTrue(fourD.keyboard.isCustomKeyboardVisible());

        // 9358 is the draw's first prize, so the first-prize view and the input both turn green.
        press(keys, "9", "3", "5", "8");
        assertEquals(Color.GREEN, colour(fourD.firstPrizeView));
        assertEquals(Color.GREEN, colour(fourD.quickCheckInput));

        // ◀ moves the cursor before the 8, Del removes the 5 and R goes in its place, giving 93R8;
        // R stands for any digit, so the first prize still matches.
        press(keys, "◀", "Del", "R");
        assertEquals("93R8", fourD.quickCheckInput.getText().toString());
        assertEquals(Color.GREEN, colour(fourD.firstPrizeView));
        // An unhighlighted view keeps the very same default drawable object, which is what
        // assertSame checks.
        assertSame(fourD.defaultBackground, fourD.secondPrizeView.getBackground());

        // 8539 holds 9358's digits in another order, so it gives no plain match and the highlight
        // goes; ticking iBet then matches any order and uses the iBet colour.
        press(keys, "Clear", "8", "5", "3", "9");
        assertSame(fourD.defaultBackground, fourD.firstPrizeView.getBackground());
        fourD.ibetCheck.performClick();
        assertEquals(SgLotteryApp.ibetMatchColor, colour(fourD.firstPrizeView));
        assertEquals(SgLotteryApp.ibetMatchColor, colour(fourD.quickCheckInput));
        // Unticks iBet again.
        fourD.ibetCheck.performClick();

        // The clear button empties the input and removes the highlight.
        fourD.getView().findViewById(R.id.clear_view).performClick();
        assertEquals("", fourD.quickCheckInput.getText().toString());
        assertSame(fourD.defaultBackground, fourD.firstPrizeView.getBackground());
        press(keys, "Hide");
        assertFalse(fourD.keyboard.isCustomKeyboardVisible());

        fourD.getActivity().getOnBackPressedDispatcher().onBackPressed();
        assertTrue("Back on a game with nothing open leaves the app", fourD.getActivity().isFinishing());
    }

    /** Draw 5454 holds 9358 (first), 5924 and 2945 (consolation). */
    @Test
    public void matchingRules() {
        FourDFragment fourD = openFourD();
        // With iBet off (the second argument), R in the first or last place still matches 9358,
        // and the status is RMATCH.
        for (String roll : new String[]{"R358", "935R"}) {
            assertTrue(roll, fourD.matchNumber(roll, false, true));
            assertEquals(MatchedStatus.RMATCH, fourD.matchStatus);
        }
        // 93R7 finds no number even with iBet on.
        assertFalse(fourD.matchNumber("93R7", true, true));
        assertFalse("an R turns iBet off", fourD.matchNumber("R539", true, true));
        // 8539 is a permutation of 9358: no match without iBet, a match with it, recorded as IBET
        // on the first-prize view.
        assertFalse(fourD.matchNumber("8539", false, true));
        assertTrue(fourD.matchNumber("8539", true, true));
        assertEquals(MatchedStatus.IBET, fourD.firstPrizeView.matchStatus);

        // an exact match anywhere colours the input as exact, beside the iBet match of 2945
        assertTrue(fourD.matchNumber("5924", true, true));
        assertEquals(MatchedStatus.EXACT, fourD.matchStatus);
        assertEquals(Color.GREEN, colour(fourD.quickCheckInput));
        assertEquals(Color.GREEN, colour(fourD.consolPrizeView4));
        assertEquals(SgLotteryApp.ibetMatchColor, colour(fourD.consolPrizeView7));
        // 9358 is not a permutation of 5924, so the first prize keeps its default background.
        assertSame(fourD.defaultBackground, fourD.firstPrizeView.getBackground());
    }

    @Test
    public void favouritesAreKeptAndChecked() throws Exception {
        FourDFragment fourD = openFourD();
        SgLotteryActivity activity = (SgLotteryActivity) fourD.getActivity();
        View screen = fourD.getView();
        // With no favourites saved, check-all only shows a toast.
        screen.findViewById(R.id.check_all).performClick();
        assertEquals("No favourites yet.", ShadowToast.getTextOfLatestToast());

        tap(fourD.quickCheckInput);
        // 9358 typed here turns up in the favourites screen's field, so the first Add stores it.
        press(fourD.keyboard.keyboardView, "9", "3", "5", "8");
        screen.findViewById(R.id.manage_fav).performClick();
        FourDFavActivity favs = startNext(activity, FourDFavActivity.class);
        tap(favs.numberEdit);
        favs.findViewById(R.id.add_button).performClick();
        // The second number is typed over after Clear, and iBet is ticked before adding, which
        // gives the "(iBet)" entry.
        press(favs.findViewById(R.id.keyboard_view), "Clear", "1", "2", "3", "4");
        favs.ibetCheck.performClick();
        favs.findViewById(R.id.add_button).performClick();
        assertEquals("1234 (iBet)\n9358\n", list(favs));

        // Swiping the second row deletes 9358, and undo brings it back.
        swipe(favs.recyclerView, 1);
        assertEquals("1234 (iBet)\n", list(favs));
        favs.undoButton.performClick();
        assertEquals("1234 (iBet)\n9358\n", list(favs));
        back(activity, favs);

        // The quick-check input is cleared first, so the green highlight that follows comes only
        // from checking the favourites, 9358 being the first prize.
        screen.findViewById(R.id.clear_view).performClick();
        screen.findViewById(R.id.check_all).performClick();
        assertEquals(Color.GREEN, colour(fourD.firstPrizeView));

        // a new favourites screen reads them back from the table
        screen.findViewById(R.id.manage_fav).performClick();
        favs = startNext(activity, FourDFavActivity.class);
        assertEquals("1234 (iBet)\n9358\n", list(favs));
        // This time 9358 is deleted without undo, leaving only 1234 with iBet, which matches no
        // prize.
        swipe(favs.recyclerView, 1);
        back(activity, favs);
        // The earlier toast is cleared so the assertion can only see a new one.
        ShadowToast.reset();
        screen.findViewById(R.id.check_all).performClick();
        assertEquals("No match found.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void prizeCalculatorAsksTheServer() throws Exception {
        FourDFragment fourD = openFourD();
        // Tapping the first prize opens the calculator for that number and draw.
        fourD.firstPrizeView.performClick();
        FourDPrizeCheckerActivity calc = startNext(fourD.getActivity(), FourDPrizeCheckerActivity.class);
        String shown = visibleText(calc.findViewById(R.id.fourd_check_prize_activity_root));
        assertTrue(shown, shown.startsWith("[5454]\n" + fourD.drawDate + "\nNumber\n9358\n"));
        assertTrue(calc.checkButton.isEnabled());

        // One more big bet and five small bets on 9358 give a $19,000 answer.
        click(calc, R.id.plus1_big_bet, R.id.plus5_small_bet);
        assertEquals("1st Prize: you won $19,000.", check(calc));

        // Taking back the five small bets and two big bets disables check.
        click(calc, R.id.minus5_small_bet, R.id.minus1_big_bet, R.id.minus1_big_bet);
        assertFalse(calc.checkButton.isEnabled());
        // A big bet again, then Del shortens the number to three digits, which also disables
        // check.
        click(calc, R.id.plus1_big_bet);
        tap(calc.numberField);
        KeyboardView keys = calc.findViewById(R.id.keyboard_view);
        press(keys, "Del");
        assertFalse(calc.checkButton.isEnabled());
        // R completes the number as 935R; an ordinary bet containing R is refused, shown as the
        // unavailable-service toast.
        press(keys, "R");
        calc.checkButton.performClick();
        waitFor("the refusal of an ordinary bet with R", () -> ShadowToast.getLatestToast() != null);
        assertEquals("The service is not available now. Please try again later.", ShadowToast.getTextOfLatestToast());
        Spinner betType = calc.findViewById(R.id.bet_type_spinner);
        assertEquals("Ordinary|System bet|iBet|4D Roll", labels(betType));
        // Position 3 is 4D Roll, under which 935R is accepted and pays $2,000.
        betType.setSelection(3);
        idle();
        assertEquals("1st Prize: you won $2,000.", check(calc));

        // Del and 7 give 9357, checked as an ordinary bet again: no prize.
        press(keys, "Del", "7");
        betType.setSelection(0);
        idle();
        assertEquals("Sorry, 9357 did not win a prize.", check(calc));
    }

    /** The body the app posts; an answer with two prizes names both. */
    @Test
    public void prizeRequestBodyAndAnAnswerWithTwoPrizes() {
        // Starts the app before any request is built or queued.
        startApp();
        List<String> answers = new ArrayList<>();
        // The handler records every callback as a string, so the single assertion also proves that
        // no other callback ran.
        FourDCheckPrizeRequest.QueryResponseHandler handler = new FourDCheckPrizeRequest.QueryResponseHandler() {
            public void noPrize(String num) {
                answers.add("none " + num);
            }

            public void wonPrize(String prizeName, int prizeAmount) {
                answers.add(prizeName + " $" + prizeAmount);
            }

            public void onUnableToGetData(int drawNumber, Exception ex) {
                answers.add("unable " + ex);
            }

            public void handleErrorReponse(int drawNumber, VolleyError error) {
                answers.add("error " + error);
            }

            public void onRequestCompleted() {
            }
        };
        // The body pairs the count 1 with smallBet and 0 with bigBet, and carries each digit as a
        // separate string.
        FourDCheckPrizeRequest ordinary = FourDCheckPrizeRequest.create(5454, "9358", BetType.ORDINARY, 1, 0, handler);
        assertEquals("{drawNumber: \"5454\", betType: \"1\", bigBet: \"0\", smallBet: \"1\", digits: [\"9\" ,\"3\" ,\"5\" ,\"8\"]}",
                ordinary.buildRequestBody());
        // A system bet on 2459 really goes through the queue; 2459 holds the digits of both
        // consolation prizes 5924 and 2945, and the one answer names both prizes with a single
        // amount of $120.
        MyVolley.addRequestToQueue(FourDCheckPrizeRequest.create(5454, "2459", BetType.SYSTEM_BET, 0, 1, handler));
        waitFor("the server's answer", () -> !answers.isEmpty());
        assertEquals(List.of("Consolation Prize, Consolation Prize $120"), answers);
    }

    private FourDFragment openFourD() {
        SgLotteryActivity activity = startApp();
        activity.fourDTab.performClick();
        FourDFragment fourD = (FourDFragment) activity.currentFragment;
        // Four characters in the first-prize view is taken as the sign that the draw has loaded.
        waitFor("the 4D result", () -> fourD.firstPrizeView != null && fourD.firstPrizeView.length() == 4);
        return fourD;
    }

    /** A finger down and up on the view. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    /** Presses the in-app keyboard's keys by label: each key's codes go to the keyboard's listener. */
    private static void press(KeyboardView view, String... labels) throws Exception {
        // The listener has no public getter, so it is fetched from the keyboard view by
        // reflection.
        Method getListener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        getListener.setAccessible(true);
        KeyboardView.OnKeyboardActionListener listener = (KeyboardView.OnKeyboardActionListener) getListener.invoke(view);
        for (String label : labels) {
            // Takes the first key whose label matches; get() throws when no key has the label,
            // which fails the test.
            Keyboard.Key key = view.getKeyboard().getKeys().stream()
                    .filter(k -> label.equals(String.valueOf(k.label))).findFirst().get();
            // Sends the key's first code together with its whole code array.
            listener.onKey(key.codes[0], key.codes);
        }
        idle();
    }

    private static void click(Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
        idle();
    }

    private static int colour(TextView view) {
        // The cast expects a plain ColorDrawable background; any other drawable makes it throw.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** Presses check and returns the message of the dialog that the answer opens. */
    private static String check(FourDPrizeCheckerActivity calc) {
        // Keeps the previous dialog so the new one can be told apart from it.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        calc.checkButton.performClick();
        waitFor("the prize dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        // Closes the dialog with its positive button before the next check.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return message;
    }

    private static String labels(Spinner spinner) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < spinner.getCount(); i++) {
            // Joins the items with a bar and no leading bar, for example "Ordinary|System bet".
            out.append(i == 0 ? "" : "|").append(spinner.getItemAtPosition(i));
        }
        return out.toString();
    }

    private static String list(FourDFavActivity favs) {
        // Idles two seconds before reading the rows, giving the favourites list time to update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return visibleText(favs.recyclerView);
    }
}
