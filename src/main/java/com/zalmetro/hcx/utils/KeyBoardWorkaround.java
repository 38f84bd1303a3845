/*
 * Resizes an Activity's content view as the soft keyboard shows or hides: solve hooks a global
 * layout listener on the decor view that compares each visible frame height with a stored baseline
 * and sets the height of the content's first child through its layout params. solve needs the
 * content view already set, since it reads the first child of android.R.id.content.
 */
package com.zalmetro.hcx.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyBoardWorkaround {

    private final String TAG = "KeyBoardWorkaround";
    //Activity 顶层View
    private View rootView;
    private boolean hasInit = false;
    private boolean hasRotate = false;

    /**
     * Last visible height used as the baseline; 0 means none measured yet.
     */
    private int rootViewVisibleHeight;
    private int initWidth;
    private int initHeight;
    private int statusBarHeight;

    /**
     * 软键盘弹出或收起时，调整内容布局的高度
     */

    private FrameLayout.LayoutParams frameLayoutParams;


    public void solve(Activity activity) {

        rootView = activity.getWindow().getDecorView();

        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);

        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        final View mChildOfContent = content.getChildAt(0);
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect displayFrame = new Rect();
                //getWindowVisibleDisplayFrame(Rect outRect) 是获取手机整个屏幕去掉除应用之外其他部分的区域，
                // 即手机的可显示区域
                rootView.getWindowVisibleDisplayFrame(displayFrame);
                //手机可显示区域的高
                int displayHeight = displayFrame.height();


                // The first callback's frame size becomes the reference for restoring and rotation
                // checks.
                if (!hasInit) {
                    //设置 宽 width 和 初始化 高 height
                    initHeight = displayFrame.height();
                    initWidth = displayFrame.width();
                    hasInit = !hasInit;

                }

                //获取显示区域高度
                if (0 == rootViewVisibleHeight) {
                    // The first measurement only sets the baseline and resizes nothing.
                    rootViewVisibleHeight = displayHeight;
                    return;
                }
                //判断可见高度是否改变
                if (rootViewVisibleHeight == displayHeight) {
                    return;
                }
                //如果可显示区域的高等于初始的宽，即说明横屏
                if (displayHeight == initWidth) {
                    // For example a first frame of 1080 by 1920 turning into a visible height of
                    // 1080 sets the child to 1080 high and 1920 wide.
                    rootViewVisibleHeight = displayHeight;
                    frameLayoutParams.height = initWidth;
                    frameLayoutParams.width = initHeight;
                    mChildOfContent.requestLayout();
                    hasRotate = true;
                    return;
                }
                //如果是旋转过的，则恢复初始宽高
                if (hasRotate) {
                    // The next height change after a rotation restores the first size whatever
                    // caused it.
                    rootViewVisibleHeight = displayHeight;
                    frameLayoutParams.height = initHeight;
                    frameLayoutParams.width = initWidth;
                    mChildOfContent.requestLayout();
                    hasRotate = false;
                    return;
                }



                //如果原显示高度减去目前的显示高度是大于200，则为键盘弹出，
                //然后判断安卓版本是否不低于4.4，如果是则做下面的操作。
                if (rootViewVisibleHeight - displayHeight > 200 ) {

                    // For example a baseline of 1920 dropping to 1100 differs by 820; with a
                    // status bar of 72 the child becomes 1172 high.
                    if (Build.VERSION.SDK_INT >= 19) {
                        /**
                         * 如果是全屏的手机，需要考虑到status的高
                         */
                        frameLayoutParams.height = statusBarHeight + displayHeight;
                    } else {

                        frameLayoutParams.height = displayHeight;
                    }
                    mChildOfContent.requestLayout();
                    // Moving the baseline means the later rise is measured from the keyboard-open
                    // height.
                    rootViewVisibleHeight = displayHeight;
                } else if (displayHeight - rootViewVisibleHeight > 200) {
                    // Restores the first-seen height rather than the measured one; changes of 200
                    // or less alter neither the layout nor the baseline.
                    frameLayoutParams.height = initHeight;
                    mChildOfContent.requestLayout();
                    rootViewVisibleHeight = displayHeight;
                }
            }
        });
    }
}
