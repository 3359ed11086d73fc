/*
 * Shows a full-height exit dialog with three buttons and one promotional image, then scales the
 * buttons, the image and the promo container to the screen. Yes dismisses and calls
 * AppRater.showRateDialog, the rate button dismisses and passes this app's id query to
 * Utility.viewMoreApp, and No only dismisses. The promo image and its link come from a
 * separator-joined string in shared preferences, with one of eight image/link pairs picked by a
 * weighted random draw. A bundled drawable and a fixed link are used when that string is empty,
 * too short or its bitmap fails to load. getCacheDir picks the folder that
 * Utility.getBitmapFromUrl is given.
 */
package com.veltefen.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.veltefen.greetingcard.R;
import com.veltefen.greetingcard.util.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class InterstitialPrDialog {
	private Activity parentActivity;
	/**
	 * Link the promo image's click listener passes to Utility.viewMoreApp; the listener reads this
	 * field at click time, so it gets whichever value the selection code below assigned last.
	 */
	private String prLink = "";
	
	public InterstitialPrDialog(Activity _parentActivity){
		parentActivity =_parentActivity;
	}
	
	public void ShowDialogInterstitialExit() {
		final Dialog dialog = new Dialog(parentActivity, R.style.FullHeightDialog);
		dialog.setContentView(R.layout.dialog_interstitial_exit);
		
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				dialog.dismiss();
			}
		});

		Button btnYes = dialog.findViewById(R.id.btnYes);
		btnYes.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				
				AppRater.showRateDialog(parentActivity);
			}
		});
		Button btnRateApp = dialog.findViewById(R.id.btnRateApp);
		btnRateApp.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				
				Utility.viewMoreApp(parentActivity, "id=com.veltefen.greetingcard");
			}
		});
		Button btnNo = dialog.findViewById(R.id.btnNo);
		btnNo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// The dialog is shown before the resizing code below, which reads layout params from the
		// inflated layout.
		dialog.show();
		
		// resize included controls
		Utility.initSizeParam(parentActivity);
		List<View> lstDialogControl = new ArrayList<View>();
		lstDialogControl.add(btnYes);
		lstDialogControl.add(btnNo);
		lstDialogControl.add(btnRateApp);
		
		ImageView imgGamePr = dialog.findViewById(R.id.imgPrGame);

		SharedPreferences prefs = parentActivity.getSharedPreferences(InternalPrDialog.SHARE_PREF_PR_APPS, Context.MODE_PRIVATE);
		// An empty default means no promo data was stored, which sends control to the fallback
		// branch at the end.
		String myGameData = prefs.getString(InternalPrDialog.PR_DATA_INTERSTITIAL, "");
		Random ran = new Random();
		if(!"".equals(myGameData))
		{
			try{
				// split takes a regular expression, so the separator is matched as a regex; the
				// branches below read indices 0 to 15, and a shorter array throws
				// ArrayIndexOutOfBoundsException, which the catch turns into the fallback.
				String[] arrMyApp = myGameData.split(InternalPrDialog.INSIDE_APP_SEPARATOR);
				File folder = getCacheDir();
				// nextInt(15) gives 0 to 14, so pair 1 wins 6 of 15 draws (40%), pair 2 wins 3 of
				// 15 (20%) and pairs 3 to 8 win 1 of 15 each; pair k uses image index 2(k-1) and
				// link index 2(k-1)+1.
				int ranVal = ran.nextInt(15);
				
				Bitmap bitmap = null;
				// image 1 (0-5)
				if(ranVal>=0 && ranVal<=5){
					bitmap = Utility.getBitmapFromUrl(folder,arrMyApp[0]);
					prLink = arrMyApp[1];
				}else if(ranVal>=6 && ranVal<=8){
					// image 2 (6-8)
					bitmap = Utility.getBitmapFromUrl(folder,arrMyApp[2]);
					prLink = arrMyApp[3];
				}else if(ranVal==9){
					// image 3 (9)
					bitmap = Utility.getBitmapFromUrl(folder,arrMyApp[4]);
					prLink = arrMyApp[5];
				}else if(ranVal==10){
					// image 4 (10)
					bitmap = Utility.getBitmapFromUrl(folder,arrMyApp[6]);
					prLink = arrMyApp[7];
				}else if(ranVal==11){
					// image 5 (11)
					bitmap = Utility.getBitmapFromUrl(folder,arrMyApp[8]);
					prLink = arrMyApp[9];
				}else if(ranVal==12){
					// image 6 (12)
					bitmap = Utility.getBitmapFromUrl(folder,arrMyApp[10]);
					prLink = arrMyApp[11];
				}else if(ranVal==13){
					// image 7 (13)
					bitmap = Utility.getBitmapFromUrl(folder,arrMyApp[12]);
					prLink = arrMyApp[13];
				}else{
					// image 8 (14)
					bitmap = Utility.getBitmapFromUrl(folder,arrMyApp[14]);
					prLink = arrMyApp[15];
				}
				
				// A null bitmap falls back to the bundled drawable and resets prLink, so the image
				// and its link always belong together.
				if(bitmap!=null)
					imgGamePr.setImageBitmap(bitmap);
				else
				{
					imgGamePr.setBackgroundResource(R.drawable.pr_jelly_pop);
					prLink = "id=com.asqteam.jellypop";
				}
			}catch (Exception e) {
				imgGamePr.setBackgroundResource(R.drawable.pr_jelly_pop);
				prLink = "id=com.asqteam.jellypop";
			}
		}else{
			imgGamePr.setBackgroundResource(R.drawable.pr_jelly_pop);
			prLink = "id=com.asqteam.jellypop";
		}
		
		lstDialogControl.add(imgGamePr);
		
		imgGamePr.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Utility.viewMoreApp(parentActivity, prLink);
			}
		});

		LinearLayout containerPr = dialog.findViewById(R.id.containerPr);
		ViewGroup.LayoutParams oldParam = containerPr.getLayoutParams();
		// Scales against a 640x1066 reference with the display metrics read by
		// Utility.initSizeParam; for example width 300 on a 720-wide screen with density 2 gives
		// 300*720/640/2 = 168.
		int newWidth = (int) (oldParam.width * Utility.displayWidth / 640 / Utility.displayScale);
		int newHeight = (int) (oldParam.height * Utility.displayHeight / 1066 / Utility.displayScale);
		// The new params hold only width and height, so the container's parent must accept
		// FrameLayout params.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(newWidth,newHeight);
		containerPr.setLayoutParams(params);

		Utility.resizeControlsInterstitial(lstDialogControl, parentActivity);
	}
	
	/**
	 * Uses a CACHE_FOLDER directory on external storage when it is mounted, otherwise the app's
	 * own cache dir, and creates it if missing; mkdirs' result is not checked, and null is
	 * returned only if an exception is thrown before a folder is chosen.
	 */
	private File getCacheDir() {
		File cacheDir = null;
		try {
			//Find the dir to save cached images
			String sdState = android.os.Environment.getExternalStorageState();
			if (sdState.equals(android.os.Environment.MEDIA_MOUNTED)) {

				File sdDir = android.os.Environment
						.getExternalStorageDirectory();
				cacheDir = new File(sdDir, InternalPrDialog.CACHE_FOLDER);
			} else
				cacheDir = parentActivity.getCacheDir();

			if (!cacheDir.exists())
				cacheDir.mkdirs();
		}catch (Exception e) {}
			
		return cacheDir;
	}

}
