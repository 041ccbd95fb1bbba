/*
 * Shows a paged list of dating posts with five theme tabs, a search filter button and a publish
 * button. onViewCreated builds the adapter first, then sends the first request (page 1, theme 0)
 * and installs the refresh handlers. Each successful answer from PlazaListPresenter is appended to
 * plazaList and moves pageNo on. The list is only emptied in onRefresh, which a tab tap starts
 * through autoRefresh after setting theme. Tapping a row passes that row's object to the detail
 * screen.
 */
package com.pelnozo.proo.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.pelnozo.proo.R;
import com.pelnozo.proo.adapter.MyPlazaAdpater;
import com.pelnozo.proo.base.BaseMvpFragment;
import com.pelnozo.proo.model.PlatformInfoXml;
import com.pelnozo.proo.model.PlazaListEntity;
import com.pelnozo.proo.presenter.PlazaListPresenter;
import com.pelnozo.proo.ui.activity.DatingPlazaActivity;
import com.pelnozo.proo.ui.activity.PublishDatingActivity;
import com.pelnozo.proo.ui.activity.SearchFilterActivity;
import com.pelnozo.proo.utils.ResourceHelper;
import com.pelnozo.proo.utils.ToastUtil;
import com.pelnozo.proo.view.PlazaListCallback;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlazaFragment extends BaseMvpFragment<PlazaListPresenter> implements View.OnClickListener, PlazaListCallback {
    private View rootView;

    @BindView(R.id.iv_add)
    ImageView add;
    @BindView(R.id.bt_filter)
    Button filter;
    @BindView(R.id.lv_plaza)
    ListView lv_plaza;
    @BindView(R.id.refreshLayout_plaza)
    SmartRefreshLayout refreshLayout_plaza;

    @BindView(R.id.all)
    TextView tv_all;
    @BindView(R.id.coffee)
    TextView tv_coffee;
    @BindView(R.id.restaurant)
    TextView tv_restaurant;
    @BindView(R.id.sport)
    TextView tv_sport;
    @BindView(R.id.other)
    TextView tv_other;
    private MyPlazaAdpater plazaAdapter;
    /**
     * Rows shown by MyPlazaAdpater; answers only append here, and onRefresh is the one place the
     * list is emptied.
     */
    private List<PlazaListEntity.DateListBean> plazaList = new ArrayList<>();
    /**
     * Theme code sent with each request, as set in onClick: 0 all, 1 restaurant, 2 coffee, 3
     * sport, 4 other.
     */
    private int theme = 0;
    /**
     * Next page to request; for example, after pages 1 and 2 have arrived it is 3.
     */
    private int pageNo = 1;
    /**
     * Eight posts per request.
     */
    private int pageSize = 8;


    /**
     * Instances come from create(); the system also uses this constructor when recreating it.
     */
    public PlazaFragment() {

    }

    public static PlazaFragment create() {
        return new PlazaFragment();
    }

    //使用ListView显示
    private void initListView() {
        plazaAdapter = new MyPlazaAdpater(getActivity(), plazaList);
        lv_plaza.setAdapter(plazaAdapter);
        lv_plaza.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), DatingPlazaActivity.class);
                Bundle bundle = new Bundle();
                // The row object goes into the bundle under plazaObject; the cast throws
                // ClassCastException unless DateListBean is Serializable.
                bundle.putSerializable("plazaObject", (Serializable) plazaList.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void initRefresh() {
        refreshLayout_plaza.setRefreshHeader(new MaterialHeader(getActivity()).setColorSchemeColors(ResourceHelper.getColor(R.color.pink_dominant_hue)));
        refreshLayout_plaza.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(ResourceHelper.getColor(R.color.pink_dominant_hue)));
        refreshLayout_plaza.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Rows are cleared and paging restarts only after a page has loaded; while pageNo
                // is still 1, the list is kept and the answer is appended to it.
                if (pageNo != 1) {
                    plazaList.clear();
                    plazaAdapter.notifyDataSetChanged();
                    pageNo = 1;
                }
                mvpPresenter.getPlazaList(PlatformInfoXml.getPlatformJsonString(), pageNo, pageSize, theme);
            }
        });
        //上拉加载更多
        refreshLayout_plaza.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // Continues with pageNo and the current theme, so a load-more after a tab change
                // stays in that theme.
                mvpPresenter.getPlazaList(PlatformInfoXml.getPlatformJsonString(), pageNo, pageSize, theme);
            }
        });

    }

    private void initView() {
        // First request: pageNo is still 1 here, and theme 0 matches the All tab.
        mvpPresenter.getPlazaList(PlatformInfoXml.getPlatformJsonString(), pageNo, pageSize, 0);
        tv_all.setOnClickListener(this);
        tv_coffee.setOnClickListener(this);
        tv_restaurant.setOnClickListener(this);
        tv_sport.setOnClickListener(this);
        tv_other.setOnClickListener(this);
        add.setOnClickListener(this);
        filter.setOnClickListener(this);
    }

    @Override
    protected PlazaListPresenter createPresenter() {
        return new PlazaListPresenter(this);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated once and reused, so a re-created view keeps the same layout object.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_plaza, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initListView runs first so plazaAdapter exists by the time any answer reaches
        // getPlazaListViewSuccess.
        initListView();
        initView();
        initRefresh();

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        // Each theme tab stores its code, marks only itself selected and starts a refresh, which
        // resets to page 1 and requests the new theme. For example, after two coffee pages (pageNo
        // 3), tapping the sport tab sets theme 3, clears the rows and asks for page 1 of theme 3.
        switch (v.getId()) {
            case R.id.all:
                theme = 0;
                tv_all.setSelected(true);
                tv_coffee.setSelected(false);
                tv_restaurant.setSelected(false);
                tv_sport.setSelected(false);
                tv_other.setSelected(false);
                refreshLayout_plaza.autoRefresh();
                break;
            case R.id.coffee:
                theme = 2;
                tv_all.setSelected(false);
                tv_coffee.setSelected(true);
                tv_restaurant.setSelected(false);
                tv_sport.setSelected(false);
                tv_other.setSelected(false);
                refreshLayout_plaza.autoRefresh();
                break;
            case R.id.restaurant:
                theme = 1;
                tv_all.setSelected(false);
                tv_coffee.setSelected(false);
                tv_restaurant.setSelected(true);
                tv_sport.setSelected(false);
                tv_other.setSelected(false);
                refreshLayout_plaza.autoRefresh();
                break;
            case R.id.sport:
                theme = 3;
                tv_all.setSelected(false);
                tv_coffee.setSelected(false);
                tv_restaurant.setSelected(false);
                tv_sport.setSelected(true);
                tv_other.setSelected(false);
                refreshLayout_plaza.autoRefresh();
                break;
            case R.id.other:
                theme = 4;
                tv_all.setSelected(false);
                tv_coffee.setSelected(false);
                tv_restaurant.setSelected(false);
                tv_sport.setSelected(false);
                tv_other.setSelected(true);
                refreshLayout_plaza.autoRefresh();
                break;
            // The filter and add buttons open other screens and leave the list and paging as they
            // are.
            case R.id.bt_filter:
                startActivity(new Intent(getActivity(), SearchFilterActivity.class));
                break;
            case R.id.iv_add:
                startActivity(new Intent(getActivity(), PublishDatingActivity.class));
                break;
        }


    }

    @Override
    public void getPlazaListViewSuccess(PlazaListEntity plazaListEntity) {
        // A present date list is appended whatever its size, and pageNo moves on. For example,
        // pageNo 1 with 8 posts leaves 8 rows and pageNo 2; an empty date list still advances
        // pageNo.
        if (plazaListEntity != null && plazaListEntity.getDateList() != null) {
            refreshLayout_plaza.finishRefresh(1000);
            refreshLayout_plaza.finishLoadMore(1000);
            plazaList.addAll(plazaListEntity.getDateList());
            pageNo++;
            plazaAdapter.notifyDataSetChanged();
        } else if (plazaListEntity != null && "1".equals(plazaListEntity.getIsSucceed())) {
            refreshLayout_plaza.finishLoadMore();
            refreshLayout_plaza.finishRefresh();
            ToastUtil.showToast(getActivity(), R.string.moment_empty, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void getPlazaListViewFail(String error) {
        // On failure both indicators stop at once and the error text is shown; pageNo is kept, so
        // a load-more retries the same page.
        refreshLayout_plaza.finishLoadMore();
        refreshLayout_plaza.finishRefresh();
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
    }
}
