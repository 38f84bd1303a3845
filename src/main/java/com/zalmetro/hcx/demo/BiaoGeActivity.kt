/*
 * Runs a two-pane form screen through MenuListPresenter. getNewsData asks for the menu. Picking an
 * entry in onItemClick selects a Section and requests its rows. Editors return through
 * onActivityResult, which stores the row and saves the whole table. The section, tabCatalogueId
 * and formItem are set only by onItemClick, so adding or storing a row does nothing until a title
 * found in sections is picked. Save and error replies are shown with Tip.
 */
package com.zalmetro.hcx.demo

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.model.EB1AModel
import com.zalmetro.hcx.model.FormMenuListModel
import com.zalmetro.hcx.model.QianZhengLiShiModel
import com.zalmetro.hcx.model.XiongDiJieMeiModel
import com.zalmetro.hcx.model.XinBiaoGeModel
import com.zalmetro.hcx.model.XueShuZuoPinModel
import com.zalmetro.hcx.model.YiShuZhanShiModel
import com.zalmetro.hcx.model.YuYanNengLiModel
import com.zalmetro.hcx.model.ZINvXiangGangModel
import com.zalmetro.hcx.model.ZaiMeiQinShuModel
import com.zalmetro.hcx.model.ZhengZhiBeiJingModel
import com.zalmetro.hcx.model.ZhongYaoJiGouModel
import com.zalmetro.hcx.model.ZiNvModel
import com.zalmetro.hcx.mvp.presenter.MenuListPresenter
import com.zalmetro.hcx.mvp.view.MenuListView
import com.zalmetro.hcx.service.FromListOnItemClickListener
import com.zalmetro.hcx.utils.Tip

/**
 * The form of a task (查看表格): its menu on the left, the rows of the chosen table on the right.
 * Rows open in their Add*DataActivity editor; each returned row is sent with the table's rows.
 * Extras from EB1AActivity: "writerTaskId", "detailTableId" and "type" (2 = still to fill in).
 */
class BiaoGeActivity : KTBaseActivity<MenuListPresenter>(), MenuListView, View.OnClickListener,
    FromListOnItemClickListener {

    /**
     * One table: its row type, list adapter and row editor. The editor gets "button_id"
     * base+1 to add a row and base+2 to edit one, and returns the row as JSON in "content".
     */
    private class Section<T : Any>(
        val base: Int,
        val editor: Class<*>,
        private val type: Class<T>,
        newAdapter: () -> BaseQuickAdapter<T, BaseViewHolder>
    ) {
        /**
         * Built once for each section when the sections map is first read, so a table keeps the
         * same adapter each time its entry is picked again.
         */
        val adapter = newAdapter()

        /**
         * Converts loosely typed rows into T by passing each one through a JSON tree, so every
         * element becomes the section's own model. An empty list clears the table.
         */
        fun setRows(rows: List<Any>) {
            adapter.setList(rows.map { Gson().fromJson(Gson().toJsonTree(it), type) })
        }

        /** Replaces the row at position, or appends it when position is -1. */
        fun putRow(json: String, position: Int) {
            val row = Gson().fromJson(json, type)
            // Any negative position appends, not only -1. onActivityResult passes -1 both for adds
            // and when an edit result lacks "position".
            if (position >= 0) adapter.setData(position, row) else adapter.addData(row)
        }
    }

    /** Tables by their menu name. */
    private val sections: Map<String, Section<*>> by lazy {
        // Every base is a distinct multiple of 100, so base+1 and base+2 never clash between
        // tables; for 子女 they are 401 and 402. A title not listed here gives no section, so its
        // rows are neither loaded nor editable.
        mapOf(
            "语言能力" to Section(200, AddYuYanLeiDataActivity::class.java, YuYanNengLiModel::class.java, BiaoGeYuYanNengLiAdapterProvider),
            "子女" to Section(400, AddZiNvDataActivity::class.java, ZiNvModel::class.java, BiaoGeZiNvAdapterProvider),
            "子女(香港)" to Section(500, AddZiNvXiangGangDataActivity::class.java, ZINvXiangGangModel::class.java, BiaoGeZiNvXiangGangAdapterProvider),
            "兄弟姐妹(香港)" to Section(800, AddXiongDiJieMeiXiangGangDataActivity::class.java, XiongDiJieMeiModel::class.java, BiaoGeXiongDiJieMeiXiangGangAdapterProvider),
            "学术作品" to Section(1400, AddXueShuZuoPinDataActivity::class.java, XueShuZuoPinModel::class.java, BiaoGeXueShuZuoPinAdapterProvider),
            "艺术展示" to Section(1500, AddYiShuZhanShiDataActivity::class.java, YiShuZhanShiModel::class.java, BiaoGeYiShuZhanShiAdapterProvider),
            "重要机构" to Section(2000, AddZhongYaoJiGouActivity::class.java, ZhongYaoJiGouModel::class.java, BiaoGeZhongYaoJiGouAdapterProvider),
            "移民类别" to Section(2100, AddYiMinLeiBieDataActivity::class.java, QianZhengLiShiModel.ListBean::class.java, BiaoGeYiMinLeiBieAdapterProvider),
            "在美亲属" to Section(2400, AddZaiMeiQinShuDataActivity::class.java, ZaiMeiQinShuModel::class.java, BiaoGeZaiMeiQinShuAdapterProvider),
            "政治背景" to Section(2900, AddZhengZhiBeiJingDataActivity::class.java, ZhengZhiBeiJingModel::class.java, BiaoGeZhengZhiBeiJingAdapterProvider)
        )
    }

    /**
     * One request code serves both add and edit, and onActivityResult tells them apart by
     * "button_id".
     */
    private val REQUEST_CODE_ROW = 1001
    private var xinXiOneAdapter: XinXiOneAdapter? = null
    /**
     * writerTaskId and detailTableId stay -1 until initView reads the extras. They go to the
     * presenter as strings, so a missing extra is sent as "-1".
     */
    private var writerTaskId = -1
    private var detailTableId = -1
    private var editable = false

    //当前表格
    private var section: Section<*>? = null
    /**
     * tabCatalogueId and formItem belong to the last picked entry, even when its title has no
     * section. Saves carry tabCatalogueId, and editors get formItem as "fromItem".
     */
    private var tabCatalogueId = -1
    private var formItem = ""

    override fun createPresenter(): MenuListPresenter {
        return MenuListPresenter(this)
    }

    override fun setContentLayoutView(): View? {
        return layoutInflater.inflate(R.layout.activity_biao_ge, null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        writerTaskId = intent.getIntExtra("writerTaskId", -1)
        detailTableId = intent.getIntExtra("detailTableId", -1)
        // Any value other than 2, including the -1 of a missing extra, keeps the add and finish
        // buttons hidden.
        editable = intent.getIntExtra("type", -1) == 2
        findViewById<TextView>(R.id.tv_add_row).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_accomplish).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_accomplish).visibility = if (editable) View.VISIBLE else View.GONE
        findViewById<RecyclerView>(R.id.rv_biaoge).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_xinxi).layoutManager = LinearLayoutManager(this)
        xinXiOneAdapter = XinXiOneAdapter(this)
        findViewById<RecyclerView>(R.id.rv_xinxi).adapter = xinXiOneAdapter
        // Only the tapped group stays open.
        xinXiOneAdapter!!.setOnItemClickListener { _, _, i ->
            xinXiOneAdapter!!.data.forEach {
                // A group may have no children list, so the safe call skips it.
                it.children?.forEach { child -> child.open = false }
                it.open = false
            }
            xinXiOneAdapter!!.data[i].open = true
            xinXiOneAdapter!!.notifyDataSetChanged()
        }
    }

    override fun getNewsData() {
        presenter.setDetailFormMenuList(detailTableId.toString(), writerTaskId.toString())
    }

    override fun onItemClick(data: Int, menuType: Int, title: String, formItem: String) {
        tabCatalogueId = data
        this.formItem = formItem
        findViewById<TextView>(R.id.tv_biaoge_title).text = title
        // Looked up by the displayed title, so a menu title must match a sections key exactly.
        val s = sections[title]
        section = s
        findViewById<TextView>(R.id.tv_add_row).visibility = if (s != null && editable) View.VISIBLE else View.GONE
        // With no section the right-hand list loses its adapter and shows nothing, and the return
        // below skips the row request.
        findViewById<RecyclerView>(R.id.rv_biaoge).adapter = s?.adapter
        if (s == null) return
        // Each section's adapter is reused, so rows from an earlier visit are cleared before the
        // new ones load.
        s.adapter.setList(null)
        // Rows open whether or not the form is editable. The listener is set again on every pick,
        // and it captures this section and formItem.
        s.adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this, s.editor)
            intent.putExtra("button_id", s.base + 2)
            intent.putExtra("position", position)
            intent.putExtra("fromItem", formItem)
            intent.putExtra("data", Gson().toJson(s.adapter.data[position]))
            startActivityForResult(intent, REQUEST_CODE_ROW)
        }
        presenter.setDetailFormDetailData(data.toString(), writerTaskId.toString())
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_add_row -> {
                // An add carries base+1 and no position or data, so its result is appended.
                val s = section ?: return
                val intent = Intent(this, s.editor)
                intent.putExtra("button_id", s.base + 1)
                intent.putExtra("fromItem", formItem)
                startActivityForResult(intent, REQUEST_CODE_ROW)
            }
            //提交表格
            R.id.tv_accomplish -> presenter.setAccomplishDetailTabDataApp(writerTaskId.toString())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are dropped while no table is selected.
        val s = section ?: return
        if (requestCode == REQUEST_CODE_ROW && resultCode == RESULT_OK && data != null) {
            // The editor echoes "button_id" and, for an edit, the row's "position".
            val edit = data.getIntExtra("button_id", -1) == s.base + 2
            // putRow runs first so that adapter.data already holds the new or replaced row when
            // the body is serialized. For example, adding to a two-row table sends three rows.
            s.putRow(data.getStringExtra("content").toString(), if (edit) data.getIntExtra("position", -1) else -1)
            // The whole table is sent again with the new row.
            val body = EB1AModel.DataBean()
            body.tabCatalogueId = tabCatalogueId
            body.writerTaskId = writerTaskId.toString()
            body.objectData = s.adapter.data
            presenter.setSaveDetailTabDataCommonPc(Gson().toJson(body))
        }
    }

    override fun getFromMenuListData(formMenuListModel: FormMenuListModel) {
        // Any other code leaves the menu unchanged and shows no message.
        if (formMenuListModel.code == 200) {
            xinXiOneAdapter?.setList(formMenuListModel.data)
        }
    }

    override fun getXinBiaoGeModel(xinBiaoGeModel: XinBiaoGeModel) {
        // Fills whichever table is current when the reply arrives, and drops the reply when none
        // is. A null data or row list gives an empty table.
        section?.setRows(xinBiaoGeModel.data?.tabDataJsonObject.orEmpty())
    }

    override fun getSaveDetailTabDataCommonPc(msgCode: MsgCode) {
        Tip.showTip(this, msgCode.msg)
    }

    override fun saveData(msgCode: MsgCode) {
        Tip.showTip(this, msgCode.msg)
        // Only code 200 closes the screen; any other code leaves it open after the message.
        if (msgCode.code == 200) {
            finish()
        }
    }

    override fun getErrorMsg(msg: String) {
        Tip.showTip(this, msg)
    }
}
