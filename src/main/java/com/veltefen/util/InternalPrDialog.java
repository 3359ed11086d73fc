package com.veltefen.util;

/**
 * Names under which the promotion data of the internal PR apps is stored, and how it is split.
 */
public class InternalPrDialog {
	public static final String SHARE_PREF_PR_APPS = "SHARE_PREF_PR_APPS";
	public static final String PR_DATA_INTERSTITIAL = "PR_DATA_INTERSTITIAL";
	// joins image url and link, and one pair to the next; read as a regex by split
	public static final String INSIDE_APP_SEPARATOR = "@@";
	// folder on external storage for the downloaded images
	public static final String CACHE_FOLDER = "GreetingCard/cache";
}
