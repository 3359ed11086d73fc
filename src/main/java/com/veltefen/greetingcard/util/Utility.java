package com.veltefen.greetingcard.util;

import static com.veltefen.utility.MyConstants.INSTALL_GOOGLE_PLAY;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.veltefen.utility.Helper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;

/**
 * Helper's display params and store links, with what the PR dialogs and web service calls add.
 */
public class Utility extends Helper {
	// reply of the running web service call, published by WSThreadCaller
	public static volatile String rslt;
	
	/**
	 * Opens the store page of link (e.g. "id=com.veltefen.greetingcard"): the market: scheme
	 * first, then the web store URL, then a toast.
	 */
	public static void viewMoreApp(Activity theActivity, String link) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?" + link));
		if (!startMyActivity(intent, theActivity)) {
			intent.setData(Uri.parse("https://play.google.com/store/apps/details?" + link));
			if (!startMyActivity(intent, theActivity)) {
				Toast.makeText(theActivity, INSTALL_GOOGLE_PLAY, Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * Downloads the image into folder unless it is cached there already, then decodes it. Returns
	 * null when either fails.
	 */
	public static Bitmap getBitmapFromUrl(File folder, String url) {
		try {
			File file = new File(folder, String.valueOf(url.hashCode()));
			if (!file.exists()) {
				try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
					byte[] buffer = new byte[8192];
					for (int n; (n = in.read(buffer)) > 0;)
						out.write(buffer, 0, n);
				}
			}
			return BitmapFactory.decodeFile(file.getPath());
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Rescales each view against the 640x1066 reference of the interstitial dialog, as its
	 * container is. Each view must sit in a LinearLayout.
	 */
	public static void resizeControlsInterstitial(List<View> lstControl, Activity parentActivity) {
		initSizeParam(parentActivity);
		
		for(View v:lstControl){
			ViewGroup.LayoutParams oldParam = v.getLayoutParams();
			int newWidth = (int)(oldParam.width * displayWidth / 640 / displayScale);
			int newHeight = (int)(oldParam.height * displayHeight / 1066 / displayScale);
			v.setLayoutParams(new LinearLayout.LayoutParams(newWidth, newHeight));
		}
	}
}
