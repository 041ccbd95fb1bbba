/*
 * Connects a NearByListAdapter.ViewHolder to the views of one inflated moment row.
 * ButterKnife.bind finds this class by the holder's binary class name plus "_ViewBinding" and
 * calls the constructor. The constructor looks up each id in the row and assigns the cast view to
 * the matching holder field, and unbind drops those references again.
 */
package com.pelnozo.proo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class NearByListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which marks the bindings as cleared.
   */
  private NearByListAdapter.ViewHolder target;

  public NearByListAdapter$ViewHolder_ViewBinding(NearByListAdapter.ViewHolder target,
      View view) {
    this.target = target;
    // findRequiredViewAsType throws IllegalStateException if the id is absent from the row or the
    // view is not of the given class, so item_moment must contain every id below. The quoted text
    // names the field in that error.
    target.iv_head = Utils.findRequiredViewAsType(view, R.id.iv_head_moment, "field 'iv_head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(view, R.id.tv_name_moment, "field 'name'", TextView.class);
    target.age = Utils.findRequiredViewAsType(view, R.id.tv_age_moment, "field 'age'", TextView.class);
    target.desc_msg = Utils.findRequiredViewAsType(view, R.id.tv_desc_moment, "field 'desc_msg'", TextView.class);
    target.time = Utils.findRequiredViewAsType(view, R.id.tv_time_moment, "field 'time'", TextView.class);
    target.lookNum = Utils.findRequiredViewAsType(view, R.id.tv_look_num_moment, "field 'lookNum'", TextView.class);
    target.giftNum = Utils.findRequiredViewAsType(view, R.id.tv_gift_num_moment, "field 'giftNum'", TextView.class);
    target.chat_num = Utils.findRequiredViewAsType(view, R.id.tv_chat_num_moment, "field 'chat_num'", TextView.class);
    target.chat_moment = Utils.findRequiredViewAsType(view, R.id.tv_chat_moment, "field 'chat_moment'", TextView.class);
    target.aflAlbumOne = Utils.findRequiredViewAsType(view, R.id.afl_album_one, "field 'aflAlbumOne'", AutoFrameLayout.class);
    target.imageOne = Utils.findRequiredViewAsType(view, R.id.iv_album_one, "field 'imageOne'",  ImageView.class);
    target.image = Utils.findRequiredViewAsType(view, R.id.iv_album, "field 'image'", ImageView.class);
    target.image1 = Utils.findRequiredViewAsType(view, R.id.iv_album1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(view, R.id.iv_album_2, "field 'image2'", ImageView.class);
    target.play = Utils.findRequiredViewAsType(view, R.id.iv_play, "field 'play'", ImageView.class);
    target.image_list = Utils.findRequiredViewAsType(view, R.id.ll_im_list, "field 'image_list'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local so that the null check and the clearing act on the same
    // holder.
    NearByListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so unbind can run only once per binding.
    if(target == null)
      throw new IllegalStateException("Bindings already cleared.");
    else {
      // Nulling target first is what makes any later call fail. Each view field is then nulled so
      // the holder no longer references the row's views.
      this.target = null;
      target.iv_head = null;
      target.name = null;
      target.age = null;
      target.desc_msg = null;
      target.time = null;
      target.lookNum = null;
      target.giftNum = null;
      target.chat_num = null;
      target.chat_moment = null;
      target.aflAlbumOne = null;
      target.imageOne = null;
      target.image = null;
      target.image1 = null;
      target.image2 = null;
      target.play = null;
      target.image_list = null;
    }
  }
}
