/*
 * Builds a two-button confirmation dialog whose title, body and button labels come from the
 * constructor. onCreate inflates the layout, binds the views, fills them and wires the clicks, in
 * that order, because each later step uses the views found first. A type of 0 shows the body as
 * centred plain text. Any other type turns two fixed character ranges of the body into links that
 * open AgreementActivity. Button taps go only to the optional left and right listeners, which
 * callers attach through chainable setters.
 */
package com.zalmetro.hcx.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zalmetro.hcx.R;
import com.zalmetro.hcx.ui.agreement.AgreementActivity;

public class BaseDialog extends Dialog {
    private TextView tvDialogTitle;
    private String dialogTitle;

    private  TextView tvYinsi;
    private  String dialogBody;

    /**
     * Zero selects plain centred body text; every other value selects the linked layout built in
     * initagreement, with left gravity.
     */
    private int type;
    private TextView tvFinishDialog, tvRestartDialog;
    String leftTitle;
    String rightTitle;
    /**
     * Kept for the link spans, which start AgreementActivity from this context when tapped.
     */
    private Context context;

    public BaseDialog(Context context,
                      String dialogTitle,
                      String dialogBody,
                      String leftTitle,
                      String rightTitle,
                      int type) {
        super(context, R.style.DialogTheme);
        this.dialogTitle = dialogTitle;
        this.dialogBody = dialogBody;
        this.context = context;
        this.leftTitle = leftTitle;
        this.rightTitle = rightTitle;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_out_evaluting);
        // Must run before refreshView and initEvent, which dereference the views it looks up.
        initView();
        refreshView();
        initEvent();
    }

    /**
     * One flag controls both back-button cancelling and cancelling by a tap outside the dialog.
     */
    public void setCancel(boolean isCancel) {
        setCancelable(isCancel);
        setCanceledOnTouchOutside(isCancel);
    }

    private void initView() {
        tvDialogTitle = findViewById(R.id.tv_dialog_title);
        tvYinsi = findViewById(R.id.tv_yinsi);
        tvFinishDialog =  findViewById(R.id.tv_finish_dialog);
        tvRestartDialog = findViewById(R.id.tv_restart_dialog);
        tvFinishDialog.setText(leftTitle);
        tvRestartDialog.setText(rightTitle);
    }

    private void refreshView() {
        if (type == 0){
            tvYinsi.setText(dialogBody );
            tvYinsi.setGravity(Gravity.CENTER);
        }else{
            initagreement();
            tvYinsi.setGravity(Gravity.LEFT);
        }
        tvDialogTitle.setText(dialogTitle);
    }

    /**
     * Read at tap time, not when the click handlers are wired, so setting them before or after
     * show both work; a null listener makes that tap do nothing.
     */
    public OnClickLeftListener onClickleftListener;
    public OnClickRightListener onClickrightListener;

    public interface OnClickLeftListener {
        void onLeftClick();
    }

    public interface OnClickRightListener {
        void onRightClick();
    }

    private void initEvent() {
        // Neither handler dismisses the dialog, so a listener that wants it closed must call
        // dismiss itself.
        tvFinishDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickleftListener != null) {
                    onClickleftListener.onLeftClick();
                }
            }
        });
        tvRestartDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickrightListener != null) {
                    onClickrightListener.onRightClick();
                }
            }
        });
    }

    /**
     * Requires dialogBody to hold at least 21 characters, because setSpan throws
     * IndexOutOfBoundsException when a span end passes the text length. For example, a
     * 20-character body takes the first span (8 to 14) but fails at the second (15 to 21).
     */
    public void initagreement(){
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(dialogBody);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                // Both link spans start the same activity and differ only in the title string they
                // put in the bundle.
                Bundle bundle = new Bundle();

                bundle.putString("title","用户协议");


                JumpUtils.skip(context, AgreementActivity.class, false, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link in the paint's link colour without the underline a ClickableSpan
                // normally shows.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                Bundle bundle = new Bundle();

                bundle.putString("title","隐私协议");


                JumpUtils.skip(context, AgreementActivity.class, false, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };

        style.setSpan(clickableSpan, 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(clickableSpan2, 15, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvYinsi.setText(style);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#0074E7")), 15, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#0074E7")), 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        //必须要加这个不然超链接点击无效
        tvYinsi.setMovementMethod(LinkMovementMethod.getInstance());
        tvYinsi.setText(style);
    }

    /**
     * Returns this so the call can be chained with setOnClickRightListener and show.
     */
    public BaseDialog setOnClickLeftListener(OnClickLeftListener onClickLeftListener) {
        onClickleftListener = onClickLeftListener;
        return this;
    }

    public BaseDialog setOnClickRightListener(OnClickRightListener onClickRightListener) {
        onClickrightListener = onClickRightListener;
        return this;
    }
}
