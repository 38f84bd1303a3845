// Stand-in for com.cherry.lib.doc.DocViewerActivity (DocViewer library, not served by any registry):
// instead of its own viewer screen, launchDocViewer hands the document to whatever app on the device
// views it (ACTION_VIEW), or says that none can.
package com.cherry.lib.doc

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import java.io.File

class DocViewerActivity private constructor() {

    companion object {
        /** docSourceType, fileType and engine choose the original's own viewer; there is none here. */
        fun launchDocViewer(
            activity: AppCompatActivity,
            docSourceType: Int,
            path: String?,
            fileType: Int? = null,
            engine: Int? = null
        ) {
            if (path.isNullOrEmpty()) return
            val parsed = Uri.parse(path)
            val uri = if (parsed.scheme == null) Uri.fromFile(File(path)) else parsed
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(activity, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
