/*
 * Collects one current-deposit entry in five text fields and returns it to the calling screen as
 * JSON. initView builds the currency options from the cached dictionary and shows the save button
 * only when the cached order status is 2. It marks required fields from the comma-separated
 * "fromItem" extra and, when button_id is 3702, prefills the fields from the "data" extra. Tapping
 * the currency field opens a bottom-sheet wheel, and its confirm button copies the chosen item
 * into that field. Save checks the required fields in a fixed order, writes all five into the
 * model and finishes with RESULT_OK.
 */
package com.zalmetro.hcx.demo

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.model.HuoQiCunKuanModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil
import kotlinx.android.synthetic.main.activity_add_huoqicunkuan_data.*

class AddHuoQICunKuanDataActivity : KTBaseActivity<KtNullPresenter>(), KtNullView,
    View.OnClickListener {

    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    // Assigned only by showTime. The confirm and cancel branches in onClick read these, and those
    // branches can only fire from views inside the sheet that showTime has already built.
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var wv_year: WheelView

    // Read from the "button_id" extra, or -1 if it is missing. The value 3702 makes initView
    // prefill from "data" and makes save echo "position" back.
    private var buttonId: Int = -1
    // Required-field flags. All start false and are set only by matching typecodes in "fromItem".
    // Save validates a field only when its flag is true.
    private var isName: Boolean = false
    private var isGuanXi: Boolean = false
    private var isShenFenZhengHao: Boolean = false
    private var isChuShengDi: Boolean = false
    private var isFive: Boolean = false

    // Empty for a new entry. When buttonId is 3702 it is replaced by the parsed "data", so any
    // properties beyond the five set on save keep their parsed values.
    private var huoQiCunKuanModel: HuoQiCunKuanModel = HuoQiCunKuanModel()
    private var formItem: String = ""


    // Filled once in initView with each dictionary entry's remark, in dictionary order. It is the
    // wheel data for the currency picker.
    private val currencyList =
        mutableListOf<String>()


    override fun setContentLayoutView(): View {
        val inflate = layoutInflater.inflate(
            R.layout.activity_add_huoqicunkuan_data,
            null
        )
        return inflate
    }

    override fun initView() {
        setTranslucentStatus(true)

        et_two_body.setOnClickListener(this)
        rtv_huoqicunkuan_save.setOnClickListener(this)

        val dictionariesBean =
            DictionariesBean.objectFromData(
                SharedUtil.getCurrencySymbols().get("currencySymbols", "").toString()
            )
        for (bean in dictionariesBean.data) {
            currencyList.add(bean.remark)
        }

        // A missing status reads as -1, so the save button is hidden unless the cached status is
        // exactly 2.
        val orderState =
            SharedUtil.getOrderState().get("status", -1)
        if (orderState == 2) {
            rtv_huoqicunkuan_save.visibility = View.VISIBLE
        } else {
            rtv_huoqicunkuan_save.visibility = View.GONE
        }

        buttonId = intent.getIntExtra("button_id", -1)
        // If the extra is absent, the null becomes the string "null". That matches no typecode, so
        // no field is marked required.
        formItem = intent.getStringExtra("fromItem").toString()
        // Example: "bizhong,yue" sets isGuanXi and isChuShengDi and shows the second and fourth
        // markers. Codes are not trimmed, so " yue" matches nothing, and unknown codes are
        // ignored.
        for (typecode in formItem.split(",")) {
            when (typecode) {
                "yinhangmingcheng" -> {
                    isShenFenZhengHao = true
                    tv_three_bt.visibility = View.VISIBLE
                }
                "chiyourenxingming" -> {
                    isName = true
                    tv_one_bt.visibility = View.VISIBLE
                }
                "bizhong" -> {
                    isGuanXi = true
                    tv_two_bt.visibility = View.VISIBLE
                }
                "yue" -> {
                    isChuShengDi = true
                    tv_four_bt.visibility = View.VISIBLE
                }
                "yinhangzhanghao" -> {
                    isFive = true
                    tv_five_bt.visibility = View.VISIBLE
                }
            }
        }

        // Edit mode fills all five fields from the parsed model so the user sees the saved values.
        if (buttonId == 3702) {
            huoQiCunKuanModel =
                HuoQiCunKuanModel.objectFromData(
                    intent.getStringExtra("data")
                )

            et_one_body.setText(huoQiCunKuanModel.getChiyourenxingming())
            et_two_body.setText(huoQiCunKuanModel.getBizhong())
            et_three_body.setText(huoQiCunKuanModel.getYinhangmingcheng())
            et_four_body.setText(huoQiCunKuanModel.getYue())
            et_five_body.setText(huoQiCunKuanModel.getYinhangzhanghao())
        }

    }

    // Handles the activity's own views and also the sheet's confirm and cancel buttons, because
    // showTime registers this same listener on them.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.et_two_body -> {
                // The wheel always opens at index 0, not at the currency already in the field.
                showTime(
                    currencyList,
                    0,
                    "币种"
                )
            }
            R.id.dialog_tv_config -> {
                //确认按钮
                et_two_body.setText(
                    wv_year.getCurrentItem<CharSequence>()
                )
                bottomSheetDialog.dismiss()
            }
            R.id.rtv_huoqicunkuan_save -> {
                // Checks run from field one to five, and save returns at the first required field
                // that isTextFieldEmpty reports as empty.
                if (isName && AppUtils.isTextFieldEmpty(
                        this,
                        et_one_body.text.toString(),
                        "持有人"
                    )
                ) return
                if (isGuanXi && AppUtils.isTextFieldEmpty(
                        this,
                        et_two_body.text.toString(),
                        "币种"
                    )
                ) return
                if (isShenFenZhengHao && AppUtils.isTextFieldEmpty(
                        this,
                        et_three_body.text.toString(),
                        "银行名称"
                    )
                ) return
                if (isChuShengDi && AppUtils.isTextFieldEmpty(
                        this,
                        et_four_body.text.toString(),
                        "余额"
                    )
                ) return
                if (isFive && AppUtils.isTextFieldEmpty(
                        this,
                        et_five_body.text.toString(),
                        "账号"
                    )
                ) return

                // All five fields are copied whatever the flags say, so optional fields left blank
                // are stored as empty strings.
                huoQiCunKuanModel.setChiyourenxingming(et_one_body.text.toString())
                huoQiCunKuanModel.setBizhong(et_two_body.text.toString())
                huoQiCunKuanModel.setYinhangmingcheng(et_three_body.text.toString())
                huoQiCunKuanModel.setYue(et_four_body.text.toString())
                huoQiCunKuanModel.setYinhangzhanghao(et_five_body.text.toString())
                // The launching intent is reused as the result, so its original extras travel back
                // alongside "content" and "button_id".
                intent.putExtra("content", Gson().toJson(huoQiCunKuanModel))
                intent.putExtra("button_id", buttonId);
                if (buttonId == 3702) {
                    // The value is read from and written to the same intent. If "position" was
                    // missing, the result carries -1.
                    intent.putExtra("position", intent.getIntExtra("position", -1))
                }
                setResult(RESULT_OK, intent);
                finish()
            }
            R.id.dialog_tv_cancel -> {
                //取消按钮
                bottomSheetDialog.dismiss()
            }

        }
    }


    // Each call builds a new dialog and wheel and replaces the fields that onClick reads. Cyclic
    // scrolling is off, so the wheel stops at the first and last items.
    fun showTime(
        dataList: List<String>,
        defaultPosition: Int,
        title: String
    ) {
        bottomSheetDialog =
            BottomSheetDialog(getContext(), R.style.ActionSheetDialogStyle)
        var view: View =
            LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_layout, null)
        wv_year = view.findViewById<WheelView>(R.id.wv_year)
        wv_year.setData(dataList)
        wv_year.setDefaultPosition(defaultPosition)
        wv_year.setCyclicEnabled(false)

        var tvConfig = view.findViewById<TextView>(R.id.dialog_tv_config)
        var tvCancel = view.findViewById<TextView>(R.id.dialog_tv_cancel)
        var tvTitle = view.findViewById<TextView>(R.id.tv_dialog_title)
        tvTitle.setText(title)

        tvConfig?.setOnClickListener(this)
        tvCancel?.setOnClickListener(this)

        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
    }

    override fun getNewsData() {

    }
}
