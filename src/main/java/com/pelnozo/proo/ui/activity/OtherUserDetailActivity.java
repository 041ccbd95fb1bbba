/*
 * Shows another user's profile and lets the viewer greet or chat, follow or unfollow, start a paid
 * video invite, open their posts, report or block them, and step to the next user of a list passed
 * in. Route extras are injected in onCreate, then initView asks UserPresenter for the profile, and
 * the presenter answers through the UserProfileCallback methods below, which fill the views and
 * re-enable the guard flags. Stepping forward swaps uid for the next entry of uidlist, reloads the
 * profile and chat state, and near the end of the list requests another page whose ids are
 * appended. An EventBus subscription keeps the unread-message banner current.
 */
package com.pelnozo.proo.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.adapter.HorListViewAdapter;
import com.pelnozo.proo.call.InviteApiHelper;
import com.pelnozo.proo.chat.ARouterHelper;
import com.pelnozo.proo.chat.VideoCallParams;
import com.pelnozo.proo.base.BaseMvpActivity;
import com.pelnozo.proo.event.IntoMsgFragment;
import com.pelnozo.proo.event.UnreadMsgEvent;
import com.pelnozo.proo.presenter.UserPresenter;
import com.pelnozo.proo.model.BaseModel;
import com.pelnozo.proo.model.PlatformInfoXml;
import com.pelnozo.proo.model.UserBase;
import com.pelnozo.proo.model.UserInfo;
import com.pelnozo.proo.model.UserPhoto;
import com.pelnozo.proo.model.YoListEntity;
import com.pelnozo.proo.utils.DialogUtil;
import com.pelnozo.proo.utils.FirebaseAnalyticsUtil;
import com.pelnozo.proo.utils.HeightUtils;
import com.pelnozo.proo.utils.ParamsUtils;
import com.pelnozo.proo.utils.SwitchInfo;
import com.pelnozo.proo.utils.ThreadUtils;
import com.pelnozo.proo.utils.ToastUtil;
import com.pelnozo.proo.utils.ToastUtils;
import com.pelnozo.proo.utils.dialog.OnDoubleDialogClickListener;
import com.pelnozo.proo.view.UserProfileCallback;
import com.pelnozo.proo.weight.CustomScrollView;
import com.pelnozo.proo.weight.HorizontalListView;
import com.pelnozo.proo.weight.OperationDialog;
import com.ixdadex.im.db.Message;
import com.ixdadex.im.model.SayHiMessageParam;
import com.ixdadex.im.net.MessageSendCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

@Route(path = "/user/other_user_detail")
public class OtherUserDetailActivity extends BaseMvpActivity<UserPresenter> implements View.OnClickListener, UserProfileCallback {

    @BindView(R.id.iv_back_detail)
    ImageView back;

    @BindView(R.id.scroll_view)
    CustomScrollView scroll_view;

    @BindView(R.id.iv_report_detail)
    ImageView iv_report_detail;

    @BindView(R.id.tv_next_user_detail)
    TextView tv_next_user_detail;

    @BindView(R.id.tv_plaza_post)
    TextView tv_plaza_post;

    @BindView(R.id.tv_moment_post)
    TextView tv_moment_post;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_user_info)
    TextView tv_user_info;

    @BindView(R.id.tv_last_sex)
    TextView tv_last_sex;

    @BindView(R.id.tv_moment_desc)
    TextView tv_moment_desc;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_age)
    TextView tv_age;

    @BindView(R.id.tv_sex_place)
    TextView tv_sex_place;

    @BindView(R.id.iv_vip_status)
    ImageView iv_vip_status;

    @BindView(R.id.tv_constellation)
    TextView tv_constellation;

    @BindView(R.id.tv_residence)
    TextView tv_residence;

    @BindView(R.id.tv_height)
    TextView tv_height;

    @BindView(R.id.tv_vocation)
    TextView tv_vocation;

    @BindView(R.id.tv_marital)
    TextView tv_marital;

    @BindView(R.id.tv_relationship)
    TextView tv_relationship;

    @BindView(R.id.tv_education)
    TextView tv_education;

    @BindView(R.id.tv_hobby)
    TextView tv_hobby;

    @BindView(R.id.tv_attitude)
    TextView tv_attitude;

    @BindView(R.id.tv_sport)
    TextView tv_sport;

    @BindView(R.id.user_rl_user_bottom)
    RelativeLayout user_rl_user_bottom;

    @BindView(R.id.user_sayhi)
    TextView say_hi;

    @BindView(R.id.tv_video)
    TextView mVideo;

    @BindView(R.id.user_follow)
    TextView user_follow;

    @BindView(R.id.iv_head_user)
    ImageView iv_head_user;

    @BindView(R.id.list_view)
    HorizontalListView horizontalListView;

    /**
     * Id of the user currently shown; initView closes the screen when it is empty, and the
     * next-user handler replaces it.
     */
    @Autowired
    String uid;

    /**
     * Ordered ids of the list the user came from; later pages are appended to it by the list
     * success callbacks.
     */
    @Autowired
    ArrayList<String> uidlist;

    /**
     * Arrives as the index of the shown user in uidlist and is incremented in onCreate, so from
     * then on it indexes the next user to show.
     */
    @Autowired
    int user_position;

    /**
     * Last list page loaded; it is incremented just before the following page is requested.
     */
    @Autowired
    int pageNo;

    /**
     * Selects which list feeds the prefetch: 1 requests the yo list, 2 the nearby list, and any
     * other value requests nothing.
     */
    @Autowired
    int number;
    private int randomIndex;
    Unbinder unbinder;

    List<UserPhoto> imgList = new ArrayList<>();

    private OperationDialog dialog;
    /**
     * Stays false from a report tap until isBlock answers, so repeated taps send only one
     * block-state request.
     */
    private boolean isOpenDialog = true;
    /**
     * Guards the next-user button: cleared when a step starts and set back by the profile and list
     * callbacks, so one step runs at a time.
     */
    private boolean type = true;

    private String nickName;
    private String account;
    private String avatar;
    /**
     * When true the next-user button is made visible.
     */
    @Autowired
    boolean flag;
    /**
     * 1 means the viewer follows this user; any other value (0 after a load, 2 after unfollowing)
     * makes the follow button send a follow request.
     */
    private int isFollow;
    /**
     * 1 once this user has been greeted, either per the loaded profile or after a successful
     * sayHi.
     */
    private int isSayHello;

    @BindView(R.id.tv_unread_info)
    TextView tvUnreadInfo;
    @BindView(R.id.ll_unread_info)
    LinearLayout llUnreadInfo;
    @BindView(R.id.iv_unread_exit)
    ImageView ivUnreadExit;
    /**
     * True when the greet button opens a chat instead of sending a greeting; set by
     * loadChatHistory and cleared on each step to the next user.
     */
    private boolean isChat = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail);
        // Views must be bound and the router fields injected before initView, which reads uid and
        // flag and touches the views.
        unbinder = ButterKnife.bind(this);
        ARouterHelper.injectRouter(this);
        // Registered here for unreadMsgCount and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        Random r = new Random();
        randomIndex = r.nextInt(4);
        // Done after initView, turning the shown user's index into the next one's; e.g. an
        // incoming position of 3 becomes 4, so the first next tap shows uidlist.get(4).
        user_position++;
    }

    private void initView() {
        // Without a uid there is nothing to load, so the screen closes at once.
        if (TextUtils.isEmpty(uid)) {
            ToastUtils.showShort("Params error！");
            finish();
            return;
        }
        loadChatHistory();
        if (flag) {
            tv_next_user_detail.setVisibility(View.VISIBLE);
        }
        // The answer arrives in getOtherUserDetailSuccess or getOtherUserDetailFail.
        mvpPresenter.getOtherUserDetail(PlatformInfoXml.getPlatformJsonString(), uid);
        say_hi.setOnClickListener(this);
        user_follow.setOnClickListener(this);
        back.setOnClickListener(this);
        tv_moment_post.setOnClickListener(this);
        tv_plaza_post.setOnClickListener(this);
        mVideo.setOnClickListener(this);
        tv_next_user_detail.setOnClickListener(this);
        iv_report_detail.setOnClickListener(this);

        ivUnreadExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llUnreadInfo.setVisibility(View.GONE);
            }
        });

        // Closes this screen and asks the message tab to open through an IntoMsgFragment event.
        llUnreadInfo.setOnClickListener(v -> {
            finish();
            EventBus.getDefault().post(new IntoMsgFragment());
        });

        // Sets the banner from the stored count; later changes arrive through unreadMsgCount.
        int msgNum = MyApplication.preferences.getUnreadMsgNum();
        if (msgNum > 0) {
            llUnreadInfo.setVisibility(View.VISIBLE);
            tvUnreadInfo.setText(getString(R.string.unread_msg_num, msgNum + ""));
        } else {
            llUnreadInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the greet button to chat for VIP users or when a message history with this user exists
     */
    private void loadChatHistory() {
        // The viewer's own VIP days decide this at once; e.g. a stored value of 5 switches the
        // button to chat before the history query returns.
        if (!TextUtils.isEmpty(MyApplication.preferences.getVipDays()) && Integer.valueOf(MyApplication.preferences.getVipDays()) > 0) {
            say_hi.setSelected(false);
            say_hi.setText(R.string.chat);
            isChat = true;
        }
        // Fetches the messages between this user and the viewer's guid on an IO thread; a
        // non-empty result switches the button to chat, while an empty or null result, a cancel or
        // a failure leaves it unchanged.
        ThreadUtils.executeByIo(new ThreadUtils.Task<List<Message>>() {

            @Override
            public List<Message> doInBackground() {
                return MyApplication.apolloClient.getMessages(uid, MyApplication.preferences.getGuid());
            }

            @Override
            public void onSuccess(List<Message> result) {
                if (result != null && result.size() > 0) {
                    say_hi.setSelected(false);
                    say_hi.setText(R.string.chat);
                    isChat = true;
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        });
    }

    /**
     * Sends a greeting to the displayed user
     */
    private void sayHi() {
        FirebaseAnalyticsUtil.sayHi(uid);
        // Uses the nickname, account and avatar saved by getOtherUserDetailSuccess, so they are
        // still null if the profile has not loaded yet.
        final SayHiMessageParam param = new SayHiMessageParam(uid, account, nickName, avatar, MyApplication.preferences.getGuid());
        MyApplication.apolloClient.sayHi(param, new MessageSendCallback() {
            @Override
            public void onMessageSendFailure(int code, String message) {
                // A failure is shown only if the user was not already greeted.
                if (isSayHello != 1)
                    ToastUtils.showShort(message);
            }

            @Override
            public void onMessageSendSuccess() {
                // Records the greeting so later failure messages are suppressed and the button
                // shows the greeted state.
                isSayHello = 1;
                say_hi.setSelected(true);
                say_hi.setText(R.string.already_greeted);
                ToastUtil.showToast(OtherUserDetailActivity.this, getString(R.string.send_success), 0);
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_video: {
                // Taps within 3000 ms of the last accepted one are ignored; e.g. a tap at 12500
                // after one at 10000 returns here.
                long curTime = System.currentTimeMillis();
                if (curTime - lastClickTime < 3000) return;
                lastClickTime = curTime;
                String vipDays = MyApplication.preferences.getVipDays();
                // No VIP days stored and the total switch not hidden: offers the VIP purchase.
                if (TextUtils.isEmpty(vipDays) && !SwitchInfo.isHideTotal()) {
                    DialogUtil.showDoubleBtnDialog(getSupportFragmentManager(), "", getString(R.string.upgrade_mem), getString(R.string.upgrade_now),
                            getString(R.string.later), false, new OnDoubleDialogClickListener() {
                                @Override
                                public void onPositiveClick(View view) {
                                    ARouterHelper.navigateVipService();
                                }

                                @Override
                                public void onNegativeClick(View view) {

                                }
                            });
                } else if ((TextUtils.isEmpty(vipDays) ? 0 : Integer.valueOf(vipDays)) <= 0 && !SwitchInfo.isHideTotal()) {
                    // Reached when days are stored but parse to 0 or less, e.g. "0"; when the
                    // switch is hidden, an empty value skips both dialogs and falls through to the
                    // bean check.
                    DialogUtil.showDoubleBtnDialog(getSupportFragmentManager(), "", getString(R.string.upgrade_mem), getString(R.string.upgrade_now),
                            getString(R.string.later), false, new OnDoubleDialogClickListener() {
                                @Override
                                public void onPositiveClick(View view) {
                                    ARouterHelper.navigateVipService();
                                }

                                @Override
                                public void onNegativeClick(View view) {

                                }
                            });
                } else if (MyApplication.preferences.getBeanCount() >= 10) {
                    // With at least 10 beans the invite goes to the loaded userBase; before the
                    // profile loads userBase is null and the tap does nothing.
                    if (userBase != null) {
                        InviteApiHelper.sendInviteFromInfo(new VideoCallParams.VideoInviteParams("", false,
                                Long.parseLong(userBase.getGuid()), userBase.getAccount(), userBase.getNickName(), userBase.getIconUrlMininum(), 0, 0), mContext, "1");
                    }
                } else {
                    // Fewer than 10 beans: offers the diamond purchase instead.
                    DialogUtil.showDoubleBtnDialog(getSupportFragmentManager(), "", getString(R.string.not_enough_diaminds), getString(R.string.upgrade_now), getString(R.string.later),
                            false, new OnDoubleDialogClickListener() {
                                @Override
                                public void onPositiveClick(View view) {
                                    ARouterHelper.navigateDiamondService();
                                }

                                @Override
                                public void onNegativeClick(View view) {

                                }
                            });
                }
                break;
            }
            case R.id.iv_back_detail:
                finish();
                break;
            case R.id.user_sayhi:
                if (isChat) {
                    // Uses the account, nickname and avatar from the last loaded profile.
                    ARouterHelper.navigateChat(uid, account, nickName, avatar);
                } else {
                    sayHi();
                }
                break;
            case R.id.tv_moment_post:
                intent = new Intent(this, MyMomentActivity.class);
                intent.putExtra("UserId", uid);
                intent.putExtra("nickName", nickName);
                startActivity(intent);
                break;

            case R.id.tv_plaza_post:
                intent = new Intent(this, MyPlazaActivity.class);
                intent.putExtra("UserId", uid);
                intent.putExtra("nickName", nickName);
                startActivity(intent);
                break;
            case R.id.user_follow:
                if (isFollow == 1) {
                    mvpPresenter.cancleFollow(PlatformInfoXml.getPlatformJsonString(), uid);
                } else {
                    mvpPresenter.followUser(PlatformInfoXml.getPlatformJsonString(), uid);
                }
                break;
            case R.id.iv_report_detail:
                if (isOpenDialog) {
                    isOpenDialog = false;
                    // The presenter answers through isBlock with the current block state, which
                    // then opens the operation dialog.
                    mvpPresenter.toggleBlock(PlatformInfoXml.getPlatformJsonString(), uid);
                }
                break;

            case R.id.tv_next_user_detail:
                // Ignored while a previous step is still loading.
                if (type) {
                    type = false;
                    // A position equal to the list size means every loaded user has been shown, so
                    // only the end-of-list toast appears.
                    if (user_position == (uidlist.size())) {
                        ToastUtils.showShort(R.string.moment_empty);
                        return;
                    } else {
                        // A fresh photo list, because getOtherUserDetailSuccess appends to it.
                        imgList = new ArrayList<>();
                        uid = uidlist.get(user_position);
                        mvpPresenter.getOtherUserDetail(PlatformInfoXml.getPlatformJsonString(), uid);
                        // Chat state is reset and then recomputed for the new uid.
                        isChat = false;
                        loadChatHistory();
                        // When the shown user is second to last, the next page is loaded early.
                        // For example, with size 20, loading index 18 requests page pageNo+1 with
                        // 20 items.
                        if (user_position == uidlist.size() - 2) {
                            pageNo++;
                            if (number == 1) {
                                mvpPresenter.getYoList(PlatformInfoXml.getPlatformJsonString(), pageNo, 20, "", 0);
                            } else if (number == 2) {
                                mvpPresenter.getNearbyList(PlatformInfoXml.getPlatformJsonString(), pageNo, 20);
                            }
                        }
                        // Moved only after the prefetch check, which compares the index of the
                        // user just loaded.
                        user_position++;
                    }
                }
                break;
        }
    }


    /**
     * Shows a dialog whose chosen action arrives as a string through the subscriber: "report"
     * opens the report screen, "block" blocks or unblocks, and any other value returns without
     * dismissing.
     */
    private void showOperDialog(String blockstate) {
        dialog = new OperationDialog(this, blockstate, new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(Object o) {
                String action = (String) o;
                if ("report".equals(action)) {
                    Intent intent = new Intent(OtherUserDetailActivity.this, ReportActivity.class);
                    intent.putExtra("uid", uid);
                    intent.putExtra("nickName", nickName);
                    startActivity(intent);
                } else if ("block".equals(action)) {
                    // The label passed from isBlock decides the direction: the un_block label
                    // unblocks through cancelBlack, any other label blocks through dragBlack.
                    if (blockstate.equals(getString(R.string.un_block))) {
                        mvpPresenter.cancelBlack(PlatformInfoXml.getPlatformJsonString(), uid);
                    } else {
                        mvpPresenter.dragBlack(PlatformInfoXml.getPlatformJsonString(), uid);
                    }
                } else {
                    return;
                }
                dialog.dismiss();
            }
        });

        // Gravity is applied to the window before show, pinning the dialog to the bottom of the
        // screen.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(layoutParams);
        dialog.show();
    }


    @Override
    protected UserPresenter createPresenter() {
        return new UserPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs the register in onCreate so the bus stops delivering to a finished screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void getOtherUserDetailSuccess(UserInfo userInfo) {
        // Re-enables the next-user button now that this load has answered.
        type = true;
        // Photos are appended to imgList, which is empty on first load and replaced by a new list
        // on each step.
        if (userInfo != null && userInfo.getUserDetail().getUserPhotos().size() > 0) {
            imgList.addAll(userInfo.getUserDetail().getUserPhotos());
        }
        isSayHello = userInfo.getUserDetail().getIsSayHello();
        // When chat is already enabled, the greet state is not shown on the button.
        if (!isChat) {
            if (userInfo.getUserDetail().getIsSayHello() == 1) {
                say_hi.setSelected(true);
                say_hi.setText(R.string.already_greeted);
            } else {
                say_hi.setSelected(false);
                say_hi.setText(R.string.say_hello);
            }
        }
        // The server marks following with the string "1".
        if ("1".equals(userInfo.getUserDetail().getIsFollow())) {
            isFollow = 1;
            user_follow.setTextColor(getResources().getColor(R.color.pink_dominant_hue));
            user_follow.setText(R.string.following);
        } else {
            isFollow = 0;
            user_follow.setTextColor(getResources().getColor(R.color.white));
            user_follow.setText(R.string.follow);
        }
        // The VIP badge reflects the viewer's own stored VIP days, not the shown user's.
        if (!TextUtils.isEmpty(MyApplication.preferences.getVipDays()) && Integer.valueOf(MyApplication.preferences.getVipDays()) > 0) {
            iv_vip_status.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.vip));
        } else {
            iv_vip_status.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.vip_no));
        }
        // Kept for the video invite, which needs the user's guid, account, name and icon.
        userBase = userInfo.getUserDetail().getUserBase();
        if (userBase != null) {
            MyApplication.imageUtils.display(iv_head_user, userInfo.getUserDetail().getUserBase().getIconUrlMiddle());
            nickName = userInfo.getUserDetail().getUserBase().getNickName();
            account = userInfo.getUserDetail().getUserBase().getAccount();
            avatar = userInfo.getUserDetail().getUserBase().getIconUrlMininum();

            tv_title.setText(nickName);
            // Joins name, age and city with commas and appends the online label; a null or empty
            // city becomes an empty string, e.g. age 25 with no city gives "name,25," then the
            // label.
            tv_user_info.setText(userInfo.getUserDetail().getUserBase().getNickName() + ","
                    + userInfo.getUserDetail().getUserBase().getAge() + "," + (TextUtils.isEmpty(userInfo.
                    getUserDetail().getUserBase().getCity()) ? "" : userInfo.getUserDetail().getUserBase().getCity()) + getString(R.string.online));
            tv_moment_desc.setText(String.valueOf(userInfo.getUserDetail().getUserBase().getOwnWords()));
            tv_name.setText(String.valueOf(userInfo.getUserDetail().getUserBase().getNickName()));
            tv_age.setText(String.valueOf(userInfo.getUserDetail().getUserBase().getAge()));
            // The sign number is turned into a string key for the constellation map.
            tv_constellation.setText(ParamsUtils.getConstellationMap().get("" + userInfo.getUserDetail().getUserBase().getSign()));

            try {
                // A state that the lookup cannot index falls back to the secrecy label.
                tv_residence.setText(ParamsUtils.getStatMapValueByKey(String.valueOf(userInfo.getUserDetail().getUserBase().getState())));
            } catch (IndexOutOfBoundsException e) {
                tv_residence.setText(getString(R.string.secrecy));
            }
        }
        if (userInfo.getUserDetail().getUserMend() != null) {

            try {
                // Height is passed as e.g. "170cm" for conversion; a lookup failure shows the
                // secrecy label.
                tv_height.setText(HeightUtils.getInchCm(userInfo.getUserDetail().getUserMend().getHeight() + "cm"));
            } catch (IndexOutOfBoundsException e) {
                tv_height.setText(getString(R.string.secrecy));
            }

            // Education, occupation and relationship each show the secrecy label when the map is
            // missing or has no entry for the id.
            if (ParamsUtils.getEducationMap() != null && !TextUtils.isEmpty("" + userInfo.getUserDetail().getUserMend().getEducationId()) && ParamsUtils.getEducationMap().get(userInfo.getUserDetail().getUserMend().getEducationId()) != null) {
                try {
                    tv_education.setText(ParamsUtils.getEducationMap().get(userInfo.getUserDetail().getUserMend().getEducationId()));
                } catch (IndexOutOfBoundsException e) {
                    tv_education.setText(getString(R.string.secrecy));
                }
            } else {
                tv_education.setText(getString(R.string.secrecy));
            }

            if (ParamsUtils.getOccupationMap() != null && !TextUtils.isEmpty("" + userInfo.getUserDetail().getUserMend().getOccupationId()) && ParamsUtils.getOccupationMap().get(userInfo.getUserDetail().getUserMend().getOccupationId()) != null) {
                try {
                    tv_vocation.setText(ParamsUtils.getOccupationMap().get(userInfo.getUserDetail().getUserMend().getOccupationId()));
                } catch (IndexOutOfBoundsException e) {
                    tv_vocation.setText(getString(R.string.secrecy));
                }
            } else {
                tv_vocation.setText(getString(R.string.secrecy));
            }

            if (ParamsUtils.getRelationshipMap() != null && !TextUtils.isEmpty("" + userInfo.getUserDetail().getUserMend().getRelationshipId()) && ParamsUtils.getRelationshipMap().get(userInfo.getUserDetail().getUserMend().getRelationshipId()) != null) {
                try {
                    tv_marital.setText(ParamsUtils.getRelationshipMap().get(userInfo.getUserDetail().getUserMend().getRelationshipId()));
                } catch (IndexOutOfBoundsException e) {
                    tv_marital.setText(getString(R.string.secrecy));
                }
            } else {
                tv_marital.setText(getString(R.string.secrecy));
            }
        }
        // A new adapter is set on each load so the strip shows the current imgList.
        HorListViewAdapter adapter = new HorListViewAdapter(this, imgList);
        horizontalListView.setAdapter(adapter);


    }

    @Override
    public void getOtherUserDetailFail(String messageInfo) {
        // Re-enables the next-user button so the step can be retried.
        type = true;
        ToastUtils.showShort(getString(R.string.net_error));
    }

    @Override
    public void followSuccess(BaseModel baseModel) {
        // Only an isSucceed of "1" switches the button to following; other results change nothing.
        if (baseModel.getIsSucceed().equals("1")) {
            isFollow = 1;
            user_follow.setTextColor(getResources().getColor(R.color.pink_dominant_hue));
            user_follow.setText(R.string.following);
            ToastUtil.showToast(OtherUserDetailActivity.this, getString(R.string.follow_success), 0);
        }
    }

    @Override
    public void followFail(String messageInfo) {
        ToastUtils.showShort(getString(R.string.follow_fail));
    }

    @Override
    public void cancleFollowSuccess(BaseModel sendPhotoEntity) {
        Log.e("AAAAA", "sendPhotoEntity==" + sendPhotoEntity.getIsSucceed());
        if (sendPhotoEntity != null) {
            // On success isFollow becomes 2, so the next tap on the button follows again.
            if (sendPhotoEntity.getIsSucceed().equals("1")) {
                user_follow.setTextColor(getResources().getColor(R.color.white));
                user_follow.setText(R.string.follow);
                ToastUtil.showToast(OtherUserDetailActivity.this, getString(R.string.cancel_follow), 0);
                isFollow = 2;
            }
        }
    }

    @Override
    public void cancleFollowFail(String messageInfo) {

    }

    @Override
    public void isBlock(String blockstate) {
        // Re-enables the report button now that the block state is known.
        isOpenDialog = true;
        showOperDialog(blockstate);
    }

    @Override
    public void dragBlackSuccess(BaseModel baseModel) {
        Log.e("dragBlackSuccess", "-----------：" + baseModel.getIsSucceed() + "：-----------");
        // An isSucceed of "1" reports success; any other value shows the block-failure toast.
        if (baseModel.getIsSucceed().equals("1")) {
            ToastUtil.showToast(OtherUserDetailActivity.this, getString(R.string.black_success), 0);
        } else {
            ToastUtil.showToast(OtherUserDetailActivity.this, getString(R.string.black_fail), 0);
        }
    }

    @Override
    public void dragBlackFail(String messageInfo) {
        ToastUtil.showToast(OtherUserDetailActivity.this, getString(R.string.net_error), 1);
    }

    @Override
    public void cancelBlackSuccess(BaseModel baseModel) {
        Log.e("dragBlackSuccess", "-----------：" + baseModel.getIsSucceed() + "：-----------");
        if (baseModel.getIsSucceed().equals("1")) {
            ToastUtil.showToast(OtherUserDetailActivity.this, getString(R.string.unblack_success), 0);
        }
    }

    @Override
    public void getYoListSuccess(YoListEntity yoListEntity) {
        // Re-enables the next-user button, whose step started this page request.
        type = true;
        // Appends the next page of uids.
        if (yoListEntity != null && !yoListEntity.getSearchUserList().isEmpty()) {
            for (int i = 0; i < yoListEntity.getSearchUserList().size(); i++) {
                // Each returned user's id is added as a string after the existing entries, so
                // indexes already in use stay valid.
                uidlist.add(String.valueOf(yoListEntity.getSearchUserList().get(i).getUesrId()));
            }
        } else {
            ToastUtils.showShort(R.string.moment_empty);
        }
    }

    /**
     * Lets the next-user button work again after a failed page request.
     */
    public void getYoListFail(String messageInfo) {
        type = true;
    }

    @Override
    public void getNearbyListsuccess(YoListEntity yoListEntity) {
        type = true;
        // Same append as getYoListSuccess, for the nearby list.
        if (yoListEntity != null && !yoListEntity.getSearchUserList().isEmpty()) {
            for (int j = 0; j < yoListEntity.getSearchUserList().size(); j++) {
                uidlist.add(String.valueOf(yoListEntity.getSearchUserList().get(j).getUesrId()));
            }
        } else {
            ToastUtils.showShort(R.string.moment_empty);
        }
    }

    @Override
    public void getMomentListFail(String messageInfo) {
        // Also re-enables the next-user button.
        type = true;
    }

    /**
     * Profile base of the shown user, null until the first profile load answers.
     */
    private UserBase userBase;
    /**
     * Time in milliseconds of the last accepted video tap, for the 3-second debounce.
     */
    private long lastClickTime;

    @Subscribe
    public void unreadMsgCount(UnreadMsgEvent event) {
        // A null event or a count of 0 hides the banner; any other count shows it, e.g. 3 shows
        // the unread text with "3".
        if (event != null && event.getCount() != 0) {
            llUnreadInfo.setVisibility(View.VISIBLE);
            tvUnreadInfo.setText(getString(R.string.unread_msg_num, "" + event.getCount()));
        } else {
            llUnreadInfo.setVisibility(View.GONE);
        }
    }
}
