/*
 * Lists diamond packages and keeps a single selection, using a parallel list of flags, one per
 * package, to mark the picked row. Tapping a row clears every flag, sets its own, redraws all rows
 * with the matching backgrounds, and posts a RefreshDiamondEvent with the package and its position
 * on the default EventBus.
 */
package com.pelnozo.proo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.pelnozo.proo.R;
import com.pelnozo.proo.event.RefreshDiamondEvent;
import com.pelnozo.proo.model.ReplyUse;
import com.pelnozo.proo.weight.recylerview.CommonRecyclerViewAdapter;
import com.pelnozo.proo.weight.recylerview.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DiamondAdapter extends CommonRecyclerViewAdapter<ReplyUse.DictPayEntity> {

    /**
     * Sized to the initial data list in the constructor and indexed by adapter position.
     */
    private final ArrayList<Boolean> isClicks = new ArrayList<>();

    public DiamondAdapter(Context context, int itemLayoutId, List<ReplyUse.DictPayEntity> dataList) {
        super(context, itemLayoutId, dataList);
        for (int i = 0; i < dataList.size(); i++) {
            isClicks.add(false);
        }
    }

    @Override
    protected void convert(int position, RecyclerViewHolder holder, ReplyUse.DictPayEntity dictPayEntity) {

        if (dictPayEntity == null) {
            return;
        }

        // Items whose isvalid is not 1 are hidden and removed while binding.
        if (dictPayEntity.getIsvalid() != 1) {
            holder.getConvertView().setVisibility(View.GONE);
            removeItem(position);
            return;
        } else {
            holder.setText(R.id.tv_diamond_num, dictPayEntity.getServiceName());
            // The price text is the currency tag followed directly by the price; for example, a
            // tag of $ and a price of 4.99 give $4.99.
            holder.setText(R.id.tv_diamond_price, TextUtils.concat(dictPayEntity.getCurrencyTag(), String.valueOf(dictPayEntity.getPrice())).toString());

            LinearLayout ll_item = holder.getView(R.id.ll_item);
            int repid;
            if (isClicks.get(position)) {
                repid = R.drawable.shape_diamond_item_select;
            } else {
                repid = R.drawable.shape_diamond_item_bg;
            }
            ll_item.setBackgroundResource(repid);

            // The lambda captures the position from this bind, so the flag update and the event
            // both use that position.
            ll_item.setOnClickListener(v -> {
                for (int i = 0; i < isClicks.size(); i++) {
                    isClicks.set(i, false);
                }

                isClicks.set(position, true);
                notifyDataSetChanged();

                EventBus.getDefault().post(new RefreshDiamondEvent(dictPayEntity, position));
            });
        }

    }

}
