/*
 * Fills the view fields of a WhoCanViewActivity from a source view and clears them again on
 * unbind. The constructor looks up eighteen views by resource id, each one required, so a layout
 * that lacks any of them makes construction fail. unbind releases the activity and nulls the same
 * eighteen fields, and a second call throws.
 */
package com.pelnozo.proo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;

public class WhoCanViewActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; the null check in unbind relies on this to reject a repeated call.
     */
    private WhoCanViewActivity target;

    public WhoCanViewActivity_ViewBinding(WhoCanViewActivity target, View source) {
        this.target = target;

        // These lines pair fields with ids, which do not always match by name: iv_friend comes
        // from iv_friends, iv_back from iv_back_who_view and submit from tv_submit_publish. A
        // missing id or a view of another class makes ButterKnife's findRequiredViewAsType throw,
        // with the quoted field name in the message.
        target.iv_public = Utils.findRequiredViewAsType(source, R.id.iv_public, "field 'iv_public'", ImageView.class);
        target.iv_follow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'iv_follow'", ImageView.class);
        target.iv_friend = Utils.findRequiredViewAsType(source, R.id.iv_friends, "field 'iv_friend'", ImageView.class);
        target.iv_secret = Utils.findRequiredViewAsType(source, R.id.iv_secret, "field 'iv_secret'", ImageView.class);
        target.tv_public = Utils.findRequiredViewAsType(source, R.id.tv_public, "field 'tv_public'", TextView.class);
        target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
        target.tv_friend = Utils.findRequiredViewAsType(source, R.id.tv_friend, "field 'tv_friend'", TextView.class);
        target.tv_secret = Utils.findRequiredViewAsType(source, R.id.tv_secret, "field 'tv_secret'", TextView.class);
        target.tv_public_de = Utils.findRequiredViewAsType(source, R.id.tv_public_de, "field 'tv_public_de'", TextView.class);
        target.tv_follow_de = Utils.findRequiredViewAsType(source, R.id.tv_follow_de, "field 'tv_follow_de'", TextView.class);
        target.tv_friend_de = Utils.findRequiredViewAsType(source, R.id.tv_friend_de, "field 'tv_friend_de'", TextView.class);
        target.tv_secret_de = Utils.findRequiredViewAsType(source, R.id.tv_secret_de, "field 'tv_secret_de'", TextView.class);
        target.rl_public = Utils.findRequiredViewAsType(source, R.id.rl_public, "field 'rl_public'", RelativeLayout.class);
        target.rl_friends = Utils.findRequiredViewAsType(source, R.id.rl_friends, "field 'rl_friends'", RelativeLayout.class);
        target.rl_follow = Utils.findRequiredViewAsType(source, R.id.rl_follow, "field 'rl_follow'", RelativeLayout.class);
        target.rl_secret = Utils.findRequiredViewAsType(source, R.id.rl_secret, "field 'rl_secret'", RelativeLayout.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back_who_view, "field 'iv_back'", ImageView.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.tv_submit_publish, "field 'submit'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field cleared before the views are nulled, so a
        // repeated unbind throws IllegalStateException at the check instead of running twice.
        WhoCanViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Any activity code that reads these view fields after this point sees null.
        target.iv_public = null;
        target.iv_follow = null;
        target.iv_friend = null;
        target.iv_secret = null;
        target.tv_public = null;
        target.tv_follow = null;
        target.tv_friend = null;
        target.tv_secret = null;
        target.tv_public_de = null;
        target.tv_follow_de = null;
        target.tv_friend_de = null;
        target.tv_secret_de = null;
        target.rl_public = null;
        target.rl_friends = null;
        target.rl_follow = null;
        target.rl_secret = null;
        target.iv_back = null;
        target.submit = null;
    }
}
