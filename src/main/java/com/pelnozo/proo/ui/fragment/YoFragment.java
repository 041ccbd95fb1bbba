/*
 * Shows a two-column grid of users that is loaded page by page through the presenter, with
 * pull-to-refresh and load-more handled by the refresh layout. The page number is shared state:
 * refresh resets it to 1, load-more raises it, and a failed request lowers it again. The success
 * callback uses the page number to decide whether to replace or append the grid. A list of user id
 * strings is kept in the same order as the grid items, and it is passed with the tapped position
 * to the user-detail navigation. When the view is created, the first page is requested, and any
 * cached JSON in preferences is parsed and shown through the same replace-or-append path.
 */
package com.pelnozo.proo.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.adapter.YoGridAdapter;
import com.pelnozo.proo.base.BaseMvpFragment;
import com.pelnozo.proo.chat.ARouterHelper;
import com.pelnozo.proo.model.PlatformInfoXml;
import com.pelnozo.proo.model.YoListEntity;
import com.pelnozo.proo.presenter.YoListPresenter;
import com.pelnozo.proo.utils.ToastUtils;
import com.pelnozo.proo.view.YoListCallback;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import java.util.ArrayList;

public class YoFragment extends BaseMvpFragment<YoListPresenter> implements YoListCallback {
    private View rootView;

    /**
     * One-based page index sent with every request; for example, a load-more after page 1 asks for
     * page 2.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private YoGridAdapter yoAdapter;
    /**
     * User ids as strings in the same order as the adapter items, so a grid position also indexes
     * this list.
     */
    private ArrayList<String> list = new ArrayList<>();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout_yo)
    SmartRefreshLayout refreshLayout_yo;

    /**
     * Instances are made through create(); the system also uses this constructor when recreating
     * it.
     */
    @SuppressLint("ValidFragment")
    public YoFragment() {
    }

    public static YoFragment create() {
        return new YoFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once per fragment instance and returned again whenever the view is
        // recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_yo, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView creates the adapter, so it must run before setCacheData, which writes into that
        // adapter.
        initView();
        initRefresh();
        if (!TextUtils.isEmpty(MyApplication.preferences.getYoData())) {
            setCacheData();
        }
    }

    @Override
    protected YoListPresenter createPresenter() {
        return new YoListPresenter(this);
    }

    private void initRefresh() {
        refreshLayout_yo.setRefreshHeader(new MaterialHeader(getActivity()).setColorSchemeColors(getResources().getColor(R.color.pink_dominant_hue)));
        refreshLayout_yo.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.pink_dominant_hue)));
        refreshLayout_yo.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starting over from page 1, so the success callback clears the id list and
                // replaces the grid rather than appending.
                pageNo = 1;
                mvpPresenter.getYoList(PlatformInfoXml.getPlatformJsonString(), pageNo, pageSize, "", 0);

            }
        });
        refreshLayout_yo.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request is sent; if the request fails,
                // getYoListFail lowers it again.
                pageNo++;
                mvpPresenter.getYoList(PlatformInfoXml.getPlatformJsonString(), pageNo, pageSize, "", 0);
            }
        });
    }

    private void initView() {
        mvpPresenter.getYoList(PlatformInfoXml.getPlatformJsonString(), pageNo, pageSize, "", 0);
        yoAdapter = new YoGridAdapter();
        // Two items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(yoAdapter);

        yoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps in quick succession are ignored, so only one navigation is opened.
                if (MyApplication.isDoubleClick()) return;
                // The full id list, the position and the current page are passed along with the
                // tapped user's id.
                ARouterHelper.navigateOtherUserDetail(String.valueOf(yoAdapter.getItem(position).getUesrId()), list, position, pageNo, true, 1);
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void getYoListFail(String msgJson) {
        refreshLayout_yo.finishRefresh();
        refreshLayout_yo.finishLoadMore();
        // This rolls back a failed load-more; a failed refresh stays on page 1. For example, if
        // the load-more for page 3 fails, the page number goes back to 2, so the next load-more
        // asks for page 3 again.
        if (pageNo > 1) pageNo--;
        ToastUtils.showShort(msgJson);
    }


    private void setCacheData() {
        // The cached string is the JSON form of a YoListEntity.
        YoListEntity yoListEntity = JSON.parseObject(MyApplication.preferences.getYoData(), YoListEntity.class);
        // Both indicators are stopped whether or not the cache holds anything.
        refreshLayout_yo.finishRefresh();
        refreshLayout_yo.finishLoadMore();

        // An empty or null result turns off load-more; a later non-empty response turns it back on.
        if (yoListEntity != null && !yoListEntity.getSearchUserList().isEmpty()) {
            for (int i = 0; i < yoListEntity.getSearchUserList().size(); i++) {
                list.add(String.valueOf(yoListEntity.getSearchUserList().get(i).getUesrId()));
            }
            if (pageNo == 1) {
                yoAdapter.setNewData(yoListEntity.getSearchUserList());
            } else {
                yoAdapter.addData(yoListEntity.getSearchUserList());
            }
        } else {
            refreshLayout_yo.setEnableLoadMore(false);
            ToastUtils.showShort(R.string.moment_empty);
        }
    }

    @Override
    public void getYoListSuccess(YoListEntity yoListEntity) {
        refreshLayout_yo.finishRefresh();
        refreshLayout_yo.finishLoadMore();
        if (yoListEntity != null && !yoListEntity.getSearchUserList().isEmpty()) {
            // The ids are cleared only when the grid is being replaced, so that the id list stays
            // aligned with the adapter; later pages append to both.
            if (pageNo == 1) list.clear();
            refreshLayout_yo.setEnableLoadMore(true);
            for (int i = 0; i < yoListEntity.getSearchUserList().size(); i++) {
                list.add(String.valueOf(yoListEntity.getSearchUserList().get(i).getUesrId()));
            }
            if (pageNo == 1) {
                yoAdapter.setNewData(yoListEntity.getSearchUserList());
            } else {
                yoAdapter.addData(yoListEntity.getSearchUserList());
            }
        } else {
            refreshLayout_yo.setEnableLoadMore(false);
            ToastUtils.showShort(R.string.moment_empty);
        }
    }
}
