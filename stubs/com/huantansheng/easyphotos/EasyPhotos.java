// Stand-in for com.huantansheng.easyphotos.EasyPhotos (EasyPhotos library, not served by any
// registry): the album entry point. Picking is done by the system's own picker (see PickPhotosActivity).
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Context;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {
    /** Result extra: an ArrayList of Photo. */
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    /** The camera and width options have no effect: the system picker is used. */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth,
                                           ImageEngine imageEngine) {
        return new AlbumBuilder(activity);
    }

    /** Nothing to preload: the system picker reads the albums itself. */
    public static void preLoad(Context context) {
    }
}
