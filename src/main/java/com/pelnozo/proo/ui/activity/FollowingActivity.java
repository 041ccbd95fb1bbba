/*
 * Lists the users the current user follows. A row tap opens that user's profile, a row button
 * unfollows them, and the list reloads from the server on every resume. onResume starts the
 * pull-to-refresh, whose listener asks FollowPresenter for the list. The result comes back in
 * onGetFollowsSuccess or onGetFollowsFailure, which stop the spinner and then fill the adapter or
 * report the error. Unfollowing removes the row at once and sends the request; if the request
 * fails, a refresh loads the server's list and brings the row back.
 */
package com.pelnozo.proo.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.adapter.FollowListAdapter;
import com.pelnozo.proo.base.BaseMvpActivity;
import com.pelnozo.proo.chat.ARouterHelper;
import com.pelnozo.proo.model.BaseModel;
import com.pelnozo.proo.model.PlatformInfoXml;
import com.pelnozo.proo.model.UserBase;
import com.pelnozo.proo.presenter.FollowPresenter;
import com.pelnozo.proo.utils.ResourceHelper;
import com.pelnozo.proo.utils.ToastUtils;
import com.pelnozo.proo.view.FollowListCallback;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 我关注的
 */
public class FollowingActivity extends BaseMvpActivity<FollowPresenter> implements FollowListCallback {


    private Unbinder unbinder;
    private View rootView;

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;

  @BindView(R.id.tv_follow_list_empty)
  TextView tv_follow_list_empty;

    @BindView(R.id.iv_back)
    ImageView mBack;



    private FollowListAdapter followListAdapter;

    @Override
    public void onGetFollowsSuccess(List<UserBase> follows) {
        refreshLayout.finishRefresh();

        // A null or empty result clears any rows left from an earlier load and shows the
        // empty-list text. Otherwise the new list replaces the adapter data as a whole.
        if (follows == null || follows.isEmpty()) {
            followListAdapter.getData().clear();
            followListAdapter.notifyDataSetChanged();
            tv_follow_list_empty.setVisibility(View.VISIBLE);
        } else {
            followListAdapter.setNewData(follows);
            tv_follow_list_empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetFollowsFailure(String message) {
      // The spinner must be stopped on failure as well, or the refresh header stays open.
      refreshLayout.finishRefresh();

      ToastUtils.showShort(message);
    }

    @Override
    public void followsuccess(BaseModel baseModel) {
    }

    @Override
    public void followFail(String message) {

    }

    @Override
    public void dataSuccess(BaseModel baseModel) {

    }

    @Override
    public void dataFail(String message) {

    }

    @Override
    public void unfollowSuccess(BaseModel baseModel) {
    }

    @Override
    public void unfollowFail(String message) {
        ToastUtils.showShort(message);
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_following);
        unbinder = ButterKnife.bind(this);
        //设置数据
        initView();

        //设置刷新
        initRefresh();


    }

    private void initRefresh() {
      refreshLayout.setRefreshHeader(new MaterialHeader(this).setColorSchemeColors(ResourceHelper.getColor(R.color.pink_dominant_hue)));
      // Only pull-down reloads are used, since the whole list arrives in one request.
      refreshLayout.setEnableLoadMore(false);

      refreshLayout.setOnRefreshListener(new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
          mvpPresenter.getFollows(PlatformInfoXml.getPlatformJsonString());
        }
      });
    }

    private void initView() {

        followListAdapter = new FollowListAdapter();
        //关注列表条目点击，跳转用户详情
        followListAdapter.setOnItemClickListener(((adapter, view, position) -> {
            // Taps that MyApplication reports as a double click are dropped, so one tap opens one
            // profile screen.
            if (MyApplication.isDoubleClick()) {
                return;
            }
            // Only the user's guid varies here; the remaining arguments are fixed.
            ARouterHelper.navigateOtherUserDetail(followListAdapter.getItem(position).getGuid(), null, 0, 0, false,0);
        }));

        mBack.setOnClickListener(view -> finish());

        //取消关注
        followListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The guid is read before remove, because removing shifts later rows and would change
            // which item sits at position.
            if (view.getId() == R.id.btn_unfollow) {
                String guid = followListAdapter.getItem(position).getGuid();
                mvpPresenter.unfollow(PlatformInfoXml.getPlatformJsonString(), guid);
                followListAdapter.remove(position);
            }
        });


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(followListAdapter);
    }




    @Override
    protected FollowPresenter createPresenter() {
        return new FollowPresenter(this);
    }


  @Override
  public void onResume() {
    super.onResume();

    // Running in onResume covers the first start, since onResume follows onCreate, and also
    // reloads the list each time the screen comes back to the front.
    refreshLayout.autoRefresh();
  }
}
