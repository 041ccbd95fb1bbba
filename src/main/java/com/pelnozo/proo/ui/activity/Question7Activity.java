/*
 * Shows the seventh entry of the question list as a single-choice list. When the user submits, it
 * saves the chosen answer's id through setLastDate and opens Question8Activity with the same list.
 * The latest tap is held in answerIdAll and isCheckCheckbox, and the submit click checks the flag
 * before parsing the text.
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
import com.pelnozo.proo.base.BaseActivity;
import com.pelnozo.proo.listener.PositionListener;
import com.pelnozo.proo.model.RegisterEntity;
import com.pelnozo.proo.utils.ListViewUtil;
import com.pelnozo.proo.utils.ToastUtil;

import java.io.Serializable;
import java.util.List;

/**
 * LastDate
 */
public class Question7Activity extends BaseActivity {


    @BindView(R.id.gv_q1)
    ListView gv_q1;
    @BindView(R.id.submit_q1)
    TextView tv_submit;
    @BindView(R.id.tv_q1_question)
    TextView q2_question;
    private String answer1Id;
    /**
     * Empty until a tap; the flag below becomes true in the same callback and never goes back to
     * false.
     */
    private String answerIdAll = "";
    private boolean isCheckCheckbox = false;

    Unbinder unbinder;
    private List<RegisterEntity.RegQuestion2Bean> QaListAll;

    private void initIntent() {

        Intent intent=getIntent();
        // The extra must be a list of at least seven RegQuestion2Bean entries, or initView fails
        // on get(6); a missing extra leaves this null.
        QaListAll= (List<RegisterEntity.RegQuestion2Bean>) intent.getSerializableExtra("QaListAll");
    }

    private void initView() {
        // Index 6 picks the seventh question; the tap callback uses the same index.
        Q3ListViewAdapter q3ListViewAdapter  =new Q3ListViewAdapter(this, QaListAll.get(6).getListQaAnswer());
        gv_q1.setAdapter(q3ListViewAdapter);
        ListViewUtil.setListViewHeightBasedOnChildren(gv_q1);
        q3ListViewAdapter.notifyDataSetChanged();
        q2_question.setText(QaListAll.get(6).getContent());
        q3ListViewAdapter.setListener(new PositionListener() {
            @Override
            public void onPositionChanged(int poition, int type) {
                isCheckCheckbox = true;
                // Only the last tapped answer counts. The id is kept at full width before becoming
                // text.
                int answerId = QaListAll.get(6).getListQaAnswer().get(poition).getId();
                answerIdAll =  answerId+"";
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An untapped list only shows a toast.
                if (isCheckCheckbox) {
                    if (MyApplication.isDoubleClick()) {
                        return;
                    }
                    // Example: a last tap on an answer with id 30 gives "30", and 30 is stored.
                    // Question9Activity later reads this back through getLastDate.
                    MyApplication.preferences.setLastDate(Integer.valueOf(answerIdAll));
                    MyApplication.registerActivity(Question7Activity.this, "q7");
                    Intent intent = new Intent(Question7Activity.this, Question8Activity.class);
                    Bundle bundle = new Bundle();
                    // The cast holds because the list was read with getSerializableExtra;
                    // Question8Activity reads it under the same key.
                    bundle.putSerializable("QaListAll", (Serializable) QaListAll);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(Question7Activity.this, getResources().getString(R.string.select_answer), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView comes first so that the bind call can find the views.
        setContentView(R.layout.activity_q3);
        unbinder = ButterKnife.bind(this);
        initIntent();
        initView();
    }

    @OnClick(R.id.iv_back_q1)
    void clickExitLogin() {
        // Finishing closes only this screen; values already stored stay in preferences.
        finish();

    }
}
