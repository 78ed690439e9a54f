// Stand-in for the maker's floating ball library: one menu item.
package com.youyi.yyfloatexpandlibrary.Core.menu;

import android.graphics.drawable.Drawable;

public abstract class MenuItem {
    public Drawable mDrawable;

    public MenuItem(Drawable drawable) {
        mDrawable = drawable;
    }

    public abstract void action();
}
