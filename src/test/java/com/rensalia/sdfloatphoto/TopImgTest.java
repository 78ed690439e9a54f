/*
 * Tests the pinned image that MyApp.showTopImg puts up: a cover overlay holding
 * R.id.id_photo_view. Only one cover exists at a time, and a repeated call swaps its image. A
 * bottom bar reacts to touches and time, and the back button removes the cover. Preset and slider
 * opacity are applied and stored through DataUtil, and a drag handle resizes the image frame. The
 * images are real 30 px high JPEGs written by ImgUtil, so their width tells which one is shown.
 */
package com.rensalia.sdfloatphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.rensalia.sdfloatphoto.Util.DataUtil;
import com.rensalia.sdfloatphoto.Util.ImgUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public class TopImgTest extends AppTestBase {

    private List<View> covers() {
        // Covers are told apart by containing the photo view, not by their root class.
        return windows().stream().filter(view -> view.findViewById(R.id.id_photo_view) != null).collect(Collectors.toList());
    }

    private String jpg(String name, int width) {
        return ImgUtil.saveBitmapToAPPFileJPG(Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888), name);
    }

    private static MotionEvent touch(int action, float x, float y) {
        // Down time and event time are zero, and because the event has no offset, getRawX and
        // getRawY equal x and y, which YYDrapView reads.
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    @Test
    public void showTopImgPinsTheImageInOneOverlay() {
        start(true);
        String path = jpg("pin", 40);
        app.showTopImg(path);
        // showTopImg records the pinned path in DataUtil.imgPath.
        assertEquals(path, DataUtil.imgPath);
        View cover = covers().get(0);
        ImageView photo = cover.findViewById(R.id.id_photo_view);
        assertEquals(40, photo.getDrawable().getIntrinsicWidth());
        // The default stored opacity of 100 % gives alpha 1.
        assertEquals(1f, photo.getAlpha(), 0);

        Drawable first = photo.getDrawable();
        app.showTopImg(jpg("other", 60));
        // A second call must reuse the one cover and only change its drawable.
        assertEquals(1, covers().size());
        assertNotSame(first, photo.getDrawable());

        View bottom = cover.findViewById(R.id.id_show_bottom);
        // The bar is checked 4 s after the touch (still shown), 5 s after it (hidden), and right
        // after a new touch (shown again), so it hides between 4 and 5 s after the last touch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        cover.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, bottom.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, bottom.getVisibility());
        cover.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 0));
        assertEquals(View.VISIBLE, bottom.getVisibility());

        cover.findViewById(R.id.id_back).performClick();
        // The back button removes the cover window.
        assertEquals(0, covers().size());
    }

    @Test
    public void transparencyAndSizeControls() {
        start(true);
        // Germany's locale writes decimals with a comma; the opacity checks below run under it.
        Locale.setDefault(Locale.GERMANY);
        app.showTopImg(jpg("pin", 40));
        View cover = covers().get(0);
        ImageView photo = cover.findViewById(R.id.id_photo_view);
        cover.findViewById(R.id.id_alpha_50).performClick();
        assertEquals(0.5f, photo.getAlpha(), 0);
        assertEquals(50, DataUtil.getAlpha(app));
        cover.findViewById(R.id.id_alpha_90).performClick();
        // id_alpha_90 is expected to give alpha 0.99 and to store 99.
        assertEquals(0.99f, photo.getAlpha(), 0);
        assertEquals(99, DataUtil.getAlpha(app));

        cover.findViewById(R.id.id_alpha_per).performClick();
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // The SeekBar is the third child of the dialog layout's root.
        SeekBar seekBar = (SeekBar) ((ViewGroup) content.getChildAt(0)).getChildAt(2);
        assertEquals(99, seekBar.getProgress());
        seekBar.setProgress(30);
        // Progress maps to alpha as progress / 100: 30 gives 0.3.
        assertEquals(0.3f, photo.getAlpha(), 0);
        seekBar.setProgress(0);
        // Progress 0 is raised to 1 %, so alpha is 0.01 and 1 is stored.
        assertEquals(0.01f, photo.getAlpha(), 0);
        assertEquals(1, DataUtil.getAlpha(app));

        View drapView = cover.findViewById(R.id.id_drap_view);
        View handle = cover.findViewById(R.id.id_drap);
        int width = drapView.getLayoutParams().width;
        int height = drapView.getLayoutParams().height;
        handle.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        handle.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 50));
        handle.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 40, 50));
        // The drag from (10,10) to (40,50) on the handle adds dx 30 and dy 40 to id_drap_view's
        // layout width and height.
        assertEquals(width + 30, drapView.getLayoutParams().width);
        assertEquals(height + 40, drapView.getLayoutParams().height);
        // The resize must also log a line under the tag MyApp that starts with the expected
        // prefix.
        assertTrue(ShadowLog.getLogsForTag("MyApp").get(0).msg.startsWith("监听位置和尺寸"));
    }
}
