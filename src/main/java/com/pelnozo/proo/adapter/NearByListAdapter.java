/*
 * Binds each moment in a feed list to an item_moment row: author avatar, name, age, text, counts,
 * a relative post time, and a media area chosen by the moment's type. Type 1 hides the media area,
 * 2 shows a video thumbnail, and 3 shows up to three images. getView reuses rows through the
 * ViewHolder kept in each view's tag, so every call resets the views that a previous moment may
 * have changed. Video thumbnails are built on a worker thread and handed back through a Handler,
 * which checks a tag on imageOne before drawing. Taps open the author's profile, the chat or VIP
 * page, the video player or the picture viewer, or pass a gift tap to giftClickListener.
 */
package com.pelnozo.proo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.chat.ARouterHelper;
import com.pelnozo.proo.listener.PageListener;
import com.pelnozo.proo.listener.RefreshListener;
import com.pelnozo.proo.model.MomentEntity;
import com.pelnozo.proo.ui.activity.PictureShowActivity;
import com.pelnozo.proo.ui.activity.PlayVideoActivity;
import com.pelnozo.proo.ui.fragment.MomentNewFragment;
import com.pelnozo.proo.utils.BitmapUtil;
import com.pelnozo.proo.utils.SwitchInfo;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.Serializable;
import java.util.List;

public class NearByListAdapter extends BaseAdapter {

    private FragmentManager fragment;
    private Activity activity;
    /**
     * Held by the reference given to the constructor, not copied. getCount and every click handler
     * read it at call time, so a handler acts on whatever moment sits at its position when tapped.
     */
    private List<MomentEntity.UserMomentListBean> moments;
    PageListener giftClickListener;
    /**
     * Shared by all rows and overwritten on each getView call. It only holds the age, in
     * milliseconds, of the row being bound.
     */
    private long betweenTime;//时间差值
    /**
     * Receives the like-success callback that is registered on each gift tap.
     */
    private MomentNewFragment momentFragment;

    public NearByListAdapter(FragmentManager fragment, Activity activity, List<MomentEntity.UserMomentListBean> moments, MomentNewFragment momentFragment) {
        this.fragment = fragment;
        this.activity = activity;
        this.moments = moments;
        this.momentFragment = momentFragment;
    }

    public void setGiftClickListener(PageListener giftClickListener) {
        this.giftClickListener = giftClickListener;
    }

    @Override
    public int getCount() {
        return moments.size();
    }

    /**
     * No item objects or ids are exposed: getItem returns null and getItemId returns 0 for every
     * position.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A null moment or one without a user base is not bound. The view passed in is returned as
        // it is.
        if (moments.get(i) == null || moments.get(i).getUserBase() == null)
            return view;
        ViewHolder holder;
        // A new row stores its holder as the view tag in the ViewHolder constructor, and a
        // recycled row gets the holder back from that tag.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_moment, null);
            holder = new ViewHolder(view);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final MomentEntity.UserMomentListBean boundMoment = moments.get(i);
        // Marks imageOne with the moment it is bound to now. If the row is recycled before the
        // thumbnail thread finishes, the tag points at another moment and the handler drops the
        // bitmap.
        holder.imageOne.setTag(R.id.iv_album_one, boundMoment);
        // shows the video thumbnail once the background thread has created it
        Handler handler = new Handler() {
            // The no-argument Handler uses the looper of the thread running getView, the UI
            // thread, so handleMessage runs there and may touch views.
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only message 1 is handled, and only while the tag is the same object as
                // boundMoment; the check uses identity, not equals. The frame is half the screen
                // width wide and 0.688 of the width tall, so a 1080 px wide screen gives 540 by
                // 743.
                if (msg.what == 1 && holder.imageOne.getTag(R.id.iv_album_one) == boundMoment) {
                    Display display = activity.getWindowManager().getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);
                    double wid = size.x;
                    double hei = wid * 0.688;
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int)(wid * 0.5), (int)hei);
                    holder.imageOne.setLayoutParams(layoutParams);
                    holder.imageOne.setImageBitmap((Bitmap) msg.obj);
                    holder.play.setVisibility(View.VISIBLE);
                    holder.aflAlbumOne.setVisibility(View.VISIBLE);
                }

            }
        };
        holder.iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isDoubleClick filters out repeated taps. The profile opened uses the guid of the
                // moment at position i at tap time, passed as a string.
                if (!MyApplication.isDoubleClick()) {
                    //去他人详情页面
                    ARouterHelper.navigateOtherUserDetail(moments.get(i).getUserBase().getGuid() + "", null, 0, 0, false, 0);
                }
            }
        });

        // Whether the chat or the VIP page opens is decided in onChatClick.
        holder.chat_moment.setOnClickListener(v -> onChatClick(i, v));


        if (moments.get(i) != null && moments.get(i).getUserBase() != null) {
            if (!TextUtils.isEmpty(moments.get(i).getUserBase().getIcon())) {
                // Every backslash is removed from the icon URL before it is loaded as a circle. An
                // empty icon skips loading.
                MyApplication.imageUtils.displayCircle(holder.iv_head, moments.get(i).getUserBase().getIcon().replace("\\", ""));
            }
            holder.name.setText(moments.get(i).getUserBase().getNickName());
            // String.valueOf keeps a number from reaching setText(int), which takes a string
            // resource id.
            holder.age.setText(String.valueOf(moments.get(i).getUserBase().getAge()));
            holder.desc_msg.setText(moments.get(i).getContent());
            holder.lookNum.setText(String.valueOf(moments.get(i).getViewnumber()));
            holder.giftNum.setText(String.valueOf(moments.get(i).getFlowernumber()));
            holder.chat_num.setText(String.valueOf(moments.get(i).getCommentnumber()));
        }


        // The post age comes from two fields of the moment, not from the device clock.
        betweenTime = moments.get(i).getCurrentTimestamp() - moments.get(i).getAddtime();
        // Over 2 minutes and under an hour shows minutes, under a day shows hours, under a week
        // shows days, and from a week on shows whole weeks. Under 2 minutes, including a negative
        // gap, shows the "just" text. For example, 300000 ms gives 5 minutes, 5400000 ms gives 1
        // hour with the fraction cut off, and 1209600000 ms gives 2 weeks.
        if (betweenTime < 3600000 && betweenTime > 120000) {
            long minute = betweenTime % 3600000 / (60 * 1000);
            holder.time.setText(minute + " " + activity.getString(R.string.minutes_ago));
        } else if (betweenTime < 86400000 && betweenTime >= 3600000) {
            long hour = betweenTime % 86400000 / (60 * 60 * 1000);
            holder.time.setText(hour + " " + activity.getString(R.string.hour_ago));
        } else if (betweenTime >= 86400000 && betweenTime < 604800000) {
            long day = betweenTime / (24 * 60 * 60 * 1000);
            holder.time.setText(day + " " + activity.getString(R.string.days_ago));
        } else if (betweenTime >= 604800000) {
            // The int product 604800000 stays below Integer.MAX_VALUE, so it does not overflow
            // before the long division.
            long week = betweenTime / (24 * 60 * 60 * 1000 * 7);
            holder.time.setText(week + " " + activity.getString(R.string.weeks_ago));
        } else if (betweenTime < 120000) {
            holder.time.setText(activity.getString(R.string.just));
        }
        // Both views are reset because a recycled row may still show the play icon or the
        // single-image frame of a previous moment. Type 2 turns them back on only when its
        // thumbnail arrives, and type 3 turns the frame on for a single image.
        holder.play.setVisibility(View.GONE);
        holder.aflAlbumOne.setVisibility(View.GONE);
        // Type 2 is a video: the three grid images are hidden and a tap on imageOne opens the
        // player.
        if (moments.get(i).getType() == 2) {
            holder.image_list.setVisibility(View.VISIBLE);
            // The thumbnail is built from the video URL off the UI thread. A new thread starts on
            // every bind of a video row, including rebinds of the same moment.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap videoThumbnailOne = BitmapUtil.createVideoThumbnail(moments.get(i).getVideo().getVideoUrl(), MediaStore.Images.Thumbnails.MINI_KIND);
                    Message message = Message.obtain();
                    // The copy is what reaches the handler, wrapped in a pooled Message with what
                    // set to 1.
                    message.obj = Bitmap.createBitmap(videoThumbnailOne);
                    message.what = 1;
                    handler.sendMessage(message);
                }
            }).start();
            holder.image1.setVisibility(View.GONE);
            holder.image2.setVisibility(View.GONE);
            holder.image.setVisibility(View.GONE);
            holder.imageOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The size check covers a list that shrank after this row was bound, because
                    // position i is read at tap time.
                    if (moments != null && moments.size() > i) {
                        Intent intent = new Intent(activity, PlayVideoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("videoBean", moments.get(i).getVideo());
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }

                }
            });
        }
        // Type 3 is a picture moment. Each image tap opens the viewer with the whole moment and
        // the index of the tapped image: imageOne and image open at 0, image1 at 1 and image2 at
        // 2.
        if (moments.get(i).getType() == 3) {
            holder.image_list.setVisibility(View.VISIBLE);
            holder.imageOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (moments != null && moments.size() > i) {
                        Intent intent = new Intent(activity, PictureShowActivity.class);
                        intent.putExtra("picListBean", (Serializable) moments.get(i));
                        intent.putExtra("position", 0);
                        activity.startActivity(intent);
                    }

                }
            });
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (moments != null && moments.size() > i) {
                        Intent intent = new Intent(activity, PictureShowActivity.class);
                        intent.putExtra("picListBean", (Serializable) moments.get(i));
                        intent.putExtra("position", 0);
                        activity.startActivity(intent);
                    }

                }
            });
            holder.image1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (moments != null && moments.size() > i) {
                        Intent intent = new Intent(activity, PictureShowActivity.class);
                        intent.putExtra("position", 1);
                        intent.putExtra("picListBean", (Serializable) moments.get(i));
                        activity.startActivity(intent);
                    }

                }
            });
            holder.image2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (moments != null && moments.size() > i) {
                        Intent intent = new Intent(activity, PictureShowActivity.class);
                        intent.putExtra("position", 2);
                        intent.putExtra("picListBean", (Serializable) moments.get(i));
                        activity.startActivity(intent);
                    }

                }
            });
            // One image goes into the large frame, sized like the video thumbnail. Two fill image
            // and image1, and three or more fill all three, with anything past the third not shown
            // in the row. A null or empty list matches no branch.
            if (moments.get(i).getMomentImageList() != null && moments.get(i).getMomentImageList().size() == 1) {
                MyApplication.imageUtils.display(holder.imageOne, moments.get(i).getMomentImageList().get(0).getThumbnailUrlM());
                holder.aflAlbumOne.setVisibility(View.VISIBLE);
                Display display = activity.getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                double wid = size.x;
                double hei = wid * 0.688;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int)(wid * 0.5), (int)hei);
                holder.imageOne.setLayoutParams(layoutParams);
                holder.image.setVisibility(View.GONE);
                holder.image1.setVisibility(View.GONE);
                holder.image2.setVisibility(View.GONE);
            } else if (moments.get(i).getMomentImageList() != null && moments.get(i).getMomentImageList().size() == 2) {
                MyApplication.imageUtils.display(holder.image, moments.get(i).getMomentImageList().get(0).getThumbnailUrlM());
                MyApplication.imageUtils.display(holder.image1, moments.get(i).getMomentImageList().get(1).getThumbnailUrlM());
                holder.aflAlbumOne.setVisibility(View.GONE);
                holder.image.setVisibility(View.VISIBLE);
                holder.image1.setVisibility(View.VISIBLE);
                holder.image2.setVisibility(View.GONE);
            } else if (moments.get(i).getMomentImageList() != null && moments.get(i).getMomentImageList().size() > 2) {
                MyApplication.imageUtils.display(holder.image, moments.get(i).getMomentImageList().get(0).getThumbnailUrlM());
                MyApplication.imageUtils.display(holder.image1, moments.get(i).getMomentImageList().get(1).getThumbnailUrlM());
                MyApplication.imageUtils.display(holder.image2, moments.get(i).getMomentImageList().get(2).getThumbnailUrlM());
                holder.aflAlbumOne.setVisibility(View.GONE);
                holder.image.setVisibility(View.VISIBLE);
                holder.image1.setVisibility(View.VISIBLE);
                holder.image2.setVisibility(View.VISIBLE);
            }
        }
        if (moments.get(i).getType() == 1) {
            holder.image_list.setVisibility(View.GONE);
        }
        holder.giftNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("postion111----------", i + "");
                // giftClickListener must be set before any gift tap. The callback receives the row
                // position and the moment id as a string. Once the like succeeds, this row shows
                // the count plus one.
                momentFragment.setOnLikeItSuccessClick(new RefreshListener() {
                    @Override
                    public void onRefresh() {
                        holder.giftNum.setText(String.valueOf(moments.get(i).getFlowernumber() + 1));
                    }
                });
                // The refresh callback is registered before the tap is handed on, so it is already
                // in place when momentFragment reports success for this tap.
                giftClickListener.onPageLoaded(i, moments.get(i).getId() + "");
            }
        });
        return view;
    }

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
        @BindView(R.id.tv_chat_moment)
        TextView chat_moment;
        @BindView(R.id.afl_album_one)
        AutoFrameLayout aflAlbumOne;
        @BindView(R.id.iv_album_one)
        ImageView imageOne;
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

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Stored as the tag so that getView can get the holder back when this row is passed in
            // again for reuse.
            view.setTag(this);
        }
    }

    /**
     * Users without VIP days go to the VIP page and all others to a chat with the moment's author.
     * The condition comes down to: switch not hidden and VIP days at most 0, with an empty string
     * counted as 0. A non-numeric string makes Integer.valueOf throw NumberFormatException, even
     * when the switch is hidden. For example, "0" with the switch off opens the VIP page, and "30"
     * opens the chat.
     */
    private void onChatClick(int position,View view) {
        String vipDays = MyApplication.preferences.getVipDays();
        final MomentEntity.UserMomentListBean.UserBaseBean user = moments.get(position).getUserBase();
        if ((!TextUtils.isEmpty(vipDays) ? Integer.valueOf(vipDays) : 0) <= 0
                && !SwitchInfo.isHideTotal() || TextUtils.isEmpty(vipDays) && !SwitchInfo.isHideTotal()) {
            ARouterHelper.navigateVipService();
        } else {
            ARouterHelper.navigateChat("" + user.getGuid(),user.getAccount(),user.getNickName(),user.getIcon());
        }

    }
}
