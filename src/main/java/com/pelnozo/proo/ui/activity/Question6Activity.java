/*
 * Shows the sixth entry of a question list passed in by the previous screen as a single-choice
 * list. When the user submits, it stores the chosen answer's id through setReleationShipId and
 * opens Question7Activity with the same list. The adapter's position callback records the latest
 * choice in answerIdAll and sets isCheckCheckbox, and the submit click reads both. onCreate must
 * run initIntent before initView, because initView reads QaListAll.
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

public class Question6Activity extends BaseActivity {


    @BindView(R.id.gv_q1)
    ListView gv_q1;
    @BindView(R.id.submit_q1)
    TextView tv_submit;
    @BindView(R.id.tv_q1_question)
    TextView q2_question;
    private String answer1Id;
    /**
     * Stays empty until the first tap. isCheckCheckbox turns true in the same callback that fills
     * this field and is never reset, so submit never parses an empty string.
     */
    private String answerIdAll = "";
    private boolean isCheckCheckbox = false;

    Unbinder unbinder;
    private List<RegisterEntity.RegQuestion2Bean> QaListAll;

    private void initIntent() {

        Intent intent=getIntent();
        // This is an unchecked cast. The extra must be a list of RegQuestion2Bean with at least
        // six entries, or initView throws on get(5); a missing extra leaves the field null.
        QaListAll= (List<RegisterEntity.RegQuestion2Bean>) intent.getSerializableExtra("QaListAll");
    }

    private void initView() {
        // Index 5 selects the sixth question, and the tap callback reads answers from the same
        // entry.
        Q3ListViewAdapter q3ListViewAdapter  =new Q3ListViewAdapter(this, QaListAll.get(5).getListQaAnswer());
        gv_q1.setAdapter(q3ListViewAdapter);
        ListViewUtil.setListViewHeightBasedOnChildren(gv_q1);
        q3ListViewAdapter.notifyDataSetChanged();
        q2_question.setText(QaListAll.get(5).getContent());
        q3ListViewAdapter.setListener(new PositionListener() {
            @Override
            public void onPositionChanged(int poition, int type) {
                isCheckCheckbox = true;
                // Each tap overwrites the choice, so only the last tapped answer is kept. The id
                // is kept at its full width, so an id of 70000 stays 70000.
                int answerId = QaListAll.get(5).getListQaAnswer().get(poition).getId();
                answerIdAll =  answerId+"";
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a tap, a toast asks for an answer and nothing is stored.
                if (isCheckCheckbox) {
                    if (MyApplication.isDoubleClick()) {
                        return;
                    }
                    // Example: tapping the row whose answer id is 12 leaves answerIdAll as "12",
                    // so 12 is stored here.
                    MyApplication.preferences.setReleationShipId(Integer.valueOf(answerIdAll));
                    MyApplication.registerActivity(Question6Activity.this, "q6");
                    Intent intent = new Intent(Question6Activity.this, Question7Activity.class);
                    Bundle bundle = new Bundle();
                    // The list came from getSerializableExtra, so this cast holds, and the next
                    // screen reads it under the same key.
                    bundle.putSerializable("QaListAll", (Serializable) QaListAll);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(Question6Activity.this, getResources().getString(R.string.select_answer), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the bound views inside
        // it.
        setContentView(R.layout.activity_q3);
        unbinder = ButterKnife.bind(this);
        initIntent();
        initView();
    }

    @OnClick(R.id.iv_back_q1)
    void clickExitLogin() {
        // Closes only this screen; an id stored by an earlier submit is kept.
        finish();

    }
}
