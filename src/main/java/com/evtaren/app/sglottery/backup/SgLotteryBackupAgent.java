/*
 * Registers the app's default SharedPreferences file with Android key-value backup under the
 * helper key "prefs", so the system backup service saves and restores those settings.
 */
package com.evtaren.app.sglottery.backup;

import android.app.backup.BackupAgentHelper;
import android.app.backup.SharedPreferencesBackupHelper;

import com.evtaren.app.commons.AppHelper;

public final class SgLotteryBackupAgent extends BackupAgentHelper {
	@Override
	public void onCreate() {
		SharedPreferencesBackupHelper helper = new SharedPreferencesBackupHelper(this,
				AppHelper.getDefaultSharedPreferencesName(getApplicationContext()));
		addHelper("prefs", helper);
	}	
}
