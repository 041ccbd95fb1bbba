/*
 * Wires each view field of PublishRestaurantActivity to the view with the matching id inside the
 * source view, and unbind later sets those same fields back to null. The constructor must run
 * before the activity touches any of these fields. unbind works once per binding.
 */
package com.pelnozo.proo.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;

public class PublishRestaurantActivity_ViewBinding implements Unbinder {
  private PublishRestaurantActivity target;

  /**
   * Looks up each field by id and casts it to the declared widget type; the quoted field name is
   * used in the error when a view is missing.
   */
  public PublishRestaurantActivity_ViewBinding(PublishRestaurantActivity target, View source) {
    this.target = target;

    target.location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'location'", TextView.class);
    target.time_sport = Utils.findRequiredViewAsType(source, R.id.tv_time_sport, "field 'time_sport'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.tv_submit_add_date, "field 'submit'", TextView.class);
    target.iv_sport = Utils.findRequiredViewAsType(source, R.id.iv_sport, "field 'iv_sport'", ImageView.class);
    target.tv_add_sport = Utils.findRequiredViewAsType(source, R.id.tv_add_sport, "field 'tv_add_sport'", TextView.class);
    // The id here is et_publish_sport while the field is et_content, so renaming either one means
    // changing this line too.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_publish_sport, "field 'et_content'", EditText.class
    );
    target.by_dutch = Utils.findRequiredViewAsType(source, R.id.rb_dutch, "field 'by_dutch'", RadioButton.class);
    target.by_man = Utils.findRequiredViewAsType(source, R.id.rb_byman, "field 'by_man'", RadioButton.class);
    target.by_woman = Utils.findRequiredViewAsType(source, R.id.rb_bywoman, "field 'by_woman'", RadioButton.class);
    target.rb_male = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rb_male'", RadioButton.class);
    target.rb_female = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rb_female'", RadioButton.class);
    target.rb_any = Utils.findRequiredViewAsType(source, R.id.rb_any, "field 'rb_any'", RadioButton.class);
    target.iv_back_publish_dating = Utils.findRequiredViewAsType(source, R.id.iv_back_publish_dating, "field 'iv_back_publish_dating'", ImageView.class
    );
  }

  @Override
  public void unbind() {
    PublishRestaurantActivity target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer holds the
    // activity.
    this.target = null;

    target.location = null;
    target.time_sport = null;
    target.submit = null;
    target.iv_sport = null;
    target.tv_add_sport = null;
    target.et_content = null;
    target.by_dutch = null;
    target.by_man = null;
    target.by_woman = null;
    target.rb_male = null;
    target.rb_female = null;
    target.rb_any = null;
    target.iv_back_publish_dating = null;
  }
}
