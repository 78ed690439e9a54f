// Stand-in for the maker's HTTP library (not served by any registry): it keeps its settings and
// reaches no server.
package com.youyi.yyhttplibrary.Core;

import android.content.Context;

public class YYHttpSDK {
    private static final YYHttpSDK ourInstance = new YYHttpSDK();
    private Context mContext;
    private String mVersion;
    private String mImei;

    public static YYHttpSDK getInstance() {
        return ourInstance;
    }

    public void init(Context context, String version, String imei) {
        mContext = context;
        mVersion = version;
        mImei = imei;
    }
}
