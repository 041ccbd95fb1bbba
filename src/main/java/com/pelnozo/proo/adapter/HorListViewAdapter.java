/*
 * Feeds a horizontal list of a user's photos and draws each one as a circular middle-size image
 * through the shared image utility. Tapping a photo opens PictureShowActivity with the whole photo
 * list and the tapped index as extras. Rows are recycled through a ViewHolder kept as the view's
 * tag.
 */
package com.pelnozo.proo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.model.UserPhoto;
import com.pelnozo.proo.ui.activity.PictureShowActivity;

import java.io.Serializable;
import java.util.List;

public class HorListViewAdapter extends BaseAdapter {

    Context context;
    List<UserPhoto> photos;

    public HorListViewAdapter(Context context, List<UserPhoto> photos) {
        this.context = context;
        this.photos = photos;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object getItem(int position) {
        // Items and ids are not exposed: every position yields null and id 0.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            // Inflated without a parent, so the layout params on the root of the row XML are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_horlist, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The listener is set on every bind, replacing the one left on a recycled view.
        holder.iv_hor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PictureShowActivity.class);
                // The cast needs the list given to the constructor to implement Serializable, as
                // ArrayList does; otherwise a ClassCastException is thrown when the photo is
                // tapped.
                intent.putExtra("imageListDetail",(Serializable) photos);//要传递的对象
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });

        MyApplication.imageUtils.displayCircle(holder.iv_hor, photos.get(position).getFileUrlMiddle());

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_head_image_hor)
        ImageView iv_hor;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
