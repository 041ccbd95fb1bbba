/*
 * Shows the user's diamond balance and a three-column grid of valid diamond packs, then buys the
 * pack chosen in the grid. Pack data comes from preferences when cached, or else from
 * ReplyPresenter.replyMoment, whose answer arrives in getReplyUseSuccess; both paths go through
 * initreplyuse, which also stores err. A grid click arrives as RefreshDiamondEvent in onEvent,
 * which sets the skuId field and calls getreply. From there either a UsefulEvent is posted or a
 * fresh InAppBillingHelper drives updatesListener through to mvpPresenter.sendReply. The listener
 * callbacks read the skuId and billingAidlManager fields when they fire, so they act on the most
 * recent click.
 */
package com.pelnozo.proo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.adapter.DiamondAdapter;
import com.pelnozo.proo.base.BaseMvpActivity;
import com.pelnozo.proo.event.RefreshDiamondEvent;
import com.pelnozo.proo.event.UpdateUserInfoEvent;
import com.pelnozo.proo.event.UsefulEvent;
import com.pelnozo.proo.model.BaseModel;
import com.pelnozo.proo.model.PlatformInfoXml;
import com.pelnozo.proo.model.ReplyUse;
import com.pelnozo.proo.pay.SkuIdResolver;
import com.pelnozo.proo.pay.google.InAppBillingHelper;
import com.pelnozo.proo.presenter.ReplyPresenter;
import com.pelnozo.proo.utils.DialogUtil;
import com.pelnozo.proo.utils.LogUtils;
import com.pelnozo.proo.utils.Md5Util;
import com.pelnozo.proo.utils.TimeUtils;
import com.pelnozo.proo.utils.ToastUtils;
import com.pelnozo.proo.utils.Utils;
import com.pelnozo.proo.utils.dialog.OnDoubleDialogClickListener;
import com.pelnozo.proo.view.ReplyUseCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/diamond/service")
public class MyDiamondActivity extends BaseMvpActivity<ReplyPresenter> implements ReplyUseCallback {


    @BindView(R.id.iv_back_setting)
    ImageView ivBackSetting;
    @BindView(R.id.tv_title_setting)
    TextView tvTitleSetting;
    @BindView(R.id.tv_diamond_balance)
    TextView tvDiamondBalance;
    @BindView(R.id.ll_my_diamond)
    LinearLayout llMyDiamond;
    @BindView(R.id.mydiamond_activity_recyclerview)
    RecyclerView mRecyelerView;

    private Unbinder unbinder;
    private DiamondAdapter mReplyAdapter = null;

    /**
     * Store product id of the last pack clicked; it is set in onEvent before getreply and is read
     * by the query and purchase calls in updatesListener.
     */
    private String skuId;
    /**
     * Kept from the last ReplyUse passed to initreplyuse, even when that reply's pack list is
     * empty.
     */
    private String err;
    /**
     * Product type passed along with skuId to every query and purchase call of the helper.
     */
    private String billingType = "inapp";//支付类型
    /**
     * Each pack click that reaches store billing replaces it; the listener callbacks and
     * onActivityResult act on the latest one.
     */
    private InAppBillingHelper billingAidlManager;


    @Override
    protected ReplyPresenter createPresenter() {
        return new ReplyPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diamond);
        unbinder = ButterKnife.bind(this);
        // The grid's pack clicks arrive as RefreshDiamondEvent.
        EventBus.getDefault().register(this);
        // Cached packs are shown at once with no request. Only when nothing is cached does
        // replyMoment run, and the grid then fills when getReplyUseSuccess is called.
        if (MyApplication.preferences.getDiamondData() == null) {
            mvpPresenter.replyMoment(PlatformInfoXml.getPlatformJsonString(), "1", "1");
        } else {
            ReplyUse replyUse = MyApplication.preferences.getDiamondData();
            initreplyuse(replyUse);
        }
        initView();

    }

    private void initView() {
        // Three packs per row.
        GridLayoutManager gridManager = new GridLayoutManager(mContext, 3);
        mRecyelerView.setLayoutManager(gridManager);
        // The balance comes from the locally stored bean count, not from the pack data.
        tvDiamondBalance.setText(String.valueOf(MyApplication.preferences.getBeanCount()));
        final MyDiamondActivity activity = this;
        // Back opens a two-button dialog. Only onNegativeClick finishes the activity;
        // onPositiveClick leaves it open.
        ivBackSetting.setOnClickListener(v -> DialogUtil.showDoubleBtnDialog(activity.getSupportFragmentManager(), "", activity.getString(R.string.no_give_up), activity.getString(R.string.stay), activity.getString(R.string.later)
                , false, new OnDoubleDialogClickListener() {
                    @Override
                    public void onPositiveClick(View v) {

                    }

                    @Override
                    public void onNegativeClick(View v) {
                        activity.finish();
                    }
                }));
    }

    @Override
    public void ReplySuccess(BaseModel baseModel) {


    }

    @Override
    public void ReplyFailure(String message) {

    }

    @Override
    public void getReplyUseSuccess(ReplyUse replyUse) {
        initreplyuse(replyUse);

    }

    private void initreplyuse(ReplyUse replyUse) {
        List<ReplyUse.DictPayEntity> dictPayList = replyUse.getDictPayList();
        // err is updated before the empty check, so a reply with no packs still replaces it, and
        // the grid keeps any adapter it already had.
        err = replyUse.getErr();
        if (dictPayList == null || dictPayList.isEmpty()) {
            return;
        }

        // The adapter gets only entries whose isvalid is 1; if none are valid, an empty adapter is
        // still set.
        mReplyAdapter = new DiamondAdapter(mContext, R.layout.diamond_list_item, checkProductValid(dictPayList));
        mRecyelerView.setAdapter(mReplyAdapter);

    }

    @Override
    public void getReplyUseFailure(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * Buys the chosen pack: with err set, the pack's serviceId is posted as a UsefulEvent and store
     * billing is skipped, as on the VIP screen; otherwise a new billing helper connects, and its
     * listener runs the purchase for skuId.
     */
    private void getreply(String skuId, String mServiceId) {
        if (!TextUtils.isEmpty(err)) {
            EventBus.getDefault().post(new UsefulEvent(mServiceId));
            return;
        }
        // A new helper is made for each click, and it replaces the field that onActivityResult and
        // onDestroy use.
        billingAidlManager = new InAppBillingHelper(this, updatesListener);
        billingAidlManager.connect();
    }

    // 结算流程的回调, as on the VIP screen: connect, sku details, consume an owned purchase, buy,
    // then the server's second check.
    InAppBillingHelper.BillingListener updatesListener = new InAppBillingHelper.BillingListener() {
        @Override
        public void onConnected() {
            // skuId is read when this callback fires, not when connect was called.
            billingAidlManager.querySkuDetails(skuId, billingType);
        }

        @Override
        public void onSkuDetailsLoaded(com.android.billingclient.api.SkuDetails skuDetail) {
            billingAidlManager.queryPurchases(skuId, billingType);
        }

        @Override
        public void onConsumed(String token, int responseCode) {
            billingAidlManager.purchase(skuId, billingType);
        }

        @Override
        public void onPurchaseSuccess(com.android.billingclient.api.Purchase purchase) {
            if (purchase != null) {
                // A null purchase sends nothing. Otherwise the purchase is reported through
                // sendReply, whose result comes back in ReplySuccess or ReplyFailure. The
                // purchase's first sku is sent both as it is and through SkuIdResolver, and the
                // order id is also signed with the platform pid by Md5Util.encryptPay.
                mvpPresenter.sendReply(PlatformInfoXml.getPlatformJsonString(), purchase.getOrderId(), purchase.getPurchaseTime() + "", TimeUtils.getNowString(), "", "6", "",
                        SkuIdResolver.getSkuId(purchase.getSkus().get(0)), MyApplication.preferences.getGuid(), Md5Util.encryptPay(PlatformInfoXml.getPlatformInfo().getPid(), purchase.getOrderId())
                        , purchase.getPurchaseToken(), Utils.getApp().getPackageName(), purchase.getSkus().get(0));
            }
        }

        @Override
        public void onQueryError(final String error) {
            // These two error toasts are posted through runOnUiThread, while onPurchaseCancelled
            // shows its toast directly.
            runOnUiThread(() -> ToastUtils.showShort(error));
        }

        @Override
        public void onPurchaseFailed(final String error) {
            runOnUiThread(() -> ToastUtils.showShort(error));
        }

        @Override
        public void onPurchaseCancelled() {
            ToastUtils.showShort("Purchases cancel");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go only to the latest helper. Before any billing attempt there is no helper, and
        // nothing is forwarded.
        if (billingAidlManager != null) {
            billingAidlManager.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so grid clicks stop arriving after destroy.
        EventBus.getDefault().unregister(this);
        // 通知更新用户信息, so the diamond balance is read again.
        EventBus.getDefault().post(new UpdateUserInfoEvent());
        if (null != billingAidlManager) {
            // Only the latest helper is disconnected.
            billingAidlManager.disconnect();
        }
    }

    //过滤有效的商品
    private List<ReplyUse.DictPayEntity> checkProductValid(List<ReplyUse.DictPayEntity> productBeans) {
        // Keeps only entries whose isvalid is 1. Always returns a new list, possibly empty, and
        // leaves the input unchanged.
        List<ReplyUse.DictPayEntity> beans = new ArrayList<>();
        if (productBeans != null && productBeans.size() > 0) {

            for (ReplyUse.DictPayEntity productBean : productBeans) {
                if (productBean.getIsvalid() == 1) {
                    beans.add(productBean);
                }
            }
        }

        return beans;
    }

    @Subscribe
    public void onEvent(RefreshDiamondEvent event) {
        // Events without a pack are ignored.
        if (event == null || event.getDictPay() == null) {
            return;
        }
        ReplyUse.DictPayEntity dictPay = event.getDictPay();
        String mServiceId = dictPay.getServiceId();//服务ID
        String mServiceName = dictPay.getServiceName();
        String mPrice = String.valueOf(dictPay.getPrice()); //支付价格
        // This must be set before getreply, because the listener reads the field rather than the
        // argument.
        skuId = dictPay.getStoreProductId();

        // Logs the id, name, price, event amount and sku; the amount is used only here.
        LogUtils. e("选择钻石支付项：" + mServiceId + " | " + mServiceName + " | " + mPrice + " | " +
                event.getAmount() + " | " + skuId);
        getreply(skuId, mServiceId);


    }
}
