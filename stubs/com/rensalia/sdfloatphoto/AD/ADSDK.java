// Stand-in for the ad service, which is not rebuilt: it shows no ad.
package com.rensalia.sdfloatphoto.AD;

import android.content.Context;

public class ADSDK {
    // The app's version, as the manifest's versionName.
    public static String nowCheckVersion = "1.0";
    private static final ADSDK ourInstance = new ADSDK();

    public static ADSDK getInstance() {
        return ourInstance;
    }

    public void init(Context context) {
    }
}
