/*
 * Shows the user's avatar, nickname and VIP badge alongside three VIP plans, each with its month
 * count and prices, and turns a tap on a plan into a UsefulEvent carrying that plan's serviceId.
 * Plan data comes from the cached ReplyUse in preferences or, when none is cached, from
 * ReplyPresenter.replyMoment, answered in getReplyUseSuccess. Both paths go through initreplyuse,
 * which fills the plan rows and keeps the list in dictPayList for onClick. Leaving through the
 * back image or the back key goes through the same stay-or-leave dialog, and onDestroy posts
 * UpdateUserInfoEvent.
 */
package com.pelnozo.proo.ui.activity;

import android.os.Bundle;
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
import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.base.BaseMvpActivity;
import com.pelnozo.proo.event.UpdateUserInfoEvent;
import com.pelnozo.proo.event.UsefulEvent;
import com.pelnozo.proo.model.BaseModel;
import com.pelnozo.proo.model.PlatformInfoXml;
import com.pelnozo.proo.model.ReplyUse;
import com.pelnozo.proo.presenter.ReplyPresenter;
import com.pelnozo.proo.utils.DialogUtil;
import com.pelnozo.proo.utils.ToastUtils;
import com.pelnozo.proo.utils.dialog.OnDoubleDialogClickListener;
import com.pelnozo.proo.view.ReplyUseCallback;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/me/info")
public class MyInfoActivity extends BaseMvpActivity<ReplyPresenter> implements View.OnClickListener, ReplyUseCallback {


    Unbinder unbinder;
    @BindView(R.id.bt_vip)
    Button bt_vip;
    @BindView(R.id.bt_vip_m)
    Button bt_vip_adv;
    @BindView(R.id.bt_vip_b)
    Button bt_vip_sup;
    @BindView(R.id.iv_back_dating_plaza)
    ImageView iv_back_dating_plaza;
    @BindView(R.id.tv_nickname_vip)
    TextView tv_nickname_vip;
    @BindView(R.id.iv_head_image)
    ImageView iv_head_image;
    @BindView(R.id.tv_time_left)
    TextView tv_time_left;
    @BindView(R.id.iv_vip_is)
    ImageView iv_vip_is;
    @BindView(R.id.tv_vip)
    TextView tv_vip;
    @BindView(R.id.tv_valid_time_adv)
    TextView tv_valid_time_adv;
    @BindView(R.id.tv_vip_m)
    TextView tv_vip_m;
    @BindView(R.id.tv_valid_time_adv_m)
    TextView tv_valid_time_adv_m;
    @BindView(R.id.tv_vip_b)
    TextView tv_vip_b;
    @BindView(R.id.tv_valid_time_adv_b)
    TextView tv_valid_time_adv_b;
    @BindView(R.id.arl_pay_one)
    AutoRelativeLayout arl_pay_one;
    @BindView(R.id.tv_month_one)
    TextView tv_month_one;
    @BindView(R.id.tv_average_one)
    TextView tv_average_one;
    @BindView(R.id.tv_month_average_one)
    TextView tv_month_average_one;
    @BindView(R.id.arl_pay_two)
    AutoRelativeLayout arl_pay_two;
    @BindView(R.id.tv_month_two)
    TextView tv_month_two;
    @BindView(R.id.tv_average_two)
    TextView tv_average_two;
    @BindView(R.id.tv_average_month_two)
    TextView tv_average_month_two;
    @BindView(R.id.arl_pay_three)
    AutoRelativeLayout arl_pay_three;
    @BindView(R.id.tv_month_three)
    TextView tv_month_three;
    @BindView(R.id.tv_average_three)
    TextView tv_average_three;
    @BindView(R.id.tv_average_month_three)
    TextView tv_average_month_three;
    /**
     * The same list object that initreplyuse shows, after its trimming. It stays null until a
     * non-empty reply arrives, and onClick guards against that.
     */
    private List<ReplyUse.DictPayEntity> dictPayList;


    private void initView(){




            // Gender 0 uses the man drawable as both placeholder and error image; any other value
            // uses the woman drawable.
            if (MyApplication.preferences.getGender() == 0) {

                Glide.with(mContext).load(MyApplication.preferences.getIcon()).placeholder(R.drawable.man).error(R.drawable.man).into(iv_head_image);
            } else {

                Glide.with(mContext).load(MyApplication.preferences.getIcon()).placeholder(R.drawable.woman).error(R.drawable.woman).into(iv_head_image);
            }



        tv_nickname_vip.setText(MyApplication.preferences.getNickName());

        // The vip image shows only when the stored vip day count is above zero.
        if (  Integer.valueOf(MyApplication.preferences.getVipDays())>0) {
            iv_vip_is.setImageResource(R.drawable.vip);
        } else {
            iv_vip_is.setImageResource(R.drawable.vip_no);
        }
        // All seven views share onClick, which picks the action by view id.
        bt_vip.setOnClickListener(this);
        bt_vip_adv.setOnClickListener(this);
        bt_vip_sup.setOnClickListener(this);
        iv_back_dating_plaza.setOnClickListener(this);
        arl_pay_one.setOnClickListener(this);
        arl_pay_two.setOnClickListener(this);
        arl_pay_three.setOnClickListener(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        unbinder = ButterKnife.bind(this);
        // A cached ReplyUse is shown without a request. Otherwise replyMoment runs, and the rows
        // fill when getReplyUseSuccess is called.
        if (MyApplication.preferences.getReplyUse() == null) {
            mvpPresenter.replyMoment(PlatformInfoXml.getPlatformJsonString(), "1", "2");
        } else {
            ReplyUse replyUse = MyApplication.preferences.getReplyUse();
            initreplyuse(replyUse);
        }
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, whichever way the screen was left.
        EventBus.getDefault().post(new UpdateUserInfoEvent());
    }


    @Override
    protected ReplyPresenter createPresenter() {
        return new ReplyPresenter(this);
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
        List<ReplyUse.DictPayEntity> mReplyUseList = replyUse.getDictPayList();
        if (mReplyUseList == null || mReplyUseList.isEmpty()) {
            return;
        }
        // With more than three entries, the third is removed in place from the reply's own list,
        // so a reply of A, B, C, D shows A, B and D. The rows then use indices 0 to 2.
        if(mReplyUseList.size()>3){
           mReplyUseList.remove(2);
        }

            // onClick reads this same trimmed list.
            dictPayList=mReplyUseList;
        ReplyUse.DictPayEntity dictPayEntity_one = mReplyUseList.get(0);
        ReplyUse.DictPayEntity dictPayEntity_two = mReplyUseList.get(1);
        ReplyUse.DictPayEntity dictPayEntity_three = mReplyUseList.get(2);

        // The month count is dayNumber divided by 30, so a 180-day plan reads 6.
        tv_month_one.setText(dictPayEntity_one.getDayNumber()/30 + " " +  getString(R.string.month_vip));
        // Prices are cast to int, which drops any fraction.
        tv_average_one.setText("INR "+ (int)dictPayEntity_one.getPrice());
        tv_month_average_one.setText("INR"+(int)dictPayEntity_one.getPrice());

        tv_month_two.setText(dictPayEntity_two.getDayNumber()/30+" " + getString(R.string.month_vip));
        // The second row's per-month price divides by a fixed 3 and the third row's by a fixed 6,
        // not by the row's own month count. For example, a price of 999 shows INR 333 in row two
        // and INR 166 in row three (166.5 truncated).
        tv_average_two.setText("INR "+(int)(dictPayEntity_two.getPrice()/3.0));
        tv_average_month_two.setText("INR"+(int)dictPayEntity_two.getPrice());

        tv_month_three.setText(dictPayEntity_three.getDayNumber()/30+" " + getString(R.string.month_vip));
        tv_average_three.setText("INR "+(int)(dictPayEntity_three.getPrice()/6.0));
        tv_average_month_three.setText("INR"+(int)dictPayEntity_three.getPrice());
    }

    @Override
    public void getReplyUseFailure(String message) {
        ToastUtils.showShort(message);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.arl_pay_one:
                // Each plan row checks that its index exists and is non-null before posting, so
                // taps before data arrive do nothing.
                if (dictPayList == null || dictPayList.size()<=0||dictPayList.get(0)==null){
                    return;
                }
                // The purchase itself is left to the UsefulEvent subscriber; this screen only
                // posts the serviceId.
                EventBus.getDefault().post(new UsefulEvent(dictPayList.get(0).getServiceId()));
                break;
            case R.id.arl_pay_two:
                if (dictPayList == null|| dictPayList.size()<=1||dictPayList.get(1)==null){
                    return;
                }
                EventBus.getDefault().post(new UsefulEvent(dictPayList.get(1).getServiceId()));
                break;
            case R.id.arl_pay_three:
                if (dictPayList == null|| dictPayList.size()<=2||dictPayList.get(2)==null){
                    return;
                }
                EventBus.getDefault().post(new UsefulEvent(dictPayList.get(2).getServiceId()));
                break;
            case R.id.iv_back_dating_plaza:
                // Positive keeps the screen open; negative finishes it.
                DialogUtil.showDoubleBtnDialog(getSupportFragmentManager(), "exit", getString(R.string.no_give_up), getString(R.string.stay), getString(R.string.later)
                        , false, new OnDoubleDialogClickListener() {
                            @Override
                            public void onPositiveClick(View v) {

                            }

                            @Override
                            public void onNegativeClick(View v) {
                                finish();
                            }

                        });

                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key opens the same dialog as the back image.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            DialogUtil.showDoubleBtnDialog(getSupportFragmentManager(), "", getString(R.string.no_give_up), getString(R.string.stay), getString(R.string.later)
                    , false, new OnDoubleDialogClickListener() {
                        @Override
                        public void onPositiveClick(View v) {

                        }

                        @Override
                        public void onNegativeClick(View v) {
                            finish();
                        }

                    });

        }
        // false is returned for every key, back included.
        return false;
    }
}
