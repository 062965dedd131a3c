/*
 * Robolectric tests of the settings screen, the push-message service, the number-pad input method,
 * the latest-draw screen and the backup agent, each driving the real component and checking what a
 * user or the system would see. SettingsActivity is reached from the main activity in three ways:
 * a settings view, the options menu and a direct call. Each settings test then checks that a
 * choice is stored or that it changes another screen. The two services are created with
 * Robolectric.setupService and their callbacks are called directly, with the find and tap helpers
 * locating a view by type and pressing a keyboard key by its label.
 */
package com.evtaren.app.sglottery;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.backup.BackupDataInput;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.Keyboard;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.evtaren.app.commons.AppHelper;
import com.evtaren.app.sglottery.core.SgLotteryPreferences;
import com.evtaren.app.sglottery.core.nightmode.NightModeToggler;
import com.evtaren.app.sglottery.fourd.FourDFragment;
import com.evtaren.app.sglottery.backup.SgLotteryBackupAgent;
import com.evtaren.app.sglottery.util.SimpleIME;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.BackupDataEntity;
import org.robolectric.shadows.BackupDataInputBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsAndServicesTest extends AppTest {

    /** The first view of that type under the view. */
    private static <T extends View> T find(View view, Class<T> type) {
        // The search is depth-first and pre-order, so the view itself wins over its children and
        // an earlier child's subtree wins over a later sibling; a non-group view that does not
        // match ends that branch.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null only when nothing in the whole subtree is of the type, which callers treat as a
        // test failure by dereferencing it.
        return null;
    }

    @Test
    public void swipeToRefreshSwitchIsKeptAndTakesEffect() {
        SgLotteryActivity activity = startApp();
        activity.findViewById(R.id.fragment_container).findViewById(R.id.settings).performClick();
        SettingsActivity settings = startNext(activity, SettingsActivity.class);

        SwitchCompat swipe = settings.findViewById(R.id.switch_view);
        // The switch starts off, so the single click below turns it on rather than toggling an
        // unknown state.
        assertFalse(swipe.isChecked());
        swipe.performClick();
        idle();
        // The click is read back through SgLotteryPreferences, not the switch, so this checks that
        // the choice was stored.
        assertTrue(SgLotteryPreferences.get().swipeToRefresh());

        activity.fourDTab.performClick();
        idle();
        // The 4D screen is opened only after the change, so enabling its pull-to-refresh proves
        // the stored preference is read by another screen.
        assertTrue(((FourDFragment) activity.currentFragment).swipeRefresh.isEnabled());
    }

    @Test
    public void nightModeRecoloursTheMainScreenAndIsKept() {
        SgLotteryActivity activity = startApp();
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        SettingsActivity settings = startNext(activity, SettingsActivity.class);

        // The night-mode toggle is found by type under the settings root, as it has no id used
        // here.
        find(settings.findViewById(R.id.settings_activity_root), NightModeToggler.class).performClick();
        idle();

        int night = ContextCompat.getColor(activity, R.color.background_night);
        assertEquals(night, ((ColorDrawable) activity.rootView.getBackground()).getColor());
        SgLotteryActivity restarted = startApp();
        // A fresh startApp must show the same night colour, so the choice outlives the activity
        // that made it.
        assertEquals(night, ((ColorDrawable) restarted.rootView.getBackground()).getColor());
    }

    @Test
    public void privacyStatementOpensAndConsentRowIsHiddenWhenNotRequired() {
        SgLotteryActivity activity = startApp();
        activity.startSettingsActivity();
        SettingsActivity settings = startNext(activity, SettingsActivity.class);

        // The consent row is hidden in this setup, so only the privacy statement link is
        // exercised.
        assertEquals(View.GONE, settings.findViewById(R.id.change_privacy_consent).getVisibility());
        settings.findViewById(R.id.privacy_statement).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(AppHelper.PRIVACY_URL, intent.getDataString());
    }

    @Test
    public void pushMessagesPostATappableNotificationOnlyWithABody() {
        SglotteryFCMService service = Robolectric.setupService(SglotteryFCMService.class);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);

        // The first payload carries its title and body under notification keys; the second below
        // carries them only as plain data entries.
        Bundle payload = new Bundle();
        payload.putString("gcm.n.e", "1");
        payload.putString("gcm.notification.title", "Toto 4144");
        payload.putString("gcm.notification.body", "Results are out");
        service.onMessageReceived(new RemoteMessage(payload));
        // Index 0 is the first notification the shadow manager recorded.
        Notification shown = notifications.getNotification(0);
        assertEquals("Sglottery notification", shown.getChannelId());
        assertNotNull(manager.getNotificationChannel("Sglottery notification"));
        assertEquals("Results are out", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The tap intent saved in the PendingIntent must name SgLotteryActivity, so opening the
        // notification returns to the main screen.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SgLotteryActivity.class.getName(), tap.getComponent().getClassName());

        Bundle data = new Bundle();
        data.putString("title", "4D 5455");
        data.putString("body", "Draw tonight");
        service.onMessageReceived(new RemoteMessage(data));
        // A data-only message replaces what index 0 shows, with its "title" entry as the title.
        assertEquals("4D 5455", notifications.getNotification(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // Cleared first so the zero count below shows that the bodiless message posted nothing.
        manager.cancelAll();
        Bundle noBody = new Bundle();
        noBody.putString("title", "empty");
        service.onMessageReceived(new RemoteMessage(noBody));
        assertEquals(0, notifications.size());
    }

    @Test
    public void keyboardImeCommitsItsKeysToTheEditor() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        List<String> keys = new ArrayList<>();
        SimpleIME ime = Robolectric.setupService(SimpleIME.class);
        // Only the view type is checked; the keys come from ime.keyboard, read in tap.
        assertTrue(ime.onCreateInputView() instanceof android.inputmethodservice.KeyboardView);
        EditorInfo info = new EditorInfo();
        InputConnection editor = new InputConnectionWrapper(field.onCreateInputConnection(info), false) {
            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                keys.add(event.getKeyCode() + (event.getAction() == KeyEvent.ACTION_UP ? " up" : " down"));
                return super.sendKeyEvent(event);
            }
        };
        ((InputMethod) ime.onCreateInputMethodInterface()).startInput(editor, info);

        for (String label : new String[]{"1", "R", "0", "Del", "9"}) {
            tap(ime, label);
        }
        // "1", "R" and "0" are typed, "Del" removes the "0", and "9" follows, leaving "1R9".
        assertEquals("1R9", field.getText().toString());
        // The 4D key layout has no Done key; this is what a Done key would send.
        ime.onKey(Keyboard.KEYCODE_DONE, new int[]{Keyboard.KEYCODE_DONE});
        // Only the Done code reaches sendKeyEvent, as one Enter down and one up; the other keys,
        // Del included, left no entry in keys, so they reach the field through other
        // InputConnection calls.
        assertEquals("[" + KeyEvent.KEYCODE_ENTER + " down, " + KeyEvent.KEYCODE_ENTER + " up]", keys.toString());
    }

    /** What the keyboard view sends its listener, the IME, when the key with that label is tapped. */
    private static void tap(SimpleIME ime, String label) {
        // The first key whose label equals the text is used; its first code is the primary code
        // and the whole array is passed as the alternatives.
        for (Keyboard.Key key : ime.keyboard.getKeys()) {
            if (label.contentEquals(key.label)) {
                ime.onKey(key.codes[0], key.codes);
                return;
            }
        }
        // A label missing from the layout fails the test at once instead of silently typing
        // nothing.
        throw new AssertionError("no key " + label);
    }

    @Test
    public void latestDrawScreenShowsTheServersDraws() {
        LatestDrawTestActivity screen = start(LatestDrawTestActivity.class);
        // The screen fills its text view after the server answers, so the test waits for any text
        // before reading it.
        waitFor("the draws", () -> screen.textView.getText().length() > 0);
        String json = screen.textView.getText().toString();
        // The JSON itself is the failure message, so a mismatch shows what the server sent.
        assertTrue(json, json.contains("\"drawNo\":\"4143\"") && json.contains("\"gameRef\":\"SPTOTO49\""));
    }

    /**
     * The helper's file copy is native (FileBackupHelperBase), a no-op under Robolectric, so no
     * backup data is written or restored here; what runs is the manifest's agent taking a restored
     * "prefs" entity of the default preferences to its helper.
     */
    @Test
    public void backupAgentTakesThePreferencesEntityToItsHelper() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The agent must be the one named in the manifest for the system to use it at all.
        assertEquals(SgLotteryBackupAgent.class.getName(), app.getApplicationInfo().backupAgentName);
        SgLotteryBackupAgent agent = Robolectric.setupBackupAgent(SgLotteryBackupAgent.class);
        // BackupAgentHelper sends each entity to the helper whose key is the part before the
        // colon, so "prefs" must match the agent's helper; the rest names the default shared
        // preferences file, and "<map />" is an empty preferences map.
        BackupDataInput data = BackupDataInputBuilder.newBuilder().addEntity(BackupDataEntity.create(
                "prefs:" + app.getPackageName() + "_preferences", "<map />")).build();
        // The new-state descriptor is a file in the cache directory, created if needed; 1 is the
        // app version passed to the restore.
        agent.onRestore(data, 1, ParcelFileDescriptor.open(new File(app.getCacheDir(), "state"),
                ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_READ_WRITE));
        // Failing on that log line is the check that the "prefs" key reached a registered helper.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("Couldn't find helper"));
        }
    }
}
