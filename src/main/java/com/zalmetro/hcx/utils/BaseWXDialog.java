/*
 * Shows a dialog with a close icon and a button that launches the launcher activity of the
 * com.tencent.mm package. onCreate inflates the layout, then initView binds both views and their
 * clicks. initEvent then replaces the close click so that it dismisses the dialog and afterwards
 * notifies the optional left listener. When that app is absent, the user sees a tip instead of a
 * crash.
 */
package com.zalmetro.hcx.utils;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.csdn.roundview.RoundTextView;
import com.zalmetro.hcx.R;

public class BaseWXDialog extends Dialog {
    private ImageView img_close_dialog;
    private RoundTextView rtvOpenWX;
    private Context context;

    public BaseWXDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wx);
        initView();
        initEvent();
    }

    public void setCancel(boolean isCancel) {
        setCancelable(isCancel);
        setCanceledOnTouchOutside(isCancel);
    }

    private void initView() {
        img_close_dialog = findViewById(R.id.img_close_dialog);
        rtvOpenWX=findViewById(R.id.rtvOpenWX);
        rtvOpenWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getWechatApi();
            }
        });
        // Overwritten by initEvent, which onCreate runs next, because a view keeps only its last
        // click listener.
        img_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public OnClickLeftListener onClickleftListener;

    public interface OnClickLeftListener {
        void onLeftClick();
    }

    private void initEvent() {
        img_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling back, so the listener runs with the dialog already
                // closing.
                dismiss();
                if (onClickleftListener != null) {
                    onClickleftListener.onLeftClick();
                }
            }
        });

    }



    public BaseWXDialog setOnClickLeftListener(OnClickLeftListener onClickLeftListener) {
        onClickleftListener = onClickLeftListener;
        return this;
    }

    private void getWechatApi() {
        try {
            Intent it = new Intent(Intent.ACTION_MAIN);
            ComponentName cn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            it.addCategory(Intent.CATEGORY_LAUNCHER);
            // Needed to start an activity from a Context that may not be an Activity.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            it.setComponent(cn);
            context.startActivity(it);
        } catch (ActivityNotFoundException e) {
            Tip.showTip(context,"检查到您手机没有安装微信，请安装后使用该功能");
        }
    }
}
