/*
 * Callback that receives a selected picker item as a string.
 */
package com.zalmetro.hcx.utils.pickerItem;

public interface OnItemSelectedListener {
    void onItemSelected(String data);
}
