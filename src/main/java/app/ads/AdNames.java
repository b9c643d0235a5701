/*
 * String names that AdManager's switches compare with the FirstAd and SecondAd configuration
 * values to pick a network. Matching is exact and case-sensitive, so "google" selects nothing.
 */
package app.ads;

public class AdNames {

    public static final String GOOGLE = "Google";
    public static final String MOP_UP = "MopUp";
    public static final String FACEBOOK = "Facebook";
    public static final String UNITY = "Unity";
    public static final String APPLOVIN = "Applovin";
    public static final String IRON_SOURCE = "IronSource";


    public static final String APP_ID = "AppId";
    public static final String BANNER = "Banner";
    public static final String FULL_SCREEN = "FullScreen";
    public static final String NATIVE = "Native";
    public static final String REWARD_AD = "RewardAD";

    public static final String OPEN_APP_ID = "OpenAppID";



}
