/*
 * Counts down on a given TextView, showing the remaining seconds in gray on a gray background with
 * clicks disabled on every tick, then re-enabling it with another label and background when time
 * runs out; ticks begin only once start() is called.
 */
package com.zalmetro.hcx.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.zalmetro.hcx.R;

public class CounDownTimeUtils extends CountDownTimer {

    private TextView mTextView;

    public CounDownTimeUtils(TextView tv, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = tv;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);

        // Integer division truncates, so 59500 ms left shows 59.
        mTextView.setText(millisUntilFinished/1000 +"秒后重新获取");

        mTextView.setBackgroundResource(R.drawable.drawable_aeaeae__btn);
        // The text is re-read and wrapped so one gray span covers its full length.
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#AEAEAE"));
        spannableString.setSpan(span, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取");
        mTextView.setClickable(true);
        mTextView.setBackgroundResource(R.drawable.drawable_4eb7dd__btn);
    }
}
