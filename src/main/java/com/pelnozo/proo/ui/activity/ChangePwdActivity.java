/*
 * One screen for two account tasks, chosen by the "type" intent extra: "1" shows the password form
 * and "2" shows the e-mail form. Any other value leaves both layouts as the layout file sets them,
 * and the done button then does nothing. The done button checks the fields and calls
 * BondEmailPresenter, which reports back through the BondEmailPasswordCallback methods. A
 * successful result stores the new password or e-mail in MyApplication.preferences and closes the
 * screen.
 */
package com.pelnozo.proo.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.base.BaseMvpActivity;
import com.pelnozo.proo.model.BaseModel;
import com.pelnozo.proo.model.BondEmailBean;
import com.pelnozo.proo.model.PlatformInfoXml;
import com.pelnozo.proo.presenter.BondEmailPresenter;
import com.pelnozo.proo.utils.ToastUtil;
import com.pelnozo.proo.utils.ToastUtils;
import com.pelnozo.proo.view.BondEmailPasswordCallback;
import com.zhy.autolayout.AutoRelativeLayout;

public class ChangePwdActivity extends BaseMvpActivity<BondEmailPresenter> implements BondEmailPasswordCallback {
    @BindView(R.id.et_ori_pwd)
    EditText oldPsw;
    @BindView(R.id.et_new_pwd)
    EditText newPsw;
    @BindView(R.id.tv_done_pwd)
    TextView tv_done_pwd;
    @BindView(R.id.iv_back_pwd)
    ImageView iv_back_pwd;
    Unbinder unbinder;
    @BindView(R.id.arl_password)
    AutoRelativeLayout arl_password;
    @BindView(R.id.arl_email)
    AutoRelativeLayout arl_email;
    @BindView(R.id.et_input_mail)
    EditText et_input_mail;
    @BindView(R.id.et_re_input_mail)
    EditText et_re_input_mail;
    @BindView(R.id.tv_title_pwd)
    TextView tv_title_pwd;

    /**
     * Filled from the fields when done is pressed. changePswSuccess saves newPassWord and
     * bondEmailSuccess saves email, so these must hold the last submitted values.
     */
    private String oldPassWord;
    private String newPassWord;
    private String type;
    private String email;
    private String reemail;

    @Override
    protected BondEmailPresenter createPresenter() {
        return new BondEmailPresenter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        unbinder = ButterKnife.bind(this);
        // Read once here; both the visible form and the done handler depend on it. For example,
        // type "2" hides arl_password and shows arl_email.
        type = getIntent().getStringExtra("type");
        if ("1".equals(type)) {
            arl_password.setVisibility(View.VISIBLE);
            arl_email.setVisibility(View.GONE);
            tv_title_pwd.setText("Change Password");
        } else if ("2".equals(type)) {
            arl_password.setVisibility(View.GONE);
            arl_email.setVisibility(View.VISIBLE);
            tv_title_pwd.setText("Set E-mail Account");
        }
        iv_back_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangePwdActivity.this.finish();
            }
        });
        // Pre-fills the current-password field with the stored password, so the user normally only
        // types the new one.
        oldPsw.setText(MyApplication.preferences.getPassword());
        tv_done_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(type)) {
                    oldPassWord = oldPsw.getText().toString();
                    newPassWord = newPsw.getText().toString();
                    // Both fields must be non-empty, or a toast is shown and no request is sent.
                    // The password fields are not trimmed, unlike the e-mail fields.
                    if (!TextUtils.isEmpty(oldPassWord) && !TextUtils.isEmpty(newPassWord)) {
                        mvpPresenter.changePassword(PlatformInfoXml.getPlatformJsonString(), oldPassWord, newPassWord);
                    }else {
                        ToastUtil.showToast(ChangePwdActivity.this,"Text cannot be empty",1);
                    }
                } else if ("2".equals(type)) {
                    email = et_input_mail.getText().toString().trim();
                    reemail = et_re_input_mail.getText().toString().trim();
                    if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(reemail)) {
                        if (email.equals(reemail)) {
                            mvpPresenter.bondEmail(PlatformInfoXml.getPlatformJsonString(), email);
                        } else {
                            ToastUtils.showShort("Inconsistencies in mailboxes！");
                        }
                    }else {
                        ToastUtil.showToast(ChangePwdActivity.this,"Text cannot be empty",1);
                    }
                }
            }
        });

    }


    @Override
    public void changePswSuccess(BaseModel model) {
        // Only an isSucceed value of "1" saves the password and closes the screen. Any other value
        // leaves the screen open with no message.
        if (model.getIsSucceed().equals("1")) {
            ToastUtil.showToast(ChangePwdActivity.this,"Successfully Set！", 0);
            MyApplication.preferences.setPassword(newPassWord);
            ChangePwdActivity.this.finish();
        }

    }

    /**
     * A failed password change shows nothing to the user.
     */
    @Override
    public void changePswSFail(String message) {

    }

    @Override
    public void bondEmailSuccess(BondEmailBean model) {
        // A null result is ignored, and a result other than "1" shows the model's own message.
        if (null != model) {
            if (model.getIsSucceed().equals("1")) {
                ToastUtils.showShort("Successfully Set！");
                MyApplication.preferences.setEmail(email);
                ChangePwdActivity.this.finish();
            } else {
                ToastUtils.showShort(model.getMsg());
            }
        }
    }

    @Override
    public void bondEmailFail(String message) {
        // Shows the failure message as a short toast.
        ToastUtils.showShort(message);
    }
}
