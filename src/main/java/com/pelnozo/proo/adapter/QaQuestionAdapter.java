package com.pelnozo.proo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnozo.proo.R;
import com.pelnozo.proo.model.QaAnswer;

import java.util.List;

/**
 * The answers a chat question offers, one row each; a tap on a row goes to the item click listener.
 */
public class QaQuestionAdapter extends BaseQuickAdapter<QaAnswer, BaseViewHolder> {

    public QaQuestionAdapter(int layoutResId, List<QaAnswer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QaAnswer item) {
        helper.setText(R.id.tv_qa_answer, item.getContent());
    }
}
