/*
 * Collects one company record with four text fields and a list of sub-rows, then returns it as
 * JSON to the screen that started it. The launching intent supplies "button_id", where 4002 means
 * edit and fills the fields from the "data" JSON. It also supplies "fromItem", a comma-separated
 * list of keys that decides which fields must be filled. Sub-rows are added or edited in
 * AddGuFenDataActivity under one request code, and onActivityResult tells the two cases apart by
 * the "button_id" it gets back. On save, the record and the adapter's current rows go into the
 * launching intent, and the screen finishes with RESULT_OK.
 */
package com.zalmetro.hcx.demo

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.GongSiGuDongAdapter
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.model.GongSiModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil
import kotlinx.android.synthetic.main.activity_add_gongsi_data.*

class AddGongSiDataActivity : KTBaseActivity<KtNullPresenter>(), KtNullView, View.OnClickListener {


    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_add_gongsi_data, null)
    }

    // Required flags, set from fromItem in initView and read only by the save checks; a false flag
    // lets its field be left empty.
    private var isName: Boolean = false
    private var isZBF: Boolean = false
    private var isThree: Boolean = false
    private var isFour: Boolean = false
    private var buttonId = -1
    private var gongSiModel: GongSiModel = GongSiModel()
    override fun initView() {
        setTranslucentStatus(true)
        rtv_xszp_save.setOnClickListener(this)
        tv_add_gufen.setOnClickListener(this)
        buttonId = intent.getIntExtra("button_id", -1)
        // A missing extra becomes the text "null" here, which matches no key below, so every field
        // then stays optional.
        fromItem = intent.getStringExtra("fromItem").toString()
        rv_haizi.layoutManager = LinearLayoutManager(this)
        rv_haizi.adapter = gongSiGuDongAdapter

        // The save button is shown only when the stored order status is 2; otherwise it is gone
        // and this screen cannot return a result.
        val orderState = SharedUtil.getOrderState().get("status", -1)
        rtv_xszp_save.visibility = if (orderState == 2) View.VISIBLE else View.GONE

        // Keys pair with fields as shown: "gongsimingcheng" marks the second field and "chiyouren"
        // the first. Unknown keys are ignored, and a repeated key just sets the same flag again.
        fromItem.split(",").forEach {
            when (it) {
                "gongsimingcheng" -> {
                    isZBF = true
                    tv_two_bt.visibility = View.VISIBLE
                }
                "chiyouren" -> {
                    isName = true
                    tv_one_bt.visibility = View.VISIBLE
                }
                "gufenbaifenbi" -> {
                    isThree = true
                    tv_three_bt.visibility = View.VISIBLE
                }
                "danrenzhiwu" -> {
                    isFour = true
                    tv_four_bt.visibility = View.VISIBLE
                }
            }
        }

        if (buttonId == 4002) {
            // Replaces the blank model, so the object saved later starts from the passed-in record
            // rather than from scratch.
            gongSiModel = GongSiModel.objectFromData(intent.getStringExtra("data"))
            et_one_body.setText(gongSiModel.chiyouren)
            et_two_body.setText(gongSiModel.gongsimingcheng)
            et_three_body.setText(gongSiModel.gufenbaifenbi)
            et_four_body.setText(gongSiModel.danrenzhiwu)
            gongSiGuDongAdapter.setList(gongSiModel.list)
        }

        // Tapping a row opens its editor with button_id 102, the row index and the row as JSON;
        // onActivityResult applies the answer to the index it gets back.
        gongSiGuDongAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this@AddGongSiDataActivity, AddGuFenDataActivity::class.java)
            intent.putExtra("button_id", 102)
            intent.putExtra("position", position)
            intent.putExtra("fromItem", fromItem)
            intent.putExtra("data", Gson().toJson(gongSiGuDongAdapter.data.get(position)))
            startActivityForResult(intent, REQUEST_CODE_ADD_ITEM)
        }
    }

    private val gongSiGuDongAdapter: GongSiGuDongAdapter by lazy { GongSiGuDongAdapter() }
    // Shared by the add and edit launches; the returned button_id, not the request code, picks the
    // branch in onActivityResult.
    private val REQUEST_CODE_ADD_ITEM = 1001
    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    private var fromItem: String = ""
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rtv_xszp_save -> {
                // Checks run in field order and each returns at the first empty required field, so
                // later fields are not checked in that tap.
                if (isName && AppUtils.isTextFieldEmpty(
                        this,
                        et_one_body.text.toString(),
                        "持有人"
                    )
                ) {
                    return
                }
                if (isZBF && AppUtils.isTextFieldEmpty(
                        this,
                        et_two_body.text.toString(),
                        "公司名称"
                    )
                ) {
                    return
                }
                if (isThree && AppUtils.isTextFieldEmpty(
                        this,
                        et_three_body.text.toString(),
                        "股份百分比"
                    )
                ) {
                    return
                }
                if (isFour && AppUtils.isTextFieldEmpty(
                        this,
                        et_four_body.text.toString(),
                        "担任职务"
                    )
                ) {
                    return
                }
                // All four fields are copied even when not required, so an optional empty field is
                // saved as an empty string.
                gongSiModel.chiyouren = et_one_body.text.toString()
                gongSiModel.gongsimingcheng = et_two_body.text.toString()
                gongSiModel.gufenbaifenbi = et_three_body.text.toString()
                gongSiModel.danrenzhiwu = et_four_body.text.toString()
                // Rows are taken from the adapter, so rows added or edited while this screen was
                // open are part of the saved record.
                gongSiModel.list=gongSiGuDongAdapter.data
                // The result is written into the intent that started this screen, so the caller
                // also gets back every extra it sent, position included.
                intent.putExtra("content", Gson().toJson(gongSiModel))
                intent.putExtra("button_id", buttonId)
                if (buttonId == 4002) {
                    intent.putExtra("position", intent.getIntExtra("position", -1))
                }
                setResult(RESULT_OK, intent)
                finish()
            }
            R.id.tv_add_gufen -> {
                val intent = Intent(this, AddGuFenDataActivity::class.java)
                intent.putExtra("button_id", 101)
                intent.putExtra("fromItem", fromItem)
                startActivityForResult(intent, REQUEST_CODE_ADD_ITEM)
            }
        }
    }

    override fun getNewsData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_ADD_ITEM && resultCode == RESULT_OK) {
            data?.let {
                val content = it.getStringExtra("content")
                val buttonId = it.getIntExtra("button_id", -1)
                when (buttonId) {
                    // 101 means a new row, which is appended after the existing ones.
                    101 -> {
                        val objectFromData = GongSiModel.ListBean.objectFromData(content)
                        gongSiGuDongAdapter.addData(objectFromData)
                        gongSiGuDongAdapter.notifyDataSetChanged()
                    }
                    // 102 means an edit: only the four list fields of the row at the returned
                    // position are replaced, and the row's other fields stay as they were. For
                    // example, position 2 updates the third row and redraws only that row.
                    102 -> {
                        val objectFromData = GongSiModel.ListBean.objectFromData(content)
                        val position = it.getIntExtra("position", -1)
                        gongSiGuDongAdapter.data[position].list_niandu =
                            objectFromData.list_niandu
                        gongSiGuDongAdapter.data[position].list_yeshourushu =
                            objectFromData.list_yeshourushu
                        gongSiGuDongAdapter.data[position].list_jinglirun =
                            objectFromData.list_jinglirun
                        gongSiGuDongAdapter.data[position].list_suoyouzhequanyi =
                            objectFromData.list_suoyouzhequanyi
                        gongSiGuDongAdapter.notifyItemChanged(position)
                    }
                }
            }
        }
    }

}
