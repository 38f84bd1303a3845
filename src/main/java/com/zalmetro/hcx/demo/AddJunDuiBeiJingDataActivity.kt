/*
 * Shows a form for one JunDuiBeiJingModel record, either blank or filled from JSON in the
 * launching intent, and returns the edited record as JSON through the activity result. The
 * comma-separated "fromItem" extra decides which fields are required: initView sets the is* flags
 * and shows their markers, and the save branch of onClick checks only the flagged fields before it
 * copies every field back into the model. The nested ListBean entries live in zhanYiAdapter.
 * Adding or editing one of them launches AddZhanJiDataActivity with request code 1001, and
 * onActivityResult merges the reply into the adapter according to the "button_id" that comes back
 * (101 adds, 102 edits). The adapter's list is written into the model only at save time.
 */
package com.zalmetro.hcx.demo

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.csdn.roundview.RoundTextView
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.ZhanYiAdapter
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.model.JunDuiBeiJingModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil
import com.zalmetro.hcx.utils.Tip

class AddJunDuiBeiJingDataActivity : KTBaseActivity<KtNullPresenter>(), KtNullView,
    View.OnClickListener {


    override fun createPresenter() = KtNullPresenter(this)

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_add_junduibeijing_data, null)
    }


    /**
     * Required-field flags, set only in initView from "fromItem"; when a flag is false its field
     * may be left empty on save. isName guards et_one_body, isBDSJ et_two_body, isMTJJ both date
     * fields, isFour et_four_body and isFive the yes/no image pair.
     */
    private var isName = false
    private var isBDSJ = false
    private var isMTJJ = false
    private var isFour = false
    private var isFive = false
    /**
     * Launch mode from the "button_id" extra; 2802 loads an existing record for editing, and the
     * value is passed back unchanged with the result.
     */
    private var buttonId = -1
    /**
     * Starts empty and is replaced by the parsed "data" extra in edit mode. Saving overwrites only
     * the form's fields, so any other fields of the parsed record are kept.
     */
    private var junDuiBeiJingModel: JunDuiBeiJingModel = JunDuiBeiJingModel()
    private var formItem: String = ""
    private val REQUEST_CODE_ADD_ITEM = 1001
    /**
     * Cleared and refilled on every save with exactly two entries, start date then end date, even
     * when they are empty.
     */
    private var timeList: MutableList<String> = ArrayList()
    private val zhanYiAdapter = ZhanYiAdapter()
    override fun initView() {
        setTranslucentStatus(true)

        findViewById<RoundTextView>(R.id.rtv_pw_save).setOnClickListener(this)
        findViewById<EditText>(R.id.tv_start_time).setOnClickListener(this)
        findViewById<EditText>(R.id.tv_end_time).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_five_fou).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_five_shi).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_add_zhanyi_data).setOnClickListener(this)
        findViewById<RecyclerView>(R.id.rv_zhanyi).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_zhanyi).adapter = zhanYiAdapter
        // The save button is visible only when the stored status is 2; otherwise this screen
        // offers no way to return a result.
        var orderState = SharedUtil.getOrderState().get("status", -1)

        if (orderState == 2) {
            findViewById<RoundTextView>(R.id.rtv_pw_save).visibility = View.VISIBLE
        } else {
            findViewById<RoundTextView>(R.id.rtv_pw_save).visibility = View.GONE
        }
        buttonId = intent.getIntExtra("button_id", -1)
        // Appending "" turns a missing extra into the string "null", which matches no key, so in
        // that case no field becomes required.
        formItem = intent.getStringExtra("fromItem") + ""
        // Unknown keys are ignored, and a repeated key only sets the same flag again.
        formItem.split(",").forEach {
            when (it) {
                "junxian" -> {
                    isBDSJ = true
                    findViewById<TextView>(R.id.tv_two_bt).visibility = View.VISIBLE
                }

                "junduibianhao" -> {
                    isName = true
                    findViewById<TextView>(R.id.tv_one_bt).visibility = View.VISIBLE
                }

                "zhanguanxingming" -> {
                    isFour = true
                    findViewById<TextView>(R.id.tv_four_bt).visibility = View.VISIBLE
                }

                "shijian" -> {
                    isMTJJ = true
                    findViewById<TextView>(R.id.tv_three_bt).visibility = View.VISIBLE
                }

                "canjiaguzhanyi" -> {
                    isFive = true
                    findViewById<TextView>(R.id.tv_five_bt).visibility = View.VISIBLE
                }


            }
        }
        if (buttonId == 2802) {
            junDuiBeiJingModel = JunDuiBeiJingModel.objectFromData(intent.getStringExtra("data"))
            // Dates are restored only when there are at least two entries; index 0 is the start
            // and index 1 the end, the same order used on save.
            if (junDuiBeiJingModel.shijian != null&&junDuiBeiJingModel.shijian.size>1) {
                findViewById<EditText>(R.id.tv_start_time).setText(junDuiBeiJingModel.shijian[0])
                findViewById<EditText>(R.id.tv_end_time).setText(junDuiBeiJingModel.shijian[1])
            }
            findViewById<EditText>(R.id.et_one_body).setText(junDuiBeiJingModel.junduibianhao)
            findViewById<EditText>(R.id.et_two_body ).setText(junDuiBeiJingModel.junxian)
            findViewById<EditText>(R.id.et_four_body).setText(junDuiBeiJingModel.zhanguanxingming)
            // Only "是" selects yes and only "否" selects no; any other value, including null,
            // selects neither.
            var shi = junDuiBeiJingModel.canjiaguzhanyi == "是"
            findViewById<ImageView>(R.id.img_five_shi).isSelected = shi
            findViewById<ImageView>(R.id.img_five_fou).isSelected = junDuiBeiJingModel.canjiaguzhanyi == "否"
            zhanYiAdapter.setList(junDuiBeiJingModel.list)
        }

        // Editing an item sends its index and its JSON with button_id 102; onActivityResult later
        // finds the item again by the "position" that comes back.
        zhanYiAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this, AddZhanJiDataActivity::class.java)
            intent.putExtra("button_id", 102)
            intent.putExtra("position", position)
            intent.putExtra("fromItem", formItem)
            intent.putExtra("data", Gson().toJson(zhanYiAdapter.data.get(position)))
            startActivityForResult(intent, REQUEST_CODE_ADD_ITEM)
        }

    }


    override fun getNewsData() {

    }

    override fun onClick(v: View?) {




        when (v!!.id) {
            R.id.tv_end_time -> {
                // The date is built by joining the picker's three values with dashes, with no
                // padding or reformatting here.
                AppUtils.onYearMonthDay(this) { year, month, day ->
                    findViewById<EditText>(R.id.tv_end_time).setText("$year-$month-$day")
                }
            }

            R.id.tv_start_time -> {
                AppUtils.onYearMonthDay(this) { year, month, day ->
                    findViewById<EditText>(R.id.tv_start_time).setText("$year-$month-$day")
                }
            }

            // The two images work as a radio pair: each click selects one and clears the other, so
            // at most one is ever selected.
            R.id.img_five_fou -> {
                findViewById<ImageView>(R.id.img_five_fou).isSelected = true
                findViewById<ImageView>(R.id.img_five_shi).isSelected = false
            }

            R.id.img_five_shi -> {
                findViewById<ImageView>(R.id.img_five_fou).isSelected = false
                findViewById<ImageView>(R.id.img_five_shi).isSelected = true
            }

            R.id.rtv_pw_save -> {
                //校验数据
                if (isName) {
                    if (AppUtils.isTextFieldEmpty(
                            this,
                            findViewById<EditText>(R.id.et_one_body).text.toString(),
                            "军队编号"
                        )
                    ) {
                        return
                    }
                }
                if (isBDSJ) {
                    if (AppUtils.isTextFieldEmpty(
                            this,
                            findViewById<EditText>(R.id.et_two_body).text.toString(),
                            "军衔"
                        )
                    ) {
                        return
                    }
                }
                if (isMTJJ) {
                    if (AppUtils.isTextFieldEmpty(
                            this,
                            findViewById<EditText>(R.id.tv_start_time).text.toString(),
                            "开始日期"
                        )
                    ) {
                        return
                    }
                    if (AppUtils.isTextFieldEmpty(
                            this,
                            findViewById<EditText>(R.id.tv_end_time).text.toString(),
                            "结束日期"
                        )
                    ) {
                        return
                    }
                }

                if (isFour) {
                    if (AppUtils.isTextFieldEmpty(
                            this,
                            findViewById<EditText>(R.id.et_four_body).text.toString(),
                            "长官姓名"
                        )
                    ) {
                        return
                    }
                }

                // Neither option selected is allowed only when isFive is false.
                if (isFive) {
                    if (!findViewById<ImageView>(R.id.img_five_fou).isSelected && !findViewById<ImageView>(
                            R.id.img_five_shi
                        ).isSelected
                    ) {
                        Tip.showTip(this, "请选择是否参加过战役")
                        return
                    }
                }




                // Both dates are stored whether or not isMTJJ made them required.
                timeList.clear()
                timeList.add(findViewById<EditText>(R.id.tv_start_time).text.toString())
                timeList.add(findViewById<EditText>(R.id.tv_end_time).text.toString())
                junDuiBeiJingModel.apply {
                    junduibianhao = findViewById<EditText>(R.id.et_one_body).text.toString()
                    junxian = findViewById<EditText>(R.id.et_two_body).text.toString()
                    shijian = timeList
                    zhanguanxingming = findViewById<EditText>(R.id.et_four_body).text.toString()
                    // If neither option is selected, which is allowed when this field is not
                    // required, the value stored is "".
                    canjiaguzhanyi =
                        if (findViewById<ImageView>(R.id.img_five_fou).isSelected) "否" else if (findViewById<ImageView>(R.id.img_five_shi).isSelected) "是" else ""
                    // The model's list is set to the adapter's current data, including items added
                    // or edited in this session.
                    list = zhanYiAdapter.data
                }

                // The result reuses this activity's own launching intent, so its original extras
                // such as "data" and "fromItem" go back alongside "content" and "button_id".
                intent.putExtra("content", Gson().toJson(junDuiBeiJingModel))
                intent.putExtra("button_id", buttonId)
                // The position is read from the same intent it is written to, so it comes back
                // unchanged, or as -1 if none was given.
                if (buttonId == 2802) {
                    intent.putExtra("position", intent.getIntExtra("position", -1))
                }
                // -1 is the value of Activity.RESULT_OK, which the caller's result check expects.
                setResult(-1, intent)
                finish()

            }

            R.id.tv_add_zhanyi_data -> {
                val intent = Intent(this, AddZhanJiDataActivity::class.java)
                intent.putExtra("button_id", 101)
                intent.putExtra("fromItem", formItem)
                startActivityForResult(intent, REQUEST_CODE_ADD_ITEM)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, other request codes and results without data are ignored.
        if (requestCode == REQUEST_CODE_ADD_ITEM && resultCode == Activity.RESULT_OK && data != null) {
            // 获取返回的数据
            val content = data.getStringExtra("content")
            val button_id = data.getIntExtra("button_id", -1)
            // Any button_id other than 101 or 102 is ignored.
            when (button_id) {
                101 -> {
                    // Appends the new entry at the end of the adapter's list.
                    zhanYiAdapter.addData(
                        JunDuiBeiJingModel.ListBean.objectFromData(content)
                    )
                    zhanYiAdapter.notifyDataSetChanged()
                }

                102 -> {
                    // Only list_didian and list_shijian are copied into the existing item; every
                    // other field of the returned bean is dropped.
                    val bean = JunDuiBeiJingModel.ListBean.objectFromData(content)
                    var position = data.getIntExtra("position", -1)
                    zhanYiAdapter.data.get(position).list_didian =
                        bean.list_didian
                    zhanYiAdapter.data.get(position).list_shijian =
                        bean.list_shijian
                    // Only the edited row is redrawn, while the add path above refreshes the whole
                    // list.
                    zhanYiAdapter.notifyItemChanged(position)

                }
            }
        }
    }

}
