/*
 * Signs the user in with an account and a password, prefilled from the stored values when they
 * exist. Tapping the login text checks both fields, copies them into the account and password
 * fields, and passes them to LoginPresenter. The reply arrives in loginSuccess or loginFail. On
 * success the user info is saved through MyApplication, MainActivity starts and this screen
 * closes, so pressing back does not return to login.
 */
package com.pelnozo.proo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.base.BaseMvpActivity;
import com.pelnozo.proo.model.PlatformInfoXml;
import com.pelnozo.proo.model.UserInfo;
import com.pelnozo.proo.presenter.LoginPresenter;
import com.pelnozo.proo.utils.StringUtils;
import com.pelnozo.proo.utils.ToastUtil;
import com.pelnozo.proo.utils.ToastUtils;
import com.pelnozo.proo.view.LoginCallback;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements View.OnClickListener, LoginCallback {

    @BindView(R.id.iv_back)
    ImageView back;

    @BindView(R.id.tv_login_in_login)
    TextView login;

    @BindView(R.id.et_account)
    EditText et_account;

    @BindView(R.id.et_password_login)
    EditText et_password;

    Unbinder unbinder;

    /**
     * Hold the last checked input. login sends these values, so isEmptyPhoneOrPwd must refresh
     * them before each request.
     */
    private String account;
    private String password;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        unbinder = ButterKnife.bind(this);

        //设置
        initView();

    }

    private void initView() {

        Log.e("AAAAAA","------="+MyApplication.preferences.getAccount());

        if (  !TextUtils.isEmpty(MyApplication.preferences.getAccount()))
        et_account.setText(MyApplication.preferences.getAccount());

        if (  !TextUtils.isEmpty(MyApplication.preferences.getPassword()))
        et_password.setText(MyApplication.preferences.getPassword());

        // These early copies are overwritten by isEmptyPhoneOrPwd before any request goes out.
        account = et_account.getText().toString();
        password = et_password.getText().toString();

        back.setOnClickListener(this);
        login.setOnClickListener(this);
    }

    private void login() {

        // Stops on a blank field. The check also refreshes account and password from the current
        // text, so edits made after startup are the ones sent.
        if (isEmptyPhoneOrPwd()) {
            return;
        }


        // The trailing arguments are the same for every login.
        mvpPresenter.login(PlatformInfoXml.getPlatformJsonString(), account, password, 1, "1", 0);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * Shows a toast and returns true for the first field that StringUtils.isSpace rejects,
     * checking the account before the password. Only when both fields pass does it update the
     * cached values.
     */
    public boolean isEmptyPhoneOrPwd() {
        //空格的字符串
        if (StringUtils.isSpace(et_account.getText().toString())) {
            ToastUtil.showToast(mContext, R.string.fill_in_the_account_name, Toast.LENGTH_SHORT);
            return true;
        } else if (StringUtils.isSpace(et_password.getText().toString())) {
            ToastUtil.showToast(mContext, R.string.fill_in_the_password, Toast.LENGTH_SHORT);
            return true;
        }
        account = et_account.getText().toString();
        password = et_password.getText().toString();
        return false;
    }

    @Override
    public void loginSuccess(UserInfo baseModel) {

       //判断是否成功
        if (  baseModel.isSuccess()){//跳转到首页面
            MyApplication.saveUserInfo(baseModel);
            startActivity(new Intent(this,MainActivity.class));
            ToastUtil.showToast(this, R.string.login_successful, Toast.LENGTH_SHORT);
            finish();
        }else{
            ToastUtil.showToast(this, R.string.login_failed, Toast.LENGTH_SHORT);
        }

    }

    @Override
    public void loginFail(String message) {
        // On a transport failure the raw message is shown in a long toast.
        ToastUtils.showLong("登陆失败==="+message);
    }

    @Override
    public void onClick(View view) {
        // One listener serves both the back view and the login view, told apart by id.
        switch (view.getId()) {
            case R.id.iv_back://关闭
                finish();
                break;
            case R.id.tv_login_in_login:
                    login();
                break;
        }
    }
}
