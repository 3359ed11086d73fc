/*
 * Static helpers for the card screens. initSizeParam measures the screen once into static fields,
 * and resizeControls uses them to scale views from a 600x1024 reference. Two spinner builders fill
 * adapters with category labels from MyConstants, and the getCard… and getCategoryName lookups map
 * a list position back to a label, folder or file prefix. Store-opening methods try a market: URI,
 * then an https store URL, then show a toast.
 */
package com.veltefen.utility;

import static com.veltefen.utility.MyConstants.*;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.veltefen.entity.ImageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Helper {
	
	// display params
	public static int displayHeight = 0;
	/**
	 * Each display field stays at 0 until initSizeParam runs; a zero in height, width or scale
	 * makes the next call measure again.
	 */
	public static int displayWidth = 0;
	public static float displayScale = 0;
	public static float displayRatio = 1.0f;
	
	public static void initSizeParam(Activity parentActivity) {
		// Measures only once, so a later rotation does not refresh the cached values.
		if (displayHeight == 0 || displayWidth == 0 || displayScale == 0) {
			// Get the screen's density scale
			displayScale = parentActivity.getResources().getDisplayMetrics().density;
			// get Screen Width & Height real pixels
			WindowManager windowManager = (WindowManager) parentActivity.getSystemService(Context.WINDOW_SERVICE);
			// API 13 and below read the raw width and height, which follow the current
			// orientation.
			if (android.os.Build.VERSION.SDK_INT <= 13) {
				displayHeight = windowManager.getDefaultDisplay().getHeight();
				displayWidth = windowManager.getDefaultDisplay().getWidth();
			}else{
				// API 14
				Point point = new Point();
				windowManager.getDefaultDisplay().getSize(point);
				// From API 14 the larger side is stored as height and the smaller as width, so the
				// values are the same in portrait and landscape.
				displayHeight = point.x > point.y? point.x:point.y;
				displayWidth = point.x < point.y? point.x:point.y;
			}
			
			// H/W compared to the 1024x600 reference layout
			double ratioHW = displayHeight * 1.0 / (displayWidth * 1.0);
			double refRatioHW = 1024.0/600.0;
			// For example a 1920x1080 screen gives 1.778 / 1.707 = 1.042, while a 1024x600 screen
			// gives exactly 1.0.
			displayRatio = (float) (ratioHW / refRatioHW);
		}
	}
	
	/**
	 * Dividing the height by displayRatio cancels the height terms, so both sides end up scaled by
	 * displayWidth/600/displayScale and the XML aspect ratio is kept; on 1080x1920 at density 3, a
	 * 300x200 view becomes 180x120.
	 */
	public static void resizeControls(List<View> lstControl, Activity parentActivity) {
		// resize resource
		initSizeParam(parentActivity);
		
		for(View v:lstControl){
			ViewGroup.LayoutParams oldParam = v.getLayoutParams();
			int newWidth = (int)(oldParam.width * displayWidth /600 / displayScale);
			int newHeight = (int)(oldParam.height * displayHeight /1024 / displayScale/displayRatio);
			// Fresh LinearLayout params drop any margins or weight set in XML, and each view's
			// parent must accept LinearLayout params.
			LinearLayout.LayoutParams  params = new LinearLayout.LayoutParams (newWidth, newHeight);
			v.setLayoutParams(params);
		}		
	}
	
	/**
	 * initialise card category spinner
	 * @param theSpinner
	 * @param theContext
	 */
	public static void initCardCategory(Spinner theSpinner, Activity theContext){
		// Entries are added in the index order of getCardCategoryName, getCardCategoryFolder and
		// getCardCategoryFile (0 to 8), so a position in this list names the same category in
		// those lookups.
		String[] from = { "itemName" };
		int[] to = { android.R.id.text1 };
		
		// prepare the list of all records
		List<Map<String, String>> lstData = new ArrayList<Map<String, String>>();
		
		// Each row is a one-key map; SimpleAdapter copies its "itemName" value into text1 of the
		// spinner row.
		Map<String, String> map = new HashMap<String, String>();
		map.put("itemName", CARD_NEWYEAR);
		lstData.add(map);
		
		map = new HashMap<String, String>();
		map.put("itemName", CARD_CHRISTMAS);
		lstData.add(map);
		
		map = new HashMap<String, String>();
		map.put("itemName", CARD_VALENTINE);
		lstData.add(map);
		
		map = new HashMap<String, String>();
		map.put("itemName", CARD_BIRTHDAY);
		lstData.add(map);
		
		map = new HashMap<String, String>();
		map.put("itemName", CARD_ILOVEU);
		lstData.add(map);
		
		map = new HashMap<String, String>();
		map.put("itemName", CARD_ANNIVERSARY);
		lstData.add(map);
		
		map = new HashMap<String, String>();
		map.put("itemName", CARD_MOTHERDAY);
		lstData.add(map);
		
		map = new HashMap<String, String>();
		map.put("itemName", CARD_FATHERDAY);
		lstData.add(map);
		
		map = new HashMap<String, String>();
		map.put("itemName", CARD_WOMENDAY);
		lstData.add(map);
				
		// Create the adapter 
		SimpleAdapter adapter = new SimpleAdapter(theContext, lstData,	android.R.layout.simple_spinner_item,	from, to);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// Add parse the adapter to the spinner.
		theSpinner.setAdapter(adapter);	
	}
	
	/**
	 * get card category name
	 * @return Card Category String
	 */
	public static String getCardCategoryName(int idx){
		// Any index outside 0 to 8 returns null.
		switch (idx) {
		case 0:
			return CARD_NEWYEAR;
		case 1:
			return CARD_CHRISTMAS;
		case 2:
			return CARD_VALENTINE;
		case 3:
			return CARD_BIRTHDAY;
		case 4:
			return CARD_ILOVEU;
		case 5:
			return CARD_ANNIVERSARY;
		case 6:
			return CARD_MOTHERDAY;
		case 7:
			return CARD_FATHERDAY;
		case 8:
			return CARD_WOMENDAY;
			default:
				return null;
		}
	}
	
	/**
	 * get folder name
	 * @return Card Category String
	 */
	public static String getCardCategoryFolder(int idx){
		// Uses the same 0 to 8 indices as getCardCategoryName and returns null outside them.
		switch (idx) {
		case 0:
			return FOLDER_NEWYEAR;
		case 1:
			return FOLDER_CHRISTMAS;
		case 2:
			return FOLDER_VALENTINE;
		case 3:
			return FOLDER_BIRTHDAY;
		case 4:
			return FOLDER_ILOVEU;
		case 5:
			return FOLDER_ANNIVERSARY;
		case 6:
			return FOLDER_MOTHERDAY;
		case 7:
			return FOLDER_FATHERDAY;
		case 8:
			return FOLDER_WOMENDAY;
			default:
				return null;
		}
	}
	
	/**
	 * get file string
	 * @return Card Category String
	 */
	public static String getCardCategoryFile(int idx){
		// Uses the same 0 to 8 indices as getCardCategoryName and returns null outside them.
		switch (idx) {
		case 0:
			return FILE_NEWYEAR;
		case 1:
			return FILE_CHRISTMAS;
		case 2:
			return FILE_VALENTINE;
		case 3:
			return FILE_BIRTHDAY;
		case 4:
			return FILE_ILOVEU;
		case 5:
			return FILE_ANNIVERSARY;
		case 6:
			return FILE_MOTHERDAY;
		case 7:
			return FILE_FATHERDAY;
		case 8:
			return FILE_WOMENDAY;
			default:
				return null;
		}
	}
	
	/**
	 * Rows follow the CAT_IDX_ values 0 to 5, so a position here is the index getCategoryName
	 * expects.
	 */
	public static void initSpinnerCategory(Spinner theSpinner, Activity theContext){
		String[] from = { "itemName" };
		int[] to = { android.R.id.text1 };
		
		// prepare the list of all records
		List<Map<String, String>> lstData = new ArrayList<Map<String, String>>();
		
		Map<String, String> map = new HashMap<String, String>();
		map.put("itemName", PIC_ALL); // 0
		lstData.add(map);
		
		map = new HashMap<String, String>();
		map.put("itemName", PIC_CHRISTMAS_WISH); // 1
		lstData.add(map);
		
		map = new HashMap<String, String>();
		map.put("itemName", PIC_CHRISTMAS_LOVE);// 2
		lstData.add(map);
		
		map = new HashMap<String, String>();
		map.put("itemName", PIC_NEWYEAR_WISH); // 3
		lstData.add(map);
		
		map = new HashMap<String, String>();
		map.put("itemName", PIC_NEWYEAR_LOVE); // 4
		lstData.add(map);

		map = new HashMap<String, String>();
		map.put("itemName", PIC_FAVORITE); // 5
		lstData.add(map);
		
		// Create the adapter 
		SimpleAdapter adapter = new SimpleAdapter(theContext, lstData,
				android.R.layout.simple_spinner_item,
				from, to);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// Add parse the adapter to the spinner.
		theSpinner.setAdapter(adapter);	
	}
	
	/**
	 * get category name
	 * @return category String
	 */
	public static String getCategoryName(int idx){
		// Returns null for any index outside the six CAT_IDX_ constants.
		switch (idx) {
		case CAT_IDX_ALL:
			return PIC_ALL;
			
		case CAT_IDX_CHRISTMAS_WISH:
			return PIC_CHRISTMAS_WISH;
			
		case CAT_IDX_CHRISTMAS_LOVE:
			return PIC_CHRISTMAS_LOVE;
			
		case CAT_IDX_NEWYEAR_WISH:
			return PIC_NEWYEAR_WISH;
			
		case CAT_IDX_NEWYEAR_LOVE:
			return PIC_NEWYEAR_LOVE;

		case CAT_IDX_FAVORITE:
			return PIC_FAVORITE;

			default:
				return null;
		}
	}
	
	/**
	 * Get All favorite message
	 * @return
	 */
	public static ArrayList<ImageInfo> getAllFavoriteMessages(Activity contextActivity){
		// Each string stored under FAVORITE_KEY becomes one ImageInfo holding it as its URL; a
		// null or empty store gives an empty list, never null.
		ArrayList<ImageInfo> ret = new ArrayList<ImageInfo>();
		ArrayList<String> lstMsg = FileReader.LoadUserData(contextActivity, FAVORITE_KEY);
		
		if(lstMsg!= null && lstMsg.size()>0){
			for(int i=0;i<lstMsg.size();i++){
				ImageInfo image = new ImageInfo();
				image.setImageUrl(lstMsg.get(i));
				ret.add(image);
			}
		}
		
		return ret;
	}
	
	/**
	 * show detail internal PR app information
	 */
	public static void showInternalPRApp(Activity theActivity, String pubId, String appname) {
		// Tries the market: scheme first, then the web store URL, then shows a toast. The package
		// id is pubId + "." + appname, e.g. com.veltefen.greetingcard.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=" + pubId +"."+appname));
		// The same intent is reused and only its data URI changes before the web fallback.
		if (!MyStartActivity(intent,theActivity)) {
			intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + pubId +"."+appname));
			if (!MyStartActivity(intent,theActivity)) {
				Toast.makeText(theActivity, INSTALL_GOOGLE_PLAY, Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * rate the app
	 * 
	 */
	public static void rateApplication(Activity theActivity) {
		// Follows the same market-then-web-then-toast chain as showInternalPRApp, using this
		// activity's package name as the id.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=" + theActivity.getPackageName()));
		if (!MyStartActivity(intent,theActivity)) {
			intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + theActivity.getPackageName()));
			if (!MyStartActivity(intent,theActivity)) {
				Toast.makeText(theActivity, INSTALL_GOOGLE_PLAY, Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * more applications
	 * 
	 */
	public static void moreApplication(Context context) {
		// Opens the developer page from a Context rather than an Activity, through
		// startMyActivity.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(DEFAULT_DEVELOPER));
		if (!startMyActivity(intent, context)) {
			intent.setData(Uri.parse(FULL_URL_DEVELOPER));
			if (!startMyActivity(intent, context)) {
				Toast.makeText(context, MORE_APP_NOTIFY, Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * Returns false only for ActivityNotFoundException; any other exception from startActivity
	 * reaches the caller.
	 */
	public static boolean startMyActivity(Intent aIntent, Context context) {
		try {
			context.startActivity(aIntent);
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}
	
	/**
	 * Same as startMyActivity but takes an Activity; used by the two Activity-based store methods.
	 */
	private static boolean MyStartActivity(Intent aIntent, Activity parentActivity) {
		try {
			parentActivity.startActivity(aIntent);
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}
}
