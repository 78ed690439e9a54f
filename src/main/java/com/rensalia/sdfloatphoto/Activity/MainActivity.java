/*
 * Registers the activity with the MyApp singleton, then calls init, initAD and showFloat(true) in
 * that order on every creation; onDestroy pairs this with removeActivity.
 */
package com.rensalia.sdfloatphoto.Activity;

import android.app.Activity;
import android.os.Bundle;

import com.rensalia.sdfloatphoto.AD.MyApp;

/**
 * The launcher screen: it starts the app's SDKs and the floating ball.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getInstance().addActivity(this);
        MyApp.getInstance().init();
        MyApp.getInstance().initAD();
        MyApp.getInstance().showFloat(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApp.getInstance().removeActivity(this);
    }
}
