/*
 * ButterKnife binding for CommonWebActivity. The constructor resolves six ids in the source view
 * into the activity's fields, and unbind nulls them again. CommonWebActivity does not keep the
 * Unbinder that ButterKnife.bind returns.
 */
package com.pelnozo.proo.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;

public class CommonWebActivity_ViewBinding implements Unbinder {
  private CommonWebActivity target;

  /**
   * Each lookup throws if its id is absent or the view is not the stated type, and names the field
   * in the message.
   */
  public CommonWebActivity_ViewBinding(CommonWebActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_web_tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.common_web_iv_left, "field 'mIvLeft'", ImageView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.common_web_iv_right, "field 'mIvRight'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.web_load_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mBtnBottom = Utils.findRequiredViewAsType(source, R.id.web_bottom, "field 'mBtnBottom'", Button.class);
  }

  @Override
  public void unbind() {
    CommonWebActivity target = this.target;
    // Detects a second unbind, since target is nulled on the first call before the view fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mProgressBar = null;
    target.mWebView = null;
    target.mBtnBottom = null;
  }
}
