/*
 * Fills a ListView of moment comments, one row per entry, with the commenter's avatar and
 * nickname, the comment text and a relative age. Rows are recycled through a ViewHolder that is
 * kept as the view's tag and bound once by ButterKnife when a row is first inflated. The age is
 * the entry's current timestamp minus its comment time, and it is shown in minutes, hours, days or
 * weeks.
 */
package com.pelnozo.proo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.model.MomentDetailListEntity;
import com.pelnozo.proo.weight.CircleImageView;

import java.util.List;

public class CommentListAdapter extends BaseAdapter {
    private Context context;
    private List<MomentDetailListEntity.CommentList> comments;
    /**
     * Scratch value reused by every getView call; it only holds the age of the row being bound.
     */
    private long elapsedTime;

    public CommentListAdapter(Context context, List<MomentDetailListEntity.CommentList> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        // Items and ids are not exposed: every position yields null here and id 0 below.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            // Inflated with no parent, so the layout params on the root of the row XML are not
            // applied against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_comment_list, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Avatar and nickname are set only when a user base exists. Otherwise they are cleared so a
        // recycled row does not keep whatever it showed before.
        if (comments.get(position) != null && comments.get(position).getUserBase() != null) {
            MomentDetailListEntity.UserBase commentUserBase = comments.get(position).getUserBase();
            if (commentUserBase != null) {
                MyApplication.imageUtils.displayCircle(holder.iv_head_list, commentUserBase.getIcon());
                holder.tv_name_list.setText(commentUserBase.getNickName());
            }
        } else {
            holder.iv_head_list.setImageDrawable(null);
            holder.tv_name_list.setText("");
        }


        holder.tv_text_list.setText(comments.get(position).getContent());
        // Both values come from the entry itself, so the age does not depend on the device clock.
        elapsedTime = comments.get(position).getCurrentTimestamp() - comments.get(position).getCommentTime();

        // Buckets: under 2 min shows "just", up to 1 h shows minutes, up to 1 day hours, up to 7
        // days days, and beyond that weeks. An age exactly on a boundary falls into the larger
        // unit.
        if (elapsedTime < 1000 * 60 * 60 && elapsedTime >= 1000 * 60 * 2) {
            // Example: an age of 150000 ms gives 150000 / 60000 = 2, shown with the minutes-ago
            // text; the modulo has no effect in this range.
            long minute = elapsedTime % (1000 * 60 * 60) / (1000 * 60);
            holder.tv_time_list.setText(minute + " " + context.getString(R.string.minutes_ago));
        } else if (elapsedTime < 1000 * 60 * 60 * 24 && elapsedTime >= 1000 * 60 * 60) {
            // Example: 5400000 ms (1.5 h) gives 1 hour, because integer division rounds down.
            long hour = elapsedTime % (1000 * 60 * 60 * 24) / (1000 * 60 * 60);
            holder.tv_time_list.setText(hour + " " + context.getString(R.string.hour_ago));
        } else if (elapsedTime >= 1000 * 60 * 60 * 24 && elapsedTime < 1000 * 60 * 60 * 24 * 7) {
            long days = elapsedTime / (1000 * 60 * 60 * 24);
            holder.tv_time_list.setText(days + " " + context.getString(R.string.days_ago));
        } else if (elapsedTime >= 1000 * 60 * 60 * 24 * 7) {
            long week = elapsedTime / (1000 * 60 * 60 * 24 * 7);
            holder.tv_time_list.setText(week + " " + context.getString(R.string.weeks_ago));
        } else if (elapsedTime < 1000 * 60 * 2) {
            holder.tv_time_list.setText(context.getString(R.string.just));
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.civ_avatar)
        CircleImageView iv_head_list;
        @BindView(R.id.tv_nickname)
        TextView tv_name_list;
        @BindView(R.id.tv_msg_time)
        TextView tv_time_list;
        @BindView(R.id.tv_content)
        TextView tv_text_list;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }

}
