/*
 * Shows a paged list of nearby users with pull-to-refresh and load-more. On view creation it
 * builds the adapter, starts a refresh and, if preferences hold cached JSON, shows those users at
 * once. The presenter then delivers pages to getNearbyListsuccess, which replaces the rows on page
 * 1 and appends them on later pages. Two lists move in step: momentList holds the rows for
 * NearbyAdapter, and list holds each row's user id as a string at the same index. An avatar tap
 * uses list to open that user's detail page along with the ids around it.
 */
package com.pelnozo.proo.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.adapter.NearbyAdapter;
import com.pelnozo.proo.base.BaseMvpFragment;
import com.pelnozo.proo.chat.ARouterHelper;
import com.pelnozo.proo.event.NearbyCommentNum;
import com.pelnozo.proo.listener.RefreshListener;
import com.pelnozo.proo.model.BaseModel;
import com.pelnozo.proo.model.MomentEntity;
import com.pelnozo.proo.model.PlatformInfoXml;
import com.pelnozo.proo.model.SearchUser;
import com.pelnozo.proo.model.YoListEntity;
import com.pelnozo.proo.presenter.MomentListPresenter;
import com.pelnozo.proo.view.MomentListCallback;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 附近
 */

public class NearbyFragment extends BaseMvpFragment<MomentListPresenter> implements MomentListCallback {
    private View rootView;
    /**
     * Called by likeItsuccess when a like succeeds, so it must be set through
     * setOnLikeItSuccessClick before that can happen.
     */
    private RefreshListener likeItSuccessListener;

    @BindView(R.id.nearby_listView)
    ListView lv_nearby;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_list_empty)
    TextView tv_list_empty;


    private NearbyAdapter nearByListAdapter;

    /**
     * Rows handed to NearbyAdapter; changed only in place, and each change is followed by
     * notifyDataSetChanged.
     */
    private List<SearchUser> momentList = new ArrayList<>();
    /**
     * User ids as strings, at the same indexes as momentList; passed whole to the detail page
     * together with the tapped index.
     */
    private ArrayList<String> list=new ArrayList<>();
    /**
     * Next page to request: it starts at 1 and goes up by one per successful response, so after
     * pages 1 and 2 arrive it is 3 and a load-more asks for page 3.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    /**
     * Row index of the last list item tapped.
     */
    private int position;


    /**
     * Instances come from create(); the system also uses this constructor when recreating it.
     */
    @SuppressLint("ValidFragment")
    public NearbyFragment() {

    }

    public static NearbyFragment create() {
        return new NearbyFragment();
    }

    private void initRefresh() {
        // Starts a refresh as soon as the fragment opens; the refresh listener registered below
        // asks for the first page.
        refreshLayout.autoRefresh();
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setColorSchemeColors(getResources().getColor(R.color.pink_dominant_hue)));
        refreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.pink_dominant_hue)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Empties the ids up front, so an avatar tap during the reload fails the size
                // check and does nothing until new data arrives.
                list=new ArrayList<>();
                // Once a page has loaded, the rows are emptied now and paging restarts at 1; while
                // pageNo is still 1, getNearbyListsuccess clears them when the answer arrives.
                if (pageNo != 1) {
                    momentList.clear();
                    nearByListAdapter.notifyDataSetChanged();
                    pageNo = 1;
                }
                mvpPresenter.getNearbyList(PlatformInfoXml.getPlatformJsonString(), pageNo, pageSize);
            }
        });
        //上拉加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // Uses pageNo as it stands, which getNearbyListsuccess has already moved one past
                // the last page received.
                mvpPresenter.getNearbyList(PlatformInfoXml.getPlatformJsonString(), pageNo, pageSize);
            }
        });

    }

    private void initView() {
        mvpPresenter.getMomentList(PlatformInfoXml.getPlatformJsonString(), 1, 10, 1);
        nearByListAdapter = new NearbyAdapter(getFragmentManager(), getContext(), momentList, this);

        lv_nearby.setAdapter(nearByListAdapter);
        lv_nearby.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NearbyFragment.this.position = position;
            }
        });
        nearByListAdapter.setAvatarClickListener(new NearbyAdapter.AvatarClickListener() {
            @Override
            public void onAvatarClick(View v, int position) {
                // Returns early when MyApplication.isDoubleClick() reports a repeated tap, so one
                // tap opens the detail page at most once.
                if (MyApplication.isDoubleClick()) {
                    return;
                }
                // The size check keeps the adapter position inside the id list, which can be
                // shorter right after a refresh. The pageNo passed on is the last page fetched.
                if (list != null && list.size() > position) {
                    //跳转到他人详情页面
                    ARouterHelper.navigateOtherUserDetail(list.get(position), list, position, pageNo - 1, true, 2);
                }
            }
        });
    }
    /**
     * Appends the nearby users cached in preferences to both lists in step, leaving pageNo at 1,
     * so the first network page that arrives clears these rows and replaces them.
     */
    private void setCacheData(){
        YoListEntity baseModel=JSON.parseObject(MyApplication.preferences.getNearbyData(),YoListEntity.class);
        if(baseModel!=null&&baseModel.getSearchUserList()!=null){
            for (int i = 0; i < baseModel.getSearchUserList().size(); i++) {
                list.add(String.valueOf(baseModel.getSearchUserList().get(i).getUesrId()));
            }
            // Ends the refresh and load-more indicators after a 1000 ms delay.
            refreshLayout.finishRefresh(1000);
            refreshLayout.finishLoadMore(1000);
            momentList.addAll(baseModel.getSearchUserList());
            nearByListAdapter.notifyDataSetChanged();
            tv_list_empty.setVisibility(View.GONE);
        }
    }
    /**
     * Receives NearbyCommentNum events from the default EventBus while registered; the body does
     * nothing with them.
     */
    @Subscribe()
    public void changCommentNum(NearbyCommentNum nearbyCommentNum) {
    }

    @Override
    protected MomentListPresenter createPresenter() {
        return new MomentListPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and returned again on later calls, so a re-created view reuses
        // the same layout object.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_nearby, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroy; changCommentNum only receives events while
        // registered.
        EventBus.getDefault().register(this);
        initView();
        initRefresh();
        // Runs after initView because setCacheData notifies the adapter that initView creates.
        if(!TextUtils.isEmpty(MyApplication.preferences.getNearbyData())){
            setCacheData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void getMomentListsuccess(MomentEntity momentEntity) {


    }


    @Override
    public void getMomentListFail(String err) {

    }

    /**
     * Page 1 replaces both lists and later pages append. For example, with pageNo 2 and 20 users
     * in the answer, rows 21 to 40 are added, their ids go to the same indexes, and pageNo becomes
     * 3.
     */
    @Override
    public void getNearbyListsuccess(YoListEntity baseModel) {
        if (baseModel != null && baseModel.getSearchUserList() != null) {
            if (pageNo == 1) {
                list.clear();
                momentList.clear();
            }
            for (int i = 0; i < baseModel.getSearchUserList().size(); i++) {
                list.add(String.valueOf(baseModel.getSearchUserList().get(i).getUesrId()));
            }
            refreshLayout.finishRefresh(1000);
            refreshLayout.finishLoadMore(1000);
            pageNo++;
            momentList.addAll(baseModel.getSearchUserList());
            nearByListAdapter.notifyDataSetChanged();
            tv_list_empty.setVisibility(View.GONE);

        } else {
            refreshLayout.finishRefresh(1000);
            refreshLayout.finishLoadMore(1000);
        }


    }

    @Override
    public void likeItsuccess(BaseModel baseModel) {
        // Expects isSucceed to be non-null; only "1" triggers the listener.
        if (baseModel.getIsSucceed().equals("1")) {
            likeItSuccessListener.onRefresh();
        }
    }

    @Override
    public void likeItFail(String err) {

    }
    public void setOnLikeItSuccessClick(RefreshListener likeItSuccessListener) {
        this.likeItSuccessListener = likeItSuccessListener;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
