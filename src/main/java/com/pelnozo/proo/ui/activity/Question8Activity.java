/*
 * Shows the eighth entry of the question list as a single-choice list. When the user submits, it
 * stores the chosen answer id through setDateAttitude and opens Question9Activity with the same
 * list. The tap callback keeps only the latest answer in answerIdAll and raises isCheckCheckbox,
 * which gates submission. Unlike the neighbouring screens, it reports a missing answer through
 * ToastUtils.showShort.
 */
package com.pelnozo.proo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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
import com.pelnozo.proo.utils.ToastUtils;

import java.io.Serializable;
import java.util.List;

public class Question8Activity extends BaseActivity {


    @BindView(R.id.gv_q1)
    ListView gv_q1;
    @BindView(R.id.submit_q1)
    TextView tv_submit;
    @BindView(R.id.tv_q1_question)
    TextView q2_question;
    private String answer1Id;
    /**
     * Empty text until the first tap; the flag below is set together with it and never cleared.
     */
    private String answerIdAll = "";
    private boolean isCheckCheckbox = false;

    Unbinder unbinder;
    private List<RegisterEntity.RegQuestion2Bean> QaListAll;

    private void initIntent() {

        Intent intent=getIntent();
        // The list needs at least eight entries, or initView throws at get(7).
        QaListAll= (List<RegisterEntity.RegQuestion2Bean>) intent.getSerializableExtra("QaListAll");
    }

    private void initView() {
        // Index 7 selects the eighth question for both the rows and the title.
        Q3ListViewAdapter q3ListViewAdapter  =new Q3ListViewAdapter(this, QaListAll.get(7).getListQaAnswer());
        gv_q1.setAdapter(q3ListViewAdapter);
        ListViewUtil.setListViewHeightBasedOnChildren(gv_q1);
        q3ListViewAdapter.notifyDataSetChanged();
        q2_question.setText(QaListAll.get(7).getContent());
        q3ListViewAdapter.setListener(new PositionListener() {
            @Override
            public void onPositionChanged(int poition, int type) {
                isCheckCheckbox = true;
                // Only the last tapped answer is kept. The id keeps its full value.
                int answerId = QaListAll.get(7).getListQaAnswer().get(poition).getId();
                answerIdAll =  answerId+"";
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCheckCheckbox) {
                    // A tap that MyApplication.isDoubleClick reports as repeated is dropped, so
                    // nothing is stored and no screen opens.
                    if (MyApplication.isDoubleClick()) {
                        return;
                    }
                    // Example: a chosen id of 3 becomes "3" and is stored as 3. Question9Activity
                    // sends it as dateAttitude.
                    MyApplication.preferences.setDateAttitude(Integer.valueOf(answerIdAll));
                    MyApplication.registerActivity(Question8Activity.this, "q8");
                    Intent intent = new Intent(Question8Activity.this, Question9Activity.class);
                    Bundle bundle = new Bundle();
                    // The list is passed on unchanged under the key that initIntent reads.
                    bundle.putSerializable("QaListAll", (Serializable) QaListAll);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.select_answer));
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before binding, and the list is loaded before the views are filled.
        setContentView(R.layout.activity_q3);
        unbinder = ButterKnife.bind(this);
        initIntent();
        initView();
    }

    @OnClick(R.id.iv_back_q1)
    void clickExitLogin() {
        // Closes this screen only.
        finish();

    }
}
