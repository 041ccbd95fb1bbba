/*
 * Wires ChatActivity's annotated fields to views in its layout. The constructor looks up each id
 * in source and assigns the view under its expected type. The bound views cover the message list
 * with its refresh layout, the bottom input bar and send controls, the record button and the title
 * bar. unbind clears the stored target first and then sets each of those fields to null; it may be
 * called only once per binding.
 */
package com.pelnozo.proo.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;
import com.pelnozo.proo.weight.AutoSwipeRefreshLayout;
import com.pelnozo.proo.weight.ClearableEditText;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    // AutoSwipeRefreshLayout and ClearableEditText are app view classes, so the layout must
    // declare those types, or subclasses of them, at these ids.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.chat_auto_swiperefresh, "field 'swipeRefreshLayout'", AutoSwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_chat_bottom_bar = Utils.findRequiredViewAsType(source, R.id.rl_chat_bottom_bar, "field 'rl_chat_bottom_bar'", RelativeLayout.class);
    target.rl_chat_operate_container = Utils.findRequiredViewAsType(source, R.id.rl_chat_operate_container, "field 'rl_chat_operate_container'", RelativeLayout.class);
    target.ced_chat_inputedit = Utils.findRequiredViewAsType(source, R.id.ced_chat_inputedit, "field 'ced_chat_inputedit'", ClearableEditText.class);
    target.bt_chat_send_text = Utils.findRequiredViewAsType(source, R.id.bt_chat_send_text, "field 'bt_chat_send_text'", Button.class);
    target.iv_chat_send_photo = Utils.findRequiredViewAsType(source, R.id.iv_chat_send_photo, "field 'iv_chat_send_photo'", ImageView.class);
    target.tv_chat_intercept = Utils.findRequiredViewAsType(source, R.id.tv_chat_intercept, "field 'tv_chat_intercept'", TextView.class);
    // The field name qaView differs from its id chat_activity_bottom_view, so renaming either one
    // means editing this line as well.
    target.qaView = Utils.findRequiredViewAsType(source, R.id.chat_activity_bottom_view, "field 'qaView'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.activity_base_tv_title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.activity_base_iv_right, "field 'right'", ImageView.class);
    // tv_chat_msg_switch is bound as an ImageView despite its tv prefix, so the view at that id
    // must be an ImageView.
    target.tv_chat_msg_switch = Utils.findRequiredViewAsType(source, R.id.tv_chat_msg_switch, "field 'tv_chat_msg_switch'", ImageView.class);
    target.mBtnRecord = Utils.findRequiredViewAsType(source, R.id.record, "field 'mBtnRecord'", Button.class);
    target.activity_base_iv_left = Utils.findRequiredViewAsType(source, R.id.activity_base_iv_left, "field 'activity_base_iv_left'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // Throws on a second call, because the target reference is cleared just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.rl_chat_bottom_bar = null;
    target.rl_chat_operate_container = null;
    target.ced_chat_inputedit = null;
    target.bt_chat_send_text = null;
    target.iv_chat_send_photo = null;
    target.tv_chat_intercept = null;
    target.qaView = null;
    target.title = null;
    target.right = null;
    target.tv_chat_msg_switch = null;
    target.mBtnRecord = null;
    target.activity_base_iv_left = null;
  }
}
