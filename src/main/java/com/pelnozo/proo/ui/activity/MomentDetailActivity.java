/*
 * Shows one moment passed in through the intent (author avatar, name, age, text, view, flower and
 * comment counts, a relative post time, and either a video thumbnail or up to three pictures)
 * above a paged comment list inside a pull-to-refresh layout. The presenter fetches comment pages,
 * posts new comments and sends likes, and reports back through the callback methods, which update
 * the list, the counters and the refresh indicators. pageNo and commentList are shared between the
 * refresh and load-more listeners and the success callback: each successful page is appended and
 * advances pageNo. Leaving through the back arrow or the back key posts the current comment count
 * on the default EventBus as a NearbyCommentNum.
 */
package com.pelnozo.proo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.adapter.CommentListAdapter;
import com.pelnozo.proo.base.BaseMvpActivity;
import com.pelnozo.proo.event.NearbyCommentNum;
import com.pelnozo.proo.presenter.MomentDetailPresenter;
import com.pelnozo.proo.model.BaseModel;
import com.pelnozo.proo.model.CommitCommentEntity;
import com.pelnozo.proo.model.MomentDetailListEntity;
import com.pelnozo.proo.model.MomentEntity;
import com.pelnozo.proo.model.PlatformInfoXml;
import com.pelnozo.proo.utils.BitmapUtil;
import com.pelnozo.proo.utils.ToastUtil;
import com.pelnozo.proo.view.MomentDetailCallback;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * createPresenter builds the MomentDetailPresenter with this activity as its callback, so the
 * get/commit/like results below arrive here.
 */
public class MomentDetailActivity extends BaseMvpActivity<MomentDetailPresenter> implements MomentDetailCallback{
    Unbinder unbinder;

    @BindView(R.id.iv_head_moment)
    ImageView iv_head;
    @BindView(R.id.tv_name_moment)
    TextView name;
    @BindView(R.id.tv_age_moment)
    TextView age;
    @BindView(R.id.tv_desc_moment)
    TextView desc_msg;
    @BindView(R.id.tv_time_moment)
    TextView time;
    @BindView(R.id.tv_look_num_moment)
    TextView lookNum;
    @BindView(R.id.tv_gift_num_moment)
    TextView giftNum;
    @BindView(R.id.tv_chat_num_moment)
    TextView chat_num;
    @BindView(R.id.iv_album)
    ImageView image;
    @BindView(R.id.iv_album1)
    ImageView image1;
    @BindView(R.id.iv_album_2)
    ImageView image2;
    @BindView(R.id.iv_play)
    ImageView play;
    @BindView(R.id.lv_moment_detail)
    ListView lv_moment_detail;
    @BindView(R.id.refreshLayout_moment_list)
    SmartRefreshLayout refreshLayout_moment;
    @BindView(R.id.et_moment_detail)
    EditText et_commit;
    @BindView(R.id.tv_send_moment_detail)
    TextView tv_send;
    @BindView(R.id.ll_im_list)
    AutoLinearLayout list_images;
    @BindView(R.id.iv_back_detail)
    ImageView iv_back_detail;

    private CommentListAdapter commentadapter;
    /**
     * The moment read from the "MomentObject" extra; it feeds every header field and the id sent
     * in each comment-page request.
     */
    private MomentEntity.UserMomentListBean momentEntity;
    private int momentId;


    /**
     * Milliseconds between the moment's add time and the entity's current timestamp, computed once
     * in initView to choose the "ago" label.
     */
    private long leadTime;

    /**
     * Next comment page to request, starting at 1; only a successful fetch with a non-null list
     * advances it, and pull-to-refresh resets it to 1 when it is not already 1.
     */
    int pageNo =1;
    int pageSize = 10;
    private MomentDetailListEntity momentDetailListEntity;
    /**
     * Backing list handed to the adapter; it is changed in place, so notifyDataSetChanged is
     * enough to redraw.
     */
    List<MomentDetailListEntity.CommentList> commentList = new ArrayList<>();
    /**
     * Video thumbnail written by the worker thread in initView and read by mHandler on the main
     * thread once message what=1 arrives.
     */
    private Bitmap bt;
    private Handler mHandler;
    /**
     * Local comment count: seeded from the entity, raised by one per successful comment, and
     * posted in NearbyCommentNum when the screen is left.
     */
    private int commentnumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moment_detail);
        // Binding has to happen before initView, which reads every bound view field.
        unbinder = ButterKnife.bind(this);
        // Loads the moment and requests the first comment page before any view is filled.
        initIntent();
        // Created before initView because the thumbnail thread started there sends to it; only
        // what==1 is handled, and it runs on the main thread so the ImageView can be touched.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    image.setImageBitmap(bt);//展示图片
                }
            }
        };
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initIntent() {
        momentEntity =(MomentEntity.UserMomentListBean)getIntent().getSerializableExtra("MomentObject");
        // First request uses pageNo 1 and pageSize 10; the result lands in
        // getMomentDetailListsuccess or getMomentDetailListFail.
        mvpPresenter.getMomentDetailList(PlatformInfoXml.getPlatformJsonString(),momentEntity.getId(),pageNo,pageSize);
    }

    private void initView() {
        iv_back_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new NearbyCommentNum(commentnumber));
                finish();
            }
        });
        if (momentEntity!=null){
            // Adapter and refresh listeners are set up only when a moment was supplied.
            commentadapter = new CommentListAdapter(this,commentList);
            lv_moment_detail.setAdapter(commentadapter);

            refreshLayout_moment .setRefreshHeader(new MaterialHeader(this).setColorSchemeColors(getResources().getColor(R.color.pink_dominant_hue)));
            refreshLayout_moment.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.pink_dominant_hue)));

            refreshLayout_moment.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // When later pages have been loaded, the list is emptied and paging restarts
                    // at page 1; for example after pages 1 and 2, pageNo is 3 and is reset here.
                    if (pageNo!=1){
                        commentList.clear();
                        commentadapter.notifyDataSetChanged();
                        pageNo= 1;
                        mvpPresenter.getMomentDetailList(PlatformInfoXml.getPlatformJsonString(),momentEntity.getId(),pageNo,pageSize);
                    }else {
                        mvpPresenter.getMomentDetailList(PlatformInfoXml.getPlatformJsonString(),momentEntity.getId(),pageNo,pageSize);
                    }
                }
            });
            refreshLayout_moment.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // Requests pageNo as already advanced by the last success, so after page 1
                    // loads this asks for page 2.
                    mvpPresenter.getMomentDetailList(PlatformInfoXml.getPlatformJsonString(),momentEntity.getId(),pageNo,pageSize);
                }
            });


        }
        if (momentEntity!=null){
            if (momentEntity!=null){
                // Kept separately because the comment and like requests use momentId.
                momentId = momentEntity.getId();
                // Backslashes are stripped from the icon string before it is loaded as a circular
                // image; a null icon leaves the avatar unchanged.
                if (momentEntity.getUserBase().getIcon()!=null)
                    MyApplication.imageUtils.displayCircle(iv_head,momentEntity.getUserBase().getIcon().replace("\\",""));
                name.setText(momentEntity.getNickname());
                age.setText(String.valueOf(momentEntity.getUserBase().getAge()));
                desc_msg.setText(momentEntity.getContent());
                lookNum.setText(String.valueOf(momentEntity.getViewnumber()));
                giftNum.setText(String.valueOf(momentEntity.getFlowernumber()));
                commentnumber = momentEntity.getCommentnumber();
                chat_num.setText(String.valueOf(commentnumber));
                leadTime =momentEntity.getCurrentTimestamp() - momentEntity.getAddtime();
                // Buckets: under 120,000 ms gives "Just now", then minutes up to one hour, hours
                // up to one day, days up to seven days, weeks beyond; e.g. 300,000 ms gives
                // 300,000 % 3,600,000 / 60,000 = "5 minutes ago".
                if (leadTime < 3600000&& leadTime>=120000) { // 3600,000毫秒即1小时
                    long minute = leadTime % 3600000/(60 * 1000);// 得到相距分钟数
                    time.setText( minute + " minutes ago");
                } else if (leadTime < 86400000&& leadTime>=3600000) {// 86,400,000毫秒即1天
                    // E.g. 5,400,000 ms (90 minutes): 5,400,000 % 86,400,000 / 3,600,000 = 1 by
                    // integer division, so "1 hours ago".
                    long hour = leadTime % 86400000/(60 * 60 * 1000);// 得到相距小时数
                    time.setText(hour + " hours ago");
                }else if (leadTime >= 86400000&& leadTime<604800000) {// 86,400,000毫秒大于1天
                    // E.g. 172,800,000 ms / 86,400,000 = "2 days ago".
                    long day = leadTime / (24 * 60 * 60 * 1000);// 得到相距的天数
                    time.setText(day + " days ago");
                }else if (leadTime >= 604800000) {// 大于7天
                    // Integer division rounds down: 15 days is 1,296,000,000 ms / 604,800,000 = "2
                    // weeks ago".
                    long week = leadTime / (7 * 24 * 60 * 60 * 1000);// 得到相距周数
                    time.setText(week + " weeks ago");
                } else if ( leadTime < 120000) {
                    time.setText("Just now");
                }
                // The play overlay is hidden by default and shown again only for type 2.
                play.setVisibility(View.GONE);
                if (momentEntity.getType() == 2){
                    // Frame extraction runs off the main thread; the frame is scaled to 180x180
                    // and handed to mHandler to display.
                    new Thread(new Runnable() {
                        public void run() {
                            //启动一个线程来生成bitmap
                            String videoPath = momentEntity.getVideo().getVideoUrl();
                            Bitmap bitmap = BitmapUtil.createVideoThumbnail(videoPath, 1);
                            bt = Bitmap.createScaledBitmap(bitmap,180, 180, true);
                            Message msg =Message.obtain();
                            msg.what = 1;
                            //主线程中创建一个Handler并重写handleMessage方法，当收到消息后更新ImageView的图像
                            mHandler.sendMessage(msg);
                        }
                    }).start();
                    // A video uses only the first image slot, with the play icon over it.
                    play.setVisibility(View.VISIBLE);
                    image1.setVisibility(View.GONE);
                    image2.setVisibility(View.GONE);
                }
                // Default tap on the first slot opens PlayVideoActivity with the video bean; for
                // type 3 this listener is replaced just below.
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(MomentDetailActivity.this,PlayVideoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("videoBean",momentEntity.getVideo());
                        i.putExtras(bundle);
                        startActivity(i);
                    }
                });
                // Picture moments: each of the three slots opens PictureShowActivity with the
                // whole moment as "picListBean".
                if (momentEntity.getType() == 3){
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent i = new Intent(MomentDetailActivity.this,PictureShowActivity.class);
                            i.putExtra("picListBean",momentEntity);
                            startActivity(i);
                        }
                    });
                    image1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent i = new Intent(MomentDetailActivity.this,PictureShowActivity.class);
                            i.putExtra("picListBean",momentEntity);
                            startActivity(i);
                        }
                    });
                    image2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent i = new Intent(MomentDetailActivity.this,PictureShowActivity.class);
                            i.putExtra("picListBean",momentEntity);
                            startActivity(i);
                        }
                    });
                    // Slots follow the list size: 1 fills slot 0 and hides the others, 2 fills
                    // slots 0 and 1 and hides slot 2, 3 or more fill the first three; an empty
                    // list leaves the slots untouched.
                    if(momentEntity.getMomentImageList().size()>0&&momentEntity.getMomentImageList().size()<2 ){
                        MyApplication.imageUtils.display(image,momentEntity.getMomentImageList().get(0).getThumbnailUrlM());
                        image1.setVisibility(View.GONE);
                        image2.setVisibility(View.GONE);
                    }else if (momentEntity.getMomentImageList().size()>1&&momentEntity.getMomentImageList().size()<3) {
                        MyApplication.imageUtils.display(image,momentEntity.getMomentImageList().get(0).getThumbnailUrlM());
                        MyApplication.imageUtils.display(image1,momentEntity.getMomentImageList().get(1).getThumbnailUrlM());
                        image2.setVisibility(View.GONE);
                    }else if (momentEntity.getMomentImageList().size()>2){
                        MyApplication.imageUtils.display(image,momentEntity.getMomentImageList().get(0).getThumbnailUrlM());
                        MyApplication.imageUtils.display(image1,momentEntity.getMomentImageList().get(1).getThumbnailUrlM());
                        MyApplication.imageUtils.display(image2,momentEntity.getMomentImageList().get(2).getThumbnailUrlM());
                    }
                }
                // Type 1 hides the whole image row.
                if (momentEntity.getType() == 1){
                    list_images.setVisibility(View.GONE);
                }
            }
        }
        et_commit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The send button is styled as active and clickable only while the input holds at
                // least one character.
                if(et_commit.getText().length()>0){
                    tv_send.setBackgroundResource(R.drawable.shape_send_commit);
                    tv_send.setClickable(true);
                }else {
                    tv_send.setBackgroundResource(R.drawable.shape_send_commit_notcheck);
                    tv_send.setClickable(false);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the current text for momentId; the result arrives in
                // commitCommentListsuccess or commitCommentListFail.
                mvpPresenter.commitComment(PlatformInfoXml.getPlatformJsonString(),et_commit.getText().toString(),momentId);
            }
        });
        // Setting a click listener makes a view clickable, so the initial state is set again here
        // from the current text; onTextChanged only fires on later edits.
        tv_send.setClickable(et_commit.getText().length()>0);

        giftNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Like request for this moment; the result arrives in likeItsuccess or likeItFail.
                mvpPresenter.likeItem(PlatformInfoXml.getPlatformJsonString(),String.valueOf(momentId));
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard as the activity is torn down.
        hintKbTwo();
    }
    private void hintKbTwo() {  //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides only when the input method is active and a focused view with a window token
        // exists, since hiding needs that token.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected MomentDetailPresenter createPresenter() {
        return new MomentDetailPresenter(this);
    }

    @Override
    public void getMomentDetailListFail(String message) {
        // Both indicators are stopped as failed, because either a refresh or a load-more may have
        // started the request.
        refreshLayout_moment.finishRefresh(false);
        refreshLayout_moment.finishLoadMore(false);
        ToastUtil.showToast(MomentDetailActivity.this,message, Toast.LENGTH_SHORT);
    }

    @Override
    public void getMomentDetailListsuccess(MomentDetailListEntity momentDetailListEntity) {
        if (momentDetailListEntity!=null&&momentDetailListEntity.getCommentList()!=null){
            // Indicators close after a 1000 ms delay; the page is appended and pageNo advances, so
            // the next load-more asks for the following page.
            refreshLayout_moment.finishRefresh(1000);
            refreshLayout_moment.finishLoadMore(1000);
            this.momentDetailListEntity = momentDetailListEntity;
            commentList.addAll(momentDetailListEntity.getCommentList());
            pageNo++;
            commentadapter.notifyDataSetChanged();
        }else if (momentDetailListEntity!=null&&momentDetailListEntity.getCommentList()==null
                &&momentDetailListEntity.getIsSucceed().equals("1")&&momentDetailListEntity.getMsg()!=null){
            refreshLayout_moment.finishRefresh();
            refreshLayout_moment.finishLoadMore();
            ToastUtil.showToast(MomentDetailActivity.this,momentDetailListEntity.getMsg(), Toast.LENGTH_SHORT);
        }

    }

    @Override
    public void likeItsuccess(BaseModel baseModel) {
        // The outcome is told apart by the exact message text: "already praised" only shows the
        // message, success shows the entity's flower count plus one.
        if (baseModel.getIsSucceed().equals("1")&&baseModel.getMsg().equals("you has praised the moment already")){
            ToastUtil.showToast(MomentDetailActivity.this,baseModel.getMsg(), Toast.LENGTH_SHORT);
        }else if (baseModel.getIsSucceed().equals("1")&&baseModel.getMsg().equals("praise the moment success")){
            giftNum.setText(String.valueOf(momentEntity.getFlowernumber()+1));
        }
    }

    @Override
    public void likeItFail(String message) {

    }

    @Override
    public void commitCommentListsuccess(CommitCommentEntity commitCommentEntity) {
        // On success the input is cleared, the count is raised, and autoRefresh triggers
        // onRefresh, which reloads from page 1 (clearing the list when pageNo is not 1) so the new
        // comment appears.
        if(commitCommentEntity!=null&&commitCommentEntity.getIsSucceed().equals("1")){
            ToastUtil.showToast(MomentDetailActivity.this,"Submitted comments successfully", Toast.LENGTH_SHORT);
            et_commit.setText("");
            commentnumber +=1;
            chat_num.setText(String.valueOf(commentnumber));
            refreshLayout_moment.autoRefresh();
            // Hides the keyboard once the comment has been accepted.
            hintKbTwo();
        }
    }

    @Override
    public void commitCommentListFail(String message) {

    }



    @Override
    public boolean onKeyDown(int keyCode,  KeyEvent event) {
        if (keyCode== KeyEvent.KEYCODE_BACK){
            // The back key posts the same count as the back arrow; super then does the default
            // back handling.
            EventBus.getDefault().post(new NearbyCommentNum(commentnumber));
        }
        return super.onKeyDown(keyCode, event);
    }
}
