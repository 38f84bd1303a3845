package com.zalmetro.hcx.utils;

import android.app.Activity;
import android.content.Intent;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.PickerConfig;
import com.dmcbig.mediapicker.TakePhotoActivity;

/**
 * Starts the media picker. Both screens answer with PickerConfig.RESULT_CODE (19901026) and the
 * picked media under "select_result".
 */
public class ImagePrickerUtil {

    /** Request code of {@link #Photograph}. */
    public static final int REQUEST_PHOTOGRAPH = 101;
    /** Request code of {@link #AlbumSelection}. */
    public static final int REQUEST_ALBUM = 102;

    /**
     * Takes a photo with the camera.
     */
    public static void Photograph(Activity activity) {
        activity.startActivityForResult(new Intent(activity, TakePhotoActivity.class), REQUEST_PHOTOGRAPH);
    }

    /**
     * Picks up to maxCount items from the album; maxSize is the largest file in bytes (0 or less:
     * the picker's default), selectMode e.g. PickerConfig.PICKER_IMAGE (100).
     */
    public static void AlbumSelection(Activity activity, int maxCount, long maxSize, int selectMode) {
        Intent intent = new Intent(activity, PickerActivity.class);
        intent.putExtra(PickerConfig.SELECT_MODE, selectMode);
        intent.putExtra(PickerConfig.MAX_SELECT_COUNT, maxCount);
        if (maxSize > 0) {
            intent.putExtra(PickerConfig.MAX_SELECT_SIZE, maxSize);
        }
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }
}
