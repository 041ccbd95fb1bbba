/*
 * Binds chat messages to RecyclerView rows and picks one of six layouts by item type: incoming
 * text, voice and image on the left, and the user's own on the right. convert reads the Message
 * wrapped in each ChatMessageItem, loads avatars and pictures with Glide, formats times with
 * TimeUtils, and wires voice rows to RecordUtil playback with a frame animation. An incoming row
 * flagged as withdrawn is replaced by a withdraw notice, either at once or after a few seconds.
 * For the delayed swap, the view's tag is compared with the message so the swap is skipped if the
 * holder was rebound meanwhile. isUrlMsg makes the first link in a text row open a browser, and
 * qaMsg renders question-and-answer messages and announces them on EventBus.
 */
package com.pelnozo.proo.adapter;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.adapter.item.ChatMessageItem;
import com.pelnozo.proo.event.QAEvent;
import com.pelnozo.proo.model.PersonInfoXml;
import com.pelnozo.proo.model.QaMessage;
import com.pelnozo.proo.model.QaMsg;
import com.pelnozo.proo.utils.RecordUtil;
import com.pelnozo.proo.utils.TimeUtils;
import com.pelnozo.proo.utils.Utils;
import com.pelnozo.proo.weight.CircleImageView;
import com.pelnozo.proo.weight.CustomRoundAngleImageView;
import com.google.gson.Gson;
import com.ixdadex.im.db.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;

import org.greenrobot.eventbus.EventBus;

public class ChatMessageAdapter extends BaseMultiItemQuickAdapter<ChatMessageItem, BaseViewHolder> {

    /**
     * Registers a layout for each item type: 1 to 3 are incoming text, voice and image, and 4 to 6
     * are the outgoing ones. ChatMessageItem must report one of these six values, because convert
     * switches on the same numbers and has no branch for any other.
     */
    public ChatMessageAdapter(List<ChatMessageItem> data) {
        super(data);
        //文本
        addItemType(1, R.layout.item_chat_msg_left);
        //语音
        addItemType(2, R.layout.item_chat_voice_left);
        //图片
        addItemType(3, R.layout.item_chat_image_left);

        //文本
        addItemType(4, R.layout.item_chat_msg_right);
        //语音
        addItemType(5, R.layout.item_chat_voice_right);
        //图片
        addItemType(6, R.layout.item_chat_image_right);


    }

    /**
     * Called for every bind, including holders recycled from another message. For that reason the
     * left-side branches first restore the views that a withdraw binding may have hidden, and they
     * set the view tag that the delayed swaps check.
     */
    @Override
    protected void convert(BaseViewHolder helper, ChatMessageItem item) {

        Message message = item.getMessage();

        TextView chat_qa_msg_question = null;

        // These registrations route taps on the left-side avatars to the adapter's item-child
        // click listener, which is set by whoever owns this adapter.
        helper.addOnClickListener(R.id.chat_qa_msg_avatar_left);
        helper.addOnClickListener(R.id.chat_voice_avatar_left);
        helper.addOnClickListener(R.id.chat_image_msg_avatar_left);

        // The switch value is the item type registered in the constructor.
        switch (helper.getItemViewType()) {
            case 1:

                helper.addOnClickListener(R.id.chat_qa_msg_avatar_left);
                TextView timetextView = helper.getView(R.id.chat_qa_msg_time_left);
                LinearLayout chat_msg_left = helper.getView(R.id.chat_msg_left);
                // The notice text and the message tag are set before the withdraw check. The
                // Runnable posted in withdrowMsg compares this tag with its own message, so it
                // must be set on every bind.
                helper.setText(R.id.chat_withdraw_left, "''" + message.getFromNickName() + "'' " + mContext.getString(R.string.withdraw_msg));
                helper.getView(R.id.chat_withdraw_left).setTag(message);
                CircleImageView chat_qa_msg_avatar_left = helper.getView(R.id.chat_qa_msg_avatar_left);
                helper.setText(R.id.chat_qa_msg_time_left, TimeUtils.getFriendlyTimeSpanByNow(message.getCreateTime()));

                chat_qa_msg_question = helper.getView(R.id.chat_qa_msg_question);
                // Clears the call icon and the click handler that an earlier cancelled-call or
                // link binding may have left on this recycled TextView.
                chat_qa_msg_question.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                chat_qa_msg_question.setOnClickListener(null);

                /** 撤回消息 */
                if (message.getWithdraw() == 1) { //撤回标记

                    // withdrowMsg decides whether the notice appears at once or after a short
                    // delay.
                    withdrowMsg(helper, message, timetextView, chat_msg_left, chat_qa_msg_avatar_left, chat_qa_msg_question);


                } else {

                    // Undoes any hiding done by an earlier withdraw binding of this holder, so a
                    // normal text message shows its time, avatar and bubble.
                    timetextView.setVisibility(View.VISIBLE);
                    chat_qa_msg_avatar_left.setVisibility(View.VISIBLE);
                    chat_msg_left.setVisibility(View.VISIBLE);
                    helper.setVisible(R.id.chat_withdraw_left, false);

                    Glide.with(helper.itemView).load(message.getFromAvatar())
                            .placeholder(R.drawable.img_default_circle)
                            .error(R.drawable.img_default_circle)
                            .into((ImageView) helper.getView(R.id.chat_qa_msg_avatar_left));

                    LinearLayout chat_qa_voice_left = helper.getView(R.id.chat_qa_voice_left);


                    // Extend types 19 and 9 carry question-and-answer content and go to qaMsg.
                    // Types 2 and 4 show a cancelled-call line with an icon. Every other type is
                    // shown as plain text.
                    if (message.getExtendType() == 19 || message.getExtendType() == 9) {

                        qaMsg(helper, message, chat_qa_msg_question, chat_qa_voice_left);

                    } else {

                        if (message.getExtendType() == 2 || message.getExtendType() == 4) {

                            // The row shows the fixed cancelled-call string with the endcall icon
                            // before it, and the message content is not displayed.
                            chat_qa_msg_question.setText(mContext.getString(R.string.video_cancel));
                            Drawable nav_up = mContext.getResources().getDrawable(R.drawable.endcall);
                            chat_qa_msg_question.setCompoundDrawablesRelativeWithIntrinsicBounds(nav_up, null, null, null);
                            chat_qa_msg_question.setCompoundDrawablePadding(20);
                            chat_qa_msg_question.setVisibility(View.VISIBLE);
                            chat_qa_voice_left.setVisibility(View.GONE);

                            // This break leaves the whole switch, so the plain-text setup below is
                            // skipped for call rows.
                            break;
                        }

                        // The QA voice strip is hidden because ordinary text rows reuse the same
                        // layout.
                        chat_qa_voice_left.setVisibility(View.GONE);
                        chat_qa_msg_question.setVisibility(View.VISIBLE);
                        chat_qa_msg_question.setText(message.getContent());


                        // isUrlMsg reads the text just set on the view, so it must run after
                        // setText.
                        if (message.getIsUrl() == 1) { //判断url
                            isUrlMsg(chat_qa_msg_question);

                        }


                    }
                }
                break;

            case 4:

                // Outgoing text rows have no withdraw handling, and they always show content, time
                // and the user's own avatar.
                helper.setText(R.id.chat_msg_right, "" + message.getContent());

                // The avatar comes from MyApplication.preferences rather than from the message;
                // all three right-side types do the same.
                Glide.with(helper.itemView).load(MyApplication.preferences.getIcon())
                        .placeholder(R.drawable.img_default_circle)
                        .error(R.drawable.img_default_circle)
                        .into((ImageView) helper.getView(R.id.chat_qa_msg_avatar_Right));
                helper.setText(R.id.chat_qa_msg_time_right, TimeUtils.getFriendlyTimeSpanByNow(message.getCreateTime()));
                break;

            case 2:

                // Resets visibility and the tag before the withdraw check, so a recycled holder
                // starts from the normal voice bubble and is linked to this message for the
                // delayed swap.
                helper.setVisible(R.id.chat_voice_avatar_left, true);
                helper.setVisible(R.id.chat_voice_adverse, true);
                helper.setVisible(R.id.chat_withdraw_left_audio, false);
                helper.getView(R.id.chat_withdraw_left_audio).setTag(message);
                if (message.getWithdraw() == 1) { //撤回标记

                    // time stays 0 unless PersonInfoXml.isFirstInfoChat accepts this message id.
                    // In that case setFirstIntoChat is called with the id and 2 + nextInt(4) gives
                    // a delay of 2 to 5 seconds.
                    int time = 0;
                    if (PersonInfoXml.isFirstInfoChat(message.getMsgId())) {
                        PersonInfoXml.setFirstIntoChat(message.getMsgId());
                        Random r = new Random();
                        time = 2 + r.nextInt(4);
                    }

                    // With no delay chosen, only the withdraw notice is shown. The break exits the
                    // switch, so no playback listener or Runnable is set.
                    if (time == 0) {
                        helper.setVisible(R.id.chat_voice_avatar_left, false);
                        helper.setVisible(R.id.chat_voice_adverse, false);
                        helper.setVisible(R.id.iv_voice_isread, false);
                        helper.setVisible(R.id.chat_withdraw_left_audio, true);
                        helper.setText(R.id.chat_withdraw_left_audio, "''" + message.getFromNickName() + "'' " + mContext.getString(R.string.withdraw_msg));

                        break;
                    }

                    // With a delay chosen, the full voice bubble is bound first so it stays
                    // readable until the Runnable below replaces it.
                    Glide.with(helper.itemView).load(message.getFromAvatar())
                            .placeholder(R.drawable.img_default_circle)
                            .error(R.drawable.img_default_circle)
                            .into((ImageView) helper.getView(R.id.chat_voice_avatar_left));
                    helper.setText(R.id.chat_voice_lasttime_left, TimeUtils.getFriendlyTimeSpanByNow(message.getCreateTime()))
                            .setText(R.id.chat_voice_left_tv, message.getAudioDuration() + "\"");
                    // The unread marker is hidden when readStatus is 0 and shown for any other
                    // value.
                    helper.setGone(R.id.iv_voice_isread, message.getReadStatus() == 0);
                    helper.addOnClickListener(R.id.chat_qa_msg_avatar_left);

                    ImageView mVoicePlayIv = helper.getView(R.id.chat_voice_left_iv);

                    Log.e("AAAAA", "语音======" + message.getUrl());
                    // Each tap builds a fresh three-frame animation from Utils.getFrameAnim,
                    // starts it and passes the message URL to RecordUtil. In onCompleted the
                    // animation stops and the icon rests on the last frame.
                    helper.getView(R.id.chat_voice_adverse).setOnClickListener(v -> {

                        // Hides the unread marker in this view only; nothing in this code changes
                        // the message's read status.
                        helper.setGone(R.id.iv_voice_isread, false);

                        List<Drawable> drawables = new ArrayList<>();
                        drawables.add(mContext.getResources().getDrawable(R.drawable.msg_voice_left_one));
                        drawables.add(mContext.getResources().getDrawable(R.drawable.msg_voice_left_two));
                        drawables.add(mContext.getResources().getDrawable(R.drawable.msg_voice_left_three));
                        AnimationDrawable animationDrawable = Utils.getFrameAnim(drawables, true, 150);
                        mVoicePlayIv.setImageDrawable(animationDrawable);
                        animationDrawable.start();
                        RecordUtil.getInstance().play(message.getUrl(), new RecordUtil.OnPlayerListener() {
                            @Override
                            public void onCompleted() {
                                animationDrawable.stop();
                                mVoicePlayIv.setImageResource(R.drawable.msg_voice_left_three);
                            }

                            @Override
                            public void onPaused() {
                            }
                        });

                    });

                    // After time seconds the bubble is swapped for the notice; for example, time 3
                    // posts with 3000 ms. The reference comparison with the tag returns early if
                    // the holder has since been bound to a different message. Without it, a
                    // recycled row could be blanked.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {

                            if (helper.getView(R.id.chat_withdraw_left_audio).getTag() != message) return;
                            helper.setVisible(R.id.chat_voice_avatar_left, false);
                            helper.setVisible(R.id.chat_voice_adverse, false);
                            helper.setVisible(R.id.iv_voice_isread, false);
                            helper.setVisible(R.id.chat_withdraw_left_audio, true);
                            helper.setText(R.id.chat_withdraw_left_audio, "''" + message.getFromNickName() + "'' " + mContext.getString(R.string.withdraw_msg));

                        }
                    }, time * 1000);

                } else {

                    // Non-withdrawn voice messages get the same binding and playback as the
                    // delayed case, but with no Runnable.
                    Glide.with(helper.itemView).load(message.getFromAvatar())
                            .placeholder(R.drawable.img_default_circle)
                            .error(R.drawable.img_default_circle)
                            .into((ImageView) helper.getView(R.id.chat_voice_avatar_left));
                    helper.setText(R.id.chat_voice_lasttime_left, TimeUtils.getFriendlyTimeSpanByNow(message.getCreateTime()))
                            .setText(R.id.chat_voice_left_tv, message.getAudioDuration() + "\"");
                    helper.setGone(R.id.iv_voice_isread, message.getReadStatus() == 0);
                    helper.addOnClickListener(R.id.chat_qa_msg_avatar_left);

                    ImageView mVoicePlayIv = helper.getView(R.id.chat_voice_left_iv);

                    Log.e("AAAAA", "语音======" + message.getUrl());
                    helper.getView(R.id.chat_voice_adverse).setOnClickListener(v -> {
                        helper.setGone(R.id.iv_voice_isread, false);

                        List<Drawable> drawables = new ArrayList<>();
                        drawables.add(mContext.getResources().getDrawable(R.drawable.msg_voice_left_one));
                        drawables.add(mContext.getResources().getDrawable(R.drawable.msg_voice_left_two));
                        drawables.add(mContext.getResources().getDrawable(R.drawable.msg_voice_left_three));
                        AnimationDrawable animationDrawable = Utils.getFrameAnim(drawables, true, 150);
                        mVoicePlayIv.setImageDrawable(animationDrawable);
                        animationDrawable.start();
                        RecordUtil.getInstance().play(message.getUrl(), new RecordUtil.OnPlayerListener() {
                            @Override
                            public void onCompleted() {
                                animationDrawable.stop();
                                mVoicePlayIv.setImageResource(R.drawable.msg_voice_left_three);

                            }

                            @Override
                            public void onPaused() {
                            }
                        });

                    });

                }

                break;

            case 5:

                // Outgoing voice rows have no unread marker and no withdraw handling. A tap plays
                // the message URL with the right-facing animation frames.
                Glide.with(helper.itemView).load(MyApplication.preferences.getIcon())
                        .placeholder(R.drawable.img_default_circle)
                        .error(R.drawable.img_default_circle)
                        .into((ImageView) helper.getView(R.id.chat_voice_avatar_right));
                helper.setText(R.id.chat_voice_lasttime_right, TimeUtils.getFriendlyTimeSpanByNow(message.getCreateTime()))
                        .setText(R.id.chat_voice_right_tv, message.getAudioDuration() + "\"");


                ImageView mVoicePlayIvRight = helper.getView(R.id.chat_voice_right_iv);

                // The listener is set on the whole right-side bubble container, whereas incoming
                // voice rows use chat_voice_adverse.
                helper.getView(R.id.ll_chat_voice_adverse_right).setOnClickListener(v -> {

                    List<Drawable> drawables = new ArrayList<>();
                    drawables.add(mContext.getResources().getDrawable(R.drawable.msg_voice_right_one));
                    drawables.add(mContext.getResources().getDrawable(R.drawable.msg_voice_right_two));
                    drawables.add(mContext.getResources().getDrawable(R.drawable.msg_voice_right_three));
                    AnimationDrawable animationDrawable = Utils.getFrameAnim(drawables, true, 150);
                    mVoicePlayIvRight.setImageDrawable(animationDrawable);
                    animationDrawable.start();
                    RecordUtil.getInstance().play(message.getUrl(), new RecordUtil.OnPlayerListener() {
                        @Override
                        public void onCompleted() {
                            animationDrawable.stop();
                            mVoicePlayIvRight.setImageResource(R.drawable.msg_voice_right_three);

                        }

                        @Override
                        public void onPaused() {
                        }
                    });

                });


                break;

            case 3:
                // Restores the avatar, picture and time and hides the notice. The tag links this
                // holder to the message for the delayed swap.
                helper.setVisible(R.id.chat_image_msg_avatar_left, true);
                helper.setVisible(R.id.chat_image_msg_left, true);
                helper.setVisible(R.id.chat_image_msg_time_left, true);
                helper.setVisible(R.id.chat_withdraw_left_image, false);
                helper.getView(R.id.chat_withdraw_left_image).setTag(message);
                if (message.getWithdraw() == 1) { //撤回标记

                    // The delay is chosen the same way as for voice: 2 to 5 seconds only when
                    // PersonInfoXml.isFirstInfoChat accepts the message id, and otherwise 0.
                    int time = 0;
                    if (PersonInfoXml.isFirstInfoChat(message.getMsgId())) {
                        PersonInfoXml.setFirstIntoChat(message.getMsgId());
                        Random r = new Random();
                        time = 2 + r.nextInt(4);
                    }

                    // With no delay, only the withdraw notice remains and the break skips the
                    // image loading.
                    if (time == 0) {
                        helper.setVisible(R.id.chat_image_msg_avatar_left, false);
                        helper.setVisible(R.id.chat_image_msg_left, false);
                        helper.setVisible(R.id.chat_image_msg_time_left, false);
                        helper.setVisible(R.id.chat_withdraw_left_image, true);
                        helper.setText(R.id.chat_withdraw_left_image, "''" + message.getFromNickName() + "'' " + mContext.getString(R.string.withdraw_msg));

                        break;
                    }

                    Glide.with(helper.itemView).load(message.getFromAvatar())
                            .placeholder(R.drawable.img_default_circle)
                            .error(R.drawable.img_default_circle)
                            .into((ImageView) helper.getView(R.id.chat_image_msg_avatar_left));
                    // The picture is loaded from the message URL into the rounded image view, with
                    // img_default shown while loading and on failure.
                    Glide.with(helper.itemView).load(message.getUrl())
                            .placeholder(R.drawable.img_default)
                            .error(R.drawable.img_default)
                            .into((CustomRoundAngleImageView) helper.getView(R.id.chat_image_msg_left));
                    helper.setText(R.id.chat_image_msg_time_left, TimeUtils.getFriendlyTimeSpanByNow(message.getCreateTime()));

                    helper.addOnClickListener(R.id.chat_qa_msg_avatar_left);
                    // Taps on the picture are routed to the item-child click listener, like the
                    // avatar taps.
                    helper.addOnClickListener(R.id.chat_image_msg_left);

                    // Hides the picture after time seconds, unless the tag shows the holder now
                    // belongs to another message.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {

                            if (helper.getView(R.id.chat_withdraw_left_image).getTag() != message) return;
                            helper.setVisible(R.id.chat_image_msg_avatar_left, false);
                            helper.setVisible(R.id.chat_image_msg_left, false);
                            helper.setVisible(R.id.chat_image_msg_time_left, false);
                            helper.setVisible(R.id.chat_withdraw_left_image, true);
                            helper.setText(R.id.chat_withdraw_left_image, "''" + message.getFromNickName() + "'' " + mContext.getString(R.string.withdraw_msg));

                        }
                    }, time * 1000);

                } else {
                    // For a non-withdrawn image, the same loading and click routing as the delayed
                    // case apply, with no later swap.
                    Glide.with(helper.itemView).load(message.getFromAvatar())
                            .placeholder(R.drawable.img_default_circle)
                            .error(R.drawable.img_default_circle)
                            .into((ImageView) helper.getView(R.id.chat_image_msg_avatar_left));
                    Glide.with(helper.itemView).load(message.getUrl())
                            .placeholder(R.drawable.img_default)
                            .error(R.drawable.img_default)
                            .into((CustomRoundAngleImageView) helper.getView(R.id.chat_image_msg_left));
                    helper.setText(R.id.chat_image_msg_time_left, TimeUtils.getFriendlyTimeSpanByNow(message.getCreateTime()));
                    helper.addOnClickListener(R.id.chat_qa_msg_avatar_left);
                    helper.addOnClickListener(R.id.chat_image_msg_left);
                }

                break;

            case 6:

                // Outgoing images load the user's own avatar and the message URL, and only the
                // picture is registered for child clicks.
                Glide.with(helper.itemView).load(MyApplication.preferences.getIcon())
                        .placeholder(R.drawable.img_default_circle)
                        .error(R.drawable.img_default_circle)
                        .into((ImageView) helper.getView(R.id.chat_image_msg_avatar_Right));
                Glide.with(helper.itemView).load(message.getUrl())
                        .placeholder(R.drawable.img_default)
                        .error(R.drawable.img_default)
                        .into((CustomRoundAngleImageView) helper.getView(R.id.chat_image_msg_right));
                helper.setText(R.id.chat_image_msg_time_right, TimeUtils.getFriendlyTimeSpanByNow(message.getCreateTime()));

                helper.addOnClickListener(R.id.chat_image_msg_right);

                break;
        }

    }

    /**
     * 将消息中的链接标记为可点击
     */

    private void isUrlMsg(TextView view) {

        String content = view.getText().toString();
        Matcher matcher = Patterns.WEB_URL.matcher(content); //转换为Matcher类型用以匹
        if (matcher.find()) {
            final String url = matcher.group();

            // indexOf finds the first occurrence of the matched text, and the span starts there.
            int ulrIndex = content.indexOf(url);

            SpannableString spannableString = new SpannableString(content);
            // The span only draws the link colour and underline; its onClick is empty. Opening the
            // link is handled by the click listener set on the whole TextView below.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(mContext.getResources().getColor(R.color.blue_main_color));
                    ds.setUnderlineText(true);
                }
            };
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the styling from growing if text is inserted at
            // either edge of the link.
            spannableString.setSpan(clickableSpan, ulrIndex, ulrIndex + url.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            view.setText(spannableString);

            // A tap anywhere on the text, not just on the link, starts an ACTION_VIEW intent.
            view.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url.contains("://") ? url : "http://" + url));
                mContext.startActivity(intent);
            });
        }


    }

    /**
     * 展示问答消息
     */
    private void qaMsg(BaseViewHolder helper, Message message, TextView chat_qa_msg_question, LinearLayout chat_qa_voice_left) {

        // An empty qaContent returns before any view is touched, so the row keeps the state
        // convert left it in.
        String chatContent = message.getQaContent();
        if (TextUtils.isEmpty(chatContent)) {
            return;
        }

        // The qaContent JSON is mapped onto QaMessage. A null result stops rendering in the same
        // way as an empty string.
        QaMessage qaMessage = new Gson().fromJson(chatContent, QaMessage.class);
        if (qaMessage == null) return;

        // QaMsg is built from the message id, the sender account and 1 to go with the event.
        QaMsg msg = new QaMsg(message.getMsgId(), message.getFromAccount(), 1);

        // While qaClickStatus is 0, the question is posted on EventBus with the sender account and
        // uid. Because this happens during binding, each rebind of the row posts it again for as
        // long as the status stays 0.
        if (message.getQaClickStatus() == 0)
            EventBus.getDefault().post(new QAEvent(qaMessage, message.getFromAccount(), message.getFromUid(), msg));

        String content = message.getContent();

        // Content containing ".mp3" is treated as a voice answer, and the content itself is the
        // path passed to RecordUtil. Any other content is shown as text.
        if (content.contains(".mp3")) {
            chat_qa_voice_left.setVisibility(View.VISIBLE);

            ImageView mVoicePlayIv = helper.getView(R.id.chat_voice_left_iv);
            // The duration is shown here without the trailing quote mark that ordinary voice rows
            // append.
            helper.setText(R.id.chat_qa_voice_left_tv, "" + message.getAudioDuration());

            chat_qa_msg_question.setVisibility(View.GONE);

            // Playback uses the same three left-facing frames as incoming voice rows, and
            // onCompleted restores the static last frame.
            chat_qa_voice_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Drawable> drawables = new ArrayList<>();
                    drawables.add(mContext.getResources().getDrawable(R.drawable.msg_voice_left_one));
                    drawables.add(mContext.getResources().getDrawable(R.drawable.msg_voice_left_two));
                    drawables.add(mContext.getResources().getDrawable(R.drawable.msg_voice_left_three));
                    final AnimationDrawable animationDrawable = Utils.getFrameAnim(drawables, true, 150);
                    mVoicePlayIv.setImageDrawable(animationDrawable);
                    animationDrawable.start();
                    RecordUtil.getInstance().play(message.getContent(), new RecordUtil.OnPlayerListener() {
                        @Override
                        public void onCompleted() {
                            animationDrawable.stop();
                            mVoicePlayIv.setImageResource(R.drawable.msg_voice_left_three);
                        }

                        @Override
                        public void onPaused() {

                        }
                    });
                }
            });
        } else {
            // Text answers hide the voice strip and show the content in the question TextView.
            chat_qa_voice_left.setVisibility(View.GONE);
            chat_qa_msg_question.setVisibility(View.VISIBLE);
            chat_qa_msg_question.setText(message.getContent());
        }


    }

    /**
     * 撤回消息
     */
    private void withdrowMsg(BaseViewHolder helper, Message message, TextView timetextView, LinearLayout chat_msg_left, CircleImageView chat_qa_msg_avatar_left, TextView chat_qa_msg_question) {

        // Uses the same delay rule as the voice and image rows: 2 to 5 seconds when
        // PersonInfoXml.isFirstInfoChat accepts the id, and 0 otherwise.
        int time = 0;
        if (PersonInfoXml.isFirstInfoChat(message.getMsgId())) {
            PersonInfoXml.setFirstIntoChat(message.getMsgId());
            Random r = new Random();
            time = 2 + r.nextInt(4);
        }

        // With no delay, the time, avatar and bubble are hidden and only the withdraw notice
        // remains.
        if (time == 0) {
            timetextView.setVisibility(View.GONE);
            chat_qa_msg_avatar_left.setVisibility(View.GONE);
            chat_msg_left.setVisibility(View.GONE);
            helper.setVisible(R.id.chat_withdraw_left, true);


        } else {

            // With a delay, the message is shown normally, text and avatar included, for time
            // seconds.
            timetextView.setVisibility(View.VISIBLE);
            chat_qa_msg_avatar_left.setVisibility(View.VISIBLE);
            chat_msg_left.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.chat_withdraw_left, false);
            chat_qa_msg_question.setText(message.getContent());

            Glide.with(helper.itemView).load(message.getFromAvatar())
                    .placeholder(R.drawable.img_default_circle)
                    .error(R.drawable.img_default_circle)
                    .into((ImageView) helper.getView(R.id.chat_qa_msg_avatar_left));

            // Hides the message after the delay, unless the tag set in convert shows the holder
            // was rebound to another message in the meantime.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {

                    if (helper.getView(R.id.chat_withdraw_left).getTag() != message) return;
                    timetextView.setVisibility(View.GONE);
                    chat_qa_msg_avatar_left.setVisibility(View.GONE);
                    chat_msg_left.setVisibility(View.GONE);
                    helper.setVisible(R.id.chat_withdraw_left, true);

                }
            }, time * 1000);
        }

    }

}
