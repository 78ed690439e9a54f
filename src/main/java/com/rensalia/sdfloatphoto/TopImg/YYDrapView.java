/*
 * Frame layout that takes the whole touch gesture and turns each move into a whole-pixel delta
 * from the previous event's raw screen position. With scaling off, the delta shifts the view's
 * bounds. With it on, the delta is added to the layout width and height. After each move, the
 * listener, if one is set, gets the current bounds.
 */
package com.rensalia.sdfloatphoto.TopImg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds the pinned image. A drag moves it, or resizes it while scaling is enabled.
 */
public class YYDrapView extends FrameLayout {
    private OnDrapListener mListener;
    private boolean mScale;
    private float mLastX, mLastY;

    public YYDrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDrapListener(OnDrapListener listener) {
        mListener = listener;
    }

    public void enableScale(boolean scale) {
        mScale = scale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getRawX();
                mLastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates are screen-based, so the delta stays right while the view moves
                // under the finger. For example, a down at (10,10) and a move to (40,50) give dx
                // 30 and dy 40.
                int dx = (int) (event.getRawX() - mLastX);
                int dy = (int) (event.getRawY() - mLastY);
                mLastX = event.getRawX();
                mLastY = event.getRawY();
                if (mScale) {
                    ViewGroup.LayoutParams lp = getLayoutParams();
                    lp.width += dx;
                    lp.height += dy;
                    // setLayoutParams only requests a layout, so the bounds reported below are
                    // still the old ones until the next layout pass.
                    setLayoutParams(lp);
                } else {
                    // These offsets move the current bounds without touching the layout params, so
                    // a later layout pass of the parent places the view by its params again.
                    offsetLeftAndRight(dx);
                    offsetTopAndBottom(dy);
                }
                if (mListener != null) {
                    mListener.result(getLeft(), getTop(), getRight(), getBottom());
                }
                break;
        }
        // Returning true for every action, including ACTION_DOWN, makes this view the target of
        // the rest of the gesture.
        return true;
    }

    public interface OnDrapListener {
        void result(int left, int top, int right, int bottom);
    }
}
