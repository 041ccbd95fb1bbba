/*
 * Shows the ninth question of the list. On submit it stores the chosen id and builds two JSON
 * payloads from answers that the earlier question screens kept in the app preferences. It then
 * sends them, with the platform string, through UserInfoPresenter. A progress dialog stays up
 * until the presenter answers through the UploadInfoCallback methods. A reply whose isSucceed is
 * "1" opens MainActivity, registers this screen as "q9" and calls finishAllActivities.
 */
package com.pelnozo.proo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.adapter.Q3ListViewAdapter;
import com.pelnozo.proo.base.BaseMvpActivity;
import com.pelnozo.proo.listener.PositionListener;
import com.pelnozo.proo.presenter.UserInfoPresenter;
import com.pelnozo.proo.model.PersonInfoXml;
import com.pelnozo.proo.model.PlatformInfoXml;
import com.pelnozo.proo.model.RegisterEntity;
import com.pelnozo.proo.model.UpdateUserInfoEntity;
import com.pelnozo.proo.utils.ListViewUtil;
import com.pelnozo.proo.utils.ToastUtil;
import com.pelnozo.proo.view.UploadInfoCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * expectplaces
 */
public class Question9Activity extends BaseMvpActivity<UserInfoPresenter> implements UploadInfoCallback {

    @BindView(R.id.gv_q1)
    ListView gv_q1;
    @BindView(R.id.submit_q1)
    TextView tv_submit;
    @BindView(R.id.tv_q1_question)
    TextView q2_question;
    private String answer1Id;
    /**
     * Empty until a tap fills it; isCheckCheckbox is raised in the same callback and never
     * lowered.
     */
    private String answerIdAll = "";
    private boolean isCheckCheckbox = false;

    Unbinder unbinder;
    private List<RegisterEntity.RegQuestion2Bean> QaListAll;

    private void initIntent() {

        Intent intent=getIntent();
        // The list must hold at least nine entries, or initView throws at get(8).
        QaListAll= (List<RegisterEntity.RegQuestion2Bean>) intent.getSerializableExtra("QaListAll");
    }

    private void initView() {
        // Index 8 selects the ninth question, and the tap callback reads from the same entry.
        Q3ListViewAdapter q3ListViewAdapter  =new Q3ListViewAdapter(this, QaListAll.get(8).getListQaAnswer());
        gv_q1.setAdapter(q3ListViewAdapter);
        ListViewUtil.setListViewHeightBasedOnChildren(gv_q1);
        q3ListViewAdapter.notifyDataSetChanged();
        q2_question.setText(QaListAll.get(8).getContent());
        q3ListViewAdapter.setListener(new PositionListener() {
            @Override
            public void onPositionChanged(int poition, int type) {
                isCheckCheckbox = true;
                // Only the last tapped answer is kept. The id is kept at its full width.
                int answerId = QaListAll.get(8).getListQaAnswer().get(poition).getId();
                answerIdAll =  answerId+"";
            }
        });
        // This screen relabels the shared button, which keeps its layout text on the earlier
        // screens.
        tv_submit.setText("Submit");
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCheckCheckbox) {
                    if (MyApplication.isDoubleClick()) {
                        return;
                    }
                    // Shown before the request starts; uploadInfoSuccess and uploadInfoFail both
                    // dismiss it.
                    showProgressDialog();
                    // This is stored before the JSON is built, and getExpectPlace is read below
                    // for the payload. Example: a chosen id of 4 gives "4", so 4 is stored.
                    MyApplication.preferences.setExpectPlace(Integer.valueOf(answerIdAll));
                    // The same id is kept again as text in PersonInfoXml.
                    PersonInfoXml.getPersonInfo().setWhere_sex(answerIdAll);
                    try {
                        JSONObject dateInfo =new JSONObject();
                        // Collects the answers saved by earlier screens, including lastDate from
                        // Question7Activity and dateAttitude from Question8Activity. They are
                        // nested under the dateInfo key.
                        JSONObject jsonObject1 = new JSONObject();
                        jsonObject1.put("character", MyApplication.preferences.getCharacters());
                        jsonObject1.put("dateUserCharacter", MyApplication.preferences.getDateUserCharacter());
                        jsonObject1.put("datePlace", MyApplication.preferences.getDatePlace());
                        jsonObject1.put("dateTime", MyApplication.preferences.getDateTime());
                        jsonObject1.put("datePay", MyApplication.preferences.getDatePay());
                        jsonObject1.put("expectDate", MyApplication.preferences.getExpectDate());
                        jsonObject1.put("lastDate", MyApplication.preferences.getLastDate());
                        jsonObject1.put("dateAttitude", MyApplication.preferences.getDateAttitude());
                        jsonObject1.put("expectPlace", MyApplication.preferences.getExpectPlace());
                        dateInfo.put("dateInfo",jsonObject1);

                        JSONObject version1 =new JSONObject();
                        // Nickname, age and language come from preferences. Every other profile
                        // field is sent as a fixed literal, including relationshipId as 0.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("nickName", MyApplication.preferences.getNickName());
                        jsonObject.put("age", MyApplication.preferences.getAge());
                        jsonObject.put("spokenLanguage", MyApplication.preferences.getLanguage());
                        jsonObject.put("state", 0);
                        jsonObject.put("country", 171);
                        jsonObject.put("weight", 0);
                        jsonObject.put("incomeId", 0);
                        jsonObject.put("relationshipId", 0);
                        jsonObject.put("occupationId", 0);
                        jsonObject.put("educationId", 0);
                        jsonObject.put("height", 0);
                        jsonObject.put("birthday", "");
                        jsonObject.put("sign", "");
                        version1.put("uploadInfoParams", jsonObject);
                        // Both payloads go out as strings, and the result arrives later in
                        // uploadInfoSuccess or uploadInfoFail.
                        mvpPresenter.uploadUserInfo(PlatformInfoXml.getPlatformJsonString(),dateInfo.toString(), version1.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                } else {
                    ToastUtil.showToast(Question9Activity.this, getResources().getString(R.string.select_answer), Toast.LENGTH_SHORT);
                }
            }
        });
    }
    /**
     * Parses base-10 text into a short, so "7" gives 7. Text that is not a number, or that falls
     * outside -32768 to 32767, throws NumberFormatException.
     */
    public short StrHexToInt(String hex) {
        return Short.parseShort(hex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_q3);
        unbinder = ButterKnife.bind(this);
        initIntent();
        initView();
    }

    @OnClick(R.id.iv_back_q1)
    void clickExitLogin() {
        finish();
    }
    @Override
    protected UserInfoPresenter createPresenter() {
        // Builds the presenter and passes it this activity, which implements UploadInfoCallback.
        return new UserInfoPresenter(this);
    }
    @Override
    public void uploadInfoFail(String msg) {
        // Only the dialog is closed; the user stays here and can submit again.
        dismissProgressDialog();
    }

    @Override
    public void uploadInfoSuccess(UpdateUserInfoEntity result) {
        dismissProgressDialog();
        // Any other isSucceed value leaves the user on this screen with the dialog closed.
        if (result.getIsSucceed().equals("1")) {
            // MainActivity is started before this screen registers as "q9" and finishAllActivities
            // runs.
            startActivity(new Intent(this, MainActivity.class));
            MyApplication.registerActivity(Question9Activity.this, "q9");
            MyApplication.finishAllActivities();
        }
    }
}
