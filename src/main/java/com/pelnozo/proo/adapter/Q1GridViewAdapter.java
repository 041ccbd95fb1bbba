/*
 * Keeps one ticked flag per answer in checked, sized once from the list in the constructor.
 * getView copies the flag onto a possibly reused CheckBox so that recycled cells show the right
 * state, and each click writes the box's new state back before telling the listener. The listener
 * is optional and can be set at any time.
 */
package com.pelnozo.proo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.pelnozo.proo.R;
import com.pelnozo.proo.listener.PairToggleListener;
import com.pelnozo.proo.model.RegisterEntity;

import java.util.List;

/**
 * Grid of a questionnaire question's answers, any number of which may be ticked. Ticking an answer
 * reports onToggleOn(position, 0, true), unticking it onToggleOff(position, 0, false).
 */
public class Q1GridViewAdapter extends BaseAdapter {

    Context context;
    List<RegisterEntity.RegQuestion2Bean.ListQaAnswerBean> answers;
    /**
     * One flag per answer position, sized to the list at construction.
     */
    private final boolean[] checked;
    private PairToggleListener listener;

    public Q1GridViewAdapter(Context context, List<RegisterEntity.RegQuestion2Bean.ListQaAnswerBean> answers) {
        this.context = context;
        this.answers = answers;
        this.checked = new boolean[answers.size()];
    }

    public void setListener(PairToggleListener listener) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_q1_grid, parent, false);
        }
        final CheckBox checkBox = convertView.findViewById(R.id.cb_q1_answer);
        checkBox.setText(answers.get(position).getContent());
        // setChecked does not fire the click listener, so rebinding a cell reports no toggle.
        checkBox.setChecked(checked[position]);
        // A new listener on each bind replaces the old one, so a reused box reports its current
        // position.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click has already toggled the box, so isChecked holds the new state.
                // Example: unticking answer 2 sets checked[2] to false and calls onToggleOff(2, 0,
                // false).
                checked[position] = checkBox.isChecked();
                if (listener == null) {
                    // With no listener set, only the flag is updated.
                    return;
                }
                if (checked[position]) {
                    listener.onToggleOn(position, 0, true);
                } else {
                    listener.onToggleOff(position, 0, false);
                }
            }
        });
        return convertView;
    }
}
