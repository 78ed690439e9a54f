// Stand-in for the maker's floating ball library: a ball in an overlay window; a tap on it opens or
// closes a row of menu items.
package com.youyi.yyfloatexpandlibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youyi.yyfloatexpandlibrary.Core.menu.MenuItem;

import java.util.List;

public class FloatBallManager {
    private static int sSize;
    private static int sIcon;
    private static boolean sSwitchModel;
    private static boolean sShown;
    private static OnFloatBallClickListener sListener;
    private static WindowManager sWindowManager;
    private static LinearLayout sRoot;
    private static ImageView sBall;

    public static void style(Context context, int sizeDp, int icon) {
        sSize = (int) (sizeDp * context.getResources().getDisplayMetrics().density);
        sIcon = icon;
    }

    public static void initSinglePageFloatball(Context context, boolean unusedA, boolean unusedB, List<MenuItem> items) {
        hide();
        sWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        sRoot = new LinearLayout(context);
        final LinearLayout menu = new LinearLayout(context);
        menu.setVisibility(View.GONE);
        sBall = new ImageView(context);
        sBall.setImageResource(sIcon);
        sBall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sListener != null) {
                    sListener.onFloatBallClick();
                }
                if (!sSwitchModel) {
                    menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
        sRoot.addView(sBall, sSize, sSize);
        for (final MenuItem item : items) {
            ImageView view = new ImageView(context);
            view.setImageDrawable(item.mDrawable);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu.setVisibility(View.GONE);
                    item.action();
                }
            });
            menu.addView(view, sSize, sSize);
        }
        sRoot.addView(menu);
    }

    public static void setOnFloatBallClickListener(OnFloatBallClickListener listener) {
        sListener = listener;
    }

    public static void setSwitchModel(boolean switchModel) {
        sSwitchModel = switchModel;
    }

    public static void setMenuImg(Bitmap bitmap) {
        sBall.setImageBitmap(bitmap);
    }

    public static void show(Context context) {
        if (sRoot == null || sShown) {
            return;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        sWindowManager.addView(sRoot, params);
        sShown = true;
    }

    public static void hide() {
        if (sShown) {
            sWindowManager.removeView(sRoot);
            sShown = false;
        }
    }

    public interface OnFloatBallClickListener {
        void onFloatBallClick();
    }
}
