/*
 * Shows toasts with the application context from RQApplication. showCus inflates the custom
 * diy_toast layout, centred and with its text set in tv_toast_hint, only for POINT. Every other
 * type falls back to a plain short toast from showToast.
 */
package com.zalmetro.hcx.utils;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalmetro.hcx.R;

public class ToastUtil {
    public static void showToast(String info) {
        Toast toast = Toast.makeText(RQApplication.getContext(), info, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showCus(String info , Type type){
        Toast toast = new Toast(RQApplication.getContext());
        View layout = null;
        switch(type){
            case SUCCEED:
                 break;
            case ERROR:
                break;
            case POINT:
                layout = LayoutInflater.from(RQApplication.getContext()).inflate(R.layout.diy_toast, null);
                break;
            case WARNING:
                break;
        }
        // layout stays null for SUCCEED, ERROR and WARNING, so those show the same plain toast as
        // showToast.
        if(layout != null){
            TextView text = (TextView)layout.findViewById(R.id.tv_toast_hint);
            text.setText(info);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 40);
            toast.setView(layout); // 把布局添加到Toast当中去
            toast.show();
        } else {
            showToast(info);
        }
    }
    /**
     * Only POINT currently selects a different appearance in showCus.
     */
    public enum Type {SUCCEED  , ERROR , POINT , WARNING }
}
