/*
 * Provides static helpers that build or show dialogs and keep no state between calls. Each show
 * method creates a dialog fragment through its newInstance factory, passing on the caller's texts,
 * outside-cancel flag and listener. It then shows the fragment on the given FragmentManager under
 * a fixed tag. Each get method returns an AlertDialog.Builder that is already filled in, and the
 * caller must still create and show it.
 */
package com.pelnozo.proo.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.pelnozo.proo.R;
import com.pelnozo.proo.utils.dialog.CheckBoxDoubleButtonDialog;
import com.pelnozo.proo.utils.dialog.DoubleButtonDialog;
import com.pelnozo.proo.utils.dialog.EditDoubleButtonDialog;
import com.pelnozo.proo.utils.dialog.EditNickNameDialog;
import com.pelnozo.proo.utils.dialog.OnCheckBoxDoubleDialogClickListener;
import com.pelnozo.proo.utils.dialog.OnDoubleDialogClickListener;
import com.pelnozo.proo.utils.dialog.OnEditNickNameDialogClickListener;
import com.pelnozo.proo.utils.dialog.OneWheelDialog;
import com.pelnozo.proo.utils.dialog.SingleWheelDialog;

import java.util.List;

public class DialogUtil {
	/**
	 * Four show methods use this same tag, so looking up a fragment by tag cannot tell which of
	 * those dialogs is on screen.
	 */
	private static final String TAG_DOUBLE_BUTTON = "doubleBtnDialog";
	private static final String TAG_SINGLE_WHEEL = "singleWheelDialog";

	/**
	 * Both builder methods below start from this, with the default theme of the given context.
	 */
	public static AlertDialog.Builder getDialog(Context mContext) {
		return new AlertDialog.Builder(mContext);
	}

	public static void showDoubleBtnDialog(FragmentManager fragment, String title,
			String content, String btn1, String btn2, boolean outSideCancel,
			OnDoubleDialogClickListener listener) {
		DoubleButtonDialog btnDialog = DoubleButtonDialog.newInstance(title,
				content, btn1, btn2, outSideCancel, listener);
		btnDialog.show(fragment, TAG_DOUBLE_BUTTON);
	}

	public static void showEditDoubleBtnDialog(FragmentManager fragment, String title,
											   String edittext, String btn1, String btn2, boolean outSideCancel,
											   OnEditNickNameDialogClickListener listener) {
		EditDoubleButtonDialog btnDialog = EditDoubleButtonDialog.newInstance(title,
				edittext, btn1, btn2, outSideCancel, listener);
		btnDialog.show(fragment, TAG_DOUBLE_BUTTON);

	}

	public static void showCheckBoxDoubleBtnDialog(FragmentManager fragment,String title,
												   String content, String btn1,boolean outSideCancel,List<String> checkContent,
												   OnCheckBoxDoubleDialogClickListener listener) {
		// Unlike the other two-button helpers, this one takes a single button text plus the list
		// of checkbox labels.
		CheckBoxDoubleButtonDialog btnDialog = CheckBoxDoubleButtonDialog.newInstance(title, content, btn1,outSideCancel,checkContent,listener);
		btnDialog.show(fragment, TAG_DOUBLE_BUTTON);
	}

	public static void showEditDialog(FragmentManager fragment,String title,String content,String btn1,String btn2,boolean outSideCancel,
			OnEditNickNameDialogClickListener listener) {
		EditNickNameDialog dialog = EditNickNameDialog.newInstance(title, content,btn1,btn2, outSideCancel, listener);
		dialog.show(fragment, TAG_DOUBLE_BUTTON);
	}

	public static void showSingleWheelDialog(FragmentManager fragment, List<String> content,
			int currentIndex, String title, String leftbtn, String rightbtn,
			boolean outSideCancel, OneWheelDialog.OnOneWheelDialogClickListener onBtnClickListener) {
		// currentIndex, the initially selected entry of content, is passed on unchanged together
		// with the list.
		SingleWheelDialog swDialog = SingleWheelDialog.newInstance(content,
				currentIndex, title, leftbtn, rightbtn, outSideCancel,
				onBtnClickListener);
		swDialog.show(fragment, TAG_SINGLE_WHEEL);
	}
	
	/**
	 * 提示是否退出登录的Dialog对象
	 * 
	 */
	public static AlertDialog.Builder getConfirmDialog(Context context,
			DialogInterface.OnClickListener positive,
			DialogInterface.OnClickListener negative) {
		// Only the message and two buttons are set, with no title.
		AlertDialog.Builder ad = DialogUtil.getDialog(context);

		ad.setMessage("Wait！Are you sure？\n"
				+ "You won't know when anyone sends you a Hello, shares a photo or video if you log out now."
				+ "What about having a glance at Moment instead？\n");
		// The caller's negative listener goes on Cancel in the positive slot, and the positive
		// listener goes on Log out in the negative slot. The listener names therefore follow the
		// meaning of the choice rather than the button slot.
		ad.setPositiveButton("Cancel",negative);
		ad.setNegativeButton("Log out",positive);

		// The builder is returned unshown, so the caller must call create() or show() on it.
		return ad;
	}

	public static AlertDialog.Builder getContactUsDialog(Context context,
			DialogInterface.OnClickListener positive) {
		AlertDialog.Builder ad = DialogUtil.getDialog(context);
		// The title comes from a string resource and the message is fixed text. The only button is
		// given a null listener, so tapping it just closes the dialog.
		ad.setTitle(R.string.contact_us);
		ad.setMessage("support@mail.example");
		ad.setNegativeButton(R.string.done_dismiss, null);
		return ad;
	}
}
