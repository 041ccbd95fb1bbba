/*
 * Fills each online user's card by loading the user's image URL into iv_online_image through the
 * app's shared image loader. The item layout id is passed on to CommonRecyclerViewAdapter.
 */
package com.pelnozo.proo.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.model.OnlineEntity;
import com.pelnozo.proo.weight.recylerview.CommonRecyclerViewAdapter;
import com.pelnozo.proo.weight.recylerview.RecyclerViewHolder;

/**
 * Cards of online users, each showing the user's picture.
 */
public class OnlineAdapter extends CommonRecyclerViewAdapter<OnlineEntity.listUser> {

    /**
     * layoutItemId must name a layout that contains iv_online_image, since convert looks that view
     * up.
     */
    public OnlineAdapter(Context context, int layoutItemId) {
        super(context, layoutItemId);
    }

    @Override
    protected void convert(int position, RecyclerViewHolder holder, OnlineEntity.listUser user) {
        ImageView imageView = holder.getView(R.id.iv_online_image);
        MyApplication.imageUtils.display(imageView, user.getImage());
    }
}
