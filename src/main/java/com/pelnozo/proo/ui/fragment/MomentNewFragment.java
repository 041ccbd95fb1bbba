/*
 * Shows every user's moments in a list that pulls down to refresh and pushes up to load the next
 * page, all through MomentListPresenter, which answers on the MomentListCallback methods below. On
 * view creation it registers for MyMomentEvent, wires the adapter and the add button, shows any
 * moments cached in preferences, then starts a refresh. pageNo and momentList are the state shared
 * between the refresh, load-more and answer paths. A like from the adapter goes to the presenter,
 * and a succeeded answer is passed on to the listener set by setOnLikeItSuccessClick.
 */
package com.pelnozo.proo.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.adapter.NearByListAdapter;
import com.pelnozo.proo.base.BaseMvpFragment;
import com.pelnozo.proo.event.MyMomentEvent;
import com.pelnozo.proo.listener.PageListener;
import com.pelnozo.proo.listener.RefreshListener;
import com.pelnozo.proo.model.BaseModel;
import com.pelnozo.proo.model.MomentEntity;
import com.pelnozo.proo.model.PlatformInfoXml;
import com.pelnozo.proo.model.YoListEntity;
import com.pelnozo.proo.presenter.MomentListPresenter;
import com.pelnozo.proo.ui.activity.AddMomentActivity;
import com.pelnozo.proo.view.MomentListCallback;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态: every user's moments, page by page, with likes and a button to publish one.
 */
public class MomentNewFragment extends BaseMvpFragment<MomentListPresenter> implements MomentListCallback {
    /**
     * Inflated once and kept, so later onCreateView calls return the same view tree without
     * looking the views up again.
     */
    private View rootView;
    private RefreshListener likeItSuccessListener;

    ListView lv_moment;
    SmartRefreshLayout refreshLayout;
    TextView tv_list_empty;
    ImageView iv_add_moment;

    private NearByListAdapter nearByListAdapter;
    /**
     * The adapter is given this list object itself, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private List<MomentEntity.UserMomentListBean> momentList = new ArrayList<>();
    /**
     * The next page to ask for, counted from 1; it moves only after a non-empty page has arrived.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    @SuppressLint("ValidFragment")
    public MomentNewFragment() {

    }

    public static MomentNewFragment create() {
        return new MomentNewFragment();
    }

    private void initRefresh() {
        // Starts a refresh straight away, so the first request is page 1 and replaces any cached
        // moments shown before it.
        refreshLayout.autoRefresh();
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setColorSchemeColors(getResources().getColor(R.color.pink_dominant_hue)));
        refreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.pink_dominant_hue)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // A pull-down starts over from page 1, so the answer clears the list instead of
                // appending to it.
                pageNo = 1;
                mvpPresenter.getMomentList(PlatformInfoXml.getPlatformJsonString(), pageNo, pageSize, 1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // Asks for pageNo as it stands, so a page that came back empty is asked for again
                // on the next load-more.
                mvpPresenter.getMomentList(PlatformInfoXml.getPlatformJsonString(), pageNo, pageSize, 1);
            }
        });
    }

    private void initView() {
        nearByListAdapter = new NearByListAdapter(getFragmentManager(), getActivity(), momentList, this);
        lv_moment.setAdapter(nearByListAdapter);
        nearByListAdapter.setGiftClickListener(new PageListener() {
            @Override
            public void onPageLoaded(int position, String momentId) {
                // The adapter reports a like with the moment's id; the answer comes back in
                // likeItsuccess or likeItFail.
                mvpPresenter.likeItem(PlatformInfoXml.getPlatformJsonString(), momentId);
            }
        });
        iv_add_moment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AddMomentActivity.class));
            }
        });
    }

    private void setCacheData() {
        // The cache is the JSON of a MomentEntity; onViewCreated calls this only when that string
        // is not empty.
        MomentEntity momentEntity = JSON.parseObject(MyApplication.preferences.getMomentData(), MomentEntity.class);
        if (momentEntity != null && momentEntity.getUserMomentList() != null) {
            momentList.addAll(momentEntity.getUserMomentList());
            nearByListAdapter.notifyDataSetChanged();
            tv_list_empty.setVisibility(momentList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Subscribe()
    public void onEvent(MyMomentEvent event) {
        // A MyMomentEvent triggers a new refresh, so the list starts again from page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    protected MomentListPresenter createPresenter() {
        return new MomentListPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_moment_new, container, false);
            lv_moment = rootView.findViewById(R.id.moment_listView);
            refreshLayout = rootView.findViewById(R.id.refreshLayout);
            tv_list_empty = rootView.findViewById(R.id.tv_list_empty);
            iv_add_moment = rootView.findViewById(R.id.iv_add_moment);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        if (!TextUtils.isEmpty(MyApplication.preferences.getMomentData())) {
            setCacheData();
        }
        initRefresh();
    }

    @Override
    public void getMomentListsuccess(MomentEntity momentEntity) {
        // Both spinners are closed, with a 1000 ms delay, whichever one started the request.
        refreshLayout.finishRefresh(1000);
        refreshLayout.finishLoadMore(1000);
        if (momentEntity != null && momentEntity.getUserMomentList() != null) {
            // While pageNo is 1 the answer replaces the list. For example, a refresh returning 10
            // moments gives a list of 10 and pageNo 2, and the next load-more appends page 2.
            if (pageNo == 1) {
                momentList.clear();
            }
            if (!momentEntity.getUserMomentList().isEmpty()) {
                pageNo++;
            }
            momentList.addAll(momentEntity.getUserMomentList());
            nearByListAdapter.notifyDataSetChanged();
            // The empty text shows only when no moments are left at all.
            tv_list_empty.setVisibility(momentList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void getMomentListFail(String err) {
        refreshLayout.finishRefresh(1000);
        refreshLayout.finishLoadMore(1000);
    }

    @Override
    public void getNearbyListsuccess(YoListEntity baseModel) {

    }

    @Override
    public void likeItsuccess(BaseModel baseModel) {
        // Only an isSucceed of "1" reaches the listener; any other value, or a failure, changes
        // nothing here.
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
