/*
 * Runs the main screen under Robolectric against a local PromoServer, which also points the shared
 * static WSCaller.serviceUrl at its port. The first test checks the category spinner, the data
 * that onCreate's background thread stores, and the exit dialog on Back. The second checks that a
 * failed call keeps the data already stored.
 */
package com.veltefen.greetingcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.Spinner;

import com.veltefen.greetingcard.util.Utility;
import com.veltefen.util.InternalPrDialog;
import com.veltefen.util.PromoServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void startShowsCategoriesStoresTheServedDataAndBackShowsTheExitDialog() throws Exception {
		PromoServer promo = new PromoServer(tmp.getRoot(), "id=com.veltefen.christmascard");
		try {
			MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
			assertEquals(9, ((Spinner) activity.findViewById(R.id.spinnerCardCategory)).getAdapter().getCount());
			SharedPreferences prefs = activity.getSharedPreferences(InternalPrDialog.SHARE_PREF_PR_APPS, Context.MODE_PRIVATE);
			// The fetch runs on its own thread, so this polls up to 500 times at 10 ms, about five
			// seconds, and stops as soon as the key appears.
			for (int i = 0; i < 500 && !prefs.contains(InternalPrDialog.PR_DATA_INTERSTITIAL); i++)
				Thread.sleep(10);
			assertEquals(promo.data, prefs.getString(InternalPrDialog.PR_DATA_INTERSTITIAL, ""));

			activity.onBackPressed();
			ImageView image = ShadowDialog.getLatestDialog().findViewById(R.id.imgPrGame);
			assertTrue(image.getDrawable() instanceof BitmapDrawable);
		} finally {
			promo.server.stop(0);
		}
	}

	@Test
	public void aFailedCallLeavesTheStoredData() throws Exception {
		// Starting and stopping at once leaves WSCaller.serviceUrl on a port where nothing
		// listens, so the call is refused.
		new PromoServer(tmp.getRoot(), "id=x").server.stop(0);
		// Without setup, onCreate does not run, so this instance starts no fetch and only gives
		// access to the preferences.
		SharedPreferences prefs = Robolectric.buildActivity(MainActivity.class).get()
				.getSharedPreferences(InternalPrDialog.SHARE_PREF_PR_APPS, Context.MODE_PRIVATE);
		prefs.edit().putString(InternalPrDialog.PR_DATA_INTERSTITIAL, "stored@@id=y").commit();
		Robolectric.buildActivity(MainActivity.class).setup();
		for (int i = 0; i < 500 && (Utility.rslt == null || !Utility.rslt.contains("ConnectException")); i++)
			Thread.sleep(10);
		// Extra time so that a write made after the reply, if any, would show in the check below.
		Thread.sleep(200);
		assertEquals("stored@@id=y", prefs.getString(InternalPrDialog.PR_DATA_INTERSTITIAL, ""));
	}
}
