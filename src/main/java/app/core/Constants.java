package app.core;

public class Constants {
    public static String configIdOne = "YOUR_APP_ID";
    public static boolean enabled = true;
    public static boolean debugMode = false;
    public static String configKeyOne = "YOUR_APP_KEY";
    public static String configKeyTwo = "YOUR_APP_SECRET";
    public static int pendingCount = 0;
    public static String pendingTag = "";
    /**
     * pendingValue has no initializer, so it stays null until assigned, unlike the empty-string
     * fields.
     */
    public static String pendingValue;
    public static String cachedToken = "";
    public static String firstInstallKey = "firstInstall";
    public static String configIdTwo = "YOUR_SLOT_ID_1";
    public static String configIdThree = "YOUR_SLOT_ID_2";
}
