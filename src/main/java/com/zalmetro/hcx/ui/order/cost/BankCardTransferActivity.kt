/*
 * Shows the bank-transfer details for one cost item and submits the payment voucher for it.
 * getNewsData reads costId, price and orderNo from the extras and asks the presenter for the
 * account info. setCenterTransferAccountInfoAppType fills the rows, hides the empty ones and
 * records the receipt type. A PDF picked through rrl_up_pdf comes back in onActivityResult and is
 * uploaded. getCustomerUploadMaterial keeps the returned URL in fileUrl, which the pay button
 * sends with the cost id. On success the screen broadcasts on LiveEventBus and closes.
 */
package com.zalmetro.hcx.ui.order.cost

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View

import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.bean.order.CenterTransferAccountInfoAppBean
import com.zalmetro.hcx.bean.order.UpFileBean
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.model.LiveEventBusModel
import com.zalmetro.hcx.mvp.presenter.BankCardPresenter
import com.zalmetro.hcx.mvp.view.BankCardView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.ImageUtil
import com.zalmetro.hcx.utils.LogUtils
import com.zalmetro.hcx.utils.PermissionUtil
import com.zalmetro.hcx.utils.Tip
import com.zalmetro.hcx.utils.Uri2PathUtil
import kotlinx.android.synthetic.main.activity_bank_card_transfer.*

class BankCardTransferActivity : KTBaseActivity<BankCardPresenter>(), BankCardView,
    View.OnClickListener, PermissionUtil.OnRequestPermissionsResultCallbacks {

    // Both permission callbacks have empty bodies, so grant or denial results cause no action on
    // this screen.
    override fun onPermissionsGranted(
        requestCode: Int, perms: MutableList<String>?,
        isAllGranted: Boolean
    ) {

    }

    override fun onPermissionsDenied(
        requestCode: Int, perms: MutableList<String>?,
        isAllDenied: Boolean
    ) {

    }

    override fun createPresenter(): BankCardPresenter = BankCardPresenter(this)

    override fun setContentLayoutView(): View = layoutInflater.inflate(
        R.layout.activity_bank_card_transfer,null)

    // Matched in onActivityResult to recognise the result of the PDF picker started in onClick.
    private val REQUEST_CODE_CHOOSE = 100
    private val TAG = "BankCardTransferActivity"
    // Stays -1 until the extras are read in getNewsData; it is sent as "id" in the voucher
    // request.
    private var costId = -1
    private var orderNo = ""
    private var price = ""
    // Holds the URL returned by a successful upload; an empty value means no voucher has been
    // uploaded yet.
    private var fileUrl = ""
    // Request body reused on every pay tap: "id" is overwritten each time, and "voucher" is only
    // added when receiptType is 1, after which it stays in the map.
    private val hasMap = HashMap<String,Any>()
    // Stays -1 until the account info response arrives, so a pay tap before then skips the voucher
    // check.
    private var receiptType = -1

    override fun initView() {
        setHeardColor(R.color.color_FF1261FF)
        setTranslucentStatus(true)
        setHeardTitleColor(R.color.white)
        setHeardImg(R.mipmap.icon_white_back)
        rrl_up_pdf.setOnClickListener(this)
        rtv_pay.setOnClickListener(this)
        ll_kefu.setOnClickListener(this)
    }

    // The account info request is only sent when extras exist, but tv_price is set either way and
    // shows an empty string without extras.
    override fun getNewsData() {
        intent?.let {
            it.extras?.let {bundle ->
                costId = bundle.getInt("costId")
                price = bundle.getString("price").toString()
                orderNo = bundle.getString("orderNo").toString()
                presenter.getCenterTransferAccountInfoAppData(costId)
            }
        }
        tv_price.text = price
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rtv_pay -> {

                // Receipt type 1 makes the voucher mandatory: with fileUrl "" a tip is shown and
                // nothing is sent. With type 2 or any other value, only the id is sent.
                if (receiptType == 1) {
                    if (TextUtils.isEmpty(fileUrl)) {
                        Tip.showTip(this,"请上传凭证")
                        return
                    } else {
                        hasMap["voucher"] = fileUrl
                    }
                }

                hasMap["id"] = costId
                // Gson turns the map into a JSON object such as {"id":12,"voucher":"<url>"}. A
                // HashMap gives no fixed key order.
                presenter.setUploadVoucherAppData(Gson().toJson(hasMap))
            }
            R.id.ll_kefu -> {AppUtils.openKeFu(this)}
            R.id.rrl_up_pdf -> {
                // 开启选取文件
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "application/pdf"
                startActivityForResult(intent, REQUEST_CODE_CHOOSE)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only the picker's request code and needs a returned Intent before it starts an
        // upload.
        if (requestCode == REQUEST_CODE_CHOOSE && data != null) {
            val uri: Uri? = data.data
            Tip.showTip(this,"上传中")
            LogUtils.debug(TAG,uri.toString())
            // Swaps img_file to the file icon before the upload begins.
            ImageUtil.displayMipmap(this,R.mipmap.img_file_error,img_file)
            showLoading()
            // Uri2PathUtil turns the content URI into a file path, which is uploaded with the
            // order number. The response arrives in getCustomerUploadMaterial.
            presenter.setCustomerUploadMaterial(Uri2PathUtil.getFileAbsolutePath(this,uri),orderNo)
        }
    }

    override fun setCenterTransferAccountInfoAppType(centerTransferAccountInfoAppBean: CenterTransferAccountInfoAppBean) {
        // Only code 200 is handled; any other code leaves the layout as inflated.
        when (centerTransferAccountInfoAppBean.code) {
            200 -> {

                tv_payee.text = centerTransferAccountInfoAppBean.data.partyName

                // An empty orgName hides both the institution row and the card-number row, even
                // though the card number text is still set below.
                if (TextUtils.isEmpty(centerTransferAccountInfoAppBean.data.orgName)) {
                    rll_feel_collection_institutions.visibility = View.GONE
                    rll_bank_card_number.visibility = View.GONE
                } else {
                    rll_feel_collection_institutions.visibility = View.VISIBLE
                    rll_bank_card_number.visibility = View.VISIBLE
                    // For chargingPartyId 1 or 2, a second line is appended under orgName marking
                    // the collection as made on another party's behalf.
                    if (centerTransferAccountInfoAppBean.data.chargingPartyId == 2 || centerTransferAccountInfoAppBean.data.chargingPartyId == 1) {
                        tv_fee_collection_institutions.text = centerTransferAccountInfoAppBean.data.orgName+"\n示例服务有限公司(代收)"
                    } else {
                        tv_fee_collection_institutions.text = centerTransferAccountInfoAppBean.data.orgName
                    }
                }

                tv_bank_card_number.text =centerTransferAccountInfoAppBean.data.accountNum

                if (TextUtils.isEmpty(centerTransferAccountInfoAppBean.data.bank)) {
                    // A non-empty bank only sets the text; this row's visibility is left as laid
                    // out.
                    rl_opening_bank.visibility = View.GONE
                } else {
                    tv_opening_bank.text =  centerTransferAccountInfoAppBean.data.bank
                }

                if (TextUtils.isEmpty(centerTransferAccountInfoAppBean.data.address)) {
                    rl_bank_address.visibility = View.GONE
                } else {
                    rl_bank_address.visibility = View.VISIBLE
                    tv_bank_address.text = centerTransferAccountInfoAppBean.data.address
                }

                if (TextUtils.isEmpty(centerTransferAccountInfoAppBean.data.phone)) {
                    rl_mobile_phone_number.visibility = View.GONE
                } else {
                    rl_mobile_phone_number.visibility = View.VISIBLE
                    tv_mobile_phone_number.text = centerTransferAccountInfoAppBean.data.phone
                }

                if (TextUtils.isEmpty(centerTransferAccountInfoAppBean.data.swiftcode)) {
                    rl_swiftcode.visibility =  View.GONE
                } else {
                    rl_swiftcode.visibility =  View.VISIBLE
                    tv_swiftcode.text = centerTransferAccountInfoAppBean.data.swiftcode
                }

                if (TextUtils.isEmpty(centerTransferAccountInfoAppBean.data.routingName)) {
                    rl_routingName.visibility = View.GONE
                } else {
                    rl_routingName.visibility = View.VISIBLE
                    tv_routingName.text = centerTransferAccountInfoAppBean.data.routingName
                }

                // Kept for onClick. Type 2 hides the upload area and every other value shows it,
                // but only type 1 makes the upload required.
                receiptType = centerTransferAccountInfoAppBean.data.receipt

                when (centerTransferAccountInfoAppBean.data.receipt) {
                    2 -> {ll_file.visibility = View.GONE}
                    else -> {ll_file.visibility = View.VISIBLE}
                }
            }
        }
    }

    override fun getCustomerUploadMaterial(msgCode: UpFileBean) {
        // On any code other than 200, fileUrl keeps its previous value, so an earlier upload can
        // still be sent.
        when (msgCode.code) {
            200 -> {
                Tip.showTip(this,msgCode.msg)
                fileUrl = msgCode.data
            }
        }
    }

    override fun getUploadVoucherAppData(msgCode: MsgCode) {
        when (msgCode.code) {
            200 -> {
                // Posts a LiveEventBusModel with "success" to all observers of that type before
                // closing this screen.
                LiveEventBus.get(LiveEventBusModel::class.java).post(LiveEventBusModel("success"))
                finish()
            }
        }
    }

    // Presenter errors are only shown as a tip, with no other state change.
    override fun getErrorMsg(msg: String) {
        Tip.showTip(this, msg)
    }

}
