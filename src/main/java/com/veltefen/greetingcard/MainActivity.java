package com.veltefen.greetingcard;

import android.app.Activity;
import android.os.Bundle;

import com.veltefen.util.InternalPrDialog;
import com.veltefen.util.InterstitialPrDialog;
import com.veltefen.util.WSConsumeHelper;
import com.veltefen.utility.Helper;

/**
 * Main screen: the card categories, the promotion data fetched off the UI thread for the exit
 * dialog, which Back shows.
 */
public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Helper.initCardCategory(findViewById(R.id.spinnerCardCategory), this);
		
		new Thread(new Runnable() {
			public void run() {
				String data = WSConsumeHelper.callInternalPr(MainActivity.this, getPackageName());
				// an error reply holds no pair, and leaves what was stored
				if (data.contains(InternalPrDialog.INSIDE_APP_SEPARATOR)) {
					getSharedPreferences(InternalPrDialog.SHARE_PREF_PR_APPS, MODE_PRIVATE).edit()
							.putString(InternalPrDialog.PR_DATA_INTERSTITIAL, data).commit();
				}
			}
		}).start();
	}
	
	@Override
	public void onBackPressed() {
		new InterstitialPrDialog(this).ShowDialogInterstitialExit();
	}
}
