/*
 * Collects an applicant's personal details for one step of an order and submits them through
 * `OrderDetailAddPresenter`. `initView` parses the order detail JSON from the extras and reads
 * `type`. `getNewsData` then asks the presenter for the `grp_material_object` dictionary. The
 * `getType` callback either picks the current flow's material (type 0) or pre-fills the form from
 * a saved applicant, and then resolves `title` from the dictionary. `onClick` refuses to submit
 * until `title` is set, validates the fields in order, and calls `getAdd`. `setAdd` closes the
 * screen on code 200.
 */
package com.zalmetro.hcx.ui.order

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.bean.order.OrderDetailBean
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.mvp.presenter.OrderDetailAddPresenter
import com.zalmetro.hcx.mvp.view.OrderDetailAddView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.Tip

/**
 * 人员信息补充
 */
class OrderPersonalInformationActivity : KTBaseActivity<OrderDetailAddPresenter>(),
    OrderDetailAddView, View.OnClickListener {
       override fun createPresenter(): OrderDetailAddPresenter {
           return OrderDetailAddPresenter(this)
       }

       override fun setContentLayoutView(): View {
           return layoutInflater.inflate(R.layout.activity_order_personal_information, null)
       }

    /**
     * Null until `initView` parses it. It is dereferenced with `!!` in both `onClick` and
     * `getType`, so a missing or unparsable `data` extra fails there.
     */
    private var orderDetailBeans: OrderDetailBean? = null
    /**
     * The id of the flow entry whose stored applicant is shown when `type` is not 0.
     */
    private var personalInformationID: Int = 0
    //0 进行中 1 已完成
    private var type: Int = 0
    /**
     * Reused for every submit. It is cleared first so that optional keys from an earlier attempt
     * do not carry over.
     */
    private var hashMap: HashMap<String, Any?> = HashMap()
    /**
     * `materialObject` and `clId` are filled only by `getType` in the type 0 branch, and both are
     * sent with the submit.
     */
    private var materialObject = ""
    /**
     * Also acts as a readiness flag. It is non-empty only after `getType` finds a dictionary entry
     * whose `dictValue` equals `materialObject`.
     */
    private var title = ""
    private var clId  = ""

              override fun initView() {
                  setTranslucentStatus(true)

                  val bundle = intent

                  if (bundle != null) {
                      val bundle = bundle.extras
                      // `bundle!!` throws if the intent has no extras.
                      orderDetailBeans = OrderDetailBean.objectFromData(bundle!!.getString("data"))
                      type = bundle.getInt("type")
                      personalInformationID = bundle.getInt("personalInformationID")
                      // Type 1 hides the bottom bar; any other value shows it.
                      if (type == 1) {
                          findViewById<RelativeLayout>(R.id.rlBottom).visibility = View.GONE
                      } else {
                          findViewById<RelativeLayout>(R.id.rlBottom).visibility = View.VISIBLE
                      }
                  }
                  findViewById<TextView>(R.id.tvConfirm).setOnClickListener(this)
              }

              override fun getNewsData() {
                  // Requests the dictionary group. The reply arrives in `getType`, which needs
                  // `orderDetailBeans` already parsed by `initView`.
                  presenter.setType("grp_material_object")
              }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvConfirm -> {
                // Checks run in a fixed order, and the first failure shows one tip and returns. An
                // empty title means `getType` has not yet matched a dictionary entry.
                if (TextUtils.isEmpty(title)) {
                    Tip.showTip(this, "数据异常，请重新进入")
                    return
                }
                // Only the ID card number is trimmed, both here and when it is put into the map.
                // The other fields are checked and sent as typed.
                if (!AppUtils.isIdCard(findViewById<EditText>(R.id.etIdCard).text.toString().trim())) {
                    Tip.showTip(this, "身份证号不规范，请重新输入")
                    return
                }

                if (TextUtils.isEmpty(findViewById<EditText>(R.id.etUserName).text.toString())) {
                    Tip.showTip(this, "请输入姓名")
                    return
                }

                if (!AppUtils.passportCard(findViewById<EditText>(R.id.etPassport).text.toString())) {
                    Tip.showTip(this, "护照号不规范，请重新输入")
                    return
                }

                if (TextUtils.isEmpty(findViewById<EditText>(R.id.etAddress).text.toString())) {
                    Tip.showTip(this, "请输入通讯地址")
                    return
                }

               // The email is only checked for being non-empty; its format is not validated.
               if (TextUtils.isEmpty(findViewById<EditText>(R.id.etEmail).text.toString())) {
                   Tip.showTip(this, "请输入email")
                   return
                   }

                if (!AppUtils.isChinaPhoneLegal(findViewById<EditText>(R.id.etPhone).text.toString())) {
                    Tip.showTip(this, "手机号格式不正确")
                    return
                }

                hashMap.clear()
                hashMap.put("idCard", findViewById<EditText>(R.id.etIdCard).text.toString().trim())
                hashMap.put("name", findViewById<EditText>(R.id.etUserName).text.toString())
                hashMap.put("passport",findViewById<EditText>(R.id.etPassport).text
                    .toString())
                // These order keys come from the parsed detail, not from the form.
                hashMap.put("orderNumber", orderDetailBeans!!.data.orderNumber)
                hashMap.put("subProjectId", orderDetailBeans!!.data.subProjectId)
                hashMap.put("orderFlowId", orderDetailBeans!!.data.flowId)
                hashMap.put("materialId", clId)
                hashMap.put("materialObject", materialObject)
                hashMap.put("phone", findViewById<EditText>(R.id.etPhone).text.toString())
                hashMap.put("mailAddress", findViewById<EditText>(R.id.etAddress).text.toString())
                hashMap.put("email", findViewById<EditText>(R.id.etEmail).text.toString())
                // WeChat and QQ are optional. Their keys are left out of the map when the fields
                // are blank.
                if (!TextUtils.isEmpty(findViewById<EditText>(R.id.etWX).text.toString())) {
                    hashMap.put("wechatNumber", findViewById<EditText>(R.id.etWX).text.toString())
                }
                if (!TextUtils.isEmpty(findViewById<EditText>(R.id.etQQ).text.toString())) {
                    hashMap.put("qqNumber", findViewById<EditText>(R.id.etQQ).text.toString())
                }
                // The response comes back through `setAdd` or `getErrorMsg`.
                presenter.getAdd(hashMap)
            }
        }
    }

    /**
     * Only code 200 gives feedback and closes the screen. Any other code leaves the form as it is,
     * with no message.
     */
    override fun setAdd(msgCode: MsgCode) {
        if (msgCode.code == 200) {
            Tip.showTip(this, "添加成功")
            finish()
        }
    }

    /**
     * Errors from the presenter are ignored, so a failed submit shows nothing.
     */
    override fun getErrorMsg(msg: String) {

    }

    override fun getType(dictionariesBean: DictionariesBean) {
        // `0..size-1` is an empty range when the flow list is empty, so nothing is set.
        for (i in 0..(orderDetailBeans!!.data.orderFlowVoList.size - 1)) {
            //进行中
            if (type == 0) {
                // For type 0, the flow whose `id` equals the order's current `flowId` supplies
                // `clId` and `materialObject` from its first material. An empty `materialList`
                // throws here.
                if (orderDetailBeans!!.data.flowId == orderDetailBeans!!.data.orderFlowVoList.get(i)
                        .id
                ) {
                    clId =  orderDetailBeans!!.data.orderFlowVoList.get(i).materialList.get(0).id.toString()
                    materialObject =  orderDetailBeans!!.data.orderFlowVoList.get(i).materialList.get(0).materialObject
                }
            } else {
                // For other types, the form is filled from the first `orderMaterialVoList`
                // applicant of the flow matching `personalInformationID`. `materialObject` stays
                // empty in this branch.
                if (personalInformationID == orderDetailBeans!!.data.orderFlowVoList.get(i).id) {
                    findViewById<EditText>(R.id.etUserName).setText(orderDetailBeans!!.data.orderFlowVoList.get(i).orderMaterialVoList.get(
                        0
                    ).applicantList.name)
                    findViewById<EditText>(R.id.etIdCard).setText(orderDetailBeans!!.data.orderFlowVoList.get(i).orderMaterialVoList.get(
                        0
                    ).applicantList.idCard)
                    findViewById<EditText>(R.id.etPhone).setText(orderDetailBeans!!.data.orderFlowVoList.get(i).orderMaterialVoList.get(
                        0
                    ).applicantList.phone)
                    findViewById<EditText>(R.id.etPassport).setText(
                        orderDetailBeans!!.data.orderFlowVoList.get(
                            i
                        ).orderMaterialVoList.get(0).applicantList.passport
                    )
                    findViewById<EditText>(R.id.etAddress).setText(
                        orderDetailBeans!!.data.orderFlowVoList.get(i).orderMaterialVoList.get(
                            0
                        ).applicantList.mailAddress
                    )
                    findViewById<EditText>(R.id.etEmail).setText(
                        orderDetailBeans!!.data.orderFlowVoList.get(
                            i
                        ).orderMaterialVoList.get(0).applicantList.email
                    )
                    findViewById<EditText>(R.id.etWX).setText(orderDetailBeans!!.data.orderFlowVoList.get(i).orderMaterialVoList.get(
                        0
                    ).applicantList.wechatNumber)
                    findViewById<EditText>(R.id.etQQ).setText(orderDetailBeans!!.data.orderFlowVoList.get(i).orderMaterialVoList.get(
                        0
                    ).applicantList.qqNumber)
                }
            }

        }
        // Maps `materialObject` to a display label. If several entries match, the last one wins.
        // For example, if `materialObject` is "X" and entries 2 and 5 both have `dictValue` "X",
        // the title comes from entry 5.
        for (i in 0..(dictionariesBean!!.data.size - 1)) {
            if (materialObject == dictionariesBean!!.data.get(i).dictValue){
                findViewById<TextView>(R.id.tvTitle).text = dictionariesBean.data[i].dictLabel
                title = dictionariesBean.data[i].dictLabel
            }
        }
    }
}
