/*
 * Connects AddMomentActivity's annotated fields to views. The constructor finds each required view
 * by id in the source view, checks it against the field's type and stores it in that field. unbind
 * clears both the stored target and those fields.
 */
package com.pelnozo.proo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;

public class AddMomentActivity_ViewBinding implements Unbinder {
  private AddMomentActivity target;

  public AddMomentActivity_ViewBinding(AddMomentActivity target, View source) {
    this.target = target;

    target.addText = Utils.findRequiredViewAsType(source, R.id.tv_text_add, "field 'addText'", TextView.class);
    target.addAlbum = Utils.findRequiredViewAsType(source, R.id.tv_album_add, "field 'addAlbum'", TextView.class);
    target.addPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo_add, "field 'addPhoto'", TextView.class);
    target.addVideo = Utils.findRequiredViewAsType(source, R.id.tv_video_add, "field 'addVideo'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back_add_moment, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddMomentActivity target = this.target;
    // A second unbind call fails here, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addText = null;
    target.addAlbum = null;
    target.addPhoto = null;
    target.addVideo = null;
    target.back = null;
  }
}
