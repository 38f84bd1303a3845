/*
 * Builds the scan screen in code: the library's DecoratedBarcodeView fills a FrameLayout, with a
 * text button in each top corner. One button closes the activity. The other toggles the torch
 * through the barcode view and relabels itself to show the opposite action. The barcode view is
 * returned to CaptureActivity, which drives scanning with it.
 */
package com.zalmetro.hcx.utils.qr_code;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * The QR scan screen: the library's scanner with a back button and a torch switch on top.
 * Scanning and the result (read with IntentIntegrator.parseActivityResult) are the library's.
 */
public class CustomCaptureActivity extends CaptureActivity {

    /**
     * Holds what the torch button last asked for. It starts false, matching the button's first
     * label.
     */
    private boolean torchOn;

    @Override
    protected DecoratedBarcodeView initializeContent() {
        FrameLayout root = new FrameLayout(this);
        final DecoratedBarcodeView barcodeView = new DecoratedBarcodeView(this);
        root.addView(barcodeView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // 16 dp in pixels, shared by both buttons for padding.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        TextView back = barText("返回", padding);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(back, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        final TextView torch = barText("打开手电筒", padding);
        torch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag before acting, so each tap switches the torch the other way. The
                // label then names the next action, not the current state.
                torchOn = !torchOn;
                if (torchOn) {
                    barcodeView.setTorchOn();
                } else {
                    barcodeView.setTorchOff();
                }
                torch.setText(torchOn ? "关闭手电筒" : "打开手电筒");
            }
        });
        root.addView(torch, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        // The activity's content must be the whole frame, not just the barcode view, or the
        // buttons would not show.
        setContentView(root);
        return barcodeView;
    }

    private TextView barText(String text, int padding) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        // The top padding is doubled to push the buttons further down from the screen edge than
        // from the sides.
        view.setPadding(padding, padding * 2, padding, padding);
        return view;
    }
}
