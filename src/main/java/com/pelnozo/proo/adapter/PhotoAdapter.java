/*
 * BaseAdapter over a list of UserPhoto owned by the caller. The list is read live on every call,
 * so changes to it show once the grid is refreshed. getView reuses a recycled cell when given one
 * and always rebinds the picture.
 */
package com.pelnozo.proo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.model.UserPhoto;

import java.util.List;

/**
 * Grid of the user's own photos (My photos). Each cell shows one photo's middle-size picture.
 */
public class PhotoAdapter extends BaseAdapter {

    Context context;
    /**
     * Held by reference and never copied; it must not be null, since getCount calls size().
     */
    List<UserPhoto> photos;

    public PhotoAdapter(Context context, List<UserPhoto> photos) {
        this.context = context;
        this.photos = photos;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow positions rather than photos.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false so the grid adds the cell itself; passing parent still gives
            // the cell the parent's layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.griditem_album_pic, parent, false);
        }
        ImageView imageView = convertView.findViewById(R.id.iv_album_pic);
        MyApplication.imageUtils.display(imageView, photos.get(position).getFileUrlMiddle());
        return convertView;
    }
}
