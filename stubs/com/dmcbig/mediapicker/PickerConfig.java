// Stand-in for com.dmcbig.mediapicker.PickerConfig (dmcbig media picker library, not served by any
// registry): the extras the picker screens read and the result code they answer with.
package com.dmcbig.mediapicker;

public class PickerConfig {
    public static final String SELECT_MODE = "select_mode";
    public static final String MAX_SELECT_COUNT = "max_select_count";
    /** Largest file in bytes (long). */
    public static final String MAX_SELECT_SIZE = "max_select_size";
    /** Picked items, an ArrayList of Media. */
    public static final String EXTRA_RESULT = "select_result";
    public static final int RESULT_CODE = 19901026;
}
