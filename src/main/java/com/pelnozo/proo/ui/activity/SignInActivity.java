/*
 * Shows the entry screen that offers sign-up or log-in. It also turns two phrases in a description
 * text into links that open agreement pages in CommonWebActivity. When the text is non-empty,
 * initView wires the two buttons and builds the spans. The phrases it searches for depend on
 * PlatformInfoXml.getKeyFid(): "10500" selects two-character Chinese markers, and any other value
 * selects English words. The activity is registered with EventBus from onCreate to onDestroy and
 * closes itself when a FinishSplashActivity event arrives.
 */
package com.pelnozo.proo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.base.BaseMvpActivity;
import com.pelnozo.proo.base.BasePresenter;
import com.pelnozo.proo.event.FinishSplashActivity;
import com.pelnozo.proo.model.PlatformInfoXml;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SignInActivity extends BaseMvpActivity implements View.OnClickListener {
  Unbinder unbinder;

  @BindView(R.id.tv_desc_sign_in)
  TextView tvDescRegister;
  @BindView(R.id.tv_sign_up)
  TextView sign_up;
  @BindView(R.id.tv_login_in)
  TextView login_in;

  @Override
  protected BasePresenter createPresenter() {
    // Returns null because this screen makes no presenter calls.
    return null;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sign_in);
    // Binding must come before initView, which reads the bound TextViews right away.
    unbinder = ButterKnife.bind(this);
    initView();
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  private void initView() {
    sign_up.setOnClickListener(this);
    login_in.setOnClickListener(this);
    String mPrivate = tvDescRegister.getText().toString();
    // Spans are built only when the layout's description text is non-empty.
    if (!TextUtils.isEmpty(mPrivate) && mPrivate.length() > 0) {
      SpannableStringBuilder spannableString;

      // Choosing the branch by this id decides which marker words must appear in the description
      // text.
      if(PlatformInfoXml.getKeyFid().equals("10500")) {
        spannableString = new SpannableStringBuilder(mPrivate);
        // The link runs from the start of "服务" through the end of "条款", where +2 is that marker's
        // length. Both markers must be present in this order or the span range is invalid.
        spannableString.setSpan(new ClickableSpan() {
          @Override
          public void onClick(View widget) {
            Intent intent = new Intent(SignInActivity.this, CommonWebActivity.class);
            intent.putExtra("url",getString(R.string.user_agreement_connet));
            intent.putExtra("title",getString(R.string.user_agreement));
            startActivity(intent);
          }
          @Override
          public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Calling super first keeps the default link styling. Only the color is then replaced
            // with colorAccent.
            ds.setColor(getResources().getColor(R.color.colorAccent));
          }
        }, mPrivate.indexOf("服务"), mPrivate.indexOf("条款") + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // lastIndexOf picks the final occurrence of the privacy markers, so an earlier mention of
        // them stays plain text.
        spannableString.setSpan(new ClickableSpan() {
          @Override
          public void onClick(View widget) {
            Intent intent = new Intent(SignInActivity.this, CommonWebActivity.class);
            intent.putExtra("url",getString(R.string.privacy_agreement_connet));
            intent.putExtra("title",getString(R.string.privacy_agreement));
            startActivity(intent);

          }

          @Override
          public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.colorAccent));
          }
        }, mPrivate.lastIndexOf("隐私"), mPrivate.lastIndexOf("政策") + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Without a LinkMovementMethod the TextView does not pass taps to its ClickableSpans.
        tvDescRegister.setMovementMethod(new LinkMovementMethod());
        tvDescRegister.setText(spannableString);
      }else{
        spannableString = new SpannableStringBuilder(mPrivate);
        // The offsets +7 and +6 below are the lengths of "Service" and "policy". For "Agree to
        // Terms of Service and Privacy policy", "Terms" is at 9 and "Service" at 18, so 9–25 links
        // "Terms of Service". "Privacy" is at 30 and "policy" at 38, so 30–44 links "Privacy
        // policy".
        spannableString.setSpan(new ClickableSpan() {
          @Override
          public void onClick(View widget) {
            Intent intent = new Intent(SignInActivity.this, CommonWebActivity.class);
            intent.putExtra("url",getString(R.string.user_agreement_connet));
            intent.putExtra("title",getString(R.string.user_agreement));
            startActivity(intent);
          }
          @Override
          public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.colorAccent));
          }
        }, mPrivate.indexOf("Terms"), mPrivate.indexOf("Service") + 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
          @Override
          public void onClick(View widget) {
            Intent intent = new Intent(SignInActivity.this, CommonWebActivity.class);
            intent.putExtra("url",getString(R.string.privacy_agreement_connet));
            intent.putExtra("title",getString(R.string.privacy_agreement));
            startActivity(intent);
          }

          @Override
          public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.colorAccent));
          }
        }, mPrivate.lastIndexOf("Privacy"), mPrivate.lastIndexOf("policy") + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvDescRegister.setMovementMethod(new LinkMovementMethod());
        tvDescRegister.setText(spannableString);
      }
    }
  }

  @Override
  public void onClick(View v) {

    // Dispatches by view id because both buttons share this activity as their listener.
    switch (v.getId()) {
      case R.id.tv_sign_up:
        // Passes this activity to MyApplication.registerActivity with the tag "sign" before
        // opening country selection; the log-in path skips this.
        MyApplication.registerActivity(this,"sign");
        startActivity(new Intent(SignInActivity.this, SelectCountryActivity.class));
        break;
      case R.id.tv_login_in:
        startActivity(new Intent(SignInActivity.this, LoginActivity.class));
        break;
    }
  }

  /**
   * Closes this screen whenever another screen posts FinishSplashActivity, which is how the
   * sign-in flow removes it from the back stack.
   */
  @Subscribe
  public void finishEvent(FinishSplashActivity event) {
    finish();
  }

}
