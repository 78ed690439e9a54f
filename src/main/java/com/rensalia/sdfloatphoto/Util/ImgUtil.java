/*
 * Writes bitmaps as quality-100 JPEG files and asks the media scanner to index a saved path.
 * saveBitmapToAPPFileJPG builds the file in MyApp's files folder and hands it to saveBitmapToFile.
 * noticeSystem is a separate call.
 */
package com.rensalia.sdfloatphoto.Util;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import com.rensalia.sdfloatphoto.AD.MyApp;

import java.io.File;
import java.io.FileOutputStream;

public class ImgUtil {

    /**
     * Writes the bitmap as name.jpg in the app's files folder and returns its path.
     */
    public static String saveBitmapToAPPFileJPG(Bitmap bitmap, String name) {
        // An existing file with the same name is overwritten, because FileOutputStream truncates
        // it.
        File file = new File(MyApp.getContext().getFilesDir(), name + ".jpg");
        saveBitmapToFile(bitmap, file);
        return file.getAbsolutePath();
    }

    public static void saveBitmapToFile(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            // Errors are only printed, so saveBitmapToAPPFileJPG still returns the path when
            // nothing was written.
            e.printStackTrace();
        }
    }

    public static void noticeSystem(String path) {
        MediaScannerConnection.scanFile(MyApp.getContext(), new String[]{path}, new String[]{"image/jpeg"}, null);
    }
}
