/*
 * Edits one association membership entry (association name, position held, and an introduction
 * with a "/500" length counter) and returns it to the caller as JSON. With "button_id" 4002 the
 * entry is parsed from the "data" extra and shown in the form; otherwise the form starts empty.
 * Only the save button has a click listener. It requires a name, copies the trimmed fields into
 * the model and finishes with RESULT_OK.
 */
package com.zalmetro.hcx.ui.evaluation_form

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.model.AssociationMembersModel
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_add_association_members.*

/**
 * 协会成员
 */
class AddAssociationMembersActivity : KTBaseActivity<KtNullPresenter>(), KtNullView,
    View.OnClickListener {
    private var buttonId = -1
    private var associationMembersModel = AssociationMembersModel()
    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_add_association_members, null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        tv_preserve.setOnClickListener(this)
        setTranslucentStatus(true)
        Intent()
        buttonId = intent.getIntExtra("button_id", -1)
        // 4002 marks an existing entry. The parsed model replaces the empty default, so any of its
        // fields not shown here are serialized back unchanged.
        if (buttonId == 4002) {
            associationMembersModel = AssociationMembersModel.objectFromData(getIntent().getStringExtra("data"))
            et_association_name.setText(associationMembersModel.xiehuimingcheng)
            et_position_held.setText(associationMembersModel.danrenzhiwu)
            et_association_introduction.setText(associationMembersModel.xiehuijianjie)
            // Set by hand because the watcher below is added after setText and would not see the
            // loaded text.
            tv_association_introduction_num.text = "${et_association_introduction.text.length}/500"
        }
        et_association_introduction.addTextChangedListener(object : TextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The counter shows the live length over 500, so a 120-character introduction
                // shows "120/500".
                tv_association_introduction_num.text = "${s!!.length}/500"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}

        })
    }

    override fun getNewsData() {
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_preserve -> {
                // Trimming first means a name made only of spaces is rejected too. The method then
                // returns with the activity still open and no result set.
                if (TextUtils.isEmpty(et_association_name.text.toString().trim())) {
                    Tip.showTip(context, "协会名称不可为空")
                    return
                }
                associationMembersModel.xiehuimingcheng = et_association_name.text.toString().trim()
                associationMembersModel.danrenzhiwu = et_position_held.text.toString().trim()
                associationMembersModel.xiehuijianjie = et_association_introduction.text.toString().trim()
                // "content" carries the whole model, and "button_id" lets the caller tell an edit
                // (4002) from a new entry.
                intent.putExtra("content", Gson().toJson(associationMembersModel))
                intent.putExtra("button_id", buttonId)
                if (buttonId == 4002) {
                    intent.putExtra("position", intent.getIntExtra("position", -1))
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }
}
