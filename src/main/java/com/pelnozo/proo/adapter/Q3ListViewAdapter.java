/*
 * Keeps one chosen answer for a list of questionnaire answers, each row a radio button. The
 * selected index is the only shared state: getView checks the row whose position matches it, and a
 * click stores the new index, redraws every visible row and then tells the listener. The adapter
 * holds the caller's list itself, so getCount and getView see later changes to it.
 */
package com.pelnozo.proo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.pelnozo.proo.R;
import com.pelnozo.proo.listener.PositionListener;
import com.pelnozo.proo.model.RegisterEntity;

import java.util.List;

/**
 * List of a questionnaire question's answers, one of which may be chosen. Choosing an answer marks
 * it alone and reports onPositionChanged(position, 0).
 */
public class Q3ListViewAdapter extends BaseAdapter {

    Context context;
    List<RegisterEntity.RegQuestion2Bean.ListQaAnswerBean> answers;
    /**
     * Index of the chosen answer; -1 matches no position, so no row starts checked.
     */
    private int selected = -1;
    private PositionListener listener;

    public Q3ListViewAdapter(Context context, List<RegisterEntity.RegQuestion2Bean.ListQaAnswerBean> answers) {
        this.context = context;
        this.answers = answers;
    }

    public void setListener(PositionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return answers.size();
    }

    @Override
    public Object getItem(int position) {
        return answers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so an inflated row is only created when none is offered for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_q3_list, parent, false);
        }
        RadioButton radioButton = convertView.findViewById(R.id.rb_q3_answer);
        radioButton.setText(answers.get(position).getContent());
        // Set on every bind, because a recycled row may still show the checked state of the answer
        // it held before.
        radioButton.setChecked(position == selected);
        // A new click listener is attached on each bind, so the one on a recycled row captures the
        // current position and not the old one.
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = position;
                // Redrawing after storing the index unchecks the row checked before, since its
                // getView now finds position != selected.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onPositionChanged(position, 0);
                }
            }
        });
        return convertView;
    }
}
