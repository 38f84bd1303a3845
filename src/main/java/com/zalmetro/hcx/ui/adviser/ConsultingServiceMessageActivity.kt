/*
 * A form for sending a question to an adviser whose number arrives in the launching intent's
 * "adviserNo" extra. getNewsData asks the presenter for the message-type dictionary, and setType
 * turns each entry into a selectable item in a three-column grid. Tapping an item toggles its
 * isSel flag and adds or removes its id string in questionTypeNameList. On submit, the selected
 * ids are joined with commas and sent with the trimmed form fields through setAddOpinionData. A
 * loading dialog stays up until setAddAdviserMsg or getErrorMsg closes it.
 */
package com.zalmetro.hcx.ui.adviser

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.QuestionTypeAdapter
import com.zalmetro.hcx.bean.country.CountryScreenBean
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.mvp.presenter.AddAdviserMsgPresenter
import com.zalmetro.hcx.mvp.view.AddAdviserMsgView
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_consulting_service_message.*

class ConsultingServiceMessageActivity : KTBaseActivity<AddAdviserMsgPresenter>(), AddAdviserMsgView, View.OnClickListener {
    private val questionTypeAdapter = QuestionTypeAdapter()
    private val questionList = ArrayList<CountryScreenBean>()
    // Ids of the selected types, kept in tap order. This order becomes the order of the
    // comma-joined type value.
    private var questionTypeNameList = ArrayList<String>()
    // Reused across submissions. Every key is written again on each submit, so no stale values
    // remain.
    private val hashMap = HashMap<String, Any>()
    private var adviserNo = ""
    override fun createPresenter(): AddAdviserMsgPresenter {
        return AddAdviserMsgPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_consulting_service_message, null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        sl_put.setOnClickListener(this)
        intent?.apply {
            // The string template turns a null from getString into the text "null", so adviserNo
            // always holds a non-null string.
            adviserNo = "${extras!!.getString("adviserNo")}"
        }
        rv_question_type.adapter = questionTypeAdapter
        rv_question_type.layoutManager = GridLayoutManager(this, 3)
        // Items are read from the adapter's live data list, so the isSel flag and the id list
        // change together. notifyDataSetChanged then redraws the whole grid so the new selection
        // shows.
        questionTypeAdapter.setOnItemClickListener { _, view, position ->
            if (questionTypeAdapter.data[position].isSel) {
                questionTypeAdapter.data[position].isSel = false
                // remove drops only the first equal string. Because an id is only added when its
                // item was unselected, each id appears at most once.
                questionTypeNameList.remove(questionTypeAdapter.data[position].id.toString())
            } else {
                questionTypeAdapter.data[position].isSel = true
                this.questionTypeNameList.add(questionTypeAdapter.data[position].id.toString())
            }
            questionTypeAdapter.notifyDataSetChanged()
        }
    }

    override fun getNewsData() {
        presenter.setMsgType("grp_adviser_msg_type")
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.sl_put -> {
                if (questionTypeNameList.size == 0) {
                    Tip.showTip(this, "请选择问题类型")
                    return
                } else if (TextUtils.isEmpty(et_question.text.toString())) {
                    Tip.showTip(this, "问题内容不可以为空")
                    return
                } else if (TextUtils.isEmpty(et_phone.text.toString())) {
                    Tip.showTip(this, "手机号不可以为空")
                    return
                } else if (TextUtils.isEmpty(et_name.text.toString().trim())) {
                    Tip.showTip(this, "姓名不可以为空")
                    return
                } else {
                    // Example: selected ids "3" and "7" build "3,7,", and deleteCharAt removes the
                    // trailing comma to give "3,7". This is only reached when the list is
                    // non-empty, so the buffer always has a comma to delete.
                    val stringBuffer = StringBuffer()
                    questionTypeNameList.indices.forEach {
                        stringBuffer.append(questionTypeNameList[it]).append(",")
                    }
                    val deleteCharAt = stringBuffer.deleteCharAt(stringBuffer.length - 1)
                    hashMap["type"] = deleteCharAt.toString()
                    hashMap["name"] = et_name.text.toString().trim()
                    hashMap["phone"] = et_phone.text.toString().trim()
                    // Email and address are not checked above, so they may be sent as empty
                    // strings.
                    hashMap["email"] = et_email.text.toString().trim()
                    hashMap["incident"] = et_question.text.toString().trim()
                    hashMap["address"] = et_address.text.toString().trim()
                    hashMap["adviserNo"] = adviserNo
                    showLoadingDialog()
                    presenter.setAddOpinionData(hashMap)
                }
            }
        }
    }

    override fun setType(dictionariesBean: DictionariesBean) {
        // Each entry becomes an unselected item built from its dictLabel and dictValue. The id the
        // click handler collects is the one set here.
        dictionariesBean.data.indices.forEach {
            questionList.add(CountryScreenBean(dictionariesBean.data[it].dictLabel, dictionariesBean.data[it].dictValue, false))
        }
        questionTypeAdapter.setList(questionList)
    }

    override fun setAddAdviserMsg(msgCode: MsgCode) {
        // The loading dialog is closed for any response. Only code 200 leaves the screen; other
        // codes show the server's message.
        closeLoadingDialog()
        if (msgCode.code == 200) {
            Tip.showTip(this, "您的问题已提交，感谢您的留言，远航会尽快处理您录入的问题")
            finish()
        } else {
            Tip.showTip(this, msgCode.msg)
        }

    }

    // Failure also closes the loading dialog, so it does not stay open when the request gives no
    // MsgCode.
    override fun getErrorMsg(msg: String) {
        closeLoadingDialog()
        Tip.showTip(this, msg)
    }


}
