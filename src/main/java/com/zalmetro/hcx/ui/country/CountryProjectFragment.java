/*
 * Shows one country's project list as a page inside a CustomViewPager and lets the user narrow it
 * with three filters chosen from a bottom popup grid. Tapping a filter row records which filter is
 * open in type and asks the presenter for its options. When options arrive through
 * getImmigrantType or getProjectConditionByName, they are prefixed with an "all" entry and shown
 * by showPopwindow. Picking a cell stores it in migrateTypes or conditionContentIds and calls
 * getData, which builds the paged request. setVp must run before initView, because initView uses
 * vp.
 */
package com.zalmetro.hcx.ui.country;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmetro.hcx.R;
import com.zalmetro.hcx.adapter.CountryDetailImmigrantAdapter;
import com.zalmetro.hcx.adapter.CountryDetailScreenAdapter;
import com.zalmetro.hcx.base.BaseFragment;
import com.zalmetro.hcx.bean.country.CountryProjectListBean;
import com.zalmetro.hcx.bean.country.CountryScreenBean;
import com.zalmetro.hcx.bean.dictionaries.CountryTypeSearchBean;
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean;
import com.zalmetro.hcx.mvp.presenter.CountryProjectPresenter;
import com.zalmetro.hcx.mvp.view.CountryProjectView;
import com.zalmetro.hcx.ui.project.ProjectDetailActivity;
import com.zalmetro.hcx.utils.CustomViewPager;
import com.zalmetro.hcx.utils.JumpUtils;
import com.zalmetro.hcx.utils.LogUtils;
import com.zalmetro.hcx.utils.MaxHeightRecyclerView;
import com.zalmetro.hcx.utils.PopUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CountryProjectFragment extends BaseFragment<CountryProjectPresenter> implements CountryProjectView, View.OnClickListener {
    /**
     * Options for the open popup; the two option callbacks fill it and the popup's dismiss
     * listener empties it, so each popup starts from an empty list.
     */
    private List<CountryScreenBean> countryScreenBeanArrayList = new ArrayList<>();
    private List<String> itemList = new ArrayList<>();
    private LinearLayout ll_screen;
    private RelativeLayout rlCountryScreenImmigrant;
    private RelativeLayout rlCountryScreenIdType;
    private RelativeLayout rlCountryScreenCycle;
    private CountryDetailScreenAdapter countryDetailScreenAdapter;
    private PopupWindow pop_country_screen;
    private ImageView img_close_dialog;
    private String countryID;
    private RecyclerView rvImmigrantType;
    private CountryDetailImmigrantAdapter countryDetailImmigrantAdapter;
    private CustomViewPager vp;
    /**
     * Pager slot and country id, both supplied by setVp; countryID goes into every request built
     * by getData.
     */
    private int position;
    private int pageNum = 1;
    /**
     * Selected migrate-type id; it survives later identity-type or cycle picks until getNewsData
     * resets it.
     */
    private String migrateTypes;
    private int type = 0;//1:移民类型 2:身份类型 3:周期
    /**
     * Holds at most one condition id, because every pick clears the list before adding to it.
     */
    private ArrayList<String> conditionContentIds = new ArrayList<>();
    /**
     * Both observers only log; bottomObserver follows the view lifecycle and refreshObserver
     * follows visibility and destroy.
     */
    private final Observer<String> bottomObserver = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            LogUtils.debug("LLLL", "到底了");
        }
    };
    private final Observer<String> refreshObserver = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            LogUtils.debug("LLLL", "到底了");
        }
    };

    public void setVp(CustomViewPager vp, int position, String id) {
        this.vp = vp;
        this.position = position;
        this.countryID = id;
    }

    @Override
    protected void initView(View view) {
        // Hands the inflated page view to the pager under this fragment's slot; a null vp here
        // means setVp was not called first.
        vp.setObjectForPosition(view, position);
        ll_screen = view.findViewById(R.id.ll_screen);
        rlCountryScreenImmigrant = view.findViewById(R.id.rl_country_screen_immigrant);
        rlCountryScreenIdType = view.findViewById(R.id.rl_country_screen_id_type);
        rlCountryScreenCycle = view.findViewById(R.id.rl_country_screen_cycle);
        rlCountryScreenImmigrant.setOnClickListener(this);
        rlCountryScreenIdType.setOnClickListener(this);
        rlCountryScreenCycle.setOnClickListener(this);

        rvImmigrantType = view.findViewById(R.id.rv_immigrant_type);
        countryDetailImmigrantAdapter = new CountryDetailImmigrantAdapter();
        // Builds the empty-state view with its secondary text hidden and a coming-soon tip, shown
        // when the project list is empty.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_null, null);
        TextView tvNullTip = inflate.findViewById(R.id.tvNullTip);
        TextView tvNull = inflate.findViewById(R.id.tvNull);
        tvNull.setVisibility(View.GONE);
        tvNullTip.setText("新内容即将上线，敬请期待");
        countryDetailImmigrantAdapter.setEmptyView(inflate);
        rvImmigrantType.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        rvImmigrantType.setAdapter(countryDetailImmigrantAdapter);
        countryDetailScreenAdapter = new CountryDetailScreenAdapter();
        countryDetailScreenAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every flag is cleared before the tapped cell is marked, so
                // only one cell is highlighted.
                for (int i = 0; i < countryDetailScreenAdapter.getData().size(); i++) {
                    countryDetailScreenAdapter.getData().get(i).setSel(false);
                }
                countryDetailScreenAdapter.getData().get(position).setSel(true);
                countryDetailScreenAdapter.notifyDataSetChanged();
                if (pop_country_screen != null) pop_country_screen.dismiss();
                // Every pick restarts at page 1 and drops the previous condition, so identity type
                // and cycle never combine; migrateTypes is kept unless type is 1.
                conditionContentIds.clear();
                pageNum = 1;
                if (type == 1) {
                    migrateTypes = countryDetailScreenAdapter.getItem(position).getId();
                } else if (type == 2) {
                    conditionContentIds.add(countryDetailScreenAdapter.getItem(position).getId());
                } else if (type == 3) {
                    conditionContentIds.add(countryDetailScreenAdapter.getItem(position).getId());
                }
                getData(countryID, pageNum, migrateTypes, conditionContentIds);
            }
        });
        countryDetailImmigrantAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The sub-project id is turned into a string through concatenation and passed to
                // the detail screen as the "id" extra.
                bundle.putString("id", countryDetailImmigrantAdapter.getData().get(position).getSubProjectId() + "");
                JumpUtils.skip(getActivity(), ProjectDetailActivity.class, false, bundle);
            }
        });
        // Registered per view and removed in onDestroyView, so a recreated view does not stack
        // observers.
        LiveEventBus
                .get("rv_boottom", String.class)
                .observeForever(bottomObserver);
    }

    @Override
    public void onDestroyView() {
        LiveEventBus.get("rv_boottom", String.class).removeObserver(bottomObserver);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // refreshObserver may still be registered after the view is gone, so it is removed only
        // when the fragment itself is destroyed.
        LiveEventBus.get("projectRefresh", String.class).removeObserver(refreshObserver);
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Removing before adding keeps a single registration when the page becomes visible
            // repeatedly.
            LiveEventBus.get("projectRefresh", String.class).removeObserver(refreshObserver);
            LiveEventBus
                    .get("projectRefresh", String.class)
                    .observeForever(refreshObserver);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_country_project;
    }

    @Override
    protected void getNewsData() {
        // Full reset: page 1 and no filters, so the list shows every project for the country.
        pageNum = 1;
        migrateTypes = "";
        if (conditionContentIds.size() != 0) {
            conditionContentIds.clear();
        }
        getData(countryID, pageNum, "", conditionContentIds);
    }

    /**
     * Request shape is {pageNum, pageSize 50, reqData {countryId, migrateTypes?,
     * conditionContentIds?}}. The "all" cell acts as no filter: with ["all"] the key is left out,
     * while with ["12"] the whole list is sent.
     */
    public void getData(String id, int num, String migrateTypes, ArrayList<String> conditionContentIds) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> mapData = new HashMap<>();
        if (conditionContentIds.size() != 0) {
            // The list is put whole as soon as any entry is not "all"; with several such entries
            // the same put repeats.
            for (int i = 0; i < conditionContentIds.size(); i++) {
                if (!conditionContentIds.get(i).equals("all")) {
                    mapData.put("conditionContentIds", conditionContentIds);
                }
            }
        }
        mapData.put("countryId", id);
        // Migrate type "all" is left out of reqData so the server applies no migrate-type filter.
        if (!migrateTypes.equals("all")) {
            mapData.put("migrateTypes", migrateTypes);
        }
        map.put("pageNum", num);
        map.put("pageSize", 50);
        map.put("reqData", mapData);
        presenter.getProjectList(map);
    }

    @Override
    public void getImmigrantType(DictionariesBean bean) {
        // The "all" cell always comes first; a dictionary of 3 entries yields 4 cells.
        countryScreenBeanArrayList.add(new CountryScreenBean("全部", "all", false));
        for (int i = 0; i < bean.getData().size(); i++) {
            //添加移民类型条目
            countryScreenBeanArrayList.add(new CountryScreenBean(bean.getData().get(i).getDictLabel(), bean.getData().get(i).getDictValue(), false));
        }
        showPopwindow(type, countryScreenBeanArrayList);
    }

    @Override
    public void getProjectConditionByName(CountryTypeSearchBean projectCondition) {
        countryScreenBeanArrayList.add(new CountryScreenBean("全部", "all", false));
        // Each cell's id is the condition's grpProjectConditionId, which getData later sends in
        // conditionContentIds.
        for (int i = 0; i < projectCondition.getData().getContents().size(); i++) {
            //添加筛选条目
            countryScreenBeanArrayList.add(new CountryScreenBean(projectCondition.getData().getContents().get(i).getContent(), projectCondition.getData().getContents().get(i).getGrpProjectConditionId().toString(), false));
        }
        showPopwindow(type, countryScreenBeanArrayList);
    }

    @Override
    public void getCountryProjectData(CountryProjectListBean countryProjectListBean) {
        // Replaces the whole list instead of appending, which matches getData always being called
        // with page 1.
        countryDetailImmigrantAdapter.setList(countryProjectListBean.getData().getList());
    }

    @Override
    public void getErrorMsg(String error) {

    }

    @Override
    protected CountryProjectPresenter createPresenter() {
        return new CountryProjectPresenter(this);
    }

    @Override
    public void onClick(View view) {
        // type is set before the request so the option callback titles the popup and reads picks
        // for the right filter.
        switch (view.getId()) {
            //移民类型
            case R.id.rl_country_screen_immigrant:
                type = 1;
                // Migrate-type options come from the dictionary keyed "grp_migrate_type"; the
                // other two filters look up project conditions by display name.
                presenter.getImmigrantType("grp_migrate_type");
                break;
            //选择身份类型
            case R.id.rl_country_screen_id_type:
                type = 2;
                presenter.getProjectConditionByName("身份类型");
                break;
            //选择周期
            case R.id.rl_country_screen_cycle:
                type = 3;
                presenter.getProjectConditionByName("办理周期");
                break;
            //关闭弹窗
            case R.id.img_close_dialog:
                if (pop_country_screen != null) pop_country_screen.dismiss();
                break;
            default:
        }
    }

    /**
     * Builds a new PopupWindow on each call but reuses the single screen adapter, whose click
     * handler reads the current type field.
     */
    private void showPopwindow(int type, List<CountryScreenBean> countryScreenBeanArrayList) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_country_screen, null);
        pop_country_screen = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        MaxHeightRecyclerView mhrvCondition = view.findViewById(R.id.mhrv_condition);
        img_close_dialog = view.findViewById(R.id.img_close_dialog);
        img_close_dialog.setOnClickListener(this);
        TextView tvPopTitle = view.findViewById(R.id.tv_pop_title);
        // Options are laid out in a grid of 3 columns.
        mhrvCondition.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mhrvCondition.setAdapter(countryDetailScreenAdapter);
        countryDetailScreenAdapter.setList(countryScreenBeanArrayList);
        if (type == 1) {
            tvPopTitle.setText("移民类型");
        } else if (type == 2) {
            tvPopTitle.setText("身份类型");
        } else if (type == 3) {
            tvPopTitle.setText("周期");
        }

        //设置弹出窗体可点击
        pop_country_screen.setFocusable(true);
        // Focusable with a background drawable and outside touch enabled, so tapping outside or
        // pressing back dismisses the popup and runs the dismiss listener.
        pop_country_screen.setBackgroundDrawable(new BitmapDrawable());
        pop_country_screen.setOutsideTouchable(true);
        pop_country_screen.setClippingEnabled(false);
        pop_country_screen.setTouchable(true);
        // The background alpha is set to 0.5 while the popup is open and restored to 1.0 in the
        // dismiss listener.
        setBackgroundAlpha(0.5f, getActivity());
        pop_country_screen.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clearing here empties the shared option list so the next callback does not
                // append onto old options.
                if (countryScreenBeanArrayList != null) {
                    countryScreenBeanArrayList.clear();
                }
                setBackgroundAlpha(1.0f, getActivity());
            }
        });
        // Anchored to the bottom and raised by the navigation bar height so the grid sits above
        // the system bar.
        pop_country_screen.showAtLocation(ll_screen, Gravity.BOTTOM, 0, PopUtils.getNavigationBarHeight(getActivity(), getActivity().getWindow()));
    }
}
