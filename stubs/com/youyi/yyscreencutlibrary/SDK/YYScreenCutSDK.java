// Stand-in for the maker's screenshot library, a device that is not rebuilt: it hands the listener a
// new bitmap of the display's or the rect's size.
package com.youyi.yyscreencutlibrary.SDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.Display;
import android.view.WindowManager;

public class YYScreenCutSDK {
    private static final YYScreenCutSDK ourInstance = new YYScreenCutSDK();

    public static YYScreenCutSDK getInstance() {
        return ourInstance;
    }

    public void cutFull(Context context, OnCutListener listener) {
        cutRect(context, null, listener);
    }

    public void cutRect(Context context, Rect rect, OnCutListener listener) {
        if (rect == null) {
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            rect = new Rect(0, 0, display.getWidth(), display.getHeight());
        }
        listener.result(true, Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888));
    }

    public interface OnCutListener {
        void result(boolean resultSuccess, Bitmap bitmap);
    }
}
