/*
 * Drives the floating ball menu as a user would and checks each screenshot mode. A shot must add
 * one history row of the right type, and a full shot must be a screen-sized JPEG in the files
 * folder. After the shot, the cutResult setting chooses among the popup dialog, a toast with
 * optional vibration, and the mark window. In the mark window, Save rewrites the image and Cancel
 * does not. Settings are written straight into the DataUtil preferences before the tap, and the
 * last test checks the home item and showFloat(false).
 */
package com.rensalia.sdfloatphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.rensalia.sdfloatphoto.AD.MyApp;
import com.rensalia.sdfloatphoto.Activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class ScreenshotTest extends AppTestBase {

    /** Taps the ball, then the menu item at index (0 full, 1 region, 2 home). */
    private void tapMenuItem(int index) {
        LinearLayout ball = (LinearLayout) window(LinearLayout.class);
        // Child 0 is the ball image and child 1 the menu row, as FloatBallManager builds them; the
        // ball click opens the row before an item is clicked.
        ball.getChildAt(0).performClick();
        ((ViewGroup) ball.getChildAt(1)).getChildAt(index).performClick();
    }

    /** The newest history row: its path and type. */
    private String[] lastHistory(int expectedRows) {
        // Opens the database file read-only with its own handle; ORDER BY id puts the newest row
        // last, because ids autoincrement.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("history.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT path, type FROM history ORDER BY id", null)) {
            // Asserting the count also shows that each tap added exactly one row.
            assertEquals(expectedRows, cursor.getCount());
            cursor.moveToLast();
            return new String[]{cursor.getString(0), cursor.getString(1)};
        }
    }

    @Test
    public void fullScreenshotIsSavedAddedToHistoryAndPoppedUp() {
        start(true);
        tapMenuItem(0);
        String[] row = lastHistory(1);
        assertEquals("full", row[1]);
        // The shot lies directly in getFilesDir, not in a subfolder.
        assertEquals(app.getFilesDir(), new File(row[0]).getParentFile());
        Bitmap shot = BitmapFactory.decodeFile(row[0]);
        assertEquals(MyApp.mWidth, shot.getWidth());
        assertEquals(MyApp.mHeight, shot.getHeight());
        // The menu row is GONE again, because an item click hides it before it runs the action.
        assertEquals(View.GONE, ((ViewGroup) window(LinearLayout.class)).getChildAt(1).getVisibility());

        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // The API 26+ branch of the popup's window type is expected at the SDK level these tests
        // run on.
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, popup.getWindow().getAttributes().type);
        ((ViewGroup) popup.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // The click on the dialog's only content view must have dismissed it.
        assertFalse(popup.isShowing());
    }

    @Test
    public void regionScreenshotWithToastAndVibrateSettings() {
        start(true);
        // cutResult 1 selects the toast, and cutVibrate true adds the vibration; commit writes
        // before the tap.
        app.getSharedPreferences("DataUtil", Context.MODE_PRIVATE).edit().putInt("cutResult", 1).putBoolean("cutVibrate", true).commit();
        tapMenuItem(1);
        // Menu index 1 takes a region shot and stores the type rect.
        assertEquals("rect", lastHistory(1)[1]);
        assertEquals("截图成功", ShadowToast.getTextOfLatestToast());
        // In toast mode no popup dialog is created.
        assertNull(ShadowDialog.getLatestDialog());
        // Robolectric's clock has not moved since the tap, so the 100 ms vibration still counts as
        // running.
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    /** Taps Save (0) or Cancel (1) in the mark window. */
    private void tapMarkButton(int index) {
        ((ViewGroup) ((ViewGroup) window(FrameLayout.class)).getChildAt(1)).getChildAt(index).performClick();
    }

    @Test
    public void markSettingSavesTheMarkedImageOnlyOnSave() {
        start(true);
        // cutResult 2 opens the shot in the mark window, a FrameLayout overlay whose child 1 holds
        // Save and Cancel.
        app.getSharedPreferences("DataUtil", Context.MODE_PRIVATE).edit().putInt("cutResult", 2).commit();
        tapMenuItem(0);
        File file = new File(lastHistory(1)[0]);
        // The saved file is deleted, so the next checks show whether the button writes it again.
        assertTrue(file.delete());
        tapMarkButton(1);
        // Cancel must leave the file unwritten and remove the mark window.
        assertFalse(file.exists());
        assertNull(window(FrameLayout.class));

        // The second shot is the second history row. Its file is deleted too, and this time Save
        // must recreate it at full screen width, pass the path to the media scanner and show the
        // saved toast.
        tapMenuItem(0);
        file = new File(lastHistory(2)[0]);
        assertTrue(file.delete());
        tapMarkButton(0);
        assertEquals(MyApp.mWidth, BitmapFactory.decodeFile(file.getPath()).getWidth());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getPath()));
        assertEquals("已保存到系统相册！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeItemOpensMainActivityAndShowFloatFalseRemovesTheBall() {
        start(true);
        // Index 2 is the home item.
        tapMenuItem(2);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Exact flags: NEW_TASK allows starting from the application, and CLEAR_TOP brings back an
        // existing MainActivity instead of stacking another.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
        app.showFloat(false);
        // The ball's window must leave the window manager.
        assertNull(window(LinearLayout.class));
    }
}
