/*
 * Shows a bottom dialog with province and city wheels built in code, and reports the chosen
 * entries to a listener. Options set through the setters are read only when show() builds the
 * dialog, so later changes do not reach a dialog already on screen. Turning the province wheel
 * refills the city wheel through fillCities, and the confirm button maps both wheel positions back
 * into the province list.
 */
package com.zalmetro.hcx.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zalmetro.hcx.bean.user.Province;

import java.util.List;

/**
 * Bottom sheet with a province wheel and a city wheel. The data (assets/city.json) has no
 * county level, so the county given to the listener is always null.
 */
public class AddressPicker {

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, Province.City city, String county);
    }

    private final Activity activity;
    private final List<Province> provinces;
    private boolean hideProvince;
    private boolean hideCounty;
    private int animationStyle;
    /**
     * Default colour of the confirm text; a colour set with setSubmitTextColor after show() is not
     * applied to an open dialog.
     */
    private int submitTextColor = Color.parseColor("#0074E7");
    private OnAddressPickListener listener;

    public AddressPicker(Activity activity, List<Province> provinces) {
        this.activity = activity;
        this.provinces = provinces;
    }

    /** Hides the province wheel; the cities of the first province are offered. */
    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    /** The data has no counties, so there is never a county wheel to show. */
    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
    }

    public void setSubmitTextColor(int submitTextColor) {
        this.submitTextColor = submitTextColor;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        // With no provinces nothing is shown and the listener is never called; the province
        // wheel's range below also needs at least one entry.
        if (provinces == null || provinces.isEmpty()) {
            return;
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 14dp turned into pixels for the bar buttons' padding, e.g. 14 × 3.0 density = 42px.
        int padding = (int) (14 * activity.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = barButton("取消", Color.parseColor("#666666"), padding);
        TextView submit = barButton("确定", submitTextColor, padding);
        View space = new View(activity);
        bar.addView(cancel);
        // The zero-width spacer with weight 1 takes the free width, pushing cancel to the left
        // edge and confirm to the right.
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(activity);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        final NumberPicker provinceWheel = new NumberPicker(activity);
        final NumberPicker cityWheel = new NumberPicker(activity);
        // Blocking descendant focus keeps the wheels' inner text fields from taking focus, so
        // values can only be scrolled, not typed.
        provinceWheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        cityWheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        String[] provinceNames = new String[provinces.size()];
        for (int i = 0; i < provinceNames.length; i++) {
            provinceNames[i] = provinces.get(i).getName();
        }
        provinceWheel.setMinValue(0);
        provinceWheel.setMaxValue(provinceNames.length - 1);
        provinceWheel.setDisplayedValues(provinceNames);
        provinceWheel.setWrapSelectorWheel(false);
        // The city wheel starts with the first province's cities, matching the province wheel's
        // initial position 0.
        fillCities(cityWheel, provinces.get(0));
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // newVal is the province index, since the wheel's range is 0..provinces.size()-1
                // with names as displayed values.
                fillCities(cityWheel, provinces.get(newVal));
            }
        });
        // The province wheel is still built and filled when hidden; it just stays out of the
        // layout and keeps position 0.
        if (!hideProvince) {
            wheels.addView(provinceWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        wheels.addView(cityWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(wheels);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    // When the province wheel is hidden its value is not used and the first
                    // province is taken, matching the cities shown.
                    Province province = provinces.get(hideProvince ? 0 : provinceWheel.getValue());
                    List<Province.City> cities = province.getCities();
                    // A province without cities has a single blank city entry, so the city is
                    // reported as null instead of read by index.
                    Province.City city = cities == null || cities.isEmpty() ? null : cities.get(cityWheel.getValue());
                    listener.onAddressPicked(province, city, null);
                }
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Zero means no style was set, and the window keeps its default animation.
            if (animationStyle != 0) {
                window.setWindowAnimations(animationStyle);
            }
        }
        dialog.show();
    }

    private void fillCities(NumberPicker cityWheel, Province province) {
        List<Province.City> cities = province.getCities();
        int count = cities == null ? 0 : cities.size();
        // The array has at least one slot, so a province with no cities still gets one blank
        // entry; e.g. 3 cities give names of length 3 and a range 0..2, none give [""] and 0..0.
        String[] names = new String[Math.max(count, 1)];
        names[0] = "";
        for (int i = 0; i < count; i++) {
            names[i] = cities.get(i).getName();
        }
        // The old names are cleared before the range changes, so the wheel never pairs a new range
        // with a previous, shorter name array.
        cityWheel.setDisplayedValues(null);
        cityWheel.setMinValue(0);
        cityWheel.setMaxValue(names.length - 1);
        cityWheel.setDisplayedValues(names);
        // The city position resets to the first entry whenever the province changes.
        cityWheel.setValue(0);
        cityWheel.setWrapSelectorWheel(false);
    }

    private TextView barButton(String text, int color, int padding) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(15);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }
}
