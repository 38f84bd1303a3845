/*
 * Collects a year and three text values into a GongSiModel.ListBean and returns it as JSON to the
 * activity that started it. initView reads the launch extras: the comma-separated "fromItem" keys
 * decide which fields are required and show their markers, and a button_id of 102 fills the form
 * from the "data" JSON. Tapping the year field calls showTime, which opens a bottom-sheet wheel
 * picker whose confirm and cancel buttons are handled by this same onClick. Saving checks the
 * required fields in order, copies all four fields into the model and finishes with RESULT_OK.
 */
package com.zalmetro.hcx.demo

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.csdn.roundview.RoundTextView
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.model.GongSiModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil

class AddGuFenDataActivity : KTBaseActivity<KtNullPresenter>(), KtNullView, View.OnClickListener {
    /**
     * Read from the "button_id" extra, or -1 when absent, and sent back unchanged in the result.
     */
    private var buttonId: Int = -1
    /**
     * Starts blank and is replaced by the decoded "data" extra when buttonId is 102, so on edit
     * the saved JSON is built on the decoded object rather than a new one.
     */
    private var gongSiModel: GongSiModel.ListBean = GongSiModel.ListBean()

    private var formItem = ""
    /**
     * Each flag is set only when its key appears in formItem; a false flag skips that field's
     * empty check on save.
     */
    private var isName: Boolean = false
    private var isBDSJ: Boolean = false
    private var isFour: Boolean = false
    private var isThree: Boolean = false
    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun getNewsData() {
    }

    override fun setContentLayoutView(): View {
        return (layoutInflater.inflate(R.layout.activity_add_gufen_data, null))
    }

    override fun initView() {
        setTranslucentStatus(true)
        findViewById<EditText>(R.id.ev_one_body).setOnClickListener(this)
        findViewById<RoundTextView>(R.id.rtv_pw_save).setOnClickListener(this)
        // Reads "status" from the stored order state, defaulting to -1; the save button is shown
        // only for status 2, so with any other value the form cannot be submitted.
        val orderStatus = SharedUtil.getOrderState().get("status", -1)
        findViewById<RoundTextView>(R.id.rtv_pw_save).visibility =
            if (orderStatus == 2) View.VISIBLE else View.GONE
        buttonId = intent.getIntExtra("button_id", -1)
        // A missing extra becomes the string "null" here, which matches no key below, so no field
        // becomes required.
        formItem = intent.getStringExtra("fromItem").toString()
        // Keys must match exactly, because split does not trim; "list_niandu,list_jinglirun" sets
        // isName and isThree and shows tv_one_bt and tv_three_bt, while " list_jinglirun" would be
        // ignored.
        formItem.split(",").forEach { item ->
            when (item) {
                "list_niandu" -> {
                    isName = true
                    findViewById<TextView>(R.id.tv_one_bt).visibility = View.VISIBLE
                }

                "list_yeshourushu" -> {
                    isBDSJ = true
                    findViewById<TextView>(R.id.tv_two_bt).visibility = View.VISIBLE
                }

                "list_suoyouzhequanyi" -> {
                    isFour = true
                    findViewById<TextView>(R.id.tv_four_bt).visibility = View.VISIBLE
                }

                "list_jinglirun" -> {
                    isThree = true
                    findViewById<TextView>(R.id.tv_three_bt).visibility = View.VISIBLE
                }
            }
        }


        // Only this id fills the fields; other ids start with blank fields and a blank model.
        if (buttonId == 102) {
            gongSiModel =
                GongSiModel.ListBean.objectFromData(intent.getStringExtra("data"))
            findViewById<EditText>(R.id.ev_one_body).setText(gongSiModel.list_niandu)
            findViewById<EditText>(R.id.et_two_body).setText(gongSiModel.list_yeshourushu)
            findViewById<EditText>(R.id.et_three_body).setText(gongSiModel.list_jinglirun)
            findViewById<EditText>(R.id.et_four_body).setText(gongSiModel.list_suoyouzhequanyi)

        }

    }

    /**
     * Both lateinit fields are assigned only in showTime, and the confirm and cancel clicks that
     * read them are registered there too, so onClick cannot reach them first.
     */
    private lateinit var wv_year: WheelView
    private lateinit var bottomSheetDialog: BottomSheetDialog
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ev_one_body -> {
                // The list and the default index come from the same 1900 to 2099 range, so the
                // index found for "2024" refers to the list given to the wheel.
                val generateYearList = AppUtils.generateYearList(1900, 2099)
                val findIndexByYear = AppUtils.findIndexByYear(
                    AppUtils.generateYearList(1900, 2099),
                    "2024"
                )
                showTime(
                    generateYearList,
                    findIndexByYear, "年度"
                )
            }

            R.id.dialog_tv_config -> {
                // Copies the item the wheel is currently on into the year field, then closes the
                // sheet; cancel closes it without changing the field.
                findViewById<EditText>(R.id.ev_one_body).setText(wv_year.getCurrentItem<CharSequence>())
                bottomSheetDialog.dismiss()
            }

            R.id.dialog_tv_cancel -> {
                bottomSheetDialog.dismiss()
            }

            R.id.rtv_pw_save -> {


                // Checks run in field order and return at the first empty required field, so later
                // fields are not checked on that tap.
                if (isName && AppUtils.isTextFieldEmpty(
                        this,
                        findViewById<EditText>(R.id.ev_one_body).text.toString(),
                        "年度"
                    )
                ) return


                if (isBDSJ && AppUtils.isTextFieldEmpty(
                        this,
                        findViewById<EditText>(R.id.et_two_body).text.toString(),
                        "收入"
                    )
                ) return

                if (isThree && AppUtils.isTextFieldEmpty(
                        this,
                        findViewById<EditText>(R.id.et_three_body).text.toString(),
                        "净利润"
                    )
                ) return

                if (isFour && AppUtils.isTextFieldEmpty(
                        this,
                        findViewById<EditText>(R.id.et_four_body).text.toString(),
                        "所有者权益"
                    )
                ) return
                // All four fields are copied whether required or not, so optional blanks come back
                // as empty strings.
                gongSiModel.list_niandu = findViewById<EditText>(R.id.ev_one_body).text.toString()
                gongSiModel.list_yeshourushu =
                    findViewById<EditText>(R.id.et_two_body).text.toString()
                gongSiModel.list_jinglirun =
                    findViewById<EditText>(R.id.et_three_body).text.toString()
                gongSiModel.list_suoyouzhequanyi =
                    findViewById<EditText>(R.id.et_four_body).text.toString()

                // The launching intent is reused as the result, so it still carries the extras it
                // arrived with, such as "data" and "fromItem".
                intent.putExtra("content", Gson().toJson(gongSiModel))
                intent.putExtra("button_id", buttonId)
                // For id 102 the caller's "position" extra is written back, or -1 if none was
                // given.
                if (buttonId == 102) {
                    intent.putExtra("position", intent.getIntExtra("position", -1))
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }


    /**
     * Builds a new dialog and wheel on every call and replaces the stored references, so confirm
     * reads the wheel of the sheet on screen; cycling is off, so the wheel stops at the first and
     * last years.
     */
    @SuppressLint("MissingInflatedId")
    fun showTime(dataList: MutableList<String>, defaultPosition: Int, title: String) {
        // 创建BottomSheetDialog
        bottomSheetDialog = BottomSheetDialog(context, R.style.ActionSheetDialogStyle)

        // 获取自定义布局的View
        val view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_layout, null)

        // 初始化选择器
        wv_year = view.findViewById(R.id.wv_year) as WheelView

        wv_year.setData(dataList)
        wv_year.defaultPosition = defaultPosition
        wv_year.isCyclicEnabled = false

        // 初始化按钮
        val dialogConfig: TextView? = view.findViewById(R.id.dialog_tv_config)
        val dialogCancel: TextView? = view.findViewById(R.id.dialog_tv_cancel)
        val tv_dialog_title = view.findViewById<TextView>(R.id.tv_dialog_title)
        tv_dialog_title.text = title

        // 设置按钮点击事件
        dialogConfig?.setOnClickListener(this)
        dialogCancel?.setOnClickListener(this)

        // 设置布局
        bottomSheetDialog.setContentView(view)

        // 显示弹窗
        bottomSheetDialog.show()
    }
}
