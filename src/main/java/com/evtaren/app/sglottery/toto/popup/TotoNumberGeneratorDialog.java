/*
 * Shows a just-for-fun dialog of six random TOTO numbers and one additional number.
 * generateNumbers draws distinct values from 1 to TotoUtil.TOTO_MAX, keeps six sorted as the main
 * numbers and a seventh as the additional one, and writes them into the views found by the
 * constructor. generate runs it once, shows the dialog, then rebinds the neutral button so each
 * press draws again. The additional number's view is revealed only by the show7 button.
 */
package com.evtaren.app.sglottery.toto.popup;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evtaren.app.sglottery.R;
import com.evtaren.app.sglottery.toto.TotoUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class TotoNumberGeneratorDialog {
    public final Activity activity;
    public final TextView number1View;
    public final TextView number2View;
    public final TextView number3View;
    public final TextView number4View;
    public final TextView number5View;
    public final TextView number6View;
    public final TextView additionalNumberView;
    public final View view;

    /**
     * Hold the last draw: six sorted main numbers and one additional number, all distinct. They
     * are null and 0 until generateNumbers runs.
     */
    public int[] numbers;
    public int additionalNumber;

    public TotoNumberGeneratorDialog(Activity activity) {
        this.activity = activity;

        view = activity.getLayoutInflater().inflate(R.layout.toto_number_generator_dialog, null);
        number1View = view.findViewById(R.id.num1);
        number2View = view.findViewById(R.id.num2);
        number3View = view.findViewById(R.id.num3);
        number4View = view.findViewById(R.id.num4);
        number5View = view.findViewById(R.id.num5);
        number6View = view.findViewById(R.id.num6);
        additionalNumberView = view.findViewById(R.id.num7);
        // Only makes the additional view visible. Once shown, it stays visible across later draws.
        Button showAdditionalNumberButton = view.findViewById(R.id.show7);
        showAdditionalNumberButton.setOnClickListener(
                v -> additionalNumberView.setVisibility(View.VISIBLE));
    }

    public final void generateNumbers() {
        Set<Integer> uniqueNumbers = new HashSet<>();
        Random random = new Random();

        // Twenty distinct numbers are collected but only seven are used. TOTO_MAX must be at least
        // 20, or the retry loop cannot finish.
        for (int i = 0; i < 20; i++) {
            int number;
            do {
                // nextInt(TOTO_MAX) yields 0..48, so adding 1 gives 1..49.
                number = random.nextInt(TotoUtil.TOTO_MAX) + 1;
            } while (uniqueNumbers.contains(number));
            uniqueNumbers.add(number);
        }

        List<Integer> numberList = new ArrayList<>(uniqueNumbers);
        // HashSet iteration order is not random, so the list is shuffled before the first seven
        // values are taken.
        Collections.shuffle(numberList);

        // The first six shuffled values are sorted ascending, e.g. 31, 4, 17, 45, 9, 22 becomes 4,
        // 9, 17, 22, 31, 45. Index 6 becomes the additional number, so it never repeats a main
        // number.
        int[] newNumbers = new int[6];
        for (int i = 0; i < 6; i++) {
            newNumbers[i] = numberList.get(i);
        }
        Arrays.sort(newNumbers);

        numbers = newNumbers;
        additionalNumber = numberList.get(6);

        TotoUtil.setTotoText(number1View, numbers[0]);
        TotoUtil.setTotoText(number2View, numbers[1]);
        TotoUtil.setTotoText(number3View, numbers[2]);
        TotoUtil.setTotoText(number4View, numbers[3]);
        TotoUtil.setTotoText(number5View, numbers[4]);
        TotoUtil.setTotoText(number6View, numbers[5]);
        TotoUtil.setTotoText(additionalNumberView, additionalNumber);
    }

    public void generate() {
        generateNumbers();

        // The neutral listener given here is replaced after show. Only the OK button keeps
        // dismiss-on-click.
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.just_for_fun))
                .setView(view)
                .setNeutralButton(activity.getString(R.string.regenerate),
                        (dialogInterface, which) -> dialogInterface.dismiss())
                .setPositiveButton(activity.getString(android.R.string.ok),
                        (dialogInterface, which) -> dialogInterface.dismiss())
                .create();

        // If the activity is finishing, numbers are still generated but no dialog appears and the
        // neutral button is not rebound.
        if (!activity.isFinishing()) {
            alertDialog.show();
            // Regenerates without closing the dialog
            alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL)
                    .setOnClickListener(v -> generateNumbers());
        }
    }
}
