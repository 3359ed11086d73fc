/*
 * Tests the static helpers of Helper and Utility under Robolectric: store links and their
 * fallbacks, scaling of views against a 600x1024 reference, the card and picture category spinners
 * and their lookups by index, and favorites read from a private file. Robolectric's default screen
 * here is 320x470 at density 1, and the expected sizes are worked from it.
 */
package com.veltefen.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.veltefen.entity.ImageInfo;
import com.veltefen.greetingcard.util.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HelperTest {
	/**
	 * A new activity for each test, since JUnit makes a new instance per method.
	 */
	Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	String nextOpenedUrl() {
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	@Test
	public void storeLinksOpenTheMarketPage() {
		// Robolectric starts any intent by default, so the market: URL is the first tried and the
		// one opened.
		Helper.showInternalPRApp(activity, MyConstants.PUB_ID_1, MyConstants.CHRISTMASCARD_PKG_NAME);
		assertEquals("market://details?id=com.veltefen.christmascard", nextOpenedUrl());
		Helper.moreApplication(activity);
		assertEquals(MyConstants.DEFAULT_DEVELOPER, nextOpenedUrl());
	}

	@Test
	public void storeLinksFallBackToTheWebPageThenToAToast() {
		// From here only intents with a matching resolver start. The browser entry below resolves
		// just the web page of christmascard, so its market: URL fails and the web URL opens.
		shadowOf(activity.getApplication()).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		String web = "https://play.google.com/store/apps/details?id=com.veltefen.christmascard";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);

		Helper.showInternalPRApp(activity, MyConstants.PUB_ID_1, MyConstants.CHRISTMASCARD_PKG_NAME);
		assertEquals(web, nextOpenedUrl());
		Utility.viewMoreApp(activity, "id=com.veltefen.christmascard");
		assertEquals(web, nextOpenedUrl());

		// Neither URL for this app's own page resolves, so it ends in a toast.
		Helper.rateApplication(activity);
		assertEquals(MyConstants.INSTALL_GOOGLE_PLAY, ShadowToast.getTextOfLatestToast());
		Helper.moreApplication(activity);
		// Two toasts in all, the second from moreApplication.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals(MyConstants.MORE_APP_NOTIFY, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void resizeControlsScalesAgainstThe600x1024Reference() {
		// the default screen is 320x470 at density 1
		View view = new View(activity);
		new LinearLayout(activity).addView(view, new LinearLayout.LayoutParams(600, 1024));
		Helper.resizeControls(Arrays.asList(view), activity);
		// resizeControls fills the static displayHeight with the screen height.
		assertEquals(470, Helper.displayHeight);
		assertEquals(320, view.getLayoutParams().width);
		// The expected height works out to 320 * 1024 / 600, about 546: a view of the full
		// reference size becomes the full screen width and keeps the 600x1024 proportion.
		assertEquals((int) (470 / ((470.0 / 320) / (1024.0 / 600))), view.getLayoutParams().height);
	}

	String rowText(Spinner spinner, int position) {
		// Each adapter row is a map whose itemName entry is the shown text.
		return ((Map<?, ?>) spinner.getAdapter().getItem(position)).get("itemName").toString();
	}

	@Test
	public void cardCategoriesMapRowsToNameFolderAndFile() {
		Spinner spinner = new Spinner(activity);
		Helper.initCardCategory(spinner, activity);
		assertEquals(9, spinner.getAdapter().getCount());
		for (int i = 0; i < 9; i++)
			assertEquals(Helper.getCardCategoryName(i), rowText(spinner, i));
		assertEquals(MyConstants.CARD_WOMENDAY, Helper.getCardCategoryName(8));
		assertEquals(MyConstants.FOLDER_WOMENDAY, Helper.getCardCategoryFolder(8));
		assertEquals(MyConstants.FILE_WOMENDAY, Helper.getCardCategoryFile(8));
		assertEquals(MyConstants.FILE_NEWYEAR, Helper.getCardCategoryFile(0));
		// Indexes just outside 0 to 8 give null rather than throwing.
		for (int idx : new int[] { -1, 9 }) {
			assertNull(Helper.getCardCategoryName(idx));
			assertNull(Helper.getCardCategoryFolder(idx));
			assertNull(Helper.getCardCategoryFile(idx));
		}
	}

	@Test
	public void pictureCategoriesMapRowsBackToTheirName() {
		Spinner spinner = new Spinner(activity);
		Helper.initSpinnerCategory(spinner, activity);
		assertEquals(6, spinner.getAdapter().getCount());
		for (int i = 0; i < 6; i++)
			assertEquals(Helper.getCategoryName(i), rowText(spinner, i));
		assertEquals(MyConstants.PIC_FAVORITE, Helper.getCategoryName(MyConstants.CAT_IDX_FAVORITE));
		// There are six rows, indexes 0 to 5, so 6 is out of range and gives null.
		assertNull(Helper.getCategoryName(6));
	}

	@Test
	public void favoritesAreTheStoredImageUrls() throws Exception {
		// Before the favorites file exists, the list is empty.
		assertEquals(0, Helper.getAllFavoriteMessages(activity).size());
		try (FileOutputStream out = activity.openFileOutput(MyConstants.FAVORITE_KEY, Context.MODE_PRIVATE)) {
			// Each line becomes one ImageInfo in order; the trailing newline adds no empty entry.
			out.write("christmas/1.jpg\nnew_year/2.jpg\n".getBytes("UTF-8"));
		}
		List<String> urls = new ArrayList<String>();
		for (ImageInfo image : Helper.getAllFavoriteMessages(activity))
			urls.add(image.getImageUrl());
		assertEquals(Arrays.asList("christmas/1.jpg", "new_year/2.jpg"), urls);
	}
}
