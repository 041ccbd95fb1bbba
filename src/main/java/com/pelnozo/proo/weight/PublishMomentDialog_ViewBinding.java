/*
 * Fills PublishMomentDialog's four row fields from the dialog's root view and nulls them again in
 * unbind; it attaches no listeners.
 */
package com.pelnozo.proo.weight;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;

public class PublishMomentDialog_ViewBinding implements Unbinder {
  private PublishMomentDialog target;

  public PublishMomentDialog_ViewBinding(PublishMomentDialog target, View view) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, naming the field in
    // the message.
    target.tv_text_add = Utils.findRequiredViewAsType(view, R.id.tv_text_add, "field 'tv_text_add'", TextView.class);
    target.tv_album_add = Utils.findRequiredViewAsType(view, R.id.tv_album_add, "field 'tv_album_add'", TextView.class);
    target.tv_photo_add = Utils.findRequiredViewAsType(view, R.id.tv_photo_add, "field 'tv_photo_add'", TextView.class);
    target.tv_video_add = Utils.findRequiredViewAsType(view, R.id.tv_video_add, "field 'tv_video_add'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishMomentDialog target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_text_add = null;
    target.tv_album_add = null;
    target.tv_photo_add = null;
    target.tv_video_add = null;
  }
}
