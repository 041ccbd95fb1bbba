/*
 * Shows one dating-square post, passed in through the intent extra "plazaObject", and lets the
 * user follow or unfollow its author or start a chat with them. onCreate binds the views and reads
 * the post into plazaEntity; initView then fills every label from it and wires the two action
 * buttons. The buttons call FollowPresenter, and its results come back through the
 * FollowListCallback methods. The follow callbacks flip the shared isfollow flag and the button
 * text, so the next tap sends the opposite request. The contact button asks the server first; if
 * the reply is not a success, the stored VIP days decide between chat and the VIP screen.
 */
package com.pelnozo.proo.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.base.BaseMvpActivity;
import com.pelnozo.proo.chat.ARouterHelper;
import com.pelnozo.proo.model.BaseModel;
import com.pelnozo.proo.model.PlatformInfoXml;
import com.pelnozo.proo.model.PlazaListEntity;
import com.pelnozo.proo.model.UserBase;
import com.pelnozo.proo.presenter.FollowPresenter;
import com.pelnozo.proo.utils.ToastUtil;
import com.pelnozo.proo.utils.ToastUtils;
import com.pelnozo.proo.view.FollowListCallback;

import java.util.List;

/**
 * 约会广场详情
 */
public class DatingPlazaActivity extends BaseMvpActivity<FollowPresenter> implements FollowListCallback {

    //头像
   @BindView(R.id.round_head_mid)
    ImageView imgHead;

    //nick name
    @BindView(R.id.name_mid)
    TextView nickname;

    //time
    @BindView(R.id.online_before)
    TextView time;

    //introduce
    @BindView(R.id.text_introduce)
    TextView text_introduce;

    //imgPlaza
    @BindView(R.id.iv_dating_plaza)
    ImageView iv_plaza_detail;

    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.theme)
    TextView theme;

    @BindView(R.id.content_bottom)
    TextView content_bottom;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.card)
    TextView card;

    @BindView(R.id.tv_distance)
    TextView tv_distance;

    @BindView(R.id.tv_follow_dating)
    TextView tv_follow_dating;

    @BindView(R.id.tv_dating)
    TextView tv_dating;

    Unbinder unbinder;
    /**
     * Null when the intent carries no "plazaObject" extra; initView then leaves every label at its
     * layout default.
     */
    private PlazaListEntity.DateListBean plazaEntity;//此条约广场的数据
    /**
     * 1 means the current user follows the post's author and 0 means not. The follow button reads
     * it to choose a request, and only initView and the follow/unfollow success callbacks change
     * it.
     */
    int isfollow=0;//是否被关注
    /**
     * Milliseconds between the server's current timestamp and the author's last activity; only
     * setTime uses it.
     */
    private long leadTime;//与当前时间的时间差


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dating_plaza);
        unbinder = ButterKnife.bind(this);
        // Must run before initView, which reads plazaEntity.
        initIntent();
        initView();//设置控件

    }

    private void initIntent() {
        plazaEntity= (PlazaListEntity.DateListBean) getIntent().getSerializableExtra("plazaObject");
    }

    private void initView() {

        if (plazaEntity!=null){
            // An isFollow value other than 0 or 1 leaves the button text as the layout set it and
            // leaves isfollow at 0.
            if (plazaEntity.getIsFollow()==1){//被关注
                isfollow=1;
                tv_follow_dating.setText("Unfollow");

            }else if (plazaEntity.getIsFollow()==0) {//未关注
                tv_follow_dating.setText("Follow");

            }
            MyApplication.imageUtils.displayCircle(imgHead,plazaEntity.getUserBase().getIcon());
            nickname.setText(plazaEntity.getUserBase().getNickName());
            text_introduce.setText(plazaEntity.getContent());
            content_bottom.setText(plazaEntity.getContent());

            // Posts without an image hide the view completely, so the layout collapses instead of
            // leaving a blank slot.
            if (plazaEntity.getImage()!=null){
                iv_plaza_detail.setVisibility(View.VISIBLE);
                MyApplication.imageUtils.display(iv_plaza_detail,plazaEntity.getImage().getImageUrl());
            }else {
                iv_plaza_detail.setVisibility(View.GONE);
            }

            tv_distance.setText(plazaEntity.getPlace());
            setPlazaTime();
            //计算出与当前时间的时间差。
            setTime();
            setPlazaObject();
            setPlazaTheme();
            setWhoPay();//谁支付

        }
        // Tapping asks the server about contacting this post by its id; the answer arrives in
        // dataSuccess or dataFail.
        tv_dating.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     //联系对方
                    mvpPresenter.queryData(PlatformInfoXml.getPlatformJsonString(),""+ plazaEntity.getId());
                }
        });
        tv_follow_dating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//关注

                // The request sent depends only on isfollow. The flag changes only when the server
                // confirms, so taps made before a reply arrives send the same request again.
                if (isfollow==0){//未关注，调用关注接口
                    mvpPresenter.follow(PlatformInfoXml.getPlatformJsonString(), String.valueOf(plazaEntity.getUserBase().getGuid()));
                }else if (isfollow==1){
                     mvpPresenter.unfollow(PlatformInfoXml.getPlatformJsonString(), String.valueOf(plazaEntity.getUserBase().getGuid()));
                }
            }
        });

        }


        @OnClick(R.id.iv_back_dating_plaza)
    void clickFinish(){
        finish();
        }


    /**
     * Gender codes 0, 1 and 2 choose the audience text; any other code leaves tv_date unchanged.
     */
    private void setPlazaObject() {//谁给谁约会
        switch (plazaEntity.getGender()) {
            case 0://only male
                tv_date.setText("male only");
                break;
            case 1://only female
                tv_date.setText("female only");
                break;
            case 2:
                tv_date.setText("any");
                break;
        }
    }

    /**
     * Theme codes 1 to 4 map to a label; any other code leaves the theme view unchanged.
     */
    private void setPlazaTheme() {//约会主题
        switch (plazaEntity.getTheme()) {
            case 1://restaurant
                theme.setText("restaurant");
                break;
            case 2://coffee
                theme.setText("coffee");
                break;
            case 3://sport
                theme.setText("sport");
                break;
            case 4:
                theme.setText("other");
                break;
        }
    }

    private void setPlazaTime() {//约会时间

        // Codes 1 and 5 both read "at any time". Unlike the other setters, unknown codes fall to
        // "keep secret", so tv_time always gets a value.
        switch (plazaEntity.getDateTime()) {
            case 1://一直
                tv_time.setText("at any time");
                break;
            case 5:
                tv_time.setText("at any time");
                break;
            case 2:
                tv_time.setText("weekend");
                break;
            case 3:
                tv_time.setText("usually after work");
                break;
            case 4:
                tv_time.setText("by discuss");
                break;
            default:
                tv_time.setText("keep secret");
                break;
        }
    }



    /**
     * Sorts the gap into minutes, hours, days or weeks and shows each as a whole number, rounded
     * down. Example: 5,400,000 ms (90 minutes) is at least one hour and under a day, so it reads
     * "1 hours ago"; 10 days reads "1 weeks ago".
     */
    private void setTime() {//时间差
        leadTime = plazaEntity.getCurrentTimestamp()
                - plazaEntity.getLastActiveTime();//时间差
        if ((leadTime < (60 * 60 * 1000)) && (leadTime >= (2 * 60 * 1000))) {
            // Within this range the modulo changes nothing; 1,800,000 ms gives 30.
            long mimite = (leadTime % (60 * 60 * 1000)) / (60 * 1000);
            time.setText(mimite+" minutes ago");
        } else if (leadTime < (24 * 60 * 60 * 1000) && leadTime >= (60 * 60 * 1000)) {
            long hour = (leadTime % (24 * 60 * 60 * 1000)) / ((60 * 60 * 1000));
            time.setText(hour+" hours ago");
        } else if (leadTime >= (24 * 60 * 60 * 1000) && (leadTime < (7*(24 * 60 * 60 * 1000 )))) {
            long day = (leadTime / (24 * 60 * 60 * 1000));
            //时间差。
            time.setText(day+" days ago");
        } else if(leadTime >= (7*(24 * 60 * 60 * 1000))) {
            long week = leadTime / (7*(24 * 60 * 60 * 1000));
            time.setText(week+" weeks ago");
        }else{
            // Reached for gaps under two minutes. This includes negative gaps, where the
            // last-active time is later than the server time, which also show "Just now".
            if (leadTime < (2 * 60 * 1000)) {
                time.setText("Just now");
            }
        }
    }

    /**
     * Payment codes 1 to 4 are labelled; any other code leaves the card view unchanged.
     */
    private void setWhoPay() {//谁支付
        switch (plazaEntity.getZfmd()) {
                case 1://aa制
                    card.setText("go dutch");
                    break;
                case 2://男
                    card.setText("by man");
                    break;
                case 3:
                    card.setText("by woman");
                    break;
                case 4://wu所谓
                    card.setText("I don't care");
                    break;
            }

    }


    @Override
    protected FollowPresenter createPresenter() {
        return new FollowPresenter(this);
    }

    @Override
    public void unfollowSuccess(BaseModel baseModel) {
        // A null model is treated as a network failure. A reply that is not a success leaves both
        // the flag and the button as they were.
        if (baseModel!=null){
            if (baseModel.getIsSucceed().equals("1")){
                isfollow=0;
                ToastUtil.showToast(this,"unfollow success",Toast.LENGTH_SHORT);
                tv_follow_dating.setText("Follow");
            }
        }else {
            ToastUtils.showShort(R.string.no_network);
        }
    }

    @Override
    public void unfollowFail(String message) {
        ToastUtils.showShort(R.string.no_network);

    }
    /**
     * This screen never requests the follow list, so the list callbacks do nothing.
     */
    @Override
    public void onGetFollowsSuccess(List<UserBase> follows) {

    }

    @Override
    public void onGetFollowsFailure(String message) {

    }

    @Override
    public void dataSuccess(BaseModel baseModel) {
        // A success reply opens the chat with the author directly; otherwise the locally stored
        // VIP days decide.
        if (baseModel.getIsSucceed().equals("1")){//1
            ARouterHelper.navigateChat(String.valueOf(plazaEntity.getUserBase().getGuid()), plazaEntity.getUserBase().getAccount(),
                    plazaEntity.getUserBase().getNickName(), plazaEntity.getUserBase().getIcon());
        }else {
            String vipDays = MyApplication.preferences.getVipDays();
            // Any positive day count still allows the chat. An empty value or zero sends the user
            // to the VIP service screen, and a non-numeric string makes Integer.valueOf throw.
            if (!TextUtils.isEmpty(vipDays) && Integer.valueOf(vipDays) > 0) {
                ARouterHelper.navigateChat(String.valueOf(plazaEntity.getUserBase().getGuid()), plazaEntity.getUserBase().getAccount(),
                        plazaEntity.getUserBase().getNickName(), plazaEntity.getUserBase().getIcon());
            }else {
                ARouterHelper.navigateVipService();
            }
        }
    }

    @Override
    public void dataFail(String message) {
        ToastUtils.showShort(R.string.no_network);
    }

    @Override
    public void followsuccess(BaseModel baseModel) {
        // Only a "1" reply sets isfollow to 1 and relabels the button, so the next tap unfollows.
        if (baseModel.getIsSucceed().equals("1")){
           ToastUtil.showToast(this,"follow success",Toast.LENGTH_SHORT);
           isfollow=1;
           tv_follow_dating.setText("Unfollow");
        }

    }

    @Override
    public void followFail(String message) {
        ToastUtils.showShort(R.string.no_network);
    }
}
