/*
 * Tests the exit dialog built from the promotion data stored in preferences: a served image and
 * its link, the scaling of its views, the fallback to the built-in app for unusable data, its
 * three buttons, and the decline path of AppRater. showExitDialog stores the data with commit,
 * shows the dialog and returns it. clickAndGetOpenedUrl clicks a view and reads the URL of the
 * activity it started.
 */
package com.veltefen.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.veltefen.greetingcard.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialPrDialogTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * JUnit makes a new test instance for each method, so each test gets its own activity.
	 */
	Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	Dialog showExitDialog(String storedData) {
		activity.getSharedPreferences(InternalPrDialog.SHARE_PREF_PR_APPS, Context.MODE_PRIVATE).edit()
				.putString(InternalPrDialog.PR_DATA_INTERSTITIAL, storedData).commit();
		new InterstitialPrDialog(activity).ShowDialogInterstitialExit();
		return ShadowDialog.getLatestDialog();
	}

	String clickAndGetOpenedUrl(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		// Each call consumes the next started intent. Robolectric starts any intent by default, so
		// the market: URL is the one seen.
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	@Test
	public void exitDialogShowsAServedImageThatOpensItsLink() throws Exception {
		PromoServer promo = new PromoServer(tmp.getRoot(), "id=com.veltefen.christmascard");
		try {
			Dialog dialog = showExitDialog(promo.data);
			assertTrue(((ImageView) dialog.findViewById(R.id.imgPrGame)).getDrawable() instanceof BitmapDrawable);
			assertEquals("market://details?id=com.veltefen.christmascard", clickAndGetOpenedUrl(dialog, R.id.imgPrGame));
			// container against 640x1066, controls too: the default screen is 320x470 at density 1
			assertEquals(300, dialog.findViewById(R.id.containerPr).getLayoutParams().width);
			assertEquals(396, dialog.findViewById(R.id.containerPr).getLayoutParams().height);
			assertEquals(90, dialog.findViewById(R.id.btnYes).getLayoutParams().width);
			assertEquals(44, dialog.findViewById(R.id.btnYes).getLayoutParams().height);
		} finally {
			promo.server.stop(0);
		}
	}

	@Test
	public void emptyShortOrUnreachableDataFallsBackToTheBuiltInApp() {
		// Each case gives the built-in app: empty data, a single entry with no separator, and a
		// pair whose image URL points at port 1, where the download fails.
		for (String data : new String[] { "", "only-one-entry", "http://localhost:1/none.png@@id=x" }) {
			Dialog dialog = showExitDialog(data);
			View image = dialog.findViewById(R.id.imgPrGame);
			// The built-in image is set as a background resource, so the resource id it was made
			// from identifies it.
			assertEquals(R.drawable.pr_jelly_pop, shadowOf(image.getBackground()).getCreatedFromResId());
			assertEquals("market://details?id=com.asqteam.jellypop", clickAndGetOpenedUrl(dialog, R.id.imgPrGame));
		}
	}

	@Test
	public void exitDialogButtons() {
		Dialog dialog = showExitDialog("");
		assertEquals("market://details?id=com.veltefen.greetingcard", clickAndGetOpenedUrl(dialog, R.id.btnRateApp));
		assertFalse(dialog.isShowing());

		dialog = showExitDialog("");
		dialog.findViewById(R.id.btnNo).performClick();
		assertFalse(dialog.isShowing());
		// No only closes the dialog; the activity keeps running.
		assertFalse(activity.isFinishing());

		dialog = showExitDialog("");
		dialog.findViewById(R.id.btnYes).performClick();
		assertFalse(dialog.isShowing());
		// Yes closes the exit dialog and opens the rate dialog of AppRater, whose positive button
		// opens the store page and ends the activity.
		AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(rate.isShowing());
		rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Dismissal after a button click is posted to the main looper, so the looper is run before
		// checking isShowing.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(rate.isShowing());
		assertEquals("market://details?id=com.veltefen.greetingcard", shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rateDialogDeclinedStillEndsTheActivity() {
		AppRater.showRateDialog(activity);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		// Declining opens no store page.
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}
}
