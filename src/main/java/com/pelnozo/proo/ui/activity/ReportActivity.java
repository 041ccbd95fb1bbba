/*
 * Lets the user report another user: the target uid and nickname arrive as intent extras, the
 * checked radio button picks a reason code, and the typed text goes with both to the presenter.
 * The reply arrives in reportSuccess, which closes the screen only when isSucceed is "1".
 */
package com.pelnozo.proo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelnozo.proo.R;
import com.pelnozo.proo.base.BaseMvpActivity;
import com.pelnozo.proo.presenter.ReportPresenter;
import com.pelnozo.proo.model.BaseModel;
import com.pelnozo.proo.model.PlatformInfoXml;
import com.pelnozo.proo.utils.ToastUtil;
import com.pelnozo.proo.utils.ToastUtils;
import com.pelnozo.proo.view.ReportCallback;
import com.pelnozo.proo.weight.LiumRadioGroup;

public class ReportActivity extends BaseMvpActivity<ReportPresenter> implements View.OnClickListener, ReportCallback {



    @BindView(R.id.iv_back_report)
    ImageView back;
    @BindView(R.id.tv_nickname)
    TextView nickName;
    @BindView(R.id.lium_rg)
    LiumRadioGroup radioGroup;
    @BindView(R.id.rb_surrogacy)
    RadioButton rb_surrogacy;
    @BindView(R.id.rb_shill)
    RadioButton rb_shill;
    @BindView(R.id.rb_money)
    RadioButton rb_money;
    @BindView(R.id.rb_false)
    RadioButton rb_false;
    @BindView(R.id.rb_inelegant)
    RadioButton rb_inelegant;
    @BindView(R.id.rb_other)
    RadioButton rb_other;
    @BindView(R.id.et_report)
    EditText et_report;
    @BindView(R.id.tv_submit_report)
    TextView submit;

    Unbinder unbinder;
    private String uid;
    /**
     * Reason code sent with the report, "1" to "6" in radio order; it starts at "1" and keeps its
     * last value when no reason is checked.
     */
    private String contentId="1";
    private String IntentNickName;

    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        unbinder = ButterKnife.bind(this);
        // initIntent runs before initView because initView shows the nickname taken from the
        // intent.
        initIntent();
        initView();

    }

    private void initIntent() {
        Intent intent = getIntent();
        uid = intent.getStringExtra("uid");
        IntentNickName = intent.getStringExtra("nickName");
    }



    private void initView() {
        back.setOnClickListener(this);
        submit.setOnClickListener(this);
        nickName.setText(IntentNickName);
    }


    @Override
    public void reportSuccess(BaseModel baseModel) {

        // getIsSucceed must be non-null here, since equals is called on it; any value other than
        // "1" shows the no-network message and leaves the screen open.
        if(baseModel.getIsSucceed().equals("1")){
            ToastUtil.showToast(this, R.string.report_success, Toast.LENGTH_SHORT);
            finish();
        }else{
            ToastUtils.showShort(R.string.no_network);
        }

    }

    @Override
    public void reportFail(String error) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_report:
                finish();
                break;
            case R.id.tv_submit_report:
                // Checked in radio order, so the first checked button decides the code.
                if (rb_surrogacy.isChecked()) {
                    contentId="1";
                } else if(rb_shill.isChecked()) {
                    contentId="2";
                }else if(rb_money.isChecked()){
                    contentId="3";
                }else if(rb_false.isChecked()){
                    contentId="4";
                }else if(rb_inelegant.isChecked()){
                    contentId="5";
                }else if(rb_other.isChecked()){
                    contentId="6";
                }
                // A space is appended, so even an empty text box is sent as a one-character
                // content string.
                String content = et_report.getText().toString()+" ";
                mvpPresenter.reportUser(PlatformInfoXml.getPlatformJsonString(),uid,contentId,content);
                break;
        }
    }
}
