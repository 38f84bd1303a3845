/*
 * An appointment screen where the user picks a callback time from a bottom-sheet dialog and fills
 * in a name and phone number before submitting. Each tap on tv_sel_time builds a new picker
 * dialog. The wheel writes its current item into selTime, and confirming copies selTime into
 * tv_sel_time. The submit button checks the time, name and phone fields in that order and stops at
 * the first empty one with a tip.
 */
package com.zalmetro.hcx.ui.adviser

import android.app.Dialog
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.utils.Tip
import com.zalmetro.hcx.utils.pickerItem.LoopView
import kotlinx.android.synthetic.main.activity_appointment.*

class AppointmentActivity : KTBaseActivity<KtNullPresenter>(), KtNullView, View.OnClickListener {
    // Replaced on every showDialog call. The cancel and confirm handlers dismiss the dialog built
    // last, so they rely on showDialog having run first.
    var dialog: Dialog? = null
    var loopView: LoopView? = null
    // Holds the wheel's pending choice between showDialog and confirm. It is emptied after
    // confirm, and showDialog sets it back to the first label.
    var selTime = ""

    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_appointment, null)
    }

    override fun initView() {
        hideTitle()
        setTranslucentStatus(true)
        // Top padding equal to the status bar height keeps the header below the translucent status
        // bar turned on just above.
        fl_heard.setPadding(0, getStatusBarHeight(), 0, 0)
        tv_sel_time.setOnClickListener(this)
        sl_yuyue.setOnClickListener(this)
        img_finish.setOnClickListener(this)
    }

    override fun getNewsData() {

    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_sel_time -> showDialog()
            // These two ids come from the dialog layout. Their clicks arrive here only because
            // showDialog registers this activity as their listener.
            R.id.tv_cancel -> dialog!!.dismiss()
            R.id.tv_confirm -> {
                tv_sel_time.text = selTime
                dialog!!.dismiss()
                selTime = ""
            }
            R.id.sl_yuyue -> {
                if (TextUtils.isEmpty(tv_sel_time.text.toString())) {
                    Tip.showTip(this, "请选择回电时间")
                    return
                } else if (TextUtils.isEmpty(et_name.text.toString())) {
                    Tip.showTip(this, "姓名")
                    return
                } else if (TextUtils.isEmpty(et_phone.text.toString())) {
                    Tip.showTip(this, "手机号不可以为空")
                    return
                } else {
                    Tip.showTip(this, "开始走接口")
                }
            }
            R.id.img_finish -> finish()
        }
    }


    fun showDialog() {
        dialog = Dialog(this, R.style.ActionSheetDialogStyle)
        //填充对话框的布局
        val inflate = LayoutInflater.from(this).inflate(R.layout.dialog_sel_time, null)
        loopView = inflate.findViewById(R.id.lv_sel_time)
        //初始化控件
        val tvConfirme = inflate.findViewById<TextView>(R.id.tv_confirm)
        val tvCancel = inflate.findViewById<TextView>(R.id.tv_cancel)

        loopView!!.setNotLoop()
        loopView!!.setDividerColor(resources.getColor(R.color.color_E5E5E5))
        loopView!!.setCenterTextColor(resources.getColor(R.color.color_409EFF))
        //设置点击事件监听
        tvConfirme.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
        val arrayList = ArrayList<String>()
        arrayList.add("尽快回复")
        arrayList.add("一小时后")
        arrayList.add("2小时后")
        arrayList.add("次日10点")

        // selTime holds the label the listener hands over, starting at the first item.
        selTime = arrayList[0]
        // Until the wheel reports a change, confirm would copy the first label, "尽快回复", set just
        // above.
        loopView!!.setListener { item -> selTime = item }
        loopView!!.setItems(arrayList)

        //将布局设置给Dialog
        dialog!!.setContentView(inflate)
        //获取对话框所在的窗体
        val dialogWindow = dialog!!.window
        //获取屏幕宽度
        val display = resources.displayMetrics
        //获取对话框布局当前的参数值
        val lp = inflate.layoutParams
        // The inflated root is given the full screen width, so together with the bottom gravity
        // below the sheet spans the bottom edge of the screen.
        lp.width = display.widthPixels//宽度为屏幕宽度
        inflate.layoutParams = lp
        //设置窗口位置
        dialogWindow!!.setGravity(Gravity.BOTTOM)
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogStyle)
        //显示对话框
        dialog!!.show()
    }
}
