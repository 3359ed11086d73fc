package com.veltefen.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.veltefen.greetingcard.R;
import com.veltefen.utility.Helper;

/**
 * Asks the user to rate the app when leaving it. Each button ends the activity, since the user
 * chose to exit.
 */
public class AppRater {
	public static void showRateDialog(final Activity theActivity) {
		new AlertDialog.Builder(theActivity)
			.setTitle(R.string.rate_app)
			.setMessage(R.string.rate_message)
			.setPositiveButton(R.string.rate_app, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					Helper.rateApplication(theActivity);
					theActivity.finish();
				}
			})
			.setNegativeButton(R.string.no_thanks, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					theActivity.finish();
				}
			})
			.show();
	}
}
