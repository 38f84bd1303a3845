/*
 * Shows a paged question list with country, label and project filters, and acts as the view for
 * QuestionListPresenter. The filter controls sit in a header view added to the list adapter.
 * Tapping one sets searchType and asks the presenter for its options; the matching callback fills
 * the shared questionSearchDataBeanList, puts an entry with an empty id first, and opens a popup.
 * Picking an option stores countryId, label or projectId, resets pageNum to 1 and calls setData,
 * which sends all three filters with the page number to the presenter. getQuestionListData then
 * replaces or appends list rows depending on pageNum, getErrorMsg rolls back a failed load-more,
 * and swipe-to-refresh clears every filter and reloads page 1.
 */
package com.zalmetro.hcx.ui.qa;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.csdn.roundview.RoundRelativeLayout;
import com.google.gson.Gson;
import com.zalmetro.hcx.R;
import com.zalmetro.hcx.adapter.QuestionAndAnswersAdapter;
import com.zalmetro.hcx.adapter.QuestionCountryAdapter;
import com.zalmetro.hcx.adapter.QuestionProjectAdapter;
import com.zalmetro.hcx.base.BaseFragment;
import com.zalmetro.hcx.bean.country.CountryProjectListBean;
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean;
import com.zalmetro.hcx.bean.login.OneClickLoginActivity;
import com.zalmetro.hcx.bean.qa.QuestionAndAnswersListBean;
import com.zalmetro.hcx.bean.qa.QuestionCountryListBean;
import com.zalmetro.hcx.bean.qa.QuestionSearchDataBean;
import com.zalmetro.hcx.mvp.presenter.QuestionListPresenter;
import com.zalmetro.hcx.mvp.view.QuestionListView;
import com.zalmetro.hcx.ui.service.CustomerServiceActivity;
import com.zalmetro.hcx.utils.AppUtils;
import com.zalmetro.hcx.utils.ImageUtil;
import com.zalmetro.hcx.utils.JumpUtils;
import com.zalmetro.hcx.utils.LogUtils;
import com.zalmetro.hcx.utils.MaxHeightRecyclerView;
import com.zalmetro.hcx.utils.PopUtils;
import com.zalmetro.hcx.utils.Tip;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuestionsAndAnswersFragment extends BaseFragment<QuestionListPresenter> implements QuestionListView, View.OnClickListener {
    private RecyclerView rvQAndA;
    private QuestionAndAnswersAdapter questionAndAnswersAdapter;
    /**
     * Request body for the question list, reused and overwritten by each setData call; it holds
     * paging values plus reqDataMap nested under "reqData".
     */
    private HashMap<String, Object> questionMap = new HashMap<>();
    /**
     * Filter values nested inside questionMap; setData rewrites all three keys on every call, so a
     * filter left empty or null is still sent.
     */
    private HashMap<String, Object> reqDataMap = new HashMap<>();
    /**
     * Fixed query for the project filter: page 1 with a page size of 99, set once in initView and
     * passed unchanged each time the project chip is tapped.
     */
    private HashMap<String, Object> projectMap = new HashMap<>();
    private ImageView img_heard;
    private QuestionCountryAdapter questionCountryAdapter;
    private QuestionProjectAdapter questionProjectAdapter;

    private PopupWindow popSearch;
    private ImageView imgCountry, imgProject, imgLabel;
    /**
     * Current filter ids. They start null, and swipe-to-refresh sets them to "". An empty id comes
     * from the "全部" popup entry and means no filter on that field.
     */
    private String countryId, projectId, label;
    private TextView tv_country_name, tvProjectName, tvLabelName;
    /**
     * Page of the question list last requested. Load-more increments it first, getErrorMsg
     * decrements it again if that load fails, and a new filter or a refresh resets it to 1.
     */
    private int pageNum = 1;
    private String TAG = "QuestionsAndAnswersFragment";
    private SwipeRefreshLayout srl_qa;

    public static QuestionsAndAnswersFragment getInstance() {
        QuestionsAndAnswersFragment questionsAndAnswersFragment = new QuestionsAndAnswersFragment();
        return questionsAndAnswersFragment;
    }

    /**
     * Option rows for the open popup, shared by all three option callbacks. Each callback appends
     * to it, and the popup's dismiss listener clears it, so the next popup starts from an empty
     * list.
     */
    private List<QuestionSearchDataBean> questionSearchDataBeanList = new ArrayList<>();
    /**
     * Which filter the popup is serving: 1 country, 2 label, 3 project, and 0 after a refresh. The
     * country adapter's click handler reads it to choose between country and label.
     */
    private int searchType = 0;

    @Override
    protected void initView(View view) {
        // Page size 99 fetches the project list in one request; it is never paged further.
        projectMap.put("pageNum", 1);
        projectMap.put("pageSize", 99);
        srl_qa = view.findViewById(R.id.srl_qa);
        rvQAndA = view.findViewById(R.id.rv_q_and_a);
        questionAndAnswersAdapter = new QuestionAndAnswersAdapter();
        // The filter chips, service links and banner image all live in this header, so their views
        // are looked up from the header and not from the fragment layout.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.qa_heard_view, null);
        questionAndAnswersAdapter.setHeaderView(header);
        img_heard = header.findViewById(R.id.img_heard);
        TextView tvAllQuestion = header.findViewById(R.id.tv_all_question);
        RoundRelativeLayout rl_country = header.findViewById(R.id.rl_country);
        RoundRelativeLayout rl_project = header.findViewById(R.id.rl_project);
        RoundRelativeLayout rl_label = header.findViewById(R.id.rl_label);
        RelativeLayout rl_zixun = header.findViewById(R.id.rl_zixun);
        RelativeLayout rl_call_phone = header.findViewById(R.id.rl_call_phone);
        imgCountry = header.findViewById(R.id.img_country);
        imgProject = header.findViewById(R.id.img_project);
        imgLabel = header.findViewById(R.id.img_label);
        tv_country_name = header.findViewById(R.id.tv_country_name);
        tvProjectName = header.findViewById(R.id.tv_project_name);
        tvLabelName = header.findViewById(R.id.tv_label_name);
        rl_country.setOnClickListener(this);
        rl_project.setOnClickListener(this);
        rl_label.setOnClickListener(this);
        rl_zixun.setOnClickListener(this);
        rl_call_phone.setOnClickListener(this);
        tvAllQuestion.setOnClickListener(this);
        rvQAndA.setAdapter(questionAndAnswersAdapter);
        rvQAndA.setLayoutManager(new LinearLayoutManager(getActivity()));
        questionAndAnswersAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is incremented before the request; if it fails, getErrorMsg decrements
                // it so the next load-more asks for the same page again.
                pageNum++;
                setData(pageNum, countryId, projectId, label);

            }
        });
        questionAndAnswersAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // Opening a detail needs a login; logged-out users go to the login screen and no
                // detail is opened.
                if (AppUtils.isUerLogin()) {
                    Bundle bundle = new Bundle();
                    // position comes from this adapter's click listener and is used here as the
                    // index into getData() to read the question id.
                    bundle.putInt("questionId", questionAndAnswersAdapter.getData().get(position).getId());
                    JumpUtils.skip(getActivity(), QuestionsAndAnswersDetailActivity.class, false, bundle);
                } else {
                    JumpUtils.skip(getActivity(), OneClickLoginActivity.class, false, null);
                }
            }
        });
        // The same adapter serves both the country and the label popup, so its click handler
        // branches on searchType to decide which filter the chosen row sets.
        questionCountryAdapter = new QuestionCountryAdapter();
        questionCountryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // Dismissing first runs the popup's dismiss listener, which clears
                // questionSearchDataBeanList and calls setBackgroundAlpha with 1.
                popSearch.dismiss();
                pageNum = 1;
                if (searchType == 1) {
                    // An empty id marks the "全部" row: the chip goes back to its default text and
                    // grey colour and the arrow is deselected, and countryId is still set to "".
                    if (!TextUtils.isEmpty(questionCountryAdapter.getData().get(position).getId())) {
                        tv_country_name.setText(questionCountryAdapter.getData().get(position).getName());
                        tv_country_name.setTextColor(getActivity().getResources().getColor(R.color.color_4A98FF));
                        imgCountry.setSelected(true);
                    } else {
                        tv_country_name.setText("国家");
                        tv_country_name.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
                        imgCountry.setSelected(false);
                    }
                    countryId = questionCountryAdapter.getData().get(position).getId();
                } else if (searchType == 2) {
                    if (!TextUtils.isEmpty(questionCountryAdapter.getData().get(position).getId())) {
                        tvLabelName.setText(questionCountryAdapter.getData().get(position).getName());
                        tvLabelName.setTextColor(getActivity().getResources().getColor(R.color.color_4A98FF));
                        imgLabel.setSelected(true);
                    } else {
                        tvLabelName.setText("标签");
                        tvLabelName.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
                        imgLabel.setSelected(false);
                    }
                    // Stores the dictionary value of the chosen label, or "" for "全部"; the country
                    // and project filters keep their current values.
                    label = questionCountryAdapter.getData().get(position).getId();
                }
                // Every filter change reloads from page 1 with all three current filters combined.
                setData(pageNum, countryId, projectId, label);
            }
        });
        questionProjectAdapter = new QuestionProjectAdapter();
        questionProjectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                popSearch.dismiss();
                pageNum = 1;
                // An empty id from the "全部" row clears the project filter; a non-empty one is sent
                // as subProjectId.
                projectId = questionProjectAdapter.getData().get(position).getId();
                if (!TextUtils.isEmpty(questionProjectAdapter.getData().get(position).getId())) {
                    tvProjectName.setText(questionProjectAdapter.getData().get(position).getName());
                    tvProjectName.setTextColor(getActivity().getResources().getColor(R.color.color_4A98FF));
                    imgProject.setSelected(true);
                } else {
                    tvProjectName.setText("项目");
                    tvProjectName.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
                    imgProject.setSelected(false);
                }
                setData(pageNum, countryId, projectId, label);
            }
        });
        srl_qa.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is turned off for the duration of the refresh, so the two requests
                // cannot both run; the list callback or getErrorMsg turns it back on.
                questionAndAnswersAdapter.getLoadMoreModule().setEnableLoadMore(false);
                pageNum = 1;
                // Refresh drops every filter by setting it to "", and resets the chips below to
                // their default text, colour and unselected state before reloading page 1.
                countryId = "";
                label = "";
                projectId = "";
                searchType = 0;
                tv_country_name.setText("国家");
                tvLabelName.setText("标签");
                tvProjectName.setText("项目");
                tv_country_name.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
                tvProjectName.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
                tvLabelName.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
                imgProject.setSelected(false);
                imgCountry.setSelected(false);
                imgLabel.setSelected(false);
                LogUtils.debug("MMM",countryId);
                setData(pageNum, countryId, projectId, label);
            }
        });
    }

    @Override
    protected QuestionListPresenter createPresenter() {
        return new QuestionListPresenter(this);
    }

    @Override
    protected void getNewsData() {
        // Only resets the page counter; no request is sent from here.
        pageNum = 1;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_questions_answers;
    }

    @Override
    public void onClick(View view) {
        // img_close_dialog belongs to the popup layout, not the header; showPopWindow registers
        // this fragment as its click listener, so it is handled here as well.
        switch (view.getId()) {
            case R.id.tv_all_question:
                JumpUtils.skip(getActivity(), AllQuestionsAndAnswersActivity.class, false, null);
                break;
            case R.id.rl_country:
                searchType = 1;
                // The option list arrives later in getQuestionCountryData, which opens the popup;
                // searchType must be set before the call so that the callback and popup use the
                // right mode.
                presenter.getQuestionCountryData();
                break;
            case R.id.rl_label:
                searchType = 2;
                // The string names the dictionary group requested for labels; the result arrives
                // in setLabel.
                presenter.setLabelType("grp_questions_answers_lables");
                break;
            case R.id.rl_project:
                searchType = 3;
                presenter.getProjectList(projectMap);
                break;
            case R.id.rl_zixun:
                // Both service entries need a login; when logged in, a log event is sent through
                // the presenter before the screen opens or the dialer starts.
                if (AppUtils.isUerLogin()) {
                    presenter.getLog("24");
                    JumpUtils.skip(getActivity(), CustomerServiceActivity.class, false, null);
                } else {
                    JumpUtils.skip(getActivity(), OneClickLoginActivity.class, false, null);
                }
                break;
            case R.id.rl_call_phone:
                if (AppUtils.isUerLogin()) {
                    presenter.getLog("17");
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:400-0000000");
                    intent.setData(data);
                    startActivity(intent);
                } else {
                    JumpUtils.skip(getActivity(), OneClickLoginActivity.class, false, null);
                }
                break;
            case R.id.img_close_dialog:
                if (popSearch != null) {
                    popSearch.dismiss();
                }
                break;
        }
    }

    @Override
    public void getErrorMsg(String errorMsg) {
        // A failed load-more is undone: pageNum goes back by one and the adapter shows its failure
        // state so the user can retry.
        if (questionAndAnswersAdapter.getLoadMoreModule().isLoading()) {
            pageNum--;
            questionAndAnswersAdapter.getLoadMoreModule().loadMoreFail();
        }
        // A failed refresh stops the spinner and turns load-more back on, since the refresh
        // listener had turned it off.
        if (srl_qa.isRefreshing()) {
            srl_qa.setRefreshing(false);
            questionAndAnswersAdapter.getLoadMoreModule().setEnableLoadMore(true);
        }
    }

    @Override
    public void getQuestionListData(QuestionAndAnswersListBean questionAndAnswersListBean) {
        // A success ends any refresh and re-enables load-more before the rows are applied.
        srl_qa.setEnabled(true);
        srl_qa.setRefreshing(false);
        questionAndAnswersAdapter.getLoadMoreModule().setEnableLoadMore(true);
        //加载头布局
        ImageUtil.Companion.display(getActivity(), questionAndAnswersListBean.getData().getPlaceholder().getConfigValue(), img_heard);
        if (pageNum == 1) {
            // Removes the empty-state footer that an earlier empty result may have added.
            questionAndAnswersAdapter.removeAllFooterView();
            if (questionAndAnswersListBean.getData().getQuestionsList().getList() != null && questionAndAnswersListBean.getData().getQuestionsList().getList().size() > 0) {
                questionAndAnswersAdapter.setList(questionAndAnswersListBean.getData().getQuestionsList().getList());
                // A page shorter than pageSize 10 is taken as the last page. Example: page 1
                // returns 7 rows, so loadMoreEnd(true) is called and the end-of-list view is
                // hidden; a page of 10 rows calls loadMoreComplete so another load can follow.
                if (questionAndAnswersListBean.getData().getQuestionsList().getList().size() < 10) {
                    questionAndAnswersAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    questionAndAnswersAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // An empty first page clears the list and shows the empty layout as a footer.
                questionAndAnswersAdapter.setList(null);
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_null, null);
                questionAndAnswersAdapter.setFooterView(view);
                questionAndAnswersAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {
            if (questionAndAnswersListBean.getData().getQuestionsList().getList() != null && questionAndAnswersListBean.getData().getQuestionsList().getList().size() > 0) {
                // Later pages append rows. The same size-10 rule applies, but loadMoreEnd here
                // uses its default argument and keeps the end-of-list view.
                questionAndAnswersAdapter.addData(questionAndAnswersListBean.getData().getQuestionsList().getList());
                if (questionAndAnswersListBean.getData().getQuestionsList().getList().size() < 10) {
                    questionAndAnswersAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    questionAndAnswersAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                // An empty later page ends loading, adds a footer layout and shows the "暂无更多" tip.
                questionAndAnswersAdapter.getLoadMoreModule().loadMoreEnd();
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.null_page, null);
                questionAndAnswersAdapter.setFooterView(view);
                Tip.showTip(getActivity(), "暂无更多");
            }
        }
    }

    /**
     * Parameters shadow the fields with the same names; callers pass the fields' current values.
     * pageSize 10 here must match the page-size check in getQuestionListData.
     */
    private void setData(int pageNum, String countryId, String projectId, String label) {
        questionMap.put("pageNum", pageNum);
        questionMap.put("pageSize", 10);
        questionMap.put("whetherHot", 1);
        reqDataMap.put("countryId", countryId);
        reqDataMap.put("subProjectId", projectId);
        reqDataMap.put("label", label);
        questionMap.put("reqData", reqDataMap);
        presenter.setQuestionData(questionMap);
    }

    @Override
    public void getQuestionCountryData(QuestionCountryListBean questionCountryListBean) {
        // The first row has an empty id and acts as the "all" choice, which the click handlers
        // turn into a cleared filter.
        questionSearchDataBeanList.add(new QuestionSearchDataBean("全部", ""));
        LogUtils.debug(TAG, new Gson().toJson(questionCountryListBean));
        for (int i = 0; i < questionCountryListBean.getData().size(); i++) {
            // Each country id is converted with toString, because the popup rows hold ids as
            // strings.
            questionSearchDataBeanList.add(new QuestionSearchDataBean(questionCountryListBean.getData().get(i).getCountryName(), questionCountryListBean.getData().get(i).getId().toString()));

        }
        showPopWindow(questionSearchDataBeanList, searchType);
    }

    @Override
    public void setLabel(DictionariesBean dictionariesBean) {
        questionSearchDataBeanList.add(new QuestionSearchDataBean("全部", ""));
        for (int i = 0; i < dictionariesBean.getData().size(); i++) {
            // Label rows take the dictionary label as display text and the dictionary value as the
            // id later sent as "label".
            questionSearchDataBeanList.add(new QuestionSearchDataBean(dictionariesBean.getData().get(i).getDictLabel(), dictionariesBean.getData().get(i).getDictValue()));
        }

        showPopWindow(questionSearchDataBeanList, searchType);
    }


    @Override
    public void getCountryProjectData(CountryProjectListBean countryProjectListBean) {
        questionSearchDataBeanList.add(new QuestionSearchDataBean("全部", ""));
        for (int i = 0; i < countryProjectListBean.getData().getList().size(); i++) {
            // Project rows use the sub-project name and id; the id becomes subProjectId in
            // setData.
            questionSearchDataBeanList.add(new QuestionSearchDataBean(countryProjectListBean.getData().getList().get(i).getSubProjectName(), countryProjectListBean.getData().getList().get(i).getSubProjectId().toString()));
        }
        showPopWindow(questionSearchDataBeanList, searchType);
    }

    /**
     * A new PopupWindow is created on every call and replaces popSearch, while the two option
     * adapters are reused, getting a new layout manager and list each time.
     */
    private void showPopWindow(List<QuestionSearchDataBean> questionSearchDataList, int type) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_question_country, null);
        popSearch = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        MaxHeightRecyclerView rv_condition = contentView.findViewById(R.id.mhrv_condition);
        ImageView img_close_dialog = contentView.findViewById(R.id.img_close_dialog);
        TextView tvPopTitle = contentView.findViewById(R.id.tv_pop_title);
        // Types 1 and 2 both use the country adapter in a three-column grid; any other value, in
        // practice 3, shows projects in a single column.
        if (type == 1) {
            tvPopTitle.setText("选择国家/地区");
            rv_condition.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            rv_condition.setAdapter(questionCountryAdapter);
            questionCountryAdapter.setList(questionSearchDataList);
        } else if (type == 2) {
            tvPopTitle.setText("选择标签");
            rv_condition.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            rv_condition.setAdapter(questionCountryAdapter);
            questionCountryAdapter.setList(questionSearchDataList);
        } else {
            tvPopTitle.setText("选择项目");
            rv_condition.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_condition.setAdapter(questionProjectAdapter);
            questionProjectAdapter.setList(questionSearchDataList);
        }

        img_close_dialog.setOnClickListener(this);
        // Focusable together with outside-touchable and a background drawable lets a tap outside
        // the popup dismiss it, which triggers the dismiss listener below.
        popSearch.setFocusable(true);
        popSearch.setBackgroundDrawable(new BitmapDrawable());
        popSearch.setOutsideTouchable(true);
        popSearch.setClippingEnabled(false);
        popSearch.setTouchable(true);
        // Called with 0.5 while the popup is open; the dismiss listener calls it again with 1.
        setBackgroundAlpha(0.5f, getActivity());
        popSearch.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (questionSearchDataList != null) {
                    // Clearing the shared list here keeps options from one popup out of the next,
                    // because each option callback only appends to it.
                    questionSearchDataList.clear();
                }
                FragmentActivity activity = getActivity();
                setBackgroundAlpha(1f, activity);
            }
        });
        // Anchored at the bottom of the window and raised by the height that
        // PopUtils.getNavigationBarHeight returns.
        popSearch.showAtLocation(rvQAndA, Gravity.BOTTOM, 0, PopUtils.getNavigationBarHeight(getActivity(), getActivity().getWindow()));
    }
}
