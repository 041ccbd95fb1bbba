/*
 * Shows one user's plaza posts as a paged list, fetched through PlazaPresenter, which answers
 * through getMyPlazaSuccess or getMyPlazaFail. onCreate binds the views, reads the user id and
 * nickname from the intent, builds the adapter over plazaList, and then sets up the refresh
 * layout, whose auto refresh starts the first request. pageNo is shared by the two listeners and
 * the success callback. It moves forward one page after each page that arrives, and goes back to 1
 * (with the list cleared) on pull-to-refresh. Tapping a row opens DatingPlazaActivity with that
 * row's item.
 */
package com.pelnozo.proo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.adapter.MyPlazaAdpater;
import com.pelnozo.proo.base.BaseMvpActivity;
import com.pelnozo.proo.model.MomentEntity;
import com.pelnozo.proo.model.PlatformInfoXml;
import com.pelnozo.proo.model.PlazaListEntity;
import com.pelnozo.proo.presenter.PlazaPresenter;
import com.pelnozo.proo.utils.ToastUtil;
import com.pelnozo.proo.view.MyPlazaCallback;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyPlazaActivity extends BaseMvpActivity<PlazaPresenter> implements MyPlazaCallback {

    Unbinder unbinder;
    @BindView(R.id.iv_back_report)
    ImageView back;
    @BindView(R.id.my_moment_listView)
    ListView lv_my_moment;
    @BindView(R.id.tv_title_detail)
    TextView tv_title_detail;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String userId;
    private String nickName;
    /**
     * Next page to request. It starts at 1 and only getMyPlazaSuccess moves it forward, so after
     * pages 1 and 2 have loaded it holds 3.
     */
    int pageNo = 1;
    int pageSize = 10;
    private MyPlazaAdpater myMomentAdapter;
    MomentEntity momentEntity;
    /**
     * Holds the last response that had a non-null list.
     */
    PlazaListEntity plazaListEntity;
    /**
     * The same list instance is handed to the adapter and read by the item click listener, so any
     * change to it must be followed by notifyDataSetChanged.
     */
    List<PlazaListEntity.DateListBean> plazaList = new ArrayList<>();


    /**
     * Either extra is null when the caller did not set it. userId goes out unchanged on every
     * request.
     */
    private void initIntent() {
        Intent intent = getIntent();
        userId = intent.getStringExtra("UserId");
        nickName = intent.getStringExtra("nickName");
    }

    private void initRefresh() {
        // No direct presenter call is made in onCreate, so the first page is requested by the
        // refresh listener registered below.
        refreshLayout.autoRefresh();//触发自动刷新

        refreshLayout.setRefreshHeader(new MaterialHeader(this).setColorSchemeColors(getResources().getColor(R.color.pink_dominant_hue)));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.pink_dominant_hue)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Both branches use mvpPresenter. They differ only in whether the list and page
                // are reset first.
                PlazaPresenter presenter = null;
                // a fresh load starts again from the first page
                if (pageNo != 1) {
                    // The list is cleared before pageNo is reset, so that page 1 is not appended
                    // after the old rows. For example, with 20 rows and pageNo 3, a refresh
                    // empties the list, sets pageNo to 1 and requests page 1 again.
                    plazaList.clear();
                    myMomentAdapter.notifyDataSetChanged();
                    pageNo = 1;
                    presenter = mvpPresenter;
                } else {
                    presenter = mvpPresenter;

                }

                presenter.getMyPlaza(PlatformInfoXml.getPlatformJsonString(), userId, pageNo, pageSize);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Requests pageNo without changing it. If the load fails, the page number stays
                // put and the next load-more asks for the same page.
                mvpPresenter.getMyPlaza(PlatformInfoXml.getPlatformJsonString(), userId, pageNo, pageSize);

            }
        });
    }


    private void initView() {

        // The title reads "My Plaza" only when both nicknames are non-empty and equal. Otherwise
        // the passed nickname is used, and a missing extra shows as "null's Plaza" through string
        // concatenation.
        if (!TextUtils.isEmpty(nickName) && !TextUtils.isEmpty(MyApplication.preferences.getNickName()) && nickName.equals(MyApplication.preferences.getNickName())) {
            tv_title_detail.setText("My Plaza");
        } else {
            tv_title_detail.setText(nickName + "'s Plaza");

        }

        myMomentAdapter = new MyPlazaAdpater(MyPlazaActivity.this, plazaList);
        lv_my_moment.setAdapter(myMomentAdapter);

        lv_my_moment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(MyPlazaActivity.this, DatingPlazaActivity.class);

                // position indexes plazaList directly. The bean travels as an intent extra, so it
                // goes through the Serializable or Parcelable overload of putExtra.
                intent.putExtra("plazaObject", plazaList.get(position));

                startActivity(intent);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyPlazaActivity.this.finish();
            }
        });
    }

    @Override
    protected PlazaPresenter createPresenter() {
        return new PlazaPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_moment);
        // Binding must come after setContentView so the ids can be found. initView must follow it
        // because it uses the bound fields, and initRefresh comes last because its refresh
        // listener uses the adapter that initView creates.
        unbinder = ButterKnife.bind(this);
        initIntent();
        initView();
        initRefresh();
    }

    @Override
    public void getMyPlazaFail(String msg) {
        // A failure can answer either a refresh or a load-more, so both spinners are stopped.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        Toast.makeText(MyPlazaActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getMyPlazaSuccess(PlazaListEntity plazaListEntity) {

        if (plazaListEntity != null && plazaListEntity.getDateList() != null) {
            // Both spinners are finished with a 1000 ms delay, since the same callback serves
            // refresh and load-more.
            refreshLayout.finishRefresh(1000);
            refreshLayout.finishLoadMore(1000);
            this.plazaListEntity = plazaListEntity;
            plazaList.addAll(plazaListEntity.getDateList());

            // This is the only place the page number advances, so a page is counted only once its
            // rows have been appended.
            pageNo += 1;
            myMomentAdapter.notifyDataSetChanged();
        } else if (plazaListEntity != null && plazaListEntity.getDateList() == null && plazaListEntity.getIsSucceed().equals("1")) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            ToastUtil.showToast(MyPlazaActivity.this, R.string.moment_empty, 0);

        }
    }
}
