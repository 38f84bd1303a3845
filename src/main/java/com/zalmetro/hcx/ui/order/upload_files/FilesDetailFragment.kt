/*
 * Shows a two-column grid of material items passed in as JSON and opens the upload screen for the
 * tapped item. newInstance stores a mode string, the JSON list and a task status in the fragment
 * arguments. initView reads them back, parses the list with Gson into the adapter and wires the
 * click handler. The handler forwards the item id and the task status to UploadMaterialsActivity.
 * Build the fragment through newInstance so these arguments exist.
 */
package com.zalmetro.hcx.ui.order.upload_files

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.CustomerUploadMaterialDataAdapter
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.model.CustomerUploadMaterialDataModel
import com.zalmetro.hcx.utils.LogUtils

class FilesDetailFragment : KTBaseFragment<KtNullPresenter>(), KtNullView, View.OnClickListener {
    private var taskStatus = 0
    private val TAG = "FilesDetailFragment"

    private val customerUploadMaterialDataAdapter by lazy { CustomerUploadMaterialDataAdapter() }


    override fun initView(root: View) {
        LogUtils.debug(TAG, arguments?.getString("mode"));
        LogUtils.debug(TAG, arguments?.getString("data"));
        // The !! throws if the fragment was created without arguments, and a missing key reads as
        // 0.
        taskStatus = arguments!!.getInt("taskStatus")
        requireView().findViewById<RecyclerView>(R.id.rv_material)
            .layoutManager = GridLayoutManager(context,2)
        requireView().findViewById<RecyclerView>(R.id.rv_material)
            .adapter = customerUploadMaterialDataAdapter

        val gson = Gson()
        // A TypeToken keeps the element type at runtime; with a plain List class Gson would build
        // generic maps instead of ChildrenBean objects.
        val customerUploadMaterialDataModel = object
            : TypeToken<List<CustomerUploadMaterialDataModel.DataBean.ChildrenBean>>() {}.type

        val list: List<CustomerUploadMaterialDataModel.DataBean.ChildrenBean> = gson.fromJson(
            arguments?.getString("data"), customerUploadMaterialDataModel
        )
        customerUploadMaterialDataAdapter.setList(list)
        customerUploadMaterialDataAdapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            val intent = Intent(activity, UploadMaterialsActivity::class.java)
            // Looks the item up in the adapter's current data at the clicked position, so the id
            // sent matches the tile that was tapped.
            val i = customerUploadMaterialDataAdapter.data[position]
            val id = i.id
            intent.putExtra("materialTypeId", id)
            intent.putExtra("taskStatus", taskStatus)
            startActivity(intent)
        })
    }

    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun getNewsData() {

    }

    override fun getLayout(): Int {
        return R.layout.fragment_files_detail
    }


    override fun onClick(v: View?) {


    }

    companion object {
        private const val ARG_MODE = "mode"
        private const val ARC_taskStatus = "taskStatus"
        private const val ARG_Data = "data"

        /**
         * dataModel is saved under "mode" and children under "data"; children must be a JSON array
         * of ChildrenBean objects for initView to parse it.
         */
        fun newInstance(dataModel: String, children: String,taskStatus:Int): FilesDetailFragment {
            val fragment = FilesDetailFragment()
            val args = Bundle()
            args.putString(ARG_MODE, dataModel)
            args.putString(ARG_Data, children)
            args.putInt(ARC_taskStatus,taskStatus)
            fragment.arguments = args
            return fragment
        }
    }
}
