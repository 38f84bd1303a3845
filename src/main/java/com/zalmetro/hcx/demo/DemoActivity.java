/*
 * Shows a single button that opens a year-month-day picker through AppUtils.onYearMonthDay and
 * writes the chosen values to the debug log via LogUtils.
 */
package com.zalmetro.hcx.demo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.zalmetro.hcx.R;
import com.zalmetro.hcx.utils.AppUtils;
import com.zalmetro.hcx.utils.DateTimePickerListener;
import com.zalmetro.hcx.utils.LogUtils;

public class DemoActivity extends AppCompatActivity {
private Button btn_dinaji;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before findViewById, since the lookup searches the inflated layout; otherwise
        // the button is null and setting its listener throws.
        setContentView(R.layout.activity_demo);
        btn_dinaji = (Button) findViewById(R.id.btn_dinaji);
        btn_dinaji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.onYearMonthDay(DemoActivity.this, new DateTimePickerListener() {
                    @Override
                    public void onDateTimePicked(int year, int month, int day) {
                        // With year 2018, month 6 and day 7, the message reads
                        // year==2018+month==6day==7.
                        LogUtils.debug("timePickerCustom","year=="+year+"+month=="+month+"day=="+day);
                    }
                });
            }
        });
    }
}
