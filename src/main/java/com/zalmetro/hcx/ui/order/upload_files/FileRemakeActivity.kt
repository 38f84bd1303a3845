/*
 * Lets the user view and edit the remark of an uploaded file and send it to the server. initView
 * reads the record id, the remark and three status flags from the launching intent, fills the
 * editor and keeps a live character counter. The id goes into hashMap once at start. Pressing
 * confirm adds the trimmed remark and hands the map to the presenter. On success the screen
 * returns RESULT_OK to its caller and closes.
 */
package com.zalmetro.hcx.ui.order.upload_files

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.mvp.presenter.UpDateRemakePresenter
import com.zalmetro.hcx.mvp.view.UpDateFileRemakeView
import com.zalmetro.hcx.utils.LogUtils
import com.zalmetro.hcx.utils.Tip

class FileRemakeActivity : KTBaseActivity<UpDateRemakePresenter>(),
    UpDateFileRemakeView, View.OnClickListener {
    private var fileRemake: String = ""
    private var id_2: Int = -1
    /**
     * The status fields fall back to -1 when the caller leaves out an extra, and -1 never matches
     * the values checked below, so the confirm button then stays visible.
     */
    private var checkStatus: Int = -1
    private var upStatus: Int = -1
    private var taskStatus = 0
    override fun createPresenter(): UpDateRemakePresenter {
        return UpDateRemakePresenter(this)
    }

    override fun getNewsData() {

    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_file_remake,null,false)
    }

    override fun initView() {
       setTranslucentStatus(true);
        findViewById<TextView>(R.id.btn_config).setOnClickListener(this)

        // A missing "remake" extra comes back as null, and the template turns it into the text
        // "null". That is why the check below also rejects "null".
        fileRemake = "${intent.getStringExtra("remake")}"

        id_2 = intent.getIntExtra("id",-1)

        checkStatus = intent.getIntExtra("checkStatus",-1)
        upStatus = intent.getIntExtra("upStatus", -1)
        taskStatus = intent.getIntExtra("taskStatus", -1)
        LogUtils.debug("xxxxxx","${checkStatus.toString()}")
        if (fileRemake.isNotEmpty() && fileRemake != "null"){
            findViewById<EditText>(R.id.et_file_remake).setText(fileRemake)
        }
        // Sets the counter once for the prefilled remark, since the watcher below only fires on
        // later edits.
        findViewById<TextView>(R.id.tv_remake_num).setText("${findViewById<EditText>(R.id.et_file_remake).text.length}/200" )
        // Any one of these states is enough to hide confirm, so the remark can no longer be sent;
        // for example checkStatus 0, upStatus 0 and taskStatus 3 still hides it.
        if (checkStatus == 1 || upStatus == 1 || taskStatus == 3){
            findViewById<TextView>(R.id.btn_config).visibility = View.GONE
        }else{
            findViewById<TextView>(R.id.btn_config).visibility = View.VISIBLE
        }

        // Stored once here, so every confirm press reuses the same map and only overwrites
        // "uploadRemark".
        hashMap.put("id",id_2)
        findViewById<EditText>(R.id.et_file_remake).addTextChangedListener(object :TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Counts the raw text including spaces, while onClick sends it trimmed: "  ab "
                // shows 5/200 but sends "ab".
                findViewById<TextView>(R.id.tv_remake_num).setText("${s!!.length}/200" )
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

    }
    private val hashMap = HashMap<String,Any>()

    override  fun getUpDateFileRemake(msgCode: MsgCode) {
        // Any other code leaves the screen open and shows nothing; only messages routed through
        // getErrorMsg appear.
        if (msgCode.code == 200){
            Tip.showTip(this,msgCode.msg)
            // 用于接收返回时的数据
            setResult(Activity.RESULT_OK,intent);
            finish()
        }

    }

    override fun getErrorMsg(msg: String) {
        Tip.showTip(this,msg)
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.btn_config -> {
                hashMap.put("uploadRemark",findViewById<EditText>(R.id.et_file_remake).text.trim().toString())
                presenter.setUpdateRemake(hashMap)
            }
        }
    }
}
