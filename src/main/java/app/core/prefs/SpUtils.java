/*
 * Each call opens the same private preferences file, so put and get meet under the same key. put
 * picks the typed setter from the value's runtime class, and get picks the getter from the
 * default's class. putObject and getObject add JSON through Convert on top of the string case.
 * Writes use apply: they are visible in memory at once and are written to disk in the background.
 */
package app.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.sysavia.gameapp.MyApplication;
import com.sysavia.gameapp.gson.Convert;

/** Key-value storage in one SharedPreferences file; objects are stored as JSON, null removes the key. */
public class SpUtils {
    private static final String FILE = "app_data";
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Doubles, Strings and any other objects are stored as their toString text, so a
            // Double can only be read back with a String default.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /** Reads the value of the default's type; the default when the key is absent. */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A null or String default reads a string; any other default type fails this cast. Reading
        // a key with a type other than the one it was stored with throws ClassCastException.
        return sp.getString(key, (String) defaultValue);
    }

    public static void putObject(Context context, String key, Object value) {
        put(context, key, value == null ? null : Convert.toJson(value));
    }

    public static <T> T getObject(Context context, String key, Class<T> clazz) {
        String json = prefs(context).getString(key, null);
        return json == null ? null : Convert.fromJson(json, clazz);
    }

    public static void clear() {
        // Uses the application instance, so it needs MyApplication.onCreate to have run first.
        prefs(MyApplication.instance).edit().clear().apply();
    }
}
