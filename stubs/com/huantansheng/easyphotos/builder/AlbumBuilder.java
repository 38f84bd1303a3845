// Stand-in for com.huantansheng.easyphotos.builder.AlbumBuilder (EasyPhotos library, not served by
// any registry): starts the photo pick for a result.
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.ui.PickPhotosActivity;

public class AlbumBuilder {
    private final Activity activity;
    private int count = 1;

    public AlbumBuilder(Activity activity) {
        this.activity = activity;
    }

    /** Most photos to pick. */
    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    /** The picked photos come back to the activity's onActivityResult under EasyPhotos.RESULT_PHOTOS. */
    public void start(int requestCode) {
        Intent intent = new Intent(activity, PickPhotosActivity.class);
        intent.putExtra(PickPhotosActivity.EXTRA_COUNT, count);
        activity.startActivityForResult(intent, requestCode);
    }
}
