package com.rensalia.sdfloatphoto.Util;

import android.content.Context;
import android.media.MediaActionSound;
import android.os.Vibrator;

public class ClickUtils {

    public static void cutVoice(Context context) {
        new MediaActionSound().play(MediaActionSound.SHUTTER_CLICK);
    }

    public static void onlyVibrate(Context context) {
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
    }
}
