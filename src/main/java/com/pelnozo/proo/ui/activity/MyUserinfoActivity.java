/*
 * Shows the signed-in user's guid and account, both read from MyApplication.preferences, under a
 * fixed title with the "more" icon hidden. Tapping the password row opens ChangePwdActivity with a
 * "type" extra of "1". There is no presenter.
 */
package com.pelnozo.proo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.base.BaseMvpActivity;
import com.pelnozo.proo.base.BasePresenter;

public class MyUserinfoActivity extends BaseMvpActivity {

    Unbinder unbinder;
    @BindView(R.id.tv_title_item)
    TextView title;
    @BindView(R.id.iv_more_item)
    ImageView more;
    @BindView(R.id.iv_back_item)
    ImageView back;
    @BindView(R.id.tv_user_id)
    TextView userId;
    @BindView(R.id.tv_account_id)
    TextView accountId;
    @BindView(R.id.tv_password)
    TextView tv_psw;

    private void initView() {

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUserinfoActivity.this.finish();
            }
        });

        title.setText("User Information");

        more.setVisibility(View.GONE);

        // Both values are read once during setup, so a preference that changes while the screen is
        // open is not shown until it is created again.
        userId.setText(MyApplication.preferences.getGuid());
        accountId.setText(MyApplication.preferences.getAccount());

        tv_psw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyUserinfoActivity.this, ChangePwdActivity.class);
                // ChangePwdActivity receives the type as the string "1", not as a number.
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });

    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen makes no requests, so no presenter is created.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_userinfo);
        // Binding has to come after setContentView and before initView, which sets text and
        // listeners on the bound fields.
        unbinder = ButterKnife.bind(this);
        initView();
    }
}
