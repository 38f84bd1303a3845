// Stand-in for com.dmcbig.mediapicker.PickerActivity (dmcbig media picker library, not served by any
// registry): picks images as the photo-picker stand-in does (system picker, copies in the cache), and
// answers PickerConfig.RESULT_CODE with them as Media under PickerConfig.EXTRA_RESULT ("select_result").
package com.dmcbig.mediapicker;

import android.content.Intent;

import com.dmcbig.mediapicker.entity.Media;
import com.huantansheng.easyphotos.ui.PickPhotosActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PickerActivity extends PickPhotosActivity {

    @Override
    protected int pickCount() {
        return getIntent().getIntExtra(PickerConfig.MAX_SELECT_COUNT, 1);
    }

    @Override
    protected void answer(List<String> paths) {
        long maxSize = getIntent().getLongExtra(PickerConfig.MAX_SELECT_SIZE, -1L);
        ArrayList<Media> media = new ArrayList<>();
        for (String path : paths) {
            // Files over the size limit are left out.
            if (maxSize <= 0 || new File(path).length() <= maxSize) {
                media.add(new Media(path));
            }
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra(PickerConfig.EXTRA_RESULT, media);
        setResult(PickerConfig.RESULT_CODE, result);
    }
}
