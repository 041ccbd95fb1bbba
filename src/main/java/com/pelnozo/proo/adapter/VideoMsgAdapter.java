/*
 * Binds each VideoMsg to a list row that shows either a plain chat line or a gift card, chosen by
 * whether the message text contains both "{" and "}". Gift text is parsed with Gson into
 * PicInfoData, whose nested PicInfo supplies the count text and the icon URL that Glide loads. The
 * message type (1 or 0) decides how the sender is named in the gift card and which text colour a
 * plain line uses. Both branches set the visibility of both containers, because a recycled row may
 * still show the other layout.
 */
package com.pelnozo.proo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelnozo.proo.R;
import com.pelnozo.proo.model.PicInfo;
import com.pelnozo.proo.model.PicInfoData;
import com.pelnozo.proo.model.VideoMsg;
import com.pelnozo.proo.weight.recylerview.CommonRecyclerViewAdapter;
import com.pelnozo.proo.weight.recylerview.RecyclerViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class VideoMsgAdapter extends CommonRecyclerViewAdapter<VideoMsg> {

    public VideoMsgAdapter(Context context, int layoutItemId) {
        super(context, layoutItemId);
    }

    @Override
    public void convert(int position, RecyclerViewHolder recyclerViewHolder, VideoMsg data) {
        // A null item leaves the recycled row exactly as its previous binding left it.
        if (data != null) {
            TextView nicknameTextView = (TextView) recyclerViewHolder.getView(R.id.item_video_nickname);
            TextView msgTextView = (TextView) recyclerViewHolder.getView(R.id.item_video_msg);

            RelativeLayout relativeLayoutNormalMsg = (RelativeLayout) recyclerViewHolder.getView(R.id.item_video_rl_msg);
            LinearLayout linearLayoutGift = (LinearLayout) recyclerViewHolder.getView(R.id.item_video_ll_gift);
            TextView giftNumTextView = (TextView) recyclerViewHolder.getView(R.id.item_video_tv_gift_num);
            ImageView giftImageView = (ImageView) recyclerViewHolder.getView(R.id.item_video_iv_gift);
            TextView nameTextView = (TextView) recyclerViewHolder.getView(R.id.item_video_tv_gift_name);
            TextView sendWhoTextView = (TextView) recyclerViewHolder.getView(R.id.item_video_tv_gift_send_who);

            // This is only a substring test: any text holding both braces, in any position, takes
            // the gift branch, so "hi {x}" is handled as a gift payload too.
            if (data.getMessage().contains("{") && data.getMessage().contains("}")) {
                //gift
                relativeLayoutNormalMsg.setVisibility(View.GONE);
                linearLayoutGift.setVisibility(View.VISIBLE);

                Gson gson = new Gson();

                PicInfoData giftMsg;
                // Malformed JSON becomes null instead of an exception; the gift container is still
                // shown, but its text and image views are not updated.
                try {
                    giftMsg = gson.fromJson(data.getMessage(), PicInfoData.class);
                } catch (JsonParseException e) {
                    giftMsg = null;
                }
                
                if (giftMsg != null) {

                    PicInfo picInfo = giftMsg.getData();
                    
                    if (picInfo != null) {
                        // Type 1 puts the message's nickname in the name view, and type 0 fills
                        // both views from fixed string resources; any other type leaves both views
                        // as they were.
                        if (data.getType() == 1) {
                            nameTextView.setText(data.getNickname());
                            sendWhoTextView.setText(R.string.send_me);
                        } else if (data.getType() == 0) {
                            nameTextView.setText(R.string.me_send);
                            sendWhoTextView.setText(R.string.the_beauty);
                        }

                        giftNumTextView.setText(picInfo.getPicNum());
                        // img_default is shown while the icon loads and again if loading fails.
                        Glide.with(mContext)
                                .load(picInfo.getPicIcon())
                                .placeholder(R.drawable.img_default)
                                .error(R.drawable.img_default)
                                .into(giftImageView);
                    }
                }
            } else {
                //normal msg
                relativeLayoutNormalMsg.setVisibility(View.VISIBLE);
                linearLayoutGift.setVisibility(View.GONE);

                // Type 1 draws nickname and message in one fixed colour and type 0 in white; other
                // types keep whatever colour the recycled views had.
                if (data.getType() == 1) {
                    nicknameTextView.setTextColor(Color.parseColor("#fd698b"));
                    msgTextView.setTextColor(Color.parseColor("#fd698b"));
                } else if (data.getType() == 0) {
                    nicknameTextView.setTextColor(Color.WHITE);
                    msgTextView.setTextColor(Color.WHITE);
                }

                // A full-width colon separates the nickname from the message text.
                nicknameTextView.setText(data.getNickname() + "：");
                msgTextView.setText(data.getMessage());
            }
        }
    }
}
