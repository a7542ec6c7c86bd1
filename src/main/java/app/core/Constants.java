package app.core;

public class Constants {
    public static String qqAppId = "YOUR_APP_ID";
    public static boolean enabled = true;
    public static boolean newUserGiftShown = false;
    public static String appKey = "YOUR_APP_KEY";
    public static String appSecret = "YOUR_APP_SECRET";
    public static int posId = 0;
    public static String deviceId = "";
    /**
     * gameId has no initializer, so it stays null until assigned, unlike the empty-string
     * fields.
     */
    public static String gameId;
    public static String appVersion = "";
    public static String firstInstallKey = "firstInstall";
    public static String splashCodeId = "YOUR_SLOT_ID_1";
    public static String bannerCodeId = "YOUR_SLOT_ID_2";
}
