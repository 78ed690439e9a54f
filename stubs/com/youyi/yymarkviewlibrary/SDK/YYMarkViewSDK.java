// Stand-in for the maker's marking library: an overlay window where finger strokes are drawn on a
// copy of the bitmap, with Save and Cancel.
package com.youyi.yymarkviewlibrary.SDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class YYMarkViewSDK {
    private static final YYMarkViewSDK ourInstance = new YYMarkViewSDK();

    public static YYMarkViewSDK getInstance() {
        return ourInstance;
    }

    public void startMarkByBitmap(Context context, Bitmap bitmap, final OnMarkListener listener) {
        if (bitmap == null) {
            listener.result(false, null);
            return;
        }
        final Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        final Canvas canvas = new Canvas(copy);
        final Paint paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStrokeWidth(8);

        final ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setImageBitmap(copy);
        imageView.setOnTouchListener(new View.OnTouchListener() {
            float lastX, lastY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    canvas.drawLine(lastX, lastY, event.getX(), event.getY(), paint);
                    imageView.invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            }
        });

        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final FrameLayout root = new FrameLayout(context);
        root.addView(imageView);
        LinearLayout buttons = new LinearLayout(context);
        root.addView(buttons, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        for (final boolean save : new boolean[]{true, false}) {
            Button button = new Button(context);
            button.setText(save ? "Save" : "Cancel");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    windowManager.removeView(root);
                    listener.result(save, save ? copy : null);
                }
            });
            buttons.addView(button);
        }
        windowManager.addView(root, new WindowManager.LayoutParams(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT));
    }

    public interface OnMarkListener {
        void result(boolean success, Bitmap bitmap);
    }
}
