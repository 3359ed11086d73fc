/*
 * Shared constants for the app. They cover preference names, package-name suffixes for sibling
 * apps, Play Store URIs and messages, and the category labels with their indices. They also hold
 * the per-category card names, folders and file prefixes used by Helper, favorite markers and
 * social app package ids.
 */
package com.veltefen.utility;

public class MyConstants {
	public static final int AD_LAUNCH_COUNT = 4;
	public static final String PREFS_NAME 		= "APP_PREF";
	public static String LAUNCH_COUNT ="LAUNCH_COUNT";
	
	/**
	 * Suffixes that, joined to a PUB_ID prefix with a dot as showInternalPRApp does, form store
	 * ids; for example PUB_ID_1 with GREETINGCARDS_PKG_NAME gives com.veltefen.greetingcard.
	 */
	public static final String NEWYEARCARD_PKG_NAME = "newyearcard";
	public static final String CHRISTMASCARD_PKG_NAME = "christmascard";
	public static final String GOODMORNING_PKG_NAME = "goodmorningpics";
	public static final String GOODMORNING2_PKG_NAME = "goodmorningpics2";
	public static final String GOODNIGHT_PKG_NAME = "goodnightpics";
	public static final String LOVEPIC_PKG_NAME = "lovepicture";
	
	public static final String GOODMORNINGSPAN_PKG_NAME = "imagenesdebuenosdias";
	public static final String LOVEPICSPAN_PKG_NAME = "imagenesdeamor";
	public static final String LOVEPICPOR_PKG_NAME = "imagensdeamor";
	
	public static final String FRUITCARTOON_PKG_NAME = "fruitcartoon";
	public static final String LOVEQUOTEPIC_PKG_NAME = "lovequotespics";
	
	public static final String CHRISTMASGIF_PKG_NAME = "christmasgif";
	public static final String GREETINGCARDS_PKG_NAME = "greetingcard";
	public static final int MAX_IMAGE_REACH_COUNT = 15;
	
	// url constants
	public static final String PUB_ID_1 = "com.veltefen";
	public static final String PUB_ID_2 = "com.asqteam";
	/**
	 * DEFAULT_DEVELOPER is Helper.moreApplication's first target and FULL_URL_DEVELOPER its web
	 * fallback; DEFAULT_LINK and URL_LINK hold the same two values.
	 */
	public static final String DEFAULT_DEVELOPER = "market://developer?id=VelteFenMobile";
	public static final String DEFAULT_LINK = "market://developer?id=VelteFenMobile";
	public static final String FULL_URL_DEVELOPER = "https://play.google.com/store/apps/developer?id=VelteFenMobile";
	public static final String URL_LINK = "https://play.google.com/store/apps/developer?id=VelteFenMobile";
	
	//-------------------------------------------------------------------
	// message const
	public static final String INSTALL_GOOGLE_PLAY = "Could not open Android market, please install the market app.";
	public static final String MORE_APP_NOTIFY = "Could not open Android market, please install the market app.";
	
	//-------------------------------------------------------------------
	// app name
	public static final String APP_NAME = "ChristmasGif";
	
	// other string constants
	public static final String EMPTY_STRING = "";
	
	// category const
	public static final int CAT_IDX_ALL 				= 0;
	/**
	 * The CAT_IDX_ values are case labels in Helper.getCategoryName, so they must stay distinct
	 * compile-time constants, and they match the row order built in initSpinnerCategory.
	 */
	public static final int CAT_IDX_CHRISTMAS_WISH 		= 1;
	public static final int CAT_IDX_CHRISTMAS_LOVE 		= 2;
	public static final int CAT_IDX_NEWYEAR_WISH 		= 3;
	public static final int CAT_IDX_NEWYEAR_LOVE 		= 4;
	public static final int CAT_IDX_FAVORITE 			= 5;
	
	// category const
	public static final String PIC_ALL 				= "All";
	/**
	 * The PIC_ labels are the spinner rows from initSpinnerCategory and the values getCategoryName
	 * returns.
	 */
	public static final String PIC_CHRISTMAS_WISH 	= "Christmas Wishes";
	public static final String PIC_CHRISTMAS_LOVE 	= "Romantic Christmas Greetings";
	public static final String PIC_NEWYEAR_WISH 	= "New Year Wishes";
	public static final String PIC_NEWYEAR_LOVE 	= "Romantic New Year Greetings";
	public static final String PIC_FAVORITE 		= "Favorite";
	
	// shared pre CONST
	public static final String SELECTED_CATEGORY = "SELECTED_CATEGORY";
	/**
	 * Helper.getAllFavoriteMessages passes FAVORITE_KEY to FileReader.LoadUserData to read the
	 * stored favorites.
	 */
	public static final String FAVORITE_KEY = "FAVORITE_KEY";
	
	// **********************************************************************************
	// catergory name const
	public static final String CARD_NEWYEAR 	= "New Year Card";
	/**
	 * The CARD_ names fill initCardCategory's spinner and are returned by getCardCategoryName for
	 * indices 0 to 8 in this order.
	 */
	public static final String CARD_CHRISTMAS 	= "Christmas Card";
	public static final String CARD_VALENTINE 	= "Valentine";
	public static final String CARD_BIRTHDAY 	= "Birthday";
	public static final String CARD_ILOVEU 		= "I Love U";
	public static final String CARD_ANNIVERSARY = "Love Anniversary";
	public static final String CARD_MOTHERDAY 	= "Mother's Day";
	public static final String CARD_FATHERDAY 	= "Father's Day";
	public static final String CARD_WOMENDAY	= "Women Day";
	
	// folder name const
	public static final String FOLDER_NEWYEAR 		= "NewYear";
	/**
	 * getCardCategoryFolder returns these folder names for the same 0 to 8 indices as the CARD_
	 * names.
	 */
	public static final String FOLDER_CHRISTMAS 	= "Christmas";
	public static final String FOLDER_VALENTINE 	= "Valentine";
	public static final String FOLDER_BIRTHDAY 		= "Birthday";
	public static final String FOLDER_ILOVEU 		= "Iloveu";
	public static final String FOLDER_ANNIVERSARY 	= "Anniversary";
	public static final String FOLDER_MOTHERDAY 	= "MotherDay";
	public static final String FOLDER_FATHERDAY 	= "FatherDay";
	public static final String FOLDER_WOMENDAY		= "WomenDay";
	
	// file name const
	public static final String FILE_NEWYEAR 		= "new_year";
	/**
	 * getCardCategoryFile returns these file prefixes for the same 0 to 8 indices as the CARD_
	 * names.
	 */
	public static final String FILE_CHRISTMAS 		= "christmas";
	public static final String FILE_VALENTINE 		= "valentine";
	public static final String FILE_BIRTHDAY 		= "birthday";
	public static final String FILE_ILOVEU 			= "iloveu";
	public static final String FILE_ANNIVERSARY 	= "anniversary";
	public static final String FILE_MOTHERDAY 		= "mother_day";
	public static final String FILE_FATHERDAY 		= "father_day";
	public static final String FILE_WOMENDAY		= "women_day";
	
	// favorite and un_favorite message for category
	public static final String FAVORITE = "FAVORITE";
	public static final String UN_FAVORITE = "UN_FAVORITE";
	
	// social networks
	public static final String WHATSAPP_PKG 	= "com.whatsapp";
	/**
	 * Android package ids of these apps as installed on a device.
	 */
	public static final String FACEBOOK_PKG 	= "com.facebook.katana";
	public static final String TWITTER_PKG 		= "com.twitter.android";

}
