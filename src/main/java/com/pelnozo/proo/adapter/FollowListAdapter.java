/*
 * Binds followed users into rows with an avatar, nickname and an age line. Taps on the unfollow
 * button are routed to the adapter's child click listener.
 */
package com.pelnozo.proo.adapter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.model.UserBase;
import com.pelnozo.proo.utils.HeightUtils;
import com.pelnozo.proo.weight.CircleImageView;

public class FollowListAdapter extends BaseQuickAdapter<UserBase, BaseViewHolder> {

    public FollowListAdapter() {
        super(R.layout.item_follows);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBase item) {
        // The woman drawable shows while the avatar loads and when its URL fails.
        Glide.with(helper.itemView).load(item.getIconUrlMiddle()).placeholder(R.drawable.woman).error(R.drawable.woman).into((CircleImageView) helper.getView(R.id.civ_avatar));
        // The height is passed as text with a cm suffix, so 170 becomes 170cm. When the conversion
        // yields empty text, the height part is left out of the info line.
        String cm2Inch = HeightUtils.getInchCmByCm(item.getHeight() + "cm");
        if (!TextUtils.isEmpty(cm2Inch)) {
            helper.setText(R.id.tv_nickname, item.getNickName())
                    .setText(R.id.tv_base_info, MyApplication.getAppContext().getString(R.string.age)+":" + item.getAge() + " " + MyApplication.getAppContext().getString(R.string.height)+":" + cm2Inch);
        } else {
            helper.setText(R.id.tv_nickname, item.getNickName())
                    .setText(R.id.tv_base_info, MyApplication.getAppContext().getString(R.string.age)+":" + item.getAge());
        }

        helper.addOnClickListener(R.id.btn_unfollow);
    }
}
