/*
 * Singleton whose showImg decodes the file into an ImageView, places it in a dialog with the
 * ActionSheetDialogStyle theme, and shows it as an overlay window. The overlay type lets the
 * dialog appear over other apps and from a non-activity context such as the application. The click
 * listener holds the final dialog, so the image closes its own popup.
 */
package com.rensalia.sdfloatphoto.Util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.rensalia.sdfloatphoto.AD.MyApp;
import com.rensalia.sdfloatphoto.R;

public class LayoutDialogUtil {
    private static final LayoutDialogUtil ourInstance = new LayoutDialogUtil();

    public static LayoutDialogUtil getInstance() {
        return ourInstance;
    }

    /**
     * Pops the image up in a small dialog, a third of the screen wide; a tap closes it.
     */
    public void showImg(Context context, String path) {
        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        ImageView imageView = new ImageView(context);
        // decodeFile returns null for a missing or unreadable file, which leaves the view empty.
        imageView.setImageBitmap(BitmapFactory.decodeFile(path));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView);
        Window window = dialog.getWindow();
        // The type must be set before show(). API 26 and later use TYPE_APPLICATION_OVERLAY and
        // older levels TYPE_SYSTEM_ALERT, and both need the overlay permission.
        window.setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        // Integer division drops any remainder: for example, 1080 by 1920 gives a 360 by 640
        // window.
        window.setLayout(MyApp.mWidth / 3, MyApp.mHeight / 3);
        dialog.show();
    }
}
