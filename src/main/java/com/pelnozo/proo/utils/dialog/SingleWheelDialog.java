/*
 * A concrete one-wheel dialog fed from a list of strings. newInstance stores the list, starting
 * index and callback in fields, and passes the title and button labels, with no message, to
 * getDialogBundle. The parent then pulls the list and the callback back through setWheelView and
 * setOnDialogClickListener.
 */
package com.pelnozo.proo.utils.dialog;

import android.os.Bundle;

import com.pelnozo.proo.utils.WheelView;

import java.util.List;

/**
 * 类描述：单列弹出框
 */

public class SingleWheelDialog extends OneWheelDialog {

    private OnOneWheelDialogClickListener mOnDialogClickListener;
    private List<String> mDataList;
    private int mDefaultIndex = 0;

    public static SingleWheelDialog newInstance(List<String> dataList,
                                                int defaultIndex,
                                                String title,
                                                String positiveStr,
                                                String negativeStr,
                                                boolean isCancle,
                                                OnOneWheelDialogClickListener dialogClickListener) {
        SingleWheelDialog dialog = new SingleWheelDialog();
        dialog.mOnDialogClickListener = dialogClickListener;
        dialog.mDataList = dataList;
        dialog.mDefaultIndex = defaultIndex;
        Bundle bundle = getDialogBundle(title, null, positiveStr, negativeStr, isCancle);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected OnOneWheelDialogClickListener setOnDialogClickListener() {
        // Returns the callback given to newInstance; it stays null if none was passed.
        return mOnDialogClickListener;
    }

    @Override
    protected void setWheelView(WheelView wheelView) {
        wheelView.setData(mDataList);
        // A negative index is clamped, so -1 becomes 0, and the clamp also rewrites the field. An
        // index past the end of the list is passed on unchanged.
        if (mDefaultIndex < 0) {
            mDefaultIndex = 0;
        }
        wheelView.setDefaultIndex(mDefaultIndex);
    }
}
