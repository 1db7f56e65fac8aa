/*
 * Returns the string stored under key in the app's default SharedPreferences, or defValue when
 * none is stored.
 */
package rentalin.lf.com.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class Utils {

    public static String obtenerPreferenciaString(Context context, String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }
}
