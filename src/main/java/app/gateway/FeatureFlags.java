/*
 * Two global switches, both false unless code elsewhere assigns them.
 */
package app.gateway;

public class FeatureFlags {
     public static boolean debugEnabled = false;

     public static boolean logEnabled = false;
}
