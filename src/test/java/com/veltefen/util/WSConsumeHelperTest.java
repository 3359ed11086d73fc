/*
 * Calls WSConsumeHelper.callInternalPr against a local PromoServer. With the server running, the
 * served data comes back unchanged. With it stopped, the reply is text naming ConnectException
 * rather than a thrown exception.
 */
package com.veltefen.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WSConsumeHelperTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void callInternalPrReturnsTheServedData() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PromoServer promo = new PromoServer(tmp.getRoot(), "id=com.veltefen.christmascard");
		try {
			assertEquals(promo.data, WSConsumeHelper.callInternalPr(activity, "com.veltefen.greetingcard"));
		} finally {
			promo.server.stop(0);
		}
	}

	/**
	 * The timeout fails the test instead of letting a hung call block the run.
	 */
	@Test(timeout = 10000)
	public void callInternalPrWithNothingListeningGivesAnErrorReply() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PromoServer promo = new PromoServer(tmp.getRoot(), "id=com.veltefen.christmascard");
		// Stopping frees the port, so the connection is refused.
		promo.server.stop(0);
		String reply = WSConsumeHelper.callInternalPr(activity, "com.veltefen.greetingcard");
		assertTrue(reply, reply.contains("ConnectException"));
	}
}
