/*
 * Exercises MyApp through a real launch. The tests check that the application is the MyApp
 * singleton, has run init, has created history.db and shows the ball. Without the overlay
 * permission, a toast and the overlay settings screen are expected instead of the ball, also when
 * showTopImg is called. exit must finish the activity and pass 0 to System.exit. shareImg00 must
 * send a file through the FileProvider, and an empty path must give a toast and start nothing.
 */
package com.rensalia.sdfloatphoto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.LinearLayout;

import com.rensalia.sdfloatphoto.AD.MyApp;
import com.rensalia.sdfloatphoto.Activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.Permission;

/**
 * The start is {@link #start()}: it launches MainActivity under the manifest's MyApp.
 */
public class MainActivityTest extends AppTestBase {

    @Test
    public void start() {
        start(true);
        assertSame(app, MyApp.getInstance());
        assertTrue(app.mHasInit);
        assertTrue(app.getDatabasePath("history.db").exists());
        // FloatBallManager builds the ball's root as a plain LinearLayout, which is how the lookup
        // finds it.
        assertNotNull(window(LinearLayout.class));
    }

    @Test
    public void withoutOverlayPermissionTheSettingsOpenAndNothingShows() {
        start(false);
        assertEquals("请先打开悬浮权限", ShadowToast.getTextOfLatestToast());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intent.getAction());
        // The package: URI makes the settings screen open on this app's own permission entry.
        assertEquals("package:com.rensalia.sdfloatphoto", intent.getDataString());
        assertNull(window(LinearLayout.class));

        // The file at this path is never created; the checks only expect the toast, the settings
        // intent and no cover window.
        app.showTopImg(app.getFilesDir() + "/pin.jpg");
        assertEquals("请先打开悬浮权限！", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());
        assertEquals(1, windows().size());
    }

    @Test
    public void exitFinishesTheActivitiesAndEndsTheProcess() {
        MainActivity activity = start(true);
        // A one-element array lets the anonymous SecurityManager record the exit code.
        int[] status = {-1};
        SecurityManager old = System.getSecurityManager();
        // System.exit would end the test JVM. checkExit records the status and then throws, which
        // stops the exit.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException();
            }

            // An empty checkPermission allows everything else, including putting the old manager
            // back in finally.
            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            app.exit();
        } finally {
            // Restored in finally, so later tests run without this manager even if exit throws.
            System.setSecurityManager(old);
        }
        assertTrue(activity.isFinishing());
        assertEquals(0, status[0]);
    }

    @Test
    public void shareImg00SendsTheFileThroughTheFileProvider() throws Exception {
        start(true);
        File file = new File(app.getFilesDir(), "shot.jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        app.shareImg00(app, file.getPath());
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // NEW_TASK is required because the chooser is started from the application context, not
        // from an activity.
        assertTrue((chooser.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.rensalia.sdfloatphoto.fileprovider", uri.getAuthority());
        // Reading through the content resolver reaches the provider's openFile, so matching bytes
        // prove that the URI maps back to this file.
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(new byte[]{1, 2, 3}, in.readAllBytes());
        }

        // An empty path must fail with the failure toast, and no activity may be started.
        app.shareImg00(app, "");
        assertEquals("分享失败！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
