/*
 * Shows a paged list of moments for the user whose id arrives in the launching Intent, inside a
 * pull-to-refresh layout whose refresh and load-more gestures both ask LikePresenter for page
 * pageNo of pageSize items. Results come back through getMyMomentListSuccess and
 * getMyMomentListFail, which append to momentList (the list the adapter displays), advance pageNo
 * and close the spinners. onCreate binds views before initIntent, initView and initRefresh,
 * because all three touch bound views and the refresh callbacks use the adapter that initView
 * creates. Like taps from the adapter go to likeItem, and a successful like is passed on to the
 * listener set through setOnLikeItSuccessClick.
 */
package com.pelnozo.proo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.adapter.MyMomentListAdapter;
import com.pelnozo.proo.base.BaseMvpActivity;
import com.pelnozo.proo.event.MyMomentEvent;
import com.pelnozo.proo.listener.PageListener;
import com.pelnozo.proo.listener.RefreshListener;
import com.pelnozo.proo.presenter.LikePresenter;
import com.pelnozo.proo.model.BaseModel;
import com.pelnozo.proo.model.MomentEntity;
import com.pelnozo.proo.model.PlatformInfoXml;
import com.pelnozo.proo.utils.FidUtils;
import com.pelnozo.proo.utils.ToastUtil;
import com.pelnozo.proo.view.MyMomentListCallback;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyMomentActivity extends BaseMvpActivity<LikePresenter> implements View.OnClickListener, MyMomentListCallback {
    @BindView(R.id.iv_back_report)
    ImageView back;
    @BindView(R.id.my_moment_listView)
    ListView lv_my_moment;
    @BindView(R.id.tv_title_detail)
    TextView tv_title_detail;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_add_ed_moment)
    ImageView iv_add_ed_moment;

    /**
     * Read from the "UserId" extra and sent with every list request.
     */
    private String userId;
    private String nickName;
    private MyMomentListAdapter myMomentAdapter;


    /**
     * Next page to request: it starts at 1, rises only after a non-empty page is appended, and
     * goes back to 1 only when the list is cleared on refresh.
     */
    int pageNo = 1;
    int pageSize = 10;

    /**
     * The adapter is built on this same list instance, so every change must be followed by
     * notifyDataSetChanged.
     */
    List<MomentEntity.UserMomentListBean> momentList = new ArrayList<>();
    MomentEntity momentEntity;
    private String from_userdetail;
    /**
     * Set only through setOnLikeItSuccessClick and called from likeItsuccess.
     */
    RefreshListener likeItSuccessListener;


    Unbinder unbinder;

    private void initIntent() {
        Intent intent = getIntent();
        userId = intent.getStringExtra("UserId");
        nickName = intent.getStringExtra("nickName");
        from_userdetail = intent.getStringExtra("from_userdetail");
        // The add button appears only when the "from_userdetail" extra equals "1". The null check
        // comes first because the extra may be absent.
        if (from_userdetail != null && from_userdetail.equals("1")) {
            iv_add_ed_moment.setVisibility(View.VISIBLE);
        }

    }

    private void initRefresh() {
        refreshLayout.autoRefresh();
        refreshLayout.setRefreshHeader(new MaterialHeader(this).setColorSchemeColors(getResources().getColor(R.color.pink_dominant_hue)));
        BallPulseFooter footer = new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale)
                .setAnimatingColor(getResources().getColor(R.color.pink_dominant_hue));
        refreshLayout.setRefreshFooter(footer);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Because addAll and pageNo++ always happen together, pageNo above 1 means pages
                // are already shown. For example, after two pages pageNo is 3, so refresh empties
                // the list, resets to 1 and requests page 1, which replaces the old rows instead
                // of appending to them.
                if (pageNo != 1) {
                    momentList.clear();
                    myMomentAdapter.notifyDataSetChanged();
                    pageNo = 1;
                    mvpPresenter.getMyMomentList(PlatformInfoXml.getPlatformJsonString(), userId, pageNo, pageSize);
                } else {
                    mvpPresenter.getMyMomentList(PlatformInfoXml.getPlatformJsonString(), userId, pageNo, pageSize);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNo already points one past the last appended page, so this request fetches
                // the following page.
                mvpPresenter.getMyMomentList(PlatformInfoXml.getPlatformJsonString(), userId, pageNo, pageSize);
            }
        });
    }

    private void initView() {
        // When FidUtils.isChina() is true a fixed Chinese title is used. Otherwise the title is
        // "My Moment" only when both nicknames are non-empty and equal, and in every other case it
        // is the nickname followed by "'s Moment".
        if (FidUtils.isChina()) {
            tv_title_detail.setText("时刻");
        } else if (!TextUtils.isEmpty(nickName) && !TextUtils.isEmpty(MyApplication.preferences.getNickName())) {
            if (nickName.equals(MyApplication.preferences.getNickName())) {
                tv_title_detail.setText("My Moment");
            } else {
                tv_title_detail.setText(nickName + "'s Moment");
            }
        } else {
            tv_title_detail.setText(nickName + "'s Moment");
        }

        myMomentAdapter = new MyMomentListAdapter(this, momentList);
        lv_my_moment.setAdapter(myMomentAdapter);
        back.setOnClickListener(this);
        // The adapter reports a like through onPageLoaded. Its second argument is passed to
        // likeItem unchanged, and the position is not used.
        myMomentAdapter.setGiftListener(new PageListener() {
            @Override
            public void onPageLoaded(int position, String reciver) {
                mvpPresenter.likeItem(PlatformInfoXml.getPlatformJsonString(), reciver);
            }
        });
        iv_add_ed_moment.setOnClickListener(this);

    }

    @Override
    protected LikePresenter createPresenter() {
        return new LikePresenter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_moment);
        unbinder = ButterKnife.bind(this);
        // Registration lets onEvent receive MyMomentEvent posts.
        EventBus.getDefault().register(this);
        initIntent();
        initView();
        initRefresh();
    }

    /**
     * Runs initRefresh again, which reinstalls the header, footer and both listeners and calls
     * autoRefresh. It does not reset pageNo or momentList.
     */
    @Subscribe
    public void onEvent(MyMomentEvent event) {
        initRefresh();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_report:
                finish();
                break;
            case R.id.iv_add_ed_moment:
                Intent intent = new Intent(this, AddMomentActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void getMyMomentListSuccess(MomentEntity info) {
        // A non-empty page closes both spinners after 1000 ms, appends the rows and advances
        // pageNo.
        if (info != null && info.getUserMomentList() != null && info.getUserMomentList().size() > 0) {
            refreshLayout.finishRefresh(1000);
            refreshLayout.finishLoadMore(1000);
            momentEntity = info;
            momentList.addAll(info.getUserMomentList());
            pageNo++;
            myMomentAdapter.notifyDataSetChanged();
        } else if (info != null && (info.getUserMomentList() == null || info.getUserMomentList().size() == 0) && "1".equals(info.getIsSucceed())) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh(1000);
            refreshLayout.finishLoadMore(1000);

            ToastUtil.showToast(MyMomentActivity.this, R.string.moment_empty, Toast.LENGTH_SHORT);
        } else {
            // A null response, or an empty one without the success flag, only stops the spinners.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void getMyMomentListFail(String message) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    public void setOnLikeItSuccessClick(RefreshListener likeItSuccessListener) {
        this.likeItSuccessListener = likeItSuccessListener;
    }

    @Override
    public void likeItsuccess(BaseModel info) {
        // Only an isSucceed of "1" notifies likeItSuccessListener.
        if (info.getIsSucceed().equals("1")) {
            likeItSuccessListener.onRefresh();
        }
    }

    @Override
    public void likeItFail(String message) {

    }
}
