/*
 * Shows an editable list of art exhibition entries for one task tab. The list is seeded from a
 * JSON argument and held in an activity-scoped ArtExhibitionDataModel. A LiveData observer copies
 * that list into the adapter. Adds and edits happen in AddArtExhibitionActivity, launched for a
 * result. A button_id extra of 10001 means add and 10002 means edit. onActivityResult feeds the
 * returned entry back into the view model. Saving serializes the whole list into
 * personalInformationModel and hands the JSON to the presenter, whose reply is shown as a tip.
 */
package com.zalmetro.hcx.ui.evaluation_form.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lihang.ShadowLayout
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.ArtExhibitionAdapter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.model.ArtExhibitionModel
import com.zalmetro.hcx.model.EB1AModel
import com.zalmetro.hcx.model.TaskTableDetailModel
import com.zalmetro.hcx.mvp.presenter.EB1ATaskTableDetailPresenter
import com.zalmetro.hcx.mvp.view.EB1ATaskTableDetailView
import com.zalmetro.hcx.ui.evaluation_form.AddArtExhibitionActivity
import com.zalmetro.hcx.ui.evaluation_form.model.ArtExhibitionDataModel
import com.zalmetro.hcx.utils.LogUtils
import com.zalmetro.hcx.utils.Tip

/**
 * Acts as the presenter's view and as the click listener for the add icon and the save button.
 */
class ArtExhibitionFragment : KTBaseFragment<EB1ATaskTableDetailPresenter>(),EB1ATaskTableDetailView,View.OnClickListener {
    private val artExhibitionAdapter by lazy { ArtExhibitionAdapter() }
    private lateinit var viewModel: ArtExhibitionDataModel

    /**
     * Both add and edit launches use this one request code. onActivityResult tells them apart by
     * the button_id extra that comes back.
     */
    private val REQUEST_CODE_ADD_ITEM = 1001
    /**
     * This is the save payload. initView fills in writerTaskId and tabCatalogueId, and each save
     * replaces objectData with the current list.
     */
    private var personalInformationModel = EB1AModel.DataBean()
    private var writerTaskId = 0
    private var tabCatalogueId = 0
    private var isType = 0
    private var personalInformationList: MutableList<Any> = arrayListOf()

    companion object {
        private const val ARG_MODE = "mode"
        private const val tabId = "tab1"
        private const val TaskId = "tab2"
        private const val typeID = "type"

        // dataModel is expected to be a JSON array of ArtExhibitionModel. initView reads these
        // arguments with requireArguments, so the fragment must be created through this method or
        // given equivalent arguments.
        fun newInstance(dataModel: String,tabCatalogueId:Int,writerTaskId:Int,type:Int): ArtExhibitionFragment {
            val fragment = ArtExhibitionFragment()
            val args = Bundle()
            args.putString(ARG_MODE, dataModel)
            args.putInt(tabId,tabCatalogueId)
            args.putInt(TaskId,writerTaskId)
            args.putInt(typeID,type)
            fragment.arguments = args
            return fragment
        }
    }


    override fun initView(root: View) {
        requireView().findViewById<ImageView>(R.id.img_individual_award).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_preserve).setOnClickListener(this)
        tabCatalogueId = requireArguments().getInt(tabId)
        writerTaskId = requireArguments().getInt(TaskId)
        isType = requireArguments().getInt(typeID)
        // Only type 2 shows slPay. Any other value, including 0 when the argument is missing,
        // hides it.
        if (isType==2){
            requireView().findViewById<ShadowLayout>(R.id.slPay).visibility = View.VISIBLE
        }else{
            requireView().findViewById<ShadowLayout>(R.id.slPay).visibility = View.GONE
        }
        requireView().findViewById<TextView>(R.id.tv_table_name).text ="艺术展示"
        personalInformationModel.writerTaskId = writerTaskId.toString()
        personalInformationModel.tabCatalogueId= tabCatalogueId

        val gson = Gson()
        val personalInformationData = gson.fromJson<List<ArtExhibitionModel>>(arguments?.getString(ARG_MODE),object : TypeToken<List<ArtExhibitionModel>>() {}.type)
        //宣告ViewModel并设定数据
        viewModel = ViewModelProvider(requireActivity()).get(ArtExhibitionDataModel::class.java)
        // The view model is seeded only when its list is null or empty, so entries added or edited
        // earlier are not overwritten when the view is rebuilt. For example, 3 seeded entries plus
        // 1 added stays at 4 on the next initView.
        if (viewModel.careerPortfolioData.value.isNullOrEmpty()) {
            viewModel.setData(personalInformationData)
        }

        requireView().findViewById<RecyclerView>(R.id.rv_individual_award).adapter = artExhibitionAdapter
        requireView().findViewById<RecyclerView>(R.id.rv_individual_award).layoutManager =LinearLayoutManager(context)

        // The empty-state view is inflated with no parent and passed to the adapter, which shows
        // it when the list has no items.
        val nullView: View = LayoutInflater.from(requireActivity()).inflate(R.layout.activity_null, null)
        nullView.findViewById<TextView>(R.id.tvNullTip).text ="暂无艺术展示"
        artExhibitionAdapter.setEmptyView(nullView)
        // 使用ViewModel的data来初始化Adapter数据
        // 初始化数据
        artExhibitionAdapter.setList(viewModel.careerPortfolioData.value)
        // Every change from setData, addItem or updateItem reaches the screen here. The adapter's
        // data is replaced wholesale and fully redrawn. Observing with viewLifecycleOwner stops
        // updates once this view is destroyed.
        viewModel.careerPortfolioData.observe(viewLifecycleOwner) { newList ->
            artExhibitionAdapter.data = newList
            artExhibitionAdapter.notifyDataSetChanged()
        }

        // The tapped position and the entry as JSON travel to the edit screen. The position is
        // expected back in the result, where it is checked against the list size.
        artExhibitionAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(activity, AddArtExhibitionActivity::class.java)
            intent.putExtra("button_id", 10002)
            intent.putExtra("position", position)
            intent.putExtra("data", Gson().toJson(artExhibitionAdapter.data[position]))
            startActivityForResult(intent, REQUEST_CODE_ADD_ITEM)
        }
        // The button reads "add" while the list is empty and "save" otherwise. onActivityResult
        // recomputes this label after each returned result.
        requireView().findViewById<TextView>(R.id.tv_preserve).text = if (artExhibitionAdapter.data.isEmpty())"新增艺术展示" else "保存"


    }
    override fun getNewsData() {

    }

    override fun getLayout(): Int {
        return  R.layout.fragment_individual_award
    }

    override fun createPresenter(): EB1ATaskTableDetailPresenter {
        return  EB1ATaskTableDetailPresenter(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_ADD_ITEM) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                data.let {
                    val jsonModel = it.getStringExtra("content")
                    // A result without button_id falls through to -1 and changes nothing.
                    when (it.getIntExtra("button_id", -1)) {
                        10001 -> {
                            // 添加新项
                            val newItem = ArtExhibitionModel.objectFromData(jsonModel)
                            viewModel.addItem(newItem)
                            LogUtils.debug("222",Gson().toJson(artExhibitionAdapter.data))

                        }
                        10002 -> {
                            // 更新现有项
                            val updatedItem =   ArtExhibitionModel.objectFromData(jsonModel)
                            val position = it.getIntExtra("position", -1)
                            // Stale or missing positions are dropped. With 3 entries, a returned
                            // position of 3 or -1 does not update anything.
                            if (position != -1 && position < artExhibitionAdapter.data.size) {
                                viewModel.updateItem(position, updatedItem)
                            }
                            LogUtils.debug("222",Gson().toJson(artExhibitionAdapter.data))
                        }
                    }
                }
                // The label is recomputed from the adapter's list as it stands after the result
                // has been handled.
                requireView().findViewById<TextView>(R.id.tv_preserve).text = if (artExhibitionAdapter.data.isEmpty())"新增艺术展示" else "保存"

            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_individual_award -> {
                val intent = Intent(activity, AddArtExhibitionActivity::class.java)
                intent.putExtra("button_id", 10001)
                startActivityForResult(intent, REQUEST_CODE_ADD_ITEM)
            }
            R.id.tv_preserve -> {
                // With an empty list the save button behaves like the add icon instead of saving.
                if (artExhibitionAdapter.data.size==0){
                    val intent = Intent(activity, AddArtExhibitionActivity::class.java)
                    intent.putExtra("button_id", 10001)
                    startActivityForResult(intent, REQUEST_CODE_ADD_ITEM)
                }else{
                    personalInformationList.clear()
                    // The list reference is replaced with a fresh copy of the adapter data, so the
                    // payload does not share the adapter's list.
                    personalInformationList= artExhibitionAdapter.data.toMutableList()
                    personalInformationModel.objectData = personalInformationList
                    // The `!!` throws if the presenter is absent. The payload carries
                    // writerTaskId, tabCatalogueId and the full entry list as one JSON string.
                    presenter!!.setSaveDetailTabDataApp(Gson().toJson(personalInformationModel))

                }

            }
        }
    }
    /**
     * The server message is shown as a tip, and the list is left unchanged.
     */
    override fun saveDetailTabDataApp(msgCode: MsgCode) {
        Tip.showTip(context,msgCode.msg)
    }
    /**
     * These interface callbacks have no use on this screen and are left empty.
     */
    override fun saveData(msgCode: MsgCode) {
    }

    override fun setTaskTableDetailModel(taskTableDetailModel: TaskTableDetailModel) {
    }
    /**
     * Error text from the presenter is shown as a tip.
     */
    override fun getErrorMsg(msg: String) {
        Tip.showTip(context,msg)
    }



}
