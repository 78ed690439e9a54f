/*
 * cutVoice plays the shutter click, creating the shared player on first use. onlyVibrate runs a
 * single 100 ms vibration through the system Vibrator, which needs the VIBRATE permission.
 */
package com.rensalia.sdfloatphoto.Util;

import android.content.Context;
import android.media.MediaActionSound;
import android.os.Vibrator;

public class ClickUtils {
    // One sound for every screenshot: each MediaActionSound holds its own SoundPool.
    private static MediaActionSound sSound;

    public static void cutVoice(Context context) {
        if (sSound == null) {
            sSound = new MediaActionSound();
        }
        sSound.play(MediaActionSound.SHUTTER_CLICK);
    }

    public static void onlyVibrate(Context context) {
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
    }
}
