/*
 * Activity with no presenter and no code of its own beyond what BaseMvpActivity provides.
 */
package com.pelnozo.proo.ui.activity;

import com.pelnozo.proo.base.BasePresenter;
import com.pelnozo.proo.base.BaseMvpActivity;

public class BuyActivity extends BaseMvpActivity {
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
