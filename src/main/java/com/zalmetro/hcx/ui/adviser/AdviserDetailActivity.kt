/*
 * Shows one adviser's profile, received as JSON from AdviserListActivity, and offers calling,
 * online consulting, booking, copying the WeChat id and saving the QR code. initView builds
 * adviseData from the intent extras and fills the views. On API 23 and later it also requests
 * storage and camera permissions. It then loads the QR code through Glide into imgBitmap and asks
 * the presenter to log the view by adviser id. onClick routes each button using adviseData, and a
 * long-press hands imgBitmap to saveImage29, which writes it into MediaStore.
 */
package com.zalmetro.hcx.ui.adviser

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.csdn.roundview.RoundLinearLayout
import com.csdn.roundview.RoundTextView
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.adviser.AdviserListBean.DataBean.ListBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.bean.login.OneClickLoginActivity
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.mvp.presenter.AdvsierViewPresenter
import com.zalmetro.hcx.mvp.view.AdviserDetailView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.BaseWXDialog
import com.zalmetro.hcx.utils.ImageUtil
import com.zalmetro.hcx.utils.JumpUtils
import com.zalmetro.hcx.utils.Tip

import java.io.FileNotFoundException

class AdviserDetailActivity : KTBaseActivity<AdvsierViewPresenter>(), AdviserDetailView,
    View.OnClickListener {

    /**
     * Holds the QR bitmap once Glide delivers it and stays null until then, so a long-press before
     * loading finishes saves nothing.
     */
    var imgBitmap: Bitmap? = null


    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_adviser_detail, null)
    }

    override fun initView() {
        setTranslucentStatus(true)

        // Everything that depends on the adviser runs only when extras exist; the header padding
        // and button listeners below are set either way.
        val b = intent.extras
        if (b != null) {

            // The "data" extra is the Gson JSON of one list item, written by the item click in
            // AdviserListActivity.
            adviseData = ListBean.objectFromData(b.getString("data"))


            ImageUtil.displayDIYNet(
                this, adviseData!!.adviserPhoto,
                findViewById<View>(R.id.img_item_id_photo) as ImageView, 10
            )

            findViewById<TextView>(R.id.tv_item_name).text = adviseData!!.enName
            findViewById<TextView>(R.id.tv_item_introduction).text = adviseData!!.adviserIntro
            findViewById<TextView>(R.id.tvWxName).text = adviseData!!.wechatNo

            // Runtime permission checks exist from API 23 on; the request goes out with code 101
            // if either permission is missing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                var permissions = arrayOf<String>(
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.CAMERA",
                )

                if (permissions.any { checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }) {
                    //没有权限，申请权限。
                    requestPermissions(permissions, 101)
                }

            }

            // Loads as a Bitmap rather than straight into the ImageView, so the same bitmap can be
            // kept in imgBitmap for saving.
            Glide.with(context).asBitmap().load(
                AppUtils.isHttps(
                    adviseData!!.wechatQrCode)
            ).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    findViewById<ImageView>(R.id.imgWechatQrCode).setImageBitmap(resource)
                    imgBitmap = resource
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                }
            })


            // Returning true consumes the long-press even when imgBitmap is still null.
            findViewById<ImageView>(R.id.imgWechatQrCode).setOnLongClickListener {
                imgBitmap?.let { it1 -> saveImage29(it1) }
                true
            }


            findViewById<TextView>(R.id.tv_item_position).text = adviseData!!.post

            // Experience follows the position with a "|" separator, so workingAge "3" shows as
            // "|3"; a null or empty value hides the view instead.
            if (TextUtils.isEmpty(adviseData!!.workingAge)) {
                findViewById<TextView>(R.id.tv_item_experience).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tv_item_experience).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_item_experience).text =
                    "|" + adviseData!!.workingAge
            }

            // Sends the adviser id to the presenter; the reply arrives in getLog, whose body is
            // empty.
            presenter.getLog(adviseData!!.id.toString())
        }

        hideTitle()
        findViewById<ImageView>(R.id.imgFinish).setOnClickListener(this)
        // The status bar is translucent, so the header gets top padding equal to the status bar
        // height to sit below it.
        findViewById<FrameLayout>(R.id.flHeard).setPadding(
            0,
            this.getStatusBarHeight(), 0, 0
        )
        findViewById<RoundLinearLayout>(R.id.rtv_call_phone).setOnClickListener(this)
        findViewById<RoundLinearLayout>(R.id.rtv_online_consultation).setOnClickListener(this)
        findViewById<RoundTextView>(R.id.rtv_yuyue).setOnClickListener(this)
        findViewById<TextView>(R.id.tvWxName).setOnClickListener(this)
        findViewById<RoundTextView>(R.id.rtvCopy).setOnClickListener(this)
    }

    /**
     * 点击事件的回调
     */
    override fun onClick(v: View) {
        when (v!!.id) {
            R.id.imgFinish -> finish()
            R.id.rtv_call_phone -> {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                val intent = Intent(Intent.ACTION_DIAL)
                val data: Uri = Uri.parse("tel:" + adviseData!!.mobileNum)
                intent.data = data
                startActivity(intent)
            }
            R.id.rtv_online_consultation -> {
                //在线咨询
                val b = Bundle()
                // Online consultation opens the consulting screen with the adviserNo and no login
                // check, unlike booking below.
                b.putString("adviserNo", adviseData!!.adviserNo.toString())
                JumpUtils.skip(this, ConsultingServiceMessageActivity().javaClass, false, b)
            }
            R.id.rtvCopy -> {
                // Copies whatever tvWxName shows, which initView set to wechatNo, then shows a
                // cancellable dialog.
                val clipboard =
                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                //创建一个新的文本clip对象
                val clip: ClipData = ClipData.newPlainText(
                    "Label",
                    findViewById<TextView>(R.id.tvWxName).text.toString()
                )

                //把clip对象放在剪贴板中
                clipboard.setPrimaryClip(clip)
                val baseWXDialog = BaseWXDialog(this)
                baseWXDialog.setCancel(true)
                baseWXDialog.show()
            }
            R.id.rtv_yuyue -> {
                //预约
                if (AppUtils.isUerLogin()) {
                    // Booking opens the same consulting screen with the same adviserNo, but only
                    // for a logged-in user; anyone else goes to one-click login.
                    val b = Bundle()
                    b.putString("adviserNo", adviseData!!.adviserNo.toString())
                    JumpUtils.skip(this, ConsultingServiceMessageActivity().javaClass, false, b)
                } else {
                    JumpUtils.skip(this, OneClickLoginActivity().javaClass, false, null)
                }

            }
        }
    }

    //往外部存储中写入文件
    private fun saveImage29(toBitmap: Bitmap) {
        // Creates an empty image row in MediaStore first; its Uri is the target the bitmap is then
        // written into.
        val insert =
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
        try {
            // 获得写入流
            val outputStream = contentResolver.openOutputStream(insert!!, "rw")
            // use closes the stream even if compress throws; the JPEG is written at quality 90 of
            // 100.
            val saved = outputStream!!.use { toBitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            if (saved) {
                Log.e("保存成功", "success")
                Tip.showTip(this, "保存成功")
            } else {
                Log.e("保存失败", "fail")
                // Removes the empty row so that a failed write leaves no blank entry behind.
                contentResolver.delete(insert, null, null)
            }


        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            // Same cleanup when the output stream for the new Uri cannot be opened.
            insert?.let { contentResolver.delete(it, null, null) }
        }
    }

    override fun createPresenter(): AdvsierViewPresenter {
        return AdvsierViewPresenter(this)
    }

    /**
     * Set in initView from the extras and read by onClick for the phone number and adviserNo.
     */
    var adviseData: ListBean? = null


    /**
     * These view callbacks have empty bodies, so errors and replies from the presenter are not
     * shown.
     */
    override fun getErrorMsg(msg: String) {
    }

    override fun getLog(msgCode: MsgCode) {
    }

    override fun getNewsData() {
    }
}
