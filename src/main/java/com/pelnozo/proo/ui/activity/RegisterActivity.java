/*
 * Registers a new account from an age and gender chosen on screen, logs in with the credentials
 * the server returns, then opens the next onboarding screen. A sign-up tap must pass an in-flight
 * flag and a two-second debounce. It then posts a platform init request, whose reply goes to
 * UserInfoXml, and asks the presenter to register. registerSuccess saves the user, keeps the
 * question list and starts autoLogin, and onAutoLoginSuccess picks the next activity by gender.
 * The age comes from a random default or a bottom wheel dialog, and the terms text gets two
 * clickable spans that open web pages.
 */
package com.pelnozo.proo.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.base.BaseMvpActivity;
import com.pelnozo.proo.presenter.RegisterPresenter;
import com.pelnozo.proo.model.DictionaryEntitiy;
import com.pelnozo.proo.model.PlatformInfoXml;
import com.pelnozo.proo.model.RegisterEntity;
import com.pelnozo.proo.model.UserInfo;
import com.pelnozo.proo.model.UserInfoXml;
import com.pelnozo.proo.utils.FirebaseAnalyticsUtil;
import com.pelnozo.proo.utils.ToastUtil;
import com.pelnozo.proo.utils.WheelView;
import com.pelnozo.proo.view.RegisterCallback;
import com.kochava.base.Tracker;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.Call;

/**
 * 注册页面
 */

public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements View.OnClickListener, RegisterCallback {
    @BindView(R.id.tv_desc_register)
    TextView tvDescRegister;
    @BindView(R.id.tv_age_register)
    TextView age;
    @BindView(R.id.iv_arrow_down)
    ImageView iv_down;
    @BindView(R.id.tv_register)
    TextView SignUp;
    @BindView(R.id.rb_male)
    RadioButton rb_male;
    @BindView(R.id.rb_female)
    RadioButton rb_female;
    @BindView(R.id.iv_back_register)
    ImageView back;



    /**
     * Age as shown in the label, always set to digits, either by initView or by the wheel dialog's
     * Save, so parseInt at sign-up receives a number.
     */
    private String text_age;
    private Unbinder unbinder;
    /**
     * 0 for male, 1 for female, set from the radio buttons on each sign-up tap; if neither is
     * checked it keeps its last value, starting at 0.
     */
    int gender=0;
    private String account;
    private String password;
    /**
     * Filled by registerSuccess before autoLogin is started, and read by onAutoLoginSuccess to
     * hand to the questionnaire.
     */
    private List<RegisterEntity.RegQuestion2Bean> qaList;

    /**
     * True while a sign-up is in progress, and onClick ignores further sign-up taps while it is
     * set; registerFail, both autoLogin callbacks and a rejected registerSuccess clear it.
     */
    private boolean isClick=false;

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }


    public void getDictionarySuccess(DictionaryEntitiy dictionaryEntitiy) {

    }

    public void getDictionaryFail(String error) {

    }

    @Override
    public void registerSuccess(RegisterEntity mRegisterEntity) {
        // The analytics event fires before the entity is checked, so it is logged even when the
        // else branch below treats the result as unusable.
        FirebaseAnalyticsUtil.register(this);
        // Goes on only for a non-null entity with at least one RegQuestion2 entry; otherwise the
        // sign-up button is enabled again.
        if (mRegisterEntity != null && mRegisterEntity.getRegQuestion2().size() > 0) {
            Tracker.sendEvent(new Tracker.Event(8).setRegistrationMethod(mRegisterEntity.getUserBase().getAccount()));
            MyApplication.preferences.setIsInitIM(true);

            MyApplication.initApolloClient();
            MyApplication.apolloClient.setPollInterval(3L);

            // Stored before autoLogin is called because the login callback reads it to build the
            // questionnaire intent.
            qaList = mRegisterEntity.getRegQuestion2();
            MyApplication.registerActivity(RegisterActivity.this, "register");
            MyApplication.saveUserBase(mRegisterEntity.getUserBase());

            // These locals shadow the account and password fields; the credentials issued by the
            // server go straight into the automatic login.
            String account = mRegisterEntity.getUserBase().getAccount();
            String password = mRegisterEntity.getUserBase().getPassword();
            mvpPresenter.autoLogin(PlatformInfoXml.getPlatformJsonString(), account, password);
        } else {
            isClick = false;
        }
    }

    @Override
    public void registerFail(String error) {
        ToastUtil.showToast(this, error, Toast.LENGTH_SHORT);
        isClick = false;
    }

    @Override
    public void onAutoLoginSuccess(UserInfo userInfo) {
        MyApplication.saveUserInfo(userInfo);
        Intent intent = null;
        // gender is 1 only when the female radio was checked; that path goes to photo upload,
        // every other case to the questionnaire, whose last screen opens the main screen.
        if(gender==1){
            intent = new Intent(this, UploadPhotoActivity.class);
        }else{
            intent = new Intent(this, Question1Activity.class);
            // The question list from registerSuccess travels under the key QaListAll.
            intent.putExtra("QaListAll", (java.io.Serializable) qaList);
        }
        startActivity(intent);
        // finish removes the registration screen from the back stack, so Back from the next screen
        // does not return here.
        finish();
        isClick = false;
    }

    @Override
    public void onAutoLoginFailure(String str) {
        isClick = false;
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    /**
     * 简单防抖
     */
    private long mLastClickTime = 0;
    /**
     * Returns true when this tap comes within 0 to 2000 ms of the last accepted one, and only
     * accepted taps move mLastClickTime. Example: accepted at 10000 ms, a tap at 11500 gives 1500
     * and is blocked, and a tap at 12100 gives 2100, is accepted and becomes the new reference.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - mLastClickTime;
        // A negative difference, as after the clock moves backwards, is not counted as a fast
        // click.
        if ( 0 <= timeD && timeD <= 2000) {
            return true;
        }
        mLastClickTime = time;
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        age.setOnClickListener(this);
        iv_down.setOnClickListener(this);
        SignUp.setOnClickListener(this);
        back.setOnClickListener(this);


        // nextInt(28) gives 0 to 27 and % 11 folds that into 0 to 10, so the default age is 18 to
        // 28. For example, a draw of 25 gives 25 % 11 = 3, so 21.
        int defaultAge =18+(new Random().nextInt(28)%(11));
        age.setText(defaultAge+"");
        text_age = defaultAge+"";

        // Each span starts at its first keyword and ends after the second by adding that word's
        // length, so the text must contain both words of each pair.
        String s = tvDescRegister.getText().toString();
        if(!TextUtils.isEmpty(s) && s.length()>0){
            SpannableStringBuilder spannableStringBuilder = null;
            // When the key fid equals "10500", the Chinese keywords are matched, and otherwise the
            // English ones; both branches open the same two agreement pages.
            if(PlatformInfoXml.getKeyFid().equals("10500")){
                spannableStringBuilder = new SpannableStringBuilder(s);
                // Covers the first 服务 through the end of the first 条款 (+2 for its two characters).
                // updateDrawState keeps the default link styling from super and then recolors the
                // text with colorAccent.
                spannableStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(RegisterActivity.this, CommonWebActivity.class);
                        intent.putExtra("url", RegisterActivity.this.getString(R.string.user_agreement_connet));
                        intent.putExtra("title", RegisterActivity.this.getString(R.string.user_agreement));
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getResources().getColor(R.color.colorAccent));
                    }
                }, s.indexOf("服务"), s.indexOf("条款") + 2,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // lastIndexOf takes the last occurrences of 隐私 and 政策, so this span is placed
                // after any earlier match of the same words.
                spannableStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(RegisterActivity.this, CommonWebActivity.class);
                        intent.putExtra("url",RegisterActivity.this.getString( R.string.privacy_agreement_connet));
                        intent.putExtra("title", RegisterActivity.this.getString(R.string.privacy_agreement));
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getResources().getColor(R.color.colorAccent));
                    }
                }, s.lastIndexOf("隐私"), s.lastIndexOf("政策") +2,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // LinkMovementMethod dispatches touches to the ClickableSpans; without it, tapping
                // the links would do nothing.
                tvDescRegister.setMovementMethod(new LinkMovementMethod());
                tvDescRegister.setText(spannableStringBuilder);
            } else {
                spannableStringBuilder = new SpannableStringBuilder(s);
                // "Service" + 7 and, below, "policy" + 6 add each word's length, so each span ends
                // right after its closing word.
                spannableStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(RegisterActivity.this, CommonWebActivity.class);
                        intent.putExtra("url", RegisterActivity.this.getString(R.string.user_agreement_connet));
                        intent.putExtra("title", RegisterActivity.this.getString(R.string.user_agreement));
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getResources().getColor(R.color.colorAccent));
                    }
                }, s.indexOf("Terms"), s.indexOf("Service") + 7,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(RegisterActivity.this, CommonWebActivity.class);
                        intent.putExtra("url",RegisterActivity.this.getString( R.string.privacy_agreement_connet));
                        intent.putExtra("title", RegisterActivity.this.getString(R.string.privacy_agreement));
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getResources().getColor(R.color.colorAccent));
                    }
                }, s.lastIndexOf("Privacy"), s.lastIndexOf("policy") +6,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvDescRegister.setMovementMethod(new LinkMovementMethod());
                tvDescRegister.setText(spannableStringBuilder);
            }
        }
    }

    /**
     * Age choices for the wheel, rebuilt every time the dialog opens.
     */
    private List<String> mAgeList=new ArrayList<>();


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_age_register:
            case R.id.iv_arrow_down:
                showAgeDialog();
                break;
            case R.id.tv_register:
                // The in-flight check comes before the debounce, so a tap blocked here does not
                // touch the debounce timestamp.
                if (isClick) {
                    return;
                }
                if (isFastDoubleClick()) {
                    return;
                }
                isClick = true;
                if(text_age == null) {
                    ToastUtil.showToast(this, R.string.age_empty, Toast.LENGTH_SHORT);
                    return;
                }
                if(rb_male.isChecked()) {
                    gender=0;
                }
                if(rb_female.isChecked()) {
                    gender=1;
                }
               int ages=Integer.parseInt(text_age);
                // The init request runs asynchronously beside the register call, and nothing
                // orders its reply against the registration result; on error it is only logged.
                OkHttpUtils.post()
                        .url("https://platform.example/platform/sys/init.json")
                        .addParams("platformInfo", PlatformInfoXml.getPlatformJsonString())
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onResponse(String response, int id) {
                                UserInfoXml.setParamsInit(response);
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Log.e("AAAA",e.toString());
                            }
                        });

                // The presenter answers through registerSuccess or registerFail, which carry the
                // flow on.
                mvpPresenter.register(PlatformInfoXml.getPlatformJsonString(), "", ages, gender, "");
                break;
            case R.id.iv_back_register:
                finish();
                break;
        }
    }

    /**
     * Shows the age picker as a full-width, undimmed dialog; only Save copies the wheel's choice
     * into text_age and the label.
     */
    private void showAgeDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_select_age, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        TextView tv_save = view.findViewById(R.id.tv_save);
        TextView tv_cancle = view.findViewById(R.id.tv_cancle);
        final WheelView wheelView = view.findViewById(R.id.dialog_age_wheelview);
        // Cleared first, so reopening the dialog does not append the range a second time.
        mAgeList.clear();
        // i < 66 gives ages 18 through 65, 48 entries.
        for (int i = 18; i< 66; i++){
            mAgeList.add(String.valueOf(i));
        }
        wheelView.setData(mAgeList);
        // Preselects the entry matching the label; the random defaults 18 to 28 are always in the
        // list.
        if(!TextUtils.isEmpty(age.getText().toString())){
            wheelView.setDefaultIndex(mAgeList.indexOf(age.getText().toString()));
        }
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_age = wheelView.getSelectedText();
                age.setText(text_age);
                dialog.dismiss();
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel, or a touch outside the dialog, leaves text_age and the label unchanged.
                dialog.dismiss();
            }
        });
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // y is set to the display height and dimAmount 0 keeps the screen behind it undimmed;
        // onWindowAttributesChanged applies these attributes before show.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.dimAmount = 0f;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
