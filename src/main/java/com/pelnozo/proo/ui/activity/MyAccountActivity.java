/*
 * Views are bound by ButterKnife in onCreate and unbound in onDestroy. The text is filled in
 * onResume rather than onCreate, and clicks from all three bound views go to the one onClick
 * switch.
 */
package com.pelnozo.proo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;

/**
 * Account screen opened from the settings. It shows the stored user id, account and e-mail, and
 * opens ChangePwdActivity with type "1" to change the password or "2" to set the e-mail.
 */
public class MyAccountActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.tv_password)
    TextView change_psw;
    @BindView(R.id.tv_user_id)
    TextView tv_user_id;
    @BindView(R.id.tv_account_id)
    TextView tv_account_id;
    @BindView(R.id.iv_back_item)
    ImageView iv_back_item;
    @BindView(R.id.tv_email)
    TextView tv_email;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        // Binding must run before the listeners are set, since the fields are null until then.
        unbinder = ButterKnife.bind(this);
        change_psw.setOnClickListener(this);
        tv_email.setOnClickListener(this);
        iv_back_item.setOnClickListener(this);
    }

    /**
     * Filled on every resume, so a password or e-mail set in ChangePwdActivity shows on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tv_user_id.setText(MyApplication.preferences.getGuid());
        tv_account_id.setText(MyApplication.preferences.getAccount());
        String email = MyApplication.preferences.getEmail();
        // A null or empty stored e-mail shows the prompt text instead, so the same row serves both
        // for setting and for showing the address.
        tv_email.setText(TextUtils.isEmpty(email) ? "Set E-mail Account" : email);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Both rows open the same screen, and only the type string tells them apart.
        switch (v.getId()) {
            case R.id.tv_password:
                intent = new Intent(this, ChangePwdActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.tv_email:
                intent = new Intent(this, ChangePwdActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.iv_back_item:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbound after super.onDestroy; the bound view fields are not used after this point.
        unbinder.unbind();
    }
}
