/*
 * Holds the fixed ad identifiers that the game activity passes to AdMob and Unity Ads when loading
 * interstitials and banners.
 */
package com.cyvoro.wheelsonthbusgoround;

public class AppsConsts {
	public final static String AD_MOB_APP_ID = "YOUR_ADMOB_APP_ID";
	public final static String UNITY_AD_ID = "YOUR_UNITY_GAME_ID";
	public final static String AD_MOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
	public final static String AD_MOB_BANNER_ID = "YOUR_ADMOB_BANNER_ID";
}
