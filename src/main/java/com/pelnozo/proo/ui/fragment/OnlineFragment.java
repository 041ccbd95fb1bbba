/*
 * Shows a two-column staggered grid of online entries inside a pull-to-refresh layout.
 * onViewCreated sets up the grid and its OnlineAdapter, then the refresh header and footer.
 * Refresh and load-more only end their animations after 2000 ms and request no data. No presenter
 * is created, since createPresenter returns null.
 */
package com.pelnozo.proo.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.pelnozo.proo.R;
import com.pelnozo.proo.adapter.NearByListAdapter;
import com.pelnozo.proo.adapter.OnlineAdapter;
import com.pelnozo.proo.base.BaseMvpFragment;
import com.pelnozo.proo.base.BasePresenter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

/**
 * 在线
 */

public class OnlineFragment extends BaseMvpFragment {
    /**
     * Inflated once and returned again on later onCreateView calls.
     */
    private View rootView;

    @BindView(R.id.recyclerview_online)
    RecyclerView rv_online;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private NearByListAdapter nearByListAdapter;
    private OnlineAdapter onlineAdapter;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;


    private void initRefresh() {
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setColorSchemeColors(getResources().getColor(R.color.pink_dominant_hue)));
        refreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.pink_dominant_hue)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Ends the spinner after a 2000 ms delay; nothing is reloaded.
                refreshLayout.finishRefresh(2000);
            }
        });
        //上拉加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // Same as refresh: the footer animation stops after 2000 ms and no further items
                // are fetched.
                refreshLayout.finishLoadMore(2000);
            }
        });

    }

    private void initView() {
        // Two columns that scroll vertically, with items of differing heights staggered between
        // them.
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_online.setLayoutManager(mStaggeredGridLayoutManager);
        // OnlineAdapter gets the activity and the row layout item_recyclerview_online; no data
        // list is passed here.
        onlineAdapter = new OnlineAdapter(getActivity(), R.layout.item_recyclerview_online);
        rv_online.setAdapter(onlineAdapter);
    }


    @Override
    protected BasePresenter createPresenter() {
        // Null: this fragment runs without a presenter, and nothing in it calls mvpPresenter.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_online, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initRefresh();
    }
}
