/*
 * Settings screen for shake, ringing and a disturb flag, plus links to account info and contact
 * details, and an account reset behind a passphrase dialog. initView wires one click listener for
 * every view, shows the app version, and loads the three flags from MyApplication.preferences.
 * Each toggle flips its field, its view's selected state and the stored preference. Shake and
 * ringing also update MyApplication.apolloClient, subject to the stored ring mode. The reset
 * clears preferences, logs out the client, starts SplashActivity and finishes registered
 * activities.
 */
package com.pelnozo.proo.ui.activity;

import android.content.DialogInterface;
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
import com.pelnozo.proo.utils.DialogUtil;
import com.pelnozo.proo.utils.VersionUtil;
import com.pelnozo.proo.utils.dialog.OnEditNickNameDialogClickListener;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.tv_switch_account)
    TextView tv_switch_account;
    @BindView(R.id.iv_back_setting)
    ImageView iv_back_setting;
    @BindView(R.id.tv_user_setting)
    TextView userInfo;
    @BindView(R.id.tv_us_setting)
    TextView aboutAs;
    @BindView(R.id.tv_version_setting)
    TextView version;
    @BindView(R.id.tv_version_num)
    TextView tv_version_num;
    @BindView(R.id.iv_shake_setting)
    ImageView ivShakeSetting;
    @BindView(R.id.iv_ringing_setting)
    ImageView ivRingingSetting;
    @BindView(R.id.iv_disturb)
    ImageView mDisturb;
    Unbinder unbinder;

    /**
     * These mirror the stored preferences once initView has run. A view is selected when its flag
     * is off, so selected means disabled.
     */
    private boolean isShake = true;
    private boolean isRinging = true;
    private boolean isDisturb = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        userInfo.setOnClickListener(this);
        aboutAs.setOnClickListener(this);
        version.setOnClickListener(this);
        ivRingingSetting.setOnClickListener(this);
        ivShakeSetting.setOnClickListener(this);
        tv_switch_account.setOnClickListener(this);
        iv_back_setting.setOnClickListener(this);
        mDisturb.setOnClickListener(this);

        String version = VersionUtil.getVersion(this);
        tv_version_num.setText(version);


        //initialize
        isShake = MyApplication.preferences.getIsShake();
        isRinging = MyApplication.preferences.getIsRinging();
        isDisturb = MyApplication.preferences.getIsDisturb();

        // The flag is inverted for the view: shake enabled leaves the icon unselected.
        if (isShake) {
            ivShakeSetting.setSelected(false);
        } else {
            ivShakeSetting.setSelected(true);
        }
        if (isRinging) {
            ivRingingSetting.setSelected(false);
        } else {
            ivRingingSetting.setSelected(true);
        }

        // The disturb view reads the stored preference directly; isDisturb holds the same value,
        // loaded two lines above.
        if (MyApplication.preferences.getIsDisturb()) {
            mDisturb.setSelected(false);
        } else {
            mDisturb.setSelected(true);
        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back_setting:
                finish();
                break;
            case R.id.tv_switch_account:
                // The dialog title and hint are hard-coded here rather than taken from string
                // resources.
                String title = "输入口令";
                String infoTips = "请输入口令";
                DialogUtil.showEditDoubleBtnDialog(getSupportFragmentManager(), title,
                        infoTips, getString(R.string.setting_true), getString(R.string.cancel),
                        true, new OnEditNickNameDialogClickListener() {
                            @Override
                            public void onPositiveClick(View v, String content) {
                                //确认
                                if (!TextUtils.isEmpty(content.trim()) && content.equals("PASSPHRASE_PLACEHOLDER")) {
                                    // Runs only when the entered text is non-blank and equals the
                                    // fixed passphrase constant; any other input does nothing. The
                                    // order is: clear preferences, log out the client, then open
                                    // SplashActivity.
                                    MyApplication.preferences.clear();
                                    MyApplication.apolloClient.logout();
                                    Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
                                    startActivity(intent);

                                    // This screen is registered under "SettingActivity"
                                    // immediately before finishAllActivities is called; keep that
                                    // order.
                                    MyApplication.registerActivity(SettingActivity.this, "SettingActivity");
                                    MyApplication.finishAllActivities();
                                }
                            }

                            @Override
                            public void onNegativeClick(View v) {
                                //取消
                            }
                        });
                break;
            case R.id.tv_user_setting:
                Intent acoount = new Intent(this, MyAccountActivity.class);
                startActivity(acoount);
                break;
            case R.id.iv_shake_setting:
                // Turning shake off always tells the client. Turning it on is saved, but the
                // client is enabled only when the stored ring mode is not 1.
                if (isShake) {
                    ivShakeSetting.setSelected(true);
                    isShake = false;
                    MyApplication.apolloClient.setShake(false);
                    MyApplication.preferences.setIsShake(false);
                } else {
                    ivShakeSetting.setSelected(false);
                    isShake = true;
                    MyApplication.preferences.setIsShake(true);
                    if (MyApplication.preferences.getRingMode() != 1)
                        MyApplication.apolloClient.setShake(true);
                }
                break;
            case R.id.iv_ringing_setting:
                if (isRinging) {
                    ivRingingSetting.setSelected(true);
                    isRinging = false;
                    MyApplication.apolloClient.setRinging(false);
                    MyApplication.preferences.setIsRinging(false);

                } else {
                    ivRingingSetting.setSelected(false);
                    isRinging = true;
                    MyApplication.preferences.setIsRinging(true);
                    // Ringing is re-enabled on the client only when ring mode is 0. With ring mode
                    // 2, for example, the preference becomes true but the client is not told.
                    if (MyApplication.preferences.getRingMode() == 0)
                        MyApplication.apolloClient.setRinging(true);
                }
                break;

            case R.id.iv_disturb:
                // The disturb toggle only updates the view and the preference; it makes no
                // apolloClient call.
                if (isDisturb) {
                    mDisturb.setSelected(true);
                    isDisturb = false;
                    MyApplication.preferences.setIsDisturb(false);

                } else {
                    mDisturb.setSelected(false);
                    isDisturb = true;
                    MyApplication.preferences.setIsDisturb(true);
                }
                break;
            case R.id.tv_us_setting:
                // The positive button only dismisses the contact dialog.
                DialogUtil.getContactUsDialog(SettingActivity.this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                break;
        }
    }
}
