/*
 * Binds UploadPhotoActivity's two view fields and routes clicks on both views to onViewClicked
 * through ButterKnife's DebouncingOnClickListener. That listener drops repeat clicks arriving in
 * quick succession, separately from the activity's own two-second check. Both views are kept so
 * unbind can remove their listeners.
 */
package com.pelnozo.proo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;

public class UploadPhotoActivity_ViewBinding implements Unbinder {
  private UploadPhotoActivity target;

  private View viewPhotoUpload;

  private View viewDoneUploadPhoto;

  public UploadPhotoActivity_ViewBinding(final UploadPhotoActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is missing; castView fails the same way if the
    // view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_photo_upload, "field 'ivPhotoUpload' and method 'onViewClicked'");
    target.ivPhotoUpload = Utils.castView(view, R.id.iv_photo_upload, "field 'ivPhotoUpload'", ImageView.class);
    viewPhotoUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done_upload_photo, "field 'tvDoneUploadPhoto' and method 'onViewClicked'");
    target.tvDoneUploadPhoto = Utils.castView(view, R.id.tv_done_upload_photo, "field 'tvDoneUploadPhoto'", TextView.class);
    viewDoneUploadPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UploadPhotoActivity target = this.target;
    // A second unbind throws because target was cleared the first time; the listeners are removed
    // so the views no longer call into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhotoUpload = null;
    target.tvDoneUploadPhoto = null;

    viewPhotoUpload.setOnClickListener(null);
    viewPhotoUpload = null;
    viewDoneUploadPhoto.setOnClickListener(null);
    viewDoneUploadPhoto = null;
  }
}
