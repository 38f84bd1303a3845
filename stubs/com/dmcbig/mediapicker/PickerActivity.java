// Stand-in for com.dmcbig.mediapicker.PickerActivity (dmcbig media picker library, not served by any
// registry): asks the system picker for images, copies each picked one into the cache, and answers
// PickerConfig.RESULT_CODE with them as Media under PickerConfig.EXTRA_RESULT ("select_result").
package com.dmcbig.mediapicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import com.dmcbig.mediapicker.entity.Media;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PickerActivity extends Activity {
    private static final int REQUEST_PICK = 1;

    private int maxCount;
    private long maxSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = getIntent().getIntExtra(PickerConfig.MAX_SELECT_COUNT, 1);
        maxSize = getIntent().getLongExtra(PickerConfig.MAX_SELECT_SIZE, -1L);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<Media> media = new ArrayList<>();
        for (int i = 0; i < uris.size() && media.size() < maxCount; i++) {
            String path = copyToCache(uris.get(i), i);
            // Files over the size limit are left out.
            if (path != null && (maxSize <= 0 || new File(path).length() <= maxSize)) {
                media.add(new Media(path));
            }
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra(PickerConfig.EXTRA_RESULT, media);
        setResult(PickerConfig.RESULT_CODE, result);
        finish();
    }

    /** Copies the picked content into the cache; null if it can't be read. */
    private String copyToCache(Uri uri, int index) {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File dir = new File(getCacheDir(), "picked_media");
        dir.mkdirs();
        File file = new File(dir, "media_" + System.currentTimeMillis() + "_" + index
                + "." + (extension != null ? extension : "jpg"));
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
