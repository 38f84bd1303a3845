/*
 * Receives an order's charge details as intent extras, shows them in a summary, and on a tap of
 * the pay button hands them on to `PayActivity`. `initView` copies `price`, `orderNum`,
 * `paySerialNumber`, `id` and `time` into private fields, and `onClick` later packs those same
 * fields into a new `Bundle`, so `initView` must run before a tap or empty strings are sent. When
 * the user is not logged in, the screen closes instead of paying.
 */
package com.zalmetro.hcx.ui.order

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.ui.pay.PayActivity
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.IntentUtils
import com.zalmetro.hcx.utils.Tip

class OrderPaymentInformationActivity: KTBaseActivity<KtNullPresenter>(), KtNullView,
    View.OnClickListener {

    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun setContentLayoutView(): View? {
        return layoutInflater.inflate(R.layout.activity_order_payment_information, null)
    }

    /**
     * Set only in `initView` and read only in `onClick`. They stay empty strings when the intent
     * carries no extras.
     */
    private var price = ""
    private var orderNum = ""
    private var paySerialNumber = ""
    private var id_2 = ""
    private var time = ""

    override fun initView() {
        setTranslucentStatus(true)
        val intent = intent
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                // Calling `toString()` on a nullable `getString` result turns a missing key into
                // the text "null" rather than null. The same applies to the fields filled below.
                findViewById<TextView>(R.id.tvTitles).text = bundle.getString("costTimes").toString()
                findViewById<TextView>(R.id.tvItemCostName).text = bundle.getString("costName")
                findViewById<TextView>(R.id.tvItemChargingMechanismName).text =
                    bundle.getString("chargingMechanismName")
                findViewById<TextView>(R.id.tvItemChargingObjectName).text =
                    bundle.getString("chargingObjectName")
                // The amount row gets a currency suffix appended, while the bottom bar shows the
                // raw price string.
                findViewById<TextView>(R.id.tvItemAmount).text = bundle.getString("price") + " 人民币"
                findViewById<TextView>(R.id.tvBottomCostType).text = bundle.getString("costName")
                findViewById<TextView>(R.id.tvBottomPrice).text = bundle.getString("price")
                price = bundle.getString("price").toString()
                orderNum = bundle.getString("orderNum").toString()
                paySerialNumber = bundle.getString("paySerialNumber").toString()
                id_2 = bundle.getString("id").toString()
                time =
                    bundle.getString("time").toString()
            }
        }
        // The listener is registered even when there were no extras, so a tap then sends the empty
        // defaults.
        findViewById<TextView>(R.id.tvPay).setOnClickListener(this)

    }

    override fun onClick(v: View) {
        if (v.id == R.id.tvPay) {
            // The login check picks the path: logged in goes to payment, otherwise the screen
            // closes with a tip.
            if (AppUtils.isUerLogin()) {
                var b = Bundle()
                b.putString("price", price)
                b.putString("orderNum", orderNum)
                b.putString("paySerialNumber", paySerialNumber)
                b.putString("id", id_2)
                // `type` is fixed at 2 for payments started from this screen. It is the only int
                // in the bundle.
                b.putInt("type",2)
                b.putString("time", time)
                // `PayActivity().javaClass` builds a throwaway instance only to get its `Class`
                // for the navigation call.
                IntentUtils.skip(
                    this,
                    PayActivity().javaClass,
                    true,
                    b
                )
            } else {
                // `finish()` runs before the tip is shown, so the tip is raised from an activity
                // that is already finishing.
                finish()
                Tip.showTip(
                    this,
                    "请先登录"
                )
            }
        }
    }

    override fun getNewsData() {

    }

}
