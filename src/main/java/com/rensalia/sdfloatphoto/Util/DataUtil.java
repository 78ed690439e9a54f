package com.rensalia.sdfloatphoto.Util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's settings, kept in the SharedPreferences named "DataUtil".
 */
public class DataUtil {
    public static String imgPath;

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("DataUtil", Context.MODE_PRIVATE);
    }

    /**
     * 0 pops the screenshot up, 1 shows a toast, 2 opens it for marking.
     */
    public static int getCutResult(Context context) {
        return sp(context).getInt("cutResult", 0);
    }

    public static boolean getCutVibrate(Context context) {
        return sp(context).getBoolean("cutVibrate", false);
    }

    /**
     * The pinned image's opacity in percent.
     */
    public static int getAlpha(Context context) {
        return sp(context).getInt("alpha", 100);
    }

    public static void setAlpha(Context context, int alpha) {
        sp(context).edit().putInt("alpha", alpha).apply();
    }
}
