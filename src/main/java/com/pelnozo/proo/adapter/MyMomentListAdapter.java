/*
 * Supplies a ListView with the signed-in user's moments, reusing each row through a ButterKnife
 * ViewHolder kept in the row's tag. For each row, getView fills in the author, the counts and a
 * relative age text. Depending on the moment type, it also shows a video thumbnail or up to three
 * image thumbnails. Taps start the detail, video or picture screens from the hosting
 * MyMomentActivity. Video thumbnails are built on a worker thread and posted back through a
 * Handler, which accepts them only while the holder still shows the same position. A tap on the
 * like count goes to the gift listener, and the activity later calls back a RefreshListener
 * registered during that tap.
 */
package com.pelnozo.proo.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.listener.PageListener;
import com.pelnozo.proo.listener.RefreshListener;
import com.pelnozo.proo.model.MomentEntity;
import com.pelnozo.proo.ui.activity.MomentDetailActivity;
import com.pelnozo.proo.ui.activity.MyMomentActivity;
import com.pelnozo.proo.ui.activity.PictureShowActivity;
import com.pelnozo.proo.ui.activity.PlayVideoActivity;
import com.pelnozo.proo.utils.BitmapUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.Serializable;
import java.util.List;

public class MyMomentListAdapter extends BaseAdapter {

    /**
     * Used as the Context for inflating rows and reading strings, to start the screens, and to
     * register the like callback.
     */
    MyMomentActivity activity;
    /**
     * getCount and getView read this list directly on every call, so the caller owns its contents.
     */
    List<MomentEntity.UserMomentListBean> moments;
    /**
     * Shared by every getView call. It is overwritten for each row with the milliseconds between
     * the server's current timestamp and the moment's add time.
     */
    private long timeSpan;
    /**
     * Stays null until setGiftListener is called.
     */
    PageListener giftListener;

    public MyMomentListAdapter(MyMomentActivity activity, List<MomentEntity.UserMomentListBean> moments) {
        this.activity = activity;
        this.moments = moments;
    }

    public void setGiftListener(PageListener giftListener) {
        this.giftListener = giftListener;
    }

    @Override
    public int getCount() {
        return moments.size();
    }

    /**
     * getView reads moments by index, so this returns null for every position and getItemId
     * returns 0.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Builds or refills one row and attaches fresh click listeners. Each listener captures the
     * position i and this row's holder.
     */
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means there is no row to recycle, so a new one is inflated and the
        // ViewHolder constructor stores itself in the tag. Otherwise the tag returns the holder of
        // the recycled row.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_moment, null);
            viewHolder = new ViewHolder(view);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Records the position this row now shows. The Handler compares message arg1 with this
        // value, so a thumbnail that arrives after the row was reused for another position is
        // dropped.
        viewHolder.position = i;

            // The no-argument Handler uses the calling thread's Looper, which here is the UI
            // thread, so handleMessage can touch the views. It acts only on messages with what
            // equal to 1.
            final Handler handler =new Handler(){
                @Override
                public void handleMessage(android.os.Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 1 && msg.arg1 == viewHolder.position) {
                        viewHolder.image.setImageBitmap((Bitmap) msg.obj);
                    }
                }
            };
            // Hides the chat entry when the author's nickname equals the nickname stored in
            // preferences. If either nickname is empty, the entry stays visible.
            if(!TextUtils.isEmpty(moments.get(i).getUserBase().getNickName())&&!TextUtils.isEmpty(MyApplication.preferences.getNickName())&&
                    moments.get(i).getUserBase().getNickName().equals(MyApplication.preferences.getNickName())){viewHolder.tv_chat_moment.setVisibility(View.GONE);}else {viewHolder.tv_chat_moment.setVisibility(View.VISIBLE);}
            // Backslashes are removed from the icon URL before it is loaded as a circular image.
            MyApplication.imageUtils.displayCircle(viewHolder.iv_head, moments.get(i).getUserBase().getIcon().replace("\\",""));
            viewHolder.name.setText(moments.get(i).getUserBase().getNickName());

            // Appending an empty string turns the number into text, because TextView.setText(int)
            // would treat a bare int as a string resource id.
            viewHolder.age.setText(moments.get(i).getUserBase().getAge() + "");
            viewHolder.desc_msg.setText(moments.get(i).getContent());
            viewHolder.lookNum.setText(moments.get(i).getViewnumber() + "");
            viewHolder.giftNum.setText(moments.get(i).getFlowernumber() + "");
            viewHolder.chat_num.setText(moments.get(i).getCommentnumber() + "");
            // Opens the detail screen with the whole moment, passed as a Serializable under
            // "MomentObject".
            viewHolder.chat_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, MomentDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("MomentObject", moments.get(i));
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            });

            timeSpan = moments.get(i).getCurrentTimestamp() - moments.get(i).getAddtime();
            // Under an hour the text shows minutes: 2,700,000 ms gives 45. A span of exactly one
            // hour, one day or one week falls into the larger unit.
            if (timeSpan < (60 * 60 * 1000)) {
                // Thresholds are int products that fit in int; a week is 604,800,000 ms. A
                // negative span also takes this minute branch.
                long v = (timeSpan % (60 * 60 * 1000)) / (60 * 1000);
                viewHolder.time.setText(v + " " + activity.getString(R.string.minutes_ago));
            } else if (timeSpan < (60 * 60 * 1000 * 24) && timeSpan >= (60 * 60 * 1000)) {
                // Below a day the modulo leaves the span unchanged, so 5,400,000 ms divided by
                // 3,600,000 shows 1 hour.
                long v = (timeSpan % (60 * 60 * 1000 * 24)) / (60 * 60 * 1000);
                viewHolder.time.setText(v + " " + activity.getString(R.string.hour_ago));
            } else if (timeSpan >= (60 * 60 * 1000 * 24) && timeSpan < (60 * 60 * 1000 * 24 * 7)) {
                // For example, 200,000,000 ms divided by 86,400,000 shows 2 days.
                long v = (timeSpan / (60 * 60 * 1000 * 24));
                viewHolder.time.setText(v + " " + activity.getString(R.string.days_ago));

            } else if (timeSpan >= (60 * 60 * 1000 * 24 * 7)) {
                // For example, 1,300,000,000 ms divided by 604,800,000 shows 2 weeks.
                long v = (timeSpan / (60 * 60 * 1000 * 24 * 7));
                viewHolder.time.setText(v + " " + activity.getString(R.string.weeks_ago));
            }

            // Hidden first so that a recycled video row does not keep the play icon; it is shown
            // again only for type 2.
            viewHolder.play.setVisibility(View.GONE);
            if (moments.get(i).getType() == 2) {
                viewHolder.play.setVisibility(View.VISIBLE);
                viewHolder.image_list.setVisibility(View.VISIBLE);
                // The thumbnail is decoded off the UI thread, scaled to 180 by 180 and posted with
                // what 1 and arg1 set to this position. Only the first image slot receives it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap= BitmapUtil.createVideoThumbnail(moments.get(i).getVideo().getVideoUrl(),1);
                        Bitmap thumbnail = Bitmap.createScaledBitmap(bitmap,180,180, true);
                        Message message = Message.obtain();
                        message.what = 1;
                        message.arg1 = i;
                        message.obj = thumbnail;
                        handler.sendMessage(message);
                    }
                }).start();

                // A video uses only the first slot, so the other two are hidden, and tapping the
                // first slot opens the player with the video bean.
                viewHolder.image1.setVisibility(View.GONE);
                viewHolder.image2.setVisibility(View.GONE);
                viewHolder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, PlayVideoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("videoBean", moments.get(i).getVideo());
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                });
            }
            // Type 3 carries images. Tapping any of the three slots opens the picture screen with
            // the full image list.
            if (moments.get(i).getType() == 3) {
                viewHolder.image_list.setVisibility(View.VISIBLE);
                viewHolder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, PictureShowActivity.class);
                        intent.putExtra("momentImageListBeans", (Serializable) moments.get(i).getMomentImageList());
                        activity.startActivity(intent);
                    }
                });
                viewHolder.image1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, PictureShowActivity.class);
                        intent.putExtra("momentImageListBeans", (Serializable) moments.get(i).getMomentImageList());
                        activity.startActivity(intent);
                    }
                });
                viewHolder.image2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, PictureShowActivity.class);
                        intent.putExtra("momentImageListBeans", (Serializable) moments.get(i).getMomentImageList());
                        activity.startActivity(intent);
                    }
                });
                // One image fills only the first slot, two fill the first two, and three or more
                // show the first three. A null or empty list matches no branch and leaves the
                // slots as the recycled row had them.
                if (moments.get(i).getMomentImageList() != null && moments.get(i).getMomentImageList().size() > 0 && moments.get(i).getMomentImageList().size() < 2) {
                    MyApplication.imageUtils.display(viewHolder.image, moments.get(i).getMomentImageList().get(0).getThumbnailUrlM());
                    viewHolder.image1.setVisibility(View.GONE);
                    viewHolder.image2.setVisibility(View.GONE);
                } else if (moments.get(i).getMomentImageList() != null && moments.get(i).getMomentImageList().size() > 1 && moments.get(i).getMomentImageList().size() < 3) {
                    MyApplication.imageUtils.display(viewHolder.image, moments.get(i).getMomentImageList().get(0).getThumbnailUrlM());
                    MyApplication.imageUtils.display(viewHolder.image1, moments.get(i).getMomentImageList().get(1).getThumbnailUrlM());
                    viewHolder.image1.setVisibility(View.VISIBLE);
                    viewHolder.image2.setVisibility(View.GONE);
                } else if (moments.get(i).getMomentImageList() != null && moments.get(i).getMomentImageList().size() > 2) {
                    MyApplication.imageUtils.display(viewHolder.image, moments.get(i).getMomentImageList().get(0).getThumbnailUrlM());
                    MyApplication.imageUtils.display(viewHolder.image1, moments.get(i).getMomentImageList().get(1).getThumbnailUrlM());
                    MyApplication.imageUtils.display(viewHolder.image2, moments.get(i).getMomentImageList().get(2).getThumbnailUrlM());
                    viewHolder.image1.setVisibility(View.VISIBLE);
                    viewHolder.image2.setVisibility(View.VISIBLE);
                }
            }
            // Type 1 hides the whole image area. Other type values leave its visibility as it was.
            if (moments.get(i).getType() == 1) {
                viewHolder.image_list.setVisibility(View.GONE);
            }
            // A tap reports the position and moment id to giftListener, so setGiftListener must be
            // called before any tap. Once the like succeeds, this row shows the count plus one.
            viewHolder.giftNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Registered anew on every tap, so the activity's callback refers to the row
                    // and position of the most recent tap.
                    activity.setOnLikeItSuccessClick(new RefreshListener() {
                        @Override
                        public void onRefresh() {
                            viewHolder.giftNum.setText((moments.get(i).getFlowernumber() + 1) + "");
                        }
                    });
                    giftListener.onPageLoaded(i, moments.get(i).getId() + "");
                    }
            });
        return view;
    }

    /**
     * Holds one row's views. The generated binding fills the annotated fields, and getView sets
     * position.
     */
    class ViewHolder {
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
        @BindView(R.id.ll_im_list)
        AutoLinearLayout image_list;
        @BindView(R.id.tv_chat_moment)
        TextView tv_chat_moment;
        int position;
        public ViewHolder(View view) {
            // Binding runs before the tag is set, so a recycled row's tag always carries a holder
            // whose views are already filled.
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }

}
