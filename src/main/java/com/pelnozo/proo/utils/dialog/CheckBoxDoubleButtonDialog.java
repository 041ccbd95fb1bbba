/*
 * Shows a titled list of checkable strings with confirm and cancel buttons, reporting the strings
 * the user checked. newInstance stores the list and listener in fields and the texts in the base
 * arguments; when the base class builds the view, setDialogContentView fills in the texts and
 * attaches MessageAdapter. The adapter keeps a position-to-checked map and appends or removes each
 * toggled string in selectList, which the confirm button hands to the listener before the dialog
 * closes.
 */
package com.pelnozo.proo.utils.dialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnozo.proo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CheckBoxDoubleButtonDialog extends BaseDialogFragment {

    private OnCheckBoxDoubleDialogClickListener mOnDialogClickListener;
    private List<String> mDataList;//存放的数据
    /**
     * Keyed by list position from 0 to size minus 1; each new MessageAdapter creates a fresh map.
     */
    private HashMap<Integer, Boolean> isSelected;//用来记录是否被选中
    /**
     * Kept in the order items were checked, not list order: with data [A, B], checking B then A
     * gives [B, A].
     */
    private List<String> selectList = new ArrayList<>();//用来记录被选中的条目

    public static CheckBoxDoubleButtonDialog newInstance(String title, String positiveText,
                                                         String negativeText, boolean cancelable, List<String> dataList,
                                                         OnCheckBoxDoubleDialogClickListener onDialogClickListener) {
        CheckBoxDoubleButtonDialog dialog = new CheckBoxDoubleButtonDialog();
        dialog.mOnDialogClickListener = onDialogClickListener;
        dialog.mDataList = dataList;
        // The message slot is null because this layout shows a list instead; the list and listener
        // live only in fields, not in the arguments.
        dialog.setArguments(getDialogBundle(title, null, positiveText,
                negativeText, cancelable));
        return dialog;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_checkbox_double_btn;
    }

    @Override
    protected void setDialogContentView(View contentView) {
        TextView title = contentView.findViewById(R.id.dialog_two_btn_title);
        View divider = contentView.findViewById(R.id.dialog_two_btn_divider);
        ListView content = contentView.findViewById(R.id.dialog_two_btn_content);
        Button sure = contentView.findViewById(R.id.dialog_two_btn_sure);
        Button cancel = contentView.findViewById(R.id.dialog_two_btn_cancel);

        // 标题
        String titleStr = getDialogTitle();
        if (!TextUtils.isEmpty(titleStr)) {
            title.setText(titleStr);
        } else {
            title.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        // 内容
        MessageAdapter adpter = new MessageAdapter();
        content.setAdapter(adpter);
        // 确定
        String sureStr = getDialogPositive();
        // An empty or null button text keeps the label defined in the layout.
        if (!TextUtils.isEmpty(sureStr)) {
            sure.setText(sureStr);
        }
        // 取消
        String cancelStr = getDialogNegative();
        if (!TextUtils.isEmpty(cancelStr)) {
            cancel.setText(cancelStr);
        }

        // 确定按键点击
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDialogClickListener != null) {
                    // Passes the selectList field itself and dismisses only afterwards, so the
                    // listener runs while the dialog is still showing.
                    mOnDialogClickListener.onPositiveClick(v, selectList);
                }
                CheckBoxDoubleButtonDialog.this.dismiss();
            }
        });
        // 取消按键点击
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onNegativeClick(v);
                }
                CheckBoxDoubleButtonDialog.this.dismiss();
            }
        });
    }

    public class MessageAdapter extends BaseAdapter {

        public MessageAdapter() {
            // Reads mDataList, so newInstance must have received a non-null list before the view
            // is built.
            isSelected = new HashMap<>();
            // 初始化数据
            initDate();
        }

        /**
         * Marks each position unchecked so that every position has a key before getView and the
         * click handler unbox it.
         */
        private void initDate() {
            for (int i = 0; i < mDataList.size(); i++) {
                getIsSelected().put(i, false);
            }
        }

        @Override
        public int getCount() {
            return mDataList.size();
        }

        public HashMap<Integer, Boolean> getIsSelected() {
            return isSelected;
        }

        @Override
        public Object getItem(int i) {
            return mDataList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            final String name = mDataList.get(position);
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            final MessageAdapter.ViewHolder holder;
            // Recycled rows reuse the holder that ViewHolder's constructor stored as the view's
            // tag.
            if (view == null) {
                view = inflater.inflate(R.layout.item_check_box, null);
                holder = new MessageAdapter.ViewHolder(view);
            } else {
                holder = (MessageAdapter.ViewHolder) view.getTag();
            }
            holder.tv_name.setText(name);
            // Setting a new listener on every call replaces the one left by the row's previous
            // position, so a click toggles the position now shown.
            holder.cb_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The map decides the new state, not the checkbox; the checkbox's own click
                    // has already flipped its displayed state to match.
                    if (isSelected.get(position)) {
                        //点中事件
                        isSelected.put(position, false);
                        setIsSelected(isSelected);
                        // remove deletes the first equal string; with duplicate names, the list
                        // still holds one copy for each checked row.
                        selectList.remove(mDataList.get(position));
                    } else {
                        //当非选中的时候
                        isSelected.put(position, true);
                        setIsSelected(isSelected);
                        selectList.add(mDataList.get(position));
                    }
                }
            });
            holder.cb_dialog.setChecked(getIsSelected().get(position));//每次都要重新设置CheckBox的状态
            return view;
        }

        class ViewHolder {
            @BindView(R.id.cb_dialog_item)
            CheckBox cb_dialog;

            @BindView(R.id.tv_dialog_item)
            TextView tv_name;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
                // The tag lets getView fetch this holder back from a recycled row.
                view.setTag(this);
            }

        }

        /**
         * Replaces the map that getView and the click handlers read from.
         */
        public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
            CheckBoxDoubleButtonDialog.this.isSelected = isSelected;
        }
    }
}
