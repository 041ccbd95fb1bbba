/*
 * Looks up the pager and the title view by id for PictureShowActivity, and nulls both in unbind. A
 * missing or wrongly typed view makes the lookup throw, and unbinding twice throws
 * IllegalStateException.
 */
package com.pelnozo.proo.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;

public class PictureShowActivity_ViewBinding implements Unbinder {
    private PictureShowActivity target;

    public PictureShowActivity_ViewBinding(PictureShowActivity pictureShowActivity, View view) {
        this.target = pictureShowActivity;
        pictureShowActivity.vp_pic = Utils.findRequiredViewAsType(view, R.id.pic_viewpager, "field 'vp_pic'", ViewPager.class);
        pictureShowActivity.tv_title = Utils.findRequiredViewAsType(view, R.id.pic_title_tv, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
        PictureShowActivity pictureShowActivity = this.target;
        if (pictureShowActivity != null) {
            // Target is cleared first, so a second call reaches the throw.
            this.target = null;
            pictureShowActivity.vp_pic = null;
            pictureShowActivity.tv_title = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
