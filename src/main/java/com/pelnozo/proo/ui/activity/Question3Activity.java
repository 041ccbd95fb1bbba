/*
 * Third screen of the question sequence. It reads the question list from the Intent, shows the
 * answers of the entry at index 2 in a ListView, and keeps only the id of the answer picked last.
 * Submit checks that an answer was picked and that the tap isn't a double click. It then stores
 * the id as an int with setDateTime, registers the screen as "q3" and starts Question4Activity
 * with the same list.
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

public class Question3Activity extends BaseActivity {
    @BindView(R.id.gv_q1)
    ListView gv_q1;
    @BindView(R.id.submit_q1)
    TextView tv_submit;
    @BindView(R.id.tv_q1_question)
    TextView q2_question;
    private List<RegisterEntity.RegQuestion2Bean> QaListAll;
    private String answerIdAll = "";
    private String answer1Id;
    /**
     * Becomes true on the first pick and stays true, since later picks only replace the id.
     */
    private boolean isCheckCheckbox = false;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_q3);
        unbinder = ButterKnife.bind(this);

        initIntent();
        initView();
    }

    private void initIntent() {
        Intent intent = getIntent();
        QaListAll = (List<RegisterEntity.RegQuestion2Bean>) intent.getSerializableExtra("QaListAll");
    }

    private void initView() {
        // Needs at least three entries in QaListAll, or get(2) throws.
        Q3ListViewAdapter listViewAdapter = new Q3ListViewAdapter(Question3Activity.this, QaListAll.get(2).getListQaAnswer());
        gv_q1.setAdapter(listViewAdapter);
        ListViewUtil.setListViewHeightBasedOnChildren(gv_q1);
        listViewAdapter.notifyDataSetChanged();
        q2_question.setText(QaListAll.get(2).getContent());

        listViewAdapter.setListener(new PositionListener() {
            @Override
            public void onPositionChanged(int top, int bottom) {
                isCheckCheckbox = true;
                String id = String.valueOf(QaListAll.get(2).getListQaAnswer().get(top).getId());
                // Each pick overwrites the id, so picking 4 and then 9 leaves "9".
                answerIdAll = id;
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isCheckCheckbox) {
                    ToastUtil.showToast(Question3Activity.this, getResources().getString(R.string.select_answer), Toast.LENGTH_SHORT);
                    return;
                }

                if (MyApplication.isDoubleClick()) {
                    return;
                }
                // Parses the chosen id back to an int, for example "9" to 9. The isCheckCheckbox
                // guard above means answerIdAll holds an id here, not the initial empty string.
                MyApplication.preferences.setDateTime(Integer.valueOf(answerIdAll));
                MyApplication.registerActivity(Question3Activity.this, "q3");
                Intent intent = new Intent(Question3Activity.this, Question4Activity.class);
                Bundle bundle = new Bundle();
                // The whole list goes on, since the next screen reads its own entry from it by
                // index.
                bundle.putSerializable("QaListAll", (Serializable) QaListAll);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
    }

    @OnClick(R.id.iv_back_q1)
    void clickExitLogin() {
        finish();
    }
}
