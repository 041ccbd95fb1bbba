/*
 * Connects each @BindView field of MomentDetailActivity to its view under the given root, and
 * unbind clears them again. The constructor does every lookup at once, and unbind may run only
 * once per binding.
 */
package com.pelnozo.proo.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class MomentDetailActivity_ViewBinding implements Unbinder {
  private MomentDetailActivity target;

  /**
   * findRequiredViewAsType finds the id under source and casts it to the given class; the quoted
   * field text names the field in the exception raised when the view is missing or of the wrong
   * type.
   */
  public MomentDetailActivity_ViewBinding(MomentDetailActivity target, View source) {
    this.target = target;

    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head_moment, "field 'iv_head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name_moment, "field 'name'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.tv_age_moment, "field 'age'", TextView.class);
    target.desc_msg = Utils.findRequiredViewAsType(source, R.id.tv_desc_moment, "field 'desc_msg'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time_moment, "field 'time'", TextView.class);
    target.lookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num_moment, "field 'lookNum'", TextView.class);
    target.giftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num_moment, "field 'giftNum'", TextView.class);
    target.chat_num = Utils.findRequiredViewAsType(source, R.id.tv_chat_num_moment, "field 'chat_num'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_album, "field 'image'", ImageView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.iv_album1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.iv_album_2, "field 'image2'", ImageView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'play'", ImageView.class);
    target.lv_moment_detail = Utils.findRequiredViewAsType(source, R.id.lv_moment_detail, "field 'lv_moment_detail'", ListView.class);
    target.refreshLayout_moment = Utils.findRequiredViewAsType(source, R.id.refreshLayout_moment_list, "field 'refreshLayout_moment'", SmartRefreshLayout.class);
    target.et_commit = Utils.findRequiredViewAsType(source, R.id.et_moment_detail, "field 'et_commit'", EditText.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send_moment_detail, "field 'tv_send'", TextView.class);
    target.list_images = Utils.findRequiredViewAsType(source, R.id.ll_im_list, "field 'list_images'", AutoLinearLayout.class);
    target.iv_back_detail = Utils.findRequiredViewAsType(source, R.id.iv_back_detail, "field 'iv_back_detail'", ImageView.class);
  }

  @Override
  public void unbind() {
    MomentDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws IllegalStateException instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views.
    target.iv_head = null;
    target.name = null;
    target.age = null;
    target.desc_msg = null;
    target.time = null;
    target.lookNum = null;
    target.giftNum = null;
    target.chat_num = null;
    target.image = null;
    target.image1 = null;
    target.image2 = null;
    target.play = null;
    target.lv_moment_detail = null;
    target.refreshLayout_moment = null;
    target.et_commit = null;
    target.tv_send = null;
    target.list_images = null;
    target.iv_back_detail = null;
  }
}
