/*
 * Shows the signed-in user's profile and lets the user edit it, with the presenter doing all
 * loading and saving and reporting back through the PersonalInformationView callbacks. Each
 * onResume asks the presenter for the profile, and getUserData then fills the views and caches the
 * model that the edit rows read from. Text fields are edited in ChangeUserDataActivity, the city
 * is picked here from a bundled JSON list, and the avatar goes through a permission check, a
 * source dialog and the media picker before upload. Every save or upload that reports code 200
 * triggers a fresh profile fetch, so the screen always shows what the server holds.
 */
package com.zalmetro.hcx.ui.user

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.dmcbig.mediapicker.PickerConfig
import com.dmcbig.mediapicker.entity.Media
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.bean.user.Province
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.model.UpUserAvatarModel
import com.zalmetro.hcx.model.UserDataModel
import com.zalmetro.hcx.mvp.presenter.PersonalInformationPresenter
import com.zalmetro.hcx.mvp.view.PersonalInformationView
import com.zalmetro.hcx.utils.AddressPicker
import com.zalmetro.hcx.utils.BaseDialog
import com.zalmetro.hcx.utils.ConvertUtils
import com.zalmetro.hcx.utils.ImagePrickerUtil
import com.zalmetro.hcx.utils.ImageUtil
import com.zalmetro.hcx.utils.IntentUtils
import com.zalmetro.hcx.utils.PermissionUtil
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_personal_information.*
import java.util.ArrayList
import java.util.HashMap

class PersonalInformationActivity : KTBaseActivity<PersonalInformationPresenter>(), PersonalInformationView,
    View.OnClickListener, PermissionUtil.OnRequestPermissionsResultCallbacks {


    /**
     * Source chooser built by getImg. onClick dismisses it with !!, which works because the
     * dialog_* buttons only exist after getImg has assigned it.
     */
    private var dialog: Dialog? = null
    /**
     * Last profile delivered by getUserData. It stays null until the first response, and row taps
     * before then pass a null "data" value.
     */
    private var mineUserData: UserDataModel? = null
    private val RC_CHOOSE_PHOTO: Int = 2
    /**
     * Request code for the permission request in showDialog, matched again in the grant, deny and
     * settings paths.
     */
    private val REQUEST_CODE_CAMERA = 101

    /**
     * Media returned by the picker, replaced on every accepted result.
     */
    private var select: MutableList<Media>? = ArrayList()
    /**
     * Paths taken from select. Only the first one is uploaded.
     */
    private val list = mutableListOf<String>()

    override fun createPresenter(): PersonalInformationPresenter {
        return PersonalInformationPresenter(this)
    }

    override fun getNewsData() {

    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_personal_information, null)
    }

    /**
     * Routes every clickable profile row and the avatar through this activity's onClick.
     */
    override fun initView() {
        setTranslucentStatus(true)
        setShowDialog(true)

        img_user_logo.setOnClickListener(this)
        rl_name.setOnClickListener(this)

        rl_user_country.setOnClickListener(this)
        rl_user_jiedao.setOnClickListener(this)
        rl_user_email.setOnClickListener(this)
        rl_user_phone.setOnClickListener(this)
        rl_user_city.setOnClickListener(this)

        rl_wx_bind.setOnClickListener(this)
    }

    /**
     * Handles both the profile rows and the buttons of the getImg dialog. Text rows open
     * ChangeUserDataActivity with "type" 1 for name, 2 for country, 3 for address, 4 for email or
     * 5 for phone, and pass the current cached value as "data".
     */
    override fun onClick(v: View) {
        when (v.id) {

            R.id.rl_name -> {
                val bundle = Bundle()
                bundle.putInt("type", 1)
                bundle.putString("data", mineUserData?.data?.nickName)
                IntentUtils.skip(this, ChangeUserDataActivity().javaClass, false, bundle)
            }

            R.id.rl_user_city -> {
                prepareData()
            }

            R.id.rl_user_country -> {
                val bundle = Bundle()
                bundle.putInt("type", 2)
                bundle.putString("data", mineUserData?.data?.country)
                IntentUtils.skip(this, ChangeUserDataActivity().javaClass, false, bundle)
            }

            R.id.rl_user_jiedao -> {
                val bundle = Bundle()
                bundle.putInt("type", 3)
                bundle.putString("data", mineUserData?.data?.address)
                IntentUtils.skip(this, ChangeUserDataActivity().javaClass, false, bundle)
            }

            R.id.rl_user_email -> {
                val bundle = Bundle()
                bundle.putInt("type", 4)
                bundle.putString("data", mineUserData?.data?.email)
                IntentUtils.skip(this, ChangeUserDataActivity().javaClass, false, bundle)
            }

            R.id.rl_user_phone -> {
                val bundle = Bundle()
                bundle.putInt("type", 5)
                bundle.putString("data", mineUserData?.data?.phonenumber)
                IntentUtils.skip(this, ChangeUserDataActivity().javaClass, false, bundle)
            }

            R.id.rl_wx_bind -> {
                Tip.showTip(this, "陆续开放中")
            }

            R.id.img_user_logo -> {

                // All three permissions must already be held to go straight to the chooser. If any
                // is missing, the explanation dialog comes first.
                if (PermissionUtil.hasPermissons(
                        this,
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                    getImg()
                } else {
                    showDialog()
                }


            }

            R.id.dialog_finish -> {
                dialog!!.dismiss()
            }

            R.id.dialog_photograph -> {//拍摄
                ImagePrickerUtil.Photograph(this)
                dialog!!.dismiss()
            }

            R.id.dialog_album -> {//相册
                ImagePrickerUtil.AlbumSelection(this, 1, -1L, 100)
                dialog!!.dismiss()
            }

        }

    }


    /**
     * Builds a new dialog on each call. The back key can't close it, but a touch outside can. Its
     * width is 80% of the screen, so a 1080 px display gives 864 px.
     */
    @SuppressLint("InflateParams")
    fun getImg() {
        dialog = Dialog(this, R.style.DialogTheme)
        dialog!!.setContentView(R.layout.dialog_up_heardimg)
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setCancelable(false)
        val dialog_finish = dialog!!.findViewById<TextView>(R.id.dialog_finish)
        val dialog_photograph = dialog!!.findViewById<TextView>(R.id.dialog_photograph)
        val dialog_album = dialog!!.findViewById<TextView>(R.id.dialog_album)
        dialog_finish.setOnClickListener(this)
        dialog_photograph.setOnClickListener(this)
        dialog_album.setOnClickListener(this)
        val mScreenWidth = windowManager.defaultDisplay.width
        val dialogWindow = dialog!!.window
        val lp = dialogWindow!!.attributes
        lp.width = (mScreenWidth * 0.8).toInt()
        dialog!!.window!!.attributes = lp
        dialog!!.window!!.setGravity(Gravity.CENTER)
        dialog!!.show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 把申请权限的回调交由PermissionUtil处理
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Any grant for REQUEST_CODE_CAMERA opens the chooser, whatever the value of isAllGranted.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>, isAllGranted: Boolean) {
        if (requestCode == REQUEST_CODE_CAMERA) {
            getImg()
        }

    }

    /**
     * When only some permissions are refused, the user sees a tip. When all are refused, the app's
     * system settings page opens under the same request code.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>, isAllDenied: Boolean) {
        if (requestCode == REQUEST_CODE_CAMERA && !isAllDenied) {
            Tip.showTip(this, "需要权限才能使用此功能")
        } else if (requestCode == REQUEST_CODE_CAMERA && isAllDenied) {
            PermissionUtil.startApplicationDetailsSettings(this, REQUEST_CODE_CAMERA)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Camera results are accepted on the request code alone. Album results also need
        // PickerConfig.RESULT_CODE. Both are read through the same EXTRA_RESULT list.
        if (requestCode == ImagePrickerUtil.REQUEST_PHOTOGRAPH || (requestCode == ImagePrickerUtil.REQUEST_ALBUM && resultCode == PickerConfig.RESULT_CODE)) {
            if (null != data) {
                //返回已选择的图片数据
                select = data.getParcelableArrayListExtra(PickerConfig.EXTRA_RESULT)

                // Clearing first makes list[0] the first pick of this result rather than one left
                // over from an earlier pick.
                if (list.size > 0) {
                    list.clear()
                }

                if (null != select) {
                    if (select!!.size > 0) {
                        for (i in select!!) {
                            val path = i.path
                            list.add(path)
                        }
                        Tip.showTip(this, "上传中")
                        showLoading()
                        // Only the first selected path is sent. The reply arrives in upUserFile.
                        presenter.upFile(this.list[0].toString())
                    }
                }
            }
        }
    }


    /**
     * Reads and parses assets/city.json on every tap. The picker hides the county level, so only a
     * province and a city come back.
     */
    fun prepareData() {
        val provinces = ArrayList<Province>()
        val json = ConvertUtils.toString(assets.open("city.json"))
        val items = Gson().fromJson(json, Array<Province>::class.java)
        for (item in items) {
            provinces.add(item)
        }

        val picker =
            AddressPicker(this, provinces as List<Province>)
        picker.setHideCounty(true)
        picker.setHideProvince(false)
        picker.setAnimationStyle(R.style.ActionSheetDialogAnimation)
        picker.setSubmitTextColor(resources.getColor(R.color.color_0074E7))
        picker.setOnAddressPickListener { province, city, _ ->
            tv_user_city.text = province.name + " " + city.name + " "
            showLoading()
            val map: HashMap<String, Any> = HashMap()
            map["city"] = tv_user_city.text.toString()
            // The save result comes back through setUserDta.
            presenter.setUserData(map)
        }
        picker.show()
    }


    /**
     * Caches the model for the edit rows and fills each field. A blank avatar leaves whatever
     * image the view already shows.
     */
    override fun getUserData(mineUserDataBean: UserDataModel) {
        mineUserData = mineUserDataBean
        tv_user_name.setText(mineUserDataBean.data.nickName)

        tv_user_bindphone.setText(mineUserDataBean.data.mobilePhone)

        tv_user_country.setText(mineUserDataBean.data.country)
        tv_user_city.setText(mineUserDataBean.data.city)
        tv_user_jiedao.setText(mineUserDataBean.data.address)
        tv_user_email.setText(mineUserDataBean.data.email)

        tv_user_phone.setText(mineUserDataBean.data.phonenumber)

        if (!TextUtils.isEmpty(mineUserDataBean.data.avatar)) {
            ImageUtil.loadCircleImageView(this, img_user_logo, mineUserDataBean.data.avatar)
        }

    }

    /**
     * Code 200 refetches the profile so the saved value is shown. Any other code only shows the
     * message.
     */
    override fun setUserDta(msgCode: MsgCode) {
        Tip.showTip(this, msgCode.msg)
        if (msgCode.code == 200) {
            showLoading()
            presenter.getUserData()
        }
    }

    /**
     * Only code 200 shows the message and refetches. Other codes are silent here.
     */
    override fun upUserFile(imgBean: UpUserAvatarModel) {

        val code = imgBean.code
        if (code == 200) {
            Tip.showTip(this, imgBean.msg)
            presenter.getUserData()
        }

    }

    override fun getErrorMsg(msg: String) {
        Tip.showTip(this, msg)
    }

    /**
     * Refetching on every resume is how edits made in ChangeUserDataActivity appear when the user
     * returns.
     */
    override fun onResume() {
        super.onResume()
        presenter.getUserData()
    }

    /**
     * Explains why storage and camera access are needed before the system prompt appears. The left
     * button requests all three permissions under REQUEST_CODE_CAMERA, and the right button only
     * closes the dialog.
     */
    private fun showDialog() {
        val mDialog = BaseDialog(
            this,
            "获取权限",
            "当您使用APP时，会在上传文件、图片、拍照、实名验证等功能时访问手机存储权限。不授权上述权限，不影响APP其他功能使用。",
            "确定",
            "取消",
            0
        )
        mDialog.setCancel(false)
        mDialog.setOnClickLeftListener {
            PermissionUtil.requestPerssions(
                this, REQUEST_CODE_CAMERA,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            mDialog.dismiss()

        }
        mDialog.setOnClickRightListener {

            mDialog.dismiss()

        }
        mDialog.show()
    }
}
