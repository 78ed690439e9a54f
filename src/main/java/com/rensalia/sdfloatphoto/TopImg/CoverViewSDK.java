/*
 * Singleton that puts the view returned by MyApp.getTipView on screen as a wrap-content overlay
 * window and takes it off again. mView doubles as the shown flag: while a view is attached, show
 * returns at once, so a second call keeps the first view. hide removes the view and clears the
 * field, so the next show asks MyApp for the view again. show must come first, because hide uses
 * the window manager that show stores.
 */
package com.rensalia.sdfloatphoto.TopImg;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.rensalia.sdfloatphoto.AD.MyApp;

/**
 * Shows the pinned image's view (MyApp.getTipView) as an overlay window on top of other apps.
 */
public class CoverViewSDK {
    private static final CoverViewSDK ourInstance = new CoverViewSDK();
    private WindowManager mWindowManager;
    private View mView;

    public static CoverViewSDK getInstance() {
        return ourInstance;
    }

    public void show(Context context) {
        if (mView != null) {
            return;
        }
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mView = MyApp.getInstance().getTipView();
        // From API 26 (O) apps may only use TYPE_APPLICATION_OVERLAY, and older levels get
        // TYPE_SYSTEM_ALERT; both need the draw-over-other-apps permission. FLAG_NOT_FOCUSABLE
        // leaves key input to the app below.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        mWindowManager.addView(mView, params);
    }

    public void hide() {
        if (mView != null) {
            mWindowManager.removeView(mView);
            mView = null;
        }
    }
}
