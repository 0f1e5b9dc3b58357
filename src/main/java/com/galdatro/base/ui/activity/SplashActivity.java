/*
 * Shows the splash layout, waits one second on a timer thread, then on the UI thread closes itself
 * and opens the next screen. Users who are not logged in go to login. Logged-in users go to the
 * data-fetch screen when their last sync is missing or a sync period old, and to the blocks screen
 * otherwise.
 */
package com.galdatro.base.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.galdatro.base.R;
import com.galdatro.base.util.MConstants;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends MActivity {
	@Override
	protected int activityLayout() {
		return R.layout.activity_splash;
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void setupListeners() {
	}

	@Override
	protected void setupViews() {
		showLoginSignUpOption();
	}

	private void showLoginSignUpOption() {
		final Timer mSplashTimer = new Timer();
		mSplashTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				// The timer task runs off the UI thread, so starting activities is posted back to
				// it, and cancel ends the timer after its single run.
				runOnUiThread(() -> startAppFlow());
				mSplashTimer.cancel();
			}
		}, 1000);
	}

	private void startAppFlow() {
		Class<? extends Activity> activityClass = LoginActivity.class;
		if (application().sharedPreferencesManager.isLoggedIn()) {
			Date lastSyncDate = application().lastSyncDate();
			// data is fetched again once SYNC_FREQUENCY_DAYS (a week) have passed since the last sync
			long maxSyncTime = (lastSyncDate != null) ? (lastSyncDate.getTime() + TimeUnit.DAYS.toMillis(MConstants.SYNC_FREQUENCY_DAYS)) : 0;
			// With no last sync date maxSyncTime is 0, so any current time passes the check and
			// data is fetched.
			boolean fetchData = new Date().getTime() >= maxSyncTime;
			activityClass = fetchData ? FetchDataActivity.class : BlocksActivity.class;
		}
		// Finishing first keeps the splash out of the back stack, so back from the next screen
		// does not return here.
		finish();
		startActivity(new Intent(this, activityClass));
	}
}
