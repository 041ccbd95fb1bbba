/*
 * Shows each country as a row with its English name and a circular flag image. The row whose item
 * reports itself as selected gets a different background and a check icon.
 */
package com.pelnozo.proo.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.model.TDicCountry;

public class CountryListAdapter extends BaseQuickAdapter<TDicCountry, BaseViewHolder> {

    public CountryListAdapter() {
        super(R.layout.item_select_country);
    }

    @Override
    protected void convert(BaseViewHolder helper, TDicCountry item) {

        RelativeLayout ll_root = helper.getView(R.id.ll_root);
        int repid;
        if (item.isSelect()) {
            // setVisible(false) makes the icon invisible but keeps its space, so the row layout
            // does not shift when the selection changes.
            helper.setVisible(R.id.iv_select_icon, true);
            repid = R.drawable.shape_item_country_select_bg;
        } else {
            helper.setVisible(R.id.iv_select_icon, false);
            repid = R.drawable.shape_item_country_bg;
        }

        ll_root.setBackgroundResource(repid);

        helper.setText(R.id.tv_country_name, item.getCountryEnglish());

        ImageView iv_country_img = helper.getView(R.id.iv_country_img);

        MyApplication.imageUtils.displayCircle(iv_country_img, item.getUrl());
    }
}
