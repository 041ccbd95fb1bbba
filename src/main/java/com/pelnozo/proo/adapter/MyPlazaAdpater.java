/*
 * Supplies a ListView with plaza date posts, reusing each row through a ButterKnife ViewHolder
 * kept in the row's tag. For each position, getView shows the poster's circular icon, name, post
 * text and optional image. It also shows a relative last-active text built from the server
 * timestamp and labels chosen from the date-time code and the zfmd code. Tapping the icon opens
 * the poster's detail screen through ARouterHelper.
 */
package com.pelnozo.proo.adapter;

import android.content.Context;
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
import com.pelnozo.proo.chat.ARouterHelper;
import com.pelnozo.proo.model.PlazaListEntity;

import java.util.List;

public class MyPlazaAdpater extends BaseAdapter {

    Context context;
    List<PlazaListEntity.DateListBean> dates;
    /**
     * Overwritten for each row with the milliseconds between the server's current timestamp and
     * the poster's last active time.
     */
    private long timeSpan;

    public MyPlazaAdpater(Context context,List<PlazaListEntity.DateListBean> dates) {
        this.dates = dates;
        this.context = context;

    }

    @Override
    public int getCount() {
        return dates.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * A null view inflates a new row whose holder tags itself; otherwise the recycled row's tag
     * supplies the holder.
     */
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_lv_plaza, null);
            viewHolder = new ViewHolder(view);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        MyApplication.imageUtils.displayCircle(viewHolder.round_head_mid, dates.get(position).getUserBase().getIcon());
        // Appending an empty string makes the value a String for setText.
        viewHolder.name.setText(dates.get(position).getUserBase().getNickName() + "");
        timeSpan = dates.get(position).getCurrentTimestamp() - dates.get(position).getLastActiveTime();
        viewHolder.content.setText(dates.get(position).getContent());
        // The image view is shown only when the post has an image. Hiding it otherwise stops a
        // recycled row from showing the previous post's picture.
        if (dates.get(position).getImage() != null) {
            viewHolder.pic_person.setVisibility(View.VISIBLE);
            MyApplication.imageUtils.display(viewHolder.pic_person, dates.get(position).getImage().getImageUrl());
        } else {
            viewHolder.pic_person.setVisibility(View.GONE);
        }
        // Same thresholds as the moment list: 90,000 ms shows 1 minute, 7,200,000 ms shows 2
        // hours, 259,200,000 ms shows 3 days and 1,209,600,000 ms shows 2 weeks.
        if (timeSpan < (60 * 60 * 1000)) {
            long v = (timeSpan % (60 * 60 * 1000)) / (60 * 1000);
            viewHolder.online_before.setText(v + " " + context.getString(R.string.minutes_ago));
        } else if (timeSpan < (60 * 60 * 1000 * 24) && timeSpan >= (60 * 60 * 1000)) {
            long v = (timeSpan % (60 * 60 * 1000 * 24)) / (60 * 60 * 1000);
            viewHolder.online_before.setText(v + " " + context.getString(R.string.hour_ago));
        } else if (timeSpan >= (60 * 60 * 1000 * 24) && timeSpan < (60 * 60 * 1000 * 24 * 7)) {
            long v = (timeSpan / (60 * 60 * 1000 * 24));
            viewHolder.online_before.setText(v + " " + context.getString(R.string.days_ago));

        } else if (timeSpan >= (60 * 60 * 1000 * 24 * 7)) {
            long v = (timeSpan / (60 * 60 * 1000 * 24 * 7));
            viewHolder.online_before.setText(v + " " + context.getString(R.string.weeks_ago));
        }
        // Date-time codes 1 to 4 pick a label. Any other code leaves whatever text the recycled
        // row had.
        if (dates.get(position).getDateTime() == 1) {
            viewHolder.time.setText(context.getString(R.string.any_time));
        } else if (dates.get(position).getDateTime() == 2) {
            viewHolder.time.setText(context.getString(R.string.weekend));
        } else if (dates.get(position).getDateTime() == 3) {
            viewHolder.time.setText(context.getString(R.string.after_work));
        } else if (dates.get(position).getDateTime() == 4) {
            viewHolder.time.setText(context.getString(R.string.by_discussion));
        }
        // Codes 1 to 3 choose who pays. Other values leave the card text unchanged.
        if (dates.get(position).getZfmd() == 1) {
            viewHolder.card.setText(context.getString(R.string.go_dutch));
        } else if (dates.get(position).getZfmd() == 2) {
            viewHolder.card.setText(context.getString(R.string.by_man));
        } else if (dates.get(position).getZfmd() == 3) {
            viewHolder.card.setText(context.getString(R.string.by_woman));
        }
        viewHolder.round_head_mid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When MyApplication.isDoubleClick reports true, the tap is ignored, so a quick
                // repeat does not open the detail screen twice.
                if (MyApplication.isDoubleClick()) {
                    return;
                }
                // The poster's guid is passed as a string, together with the fixed remaining
                // arguments.
                ARouterHelper.navigateOtherUserDetail(dates.get(position).getUserBase().getGuid() + "", null, 0, 0, false, 0);
            }
        });
        return view;
    }
    /**
     * Holds one row's views, which the generated binding fills. The constructor stores the holder
     * in the row tag for reuse.
     */
    class ViewHolder {
        @BindView(R.id.round_head_mid)
        ImageView round_head_mid;
        @BindView(R.id.name_mid)
        TextView name;
        @BindView(R.id.online_before)
        TextView online_before;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.tv_time)
        TextView time;
        @BindView(R.id.tv_card)
        TextView card;
        @BindView(R.id.tv_distance)
        TextView distance;
        @BindView(R.id.pic_person)
        ImageView pic_person;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }




}
