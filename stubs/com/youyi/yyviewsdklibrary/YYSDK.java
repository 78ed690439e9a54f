// Stand-in for the maker's view SDK: it keeps the application context.
package com.youyi.yyviewsdklibrary;

import android.app.Application;
import android.content.Context;

public class YYSDK {
    private static final YYSDK ourInstance = new YYSDK();
    private Context mContext;

    public static YYSDK getInstance() {
        return ourInstance;
    }

    public void init(Application application) {
        mContext = application.getApplicationContext();
    }

    public Context getContext() {
        return mContext;
    }
}
