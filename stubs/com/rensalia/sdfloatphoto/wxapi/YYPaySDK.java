// Stand-in for WeChat pay, which is not rebuilt: nothing is ever paid.
package com.rensalia.sdfloatphoto.wxapi;

import android.content.Context;

public class YYPaySDK {
    private static final YYPaySDK ourInstance = new YYPaySDK();

    public static YYPaySDK getInstance() {
        return ourInstance;
    }

    public void init(Context context) {
    }
}
