/*
 * Robolectric base for the app tests. start fixes the overlay permission that the shadow settings
 * report, keeps the application as app, and builds MainActivity through create, start and resume.
 * windows and window read the root views added to the shadow window manager, and this is how the
 * tests find the ball and the pinned-image overlays. tearDown runs after every test.
 */
package com.rensalia.sdfloatphoto;

import android.content.Context;
import android.view.View;

import com.rensalia.sdfloatphoto.AD.MyApp;
import com.rensalia.sdfloatphoto.Activity.MainActivity;
import com.rensalia.sdfloatphoto.TopImg.CoverViewSDK;
import com.youyi.yyfloatexpandlibrary.FloatBallManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/**
 * Starts the app as the launcher does, and cleans up the process-wide state that outlives a test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected MyApp app;

    protected MainActivity start(boolean canDrawOverlays) {
        // Set before the activity is built, because launching already reads the permission.
        ShadowSettings.setCanDrawOverlays(canDrawOverlays);
        // The cast holds only while the manifest names MyApp as the application class.
        app = (MyApp) RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    protected List<View> windows() {
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        return wm.getViews();
    }

    /** The first overlay whose root is exactly of this class, or null. */
    protected View window(Class<?> type) {
        return windows().stream().filter(view -> view.getClass() == type).findFirst().orElse(null);
    }

    @After
    public void tearDown() {
        // Both hide calls do nothing when nothing is shown, so tearDown also works after tests
        // that showed no overlay.
        FloatBallManager.hide();
        CoverViewSDK.getInstance().hide();
        // The default EventBus is static and outlives the test, so the app is taken off it here.
        EventBus.getDefault().unregister(app);
    }
}
