package com.pelnozo.proo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.base.BaseMvpActivity;
import com.pelnozo.proo.event.UpdateUserInfoEvent;
import com.pelnozo.proo.event.UsefulEvent;
import com.pelnozo.proo.model.BaseModel;
import com.pelnozo.proo.model.PlatformInfoXml;
import com.pelnozo.proo.model.ReplyUse;
import com.pelnozo.proo.pay.SkuIdResolver;
import com.pelnozo.proo.pay.google.InAppBillingHelper;
import com.pelnozo.proo.presenter.ReplyPresenter;
import com.pelnozo.proo.utils.DialogUtil;
import com.pelnozo.proo.utils.FirebaseAnalyticsUtil;
import com.pelnozo.proo.utils.LogUtils;
import com.pelnozo.proo.utils.Md5Util;
import com.pelnozo.proo.utils.TimeUtils;
import com.pelnozo.proo.utils.ToastUtils;
import com.pelnozo.proo.utils.Utils;
import com.pelnozo.proo.utils.dialog.OnDoubleDialogClickListener;
import com.pelnozo.proo.view.ReplyUseCallback;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * VIP购买界面
 */
@Route(path = "/vip/service")
public class VipUsefulActivity extends BaseMvpActivity<ReplyPresenter> implements View.OnClickListener, ReplyUseCallback {

    @BindView(R.id.tv_vip_m)
    TextView tv_vip_m;
    @BindView(R.id.tv_vip_b)
    TextView tv_vip_b;
    @BindView(R.id.tv_vip)
    TextView tv_vip;

    @BindView(R.id.tv_valid_time_adv_m)
    TextView tv_valid_time_adv_m;
    @BindView(R.id.tv_valid_time_adv_b)
    TextView tv_valid_time_adv_b;
    @BindView(R.id.tv_valid_time_adv)
    TextView tv_valid_time_adv;
    @BindView(R.id.tv_time_left)
    TextView tv_time_left;
    @BindView(R.id.iv_vip_is)
    ImageView iv_vip_is;
    @BindView(R.id.iv_head_image)
    ImageView iv_head_image;
    @BindView(R.id.tv_nickname_vip)
    TextView tv_nickname_vip;


    @BindView(R.id.bt_vip)
    Button bt_vip;
    @BindView(R.id.bt_vip_adv)
    Button bt_vip_adv;
    @BindView(R.id.bt_vip_sup)
    Button bt_vip_sup;


    @BindView(R.id.iv_back_dating_plaza)
    ImageView iv_back_dating_plaza;


    @BindView(R.id.arl_pay_one)
    AutoRelativeLayout arl_pay_one;
    @BindView(R.id.arl_pay_two)
    AutoRelativeLayout arl_pay_two;
    @BindView(R.id.arl_pay_three)
    AutoRelativeLayout arl_pay_three;

    @BindView(R.id.tv_month_one)
    TextView tv_month_one;
    @BindView(R.id.tv_average_one)
    TextView tv_average_one;
    @BindView(R.id.tv_month_average_one)
    TextView tv_month_average_one;


    @BindView(R.id.tv_month_two)
    TextView tv_month_two;
    @BindView(R.id.tv_average_two)
    TextView tv_average_two;
    @BindView(R.id.tv_average_month_two)
    TextView tv_average_month_two;


    @BindView(R.id.tv_month_three)
    TextView tv_month_three;
    @BindView(R.id.tv_average_three)
    TextView tv_average_three;
    @BindView(R.id.tv_average_month_three)
    TextView tv_average_month_three;

    Unbinder unbinder;

    /**
     * Replaced by the chosen card's store product id before billing starts. billingType stays
     * "subs" everywhere in this class.
     */
    private String skuId = "30days";
    private String billingType = "subs";
    private List<ReplyUse.DictPayEntity> dictPayList;
    private String err;
    /**
     * Static, so every instance shares it. Each pay click replaces it, and the listener callbacks
     * and onActivityResult act on the latest one.
     */
    private static InAppBillingHelper billingAidlManager;

    @Override
    protected ReplyPresenter createPresenter() {
        return new ReplyPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        unbinder = ButterKnife.bind(this);

        // Uses the ReplyUse held in preferences when there is one. Otherwise it asks the
        // presenter, and the cards fill in later through getReplyUseSuccess.
        if (MyApplication.preferences.getReplyUse() == null) {
            //服务
            mvpPresenter.replyMoment(PlatformInfoXml.getPlatformJsonString(), "1", "2");//请求服务列表
        } else {
            initreplyuse(MyApplication.preferences.getReplyUse());
        }

        initView();
    }

    private void initView() {
        //头像
        RequestBuilder requestBuilder1;
        if (MyApplication.preferences.getGender() == 0) {
            requestBuilder1 = Glide.with(mContext)
                    .load(MyApplication.preferences.getIcon())
                    .placeholder(R.drawable.man)
                    .error(R.drawable.man);
        } else {
            requestBuilder1 = Glide.with(mContext)
                    .load(MyApplication.preferences.getIcon())
                    .placeholder(R.drawable.woman)
                    .error(R.drawable.woman);
        }
        requestBuilder1.into(iv_head_image);


        //用户名称
        tv_nickname_vip.setText(MyApplication.preferences.getNickName());
        //Vip图片
        if (Integer.valueOf(MyApplication.preferences.getVipDays()) > 0) {
            iv_vip_is.setImageResource(R.drawable.vip);
        } else {
            iv_vip_is.setImageResource(R.drawable.vip_no);
        }
        bt_vip.setOnClickListener(this);
        bt_vip_adv.setOnClickListener(this);
        bt_vip_sup.setOnClickListener(this);
        iv_back_dating_plaza.setOnClickListener(this);

        arl_pay_one.setOnClickListener(this);
        arl_pay_two.setOnClickListener(this);
        arl_pay_three.setOnClickListener(this);
    }

    /**
     * A non-empty err makes the pay cards post a UsefulEvent instead of starting store billing
     * (see onClick).
     */
    private void initreplyuse(ReplyUse replyUser) {
        List<ReplyUse.DictPayEntity> dictPayList = replyUser.getDictPayList();
        err = replyUser.getErr();
        if (null != dictPayList && !dictPayList.isEmpty()) {
            // Removes in place from the list getDictPayList returned, so slot 2 takes the next
            // entry. For example, [A,B,C,D] becomes [A,B,D].
            if (dictPayList.size() > 3) {//大于三张卡片
                dictPayList.remove(2);//注销掉第3个位置
            }
            this.dictPayList = dictPayList;
            // Needs at least three entries. With one or two, get(1) or get(2) throws
            // IndexOutOfBoundsException.
            ReplyUse.DictPayEntity a = dictPayList.get(0);
            ReplyUse.DictPayEntity b = dictPayList.get(1);
            ReplyUse.DictPayEntity c = dictPayList.get(2);

            // Integer division: 90 days shows 3, and 45 shows 1.
            tv_month_one.setText(a.getDayNumber() / 30 + " " + this.getString(R.string.month_vip));
            tv_average_one.setText("INR" + " " + (int) a.getPrice());
            tv_month_average_one.setText("INR" + (int) a.getPrice());

            tv_month_two.setText(b.getDayNumber() / 30 + " " + this.getString(R.string.month_vip));
            // Divides by a fixed 3 and 6, not by dayNumber / 30. The cast truncates, so a price of
            // 599.0 shows "INR 199".
            tv_average_two.setText("INR" + " " + (int) (b.getPrice() / 3.0));
            tv_average_month_two.setText("INR" + (int) b.getPrice());

            tv_month_three.setText(c.getDayNumber() / 30 + " " + this.getString(R.string.month_vip));
            tv_average_three.setText("INR" + " " + (int) (c.getPrice() / 6.0));
            tv_average_month_three.setText("INR" + (int) c.getPrice());

            // Saved in slot order (a, b, c) as String.valueOf of the double, e.g. "599.0".
            MyApplication.preferences.setThreePrice(String.valueOf(a.getPrice()));
            MyApplication.preferences.setNinePrice(String.valueOf(b.getPrice()));
            MyApplication.preferences.setHundredPrice(String.valueOf(c.getPrice()));
        }
    }

    @Override
    public void getReplyUseSuccess(ReplyUse replyUser) {
        initreplyuse(replyUser);
    }

    @Override
    public void getReplyUseFailure(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void ReplySuccess(BaseModel user) {

    }

    @Override
    public void ReplyFailure(String message) {

    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            // For each card: ignore the click when the list lacks that index. With err set, post
            // the card's serviceId and skip billing. Otherwise create a new helper, whose setup
            // leads to onConnected.
            case R.id.arl_pay_one:
                if (null == dictPayList || dictPayList.size() <= 0)
                    return;
                if (!TextUtils.isEmpty(err)) {
                    EventBus.getDefault().post(new UsefulEvent(dictPayList.get(0).getServiceId()));
                    return;
                }
                skuId = dictPayList.get(0).getStoreProductId();
                // skuId must be set before connect, because onConnected reads the field
                // rather than a parameter.
                billingAidlManager = new InAppBillingHelper(this, updatesListener);
                billingAidlManager.connect();
                LogUtils.e("商品skuId:" + skuId + ",billingType:" + billingType);
                FirebaseAnalyticsUtil.submitOrder(skuId);

                break;
            case R.id.arl_pay_two:
                if (null == dictPayList || dictPayList.size() <= 1)
                    return;
                if (!TextUtils.isEmpty(err)) {
                    EventBus.getDefault().post(new UsefulEvent(dictPayList.get(1).getServiceId()));
                    return;
                }
                skuId = dictPayList.get(1).getStoreProductId();
                billingAidlManager = new InAppBillingHelper(this, updatesListener);
                billingAidlManager.connect();
                LogUtils.e("商品skuId:" + skuId + ",billingType:" + billingType);
                FirebaseAnalyticsUtil.submitOrder(skuId);

                break;
            case R.id.arl_pay_three:
                if (null == dictPayList || dictPayList.size() <= 2)
                    return;
                if (!TextUtils.isEmpty(err)) {
                    EventBus.getDefault().post(new UsefulEvent(dictPayList.get(2).getServiceId()));
                    return;
                }
                skuId = dictPayList.get(2).getStoreProductId();
                billingAidlManager = new InAppBillingHelper(this, updatesListener);
                billingAidlManager.connect();
                LogUtils.e("商品skuId:" + skuId + ",billingType:" + billingType);
                FirebaseAnalyticsUtil.submitOrder(skuId);

                break;
            case R.id.iv_back_dating_plaza:
                // Positive ("stay") does nothing; only negative ("later") finishes.
                DialogUtil.showDoubleBtnDialog(getSupportFragmentManager(), "Exit", getString(R.string.no_give_up), this.getString(R.string.stay), this.getString(R.string.later), false, new OnDoubleDialogClickListener() {

                    @Override
                    public void onPositiveClick(View v) {

                    }

                    @Override
                    public void onNegativeClick(View v) {
                        finish();
                    }
                });
                break;
        }

    }

    // 结算流程的回调
    InAppBillingHelper.BillingListener updatesListener = new InAppBillingHelper.BillingListener() {
        // The chain runs from connect through querySkuDetails and onSkuDetailsLoaded to
        // queryPurchases. Once an owned purchase is consumed (or none is owned), purchase starts.
        // Every step reads the current skuId and billingType fields.
        @Override
        public void onQueryError(final String error) {
            // Moved to the UI thread before toasting. onPurchaseCancelled toasts directly.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(error);
                }
            });

        }

        @Override
        public void onPurchaseFailed(final String error) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(error);
                }
            });
        }

        @Override
        public void onConnected() {
            // skuId is read at callback time, so clicking another card before setup ends makes
            // this query the later card.
            billingAidlManager.querySkuDetails(skuId, billingType);
        }

        @Override
        public void onPurchaseCancelled() {
            ToastUtils.showShort("Purchases cancel");
        }

        @Override
        public void onSkuDetailsLoaded(com.android.billingclient.api.SkuDetails result) {
            billingAidlManager.queryPurchases(skuId, billingType);
        }

        @Override
        public void onConsumed(String token, int responseCode) {
            billingAidlManager.purchase(skuId, billingType);
        }

        @Override
        public void onPurchaseSuccess(com.android.billingclient.api.Purchase purchase) {
            // A null purchase is ignored: no loading indicator and no verification.
            if (purchase != null) {
                showLoading();
                LogUtils.e("购买成功，进行商品购买状态二次校验...");
                // Sends the purchase to the server for a second check with pay type "6". The
                // signature combines the platform pid with the order id through
                // Md5Util.encryptPay.
                mvpPresenter.sendReply(PlatformInfoXml.getPlatformJsonString(), purchase.getOrderId(), purchase.getPurchaseTime() + "", TimeUtils.getNowString(), "", "6", "",
                        SkuIdResolver.getSkuId(purchase.getSkus().get(0)), MyApplication.preferences.getGuid(), Md5Util.encryptPay(PlatformInfoXml.getPlatformInfo().getPid(), purchase.getOrderId())
                        , purchase.getPurchaseToken(), Utils.getApp().getPackageName(), purchase.getSkus().get(0));
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("AAAAA", "requestCode=" + requestCode + "---resultCode=" + resultCode + "---data=" + data);
        // Results go to the billing helper only once a pay click has created one.
        if (billingAidlManager != null) {
            billingAidlManager.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 通知更新用户信息
        EventBus.getDefault().post(new UpdateUserInfoEvent());
        if (null != billingAidlManager) {
            billingAidlManager.disconnect();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK. It opens the same stay/later dialog as the back icon, and
        // only "later" finishes. Every key returns false without calling super.
        if (4 == keyCode) {
            DialogUtil.showDoubleBtnDialog(getSupportFragmentManager(), "", this.getString(R.string.no_give_up), this.getString(R.string.stay), this.getString(R.string.later), false, new OnDoubleDialogClickListener() {

                @Override
                public void onPositiveClick(View v) {

                }

                @Override
                public void onNegativeClick(View v) {
                    finish();
                }
            });
        }
        return false;
    }


}
