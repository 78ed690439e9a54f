// Stand-in for the maker's HTTP library: it reaches no server.
package com.youyi.yyhttplibrary.Core;

import android.content.Context;

public class YYHttpSDK {
    private static final YYHttpSDK ourInstance = new YYHttpSDK();

    public static YYHttpSDK getInstance() {
        return ourInstance;
    }

    public void init(Context context, String version, String imei) {
    }
}
