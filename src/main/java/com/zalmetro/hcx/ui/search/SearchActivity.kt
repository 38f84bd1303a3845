/*
 * Runs the search entry screen. It keeps a search history in shared storage as a JSON array of
 * strings under the key "UserHistory". Submitting from the keyboard appends the text to the
 * in-memory record and writes a de-duplicated copy back. It then reloads the history into a
 * wrapping chip list and opens SearchListActivity with the text as "title". Tapping a history chip
 * opens the same screen with that entry. The history must be loaded before putHistory runs;
 * otherwise the stored list would be overwritten by only the entries added in this session.
 */
package com.zalmetro.hcx.ui.search

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.UserSearchHistoryAdapter
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.utils.IntentUtils
import com.zalmetro.hcx.utils.SharedUtil
import java.lang.reflect.Type

class SearchActivity : KTBaseActivity<KtNullPresenter>(), KtNullView,
        View.OnClickListener {

    /**
     * Mirrors the stored history, but can briefly hold duplicates. Example: with ["a","b"] loaded,
     * submitting "a" makes the record ["a","b","a"] while storage gets ["a","b"]; the following
     * getHistoryData reloads ["a","b"].
     */
    private var record: ArrayList<String> = ArrayList()

    private val userSearchHistoryAdapter = UserSearchHistoryAdapter()

    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_search, null)

    }

    override fun initView() {
        hideTitle()
        setTranslucentStatus(true)
        findViewById<ImageView>(R.id.imgClearHistory).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.rrlHeard).setPadding(0, getStatusBarHeight(), 0, 0)
        findViewById<TextView>(R.id.tvCancel).setOnClickListener(this)
        // Reacts to the IME send action or an Enter key. When a key event is present, it acts only
        // on ACTION_UP, so one press does not search twice. It returns true to consume both the
        // down and the up event.
        findViewById<EditText>(R.id.rtSearch).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // IME actions may arrive without a key event
                if (event == null || event.action == KeyEvent.ACTION_UP) {
                    val imm = v!!.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v!!.windowToken, 0)

                    // Saving comes before reloading, so the new term appears in the chip list
                    // before the next screen opens.
                    putHistory(findViewById<EditText>(R.id.rtSearch).text.toString())
                    getHistoryData()


                    var bundle = Bundle()
                    bundle.putString("title", findViewById<EditText>(R.id.rtSearch).text.toString())
                    IntentUtils.skip(this, SearchListActivity().javaClass, true, bundle)
                }
                true
            } else {
                false
            }
        }
        //获取历史数据
        getHistoryData()

        findViewById<RecyclerView>(R.id.rvSearch).adapter = userSearchHistoryAdapter

        // Lays the history chips out left to right and wraps them onto new lines when a row is
        // full.
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.alignItems = AlignItems.STRETCH
        findViewById<RecyclerView>(R.id.rvSearch).layoutManager = flexboxLayoutManager

        userSearchHistoryAdapter.setOnItemClickListener { adapter, view, position ->
            var bundle = Bundle()
            // Each item's text becomes the query, exactly as a keyboard submission would.
            bundle.putString("title", userSearchHistoryAdapter.getItem(position).toString())
            IntentUtils.skip(this, SearchListActivity().javaClass, true, bundle)
        }

    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgClearHistory -> {

                //清除历史数据
                SharedUtil.getUserShareHistory().ClearAllShared()
                // Storage, the in-memory record and the adapter are all emptied, so a later
                // putHistory starts from an empty list.
                record.clear()
                userSearchHistoryAdapter.setList(null)
            }

            R.id.tvCancel -> {

                finish()

            }
        }
    }

    override fun getNewsData() {

    }

    fun getHistoryData() {

        // Parses only when something is stored. With nothing stored, the list shows no items and
        // record keeps whatever it held before.
        if (!TextUtils.isEmpty(SharedUtil.getUserShareHistory().get("UserHistory", "")
                        .toString())) {

            record = getRecord()

            userSearchHistoryAdapter.setList(record)
        } else {

            userSearchHistoryAdapter.setList(null)

        }
    }


    //获取搜索历史记录
    fun getRecord(): ArrayList<String> {

        val gson = Gson()
        // The anonymous TypeToken subclass keeps the generic ArrayList<String> type, which erasure
        // would otherwise lose, so Gson builds a list of strings.
        val type: Type = object : TypeToken<ArrayList<String>>() {}.getType()
        return gson.fromJson(SharedUtil.getUserShareHistory()
                .get("UserHistory", "").toString(), type)
    }


    fun putHistory(text: String) {

        // Appends to the record itself, so duplicates stay in memory until the next reload; only
        // the stored copy is de-duplicated.
        record.add(text)

        //去除重复
        SharedUtil.getUserShareHistory().put("UserHistory", Gson().toJson(removeDuplicateWithOrder(record)))
    }


    /**
     * 描述：list 去除重复数据.
     *
     * @param list 存储list 数据
     * @return the list
     */
    fun removeDuplicateWithOrder(list: ArrayList<String>): ArrayList<String> {
        // HashSet.add returns false for a string it has already seen, so only the first occurrence
        // is kept and the input order is preserved. Example: ["x","y","x"] becomes ["x","y"].
        val set: MutableSet<String> = HashSet()
        val newList: MutableList<String> = ArrayList()
        for (iter in list) {
            if (set.add(iter)) newList.add(iter)
        }
        // The cast succeeds because newList was created as an ArrayList.
        return newList as ArrayList<String>
    }
}
