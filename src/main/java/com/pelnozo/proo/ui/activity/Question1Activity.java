/*
 * Shows the first question of a list handed over by the previous screen as a multi-choice grid,
 * and keeps the chosen answer ids both as a comma-terminated string and as a count. The grid
 * adapter's toggle listener updates answerIdAll and number. The submit click reads both, stores
 * the ids and opens Question2Activity with the same list. initIntent must run before initView,
 * because initView reads entry 0 of QaListAll.
 */
package com.pelnozo.proo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.adapter.Q1GridViewAdapter;
import com.pelnozo.proo.base.BaseActivity;
import com.pelnozo.proo.listener.PairToggleListener;
import com.pelnozo.proo.model.RegisterEntity;
import com.pelnozo.proo.utils.ListViewUtil;
import com.pelnozo.proo.utils.ToastUtil;

import java.io.Serializable;
import java.util.List;

/**
 * First question screen. It offers a multi-choice grid over entry 0 of the passed list, saves the
 * chosen ids, and moves to Question2Activity.
 */
public class Question1Activity extends BaseActivity {
    /**
     * These views are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.gv_q1)
    GridView gv_q1;
    @BindView(R.id.submit_q1)
    TextView tv_submit;
    @BindView(R.id.tv_q1_question)
    TextView q1_question;
    @BindView(R.id.iv_back_q1)
    ImageView iv_back_q1;
    /**
     * Passed unchanged from screen to screen under the "QaListAll" extra. Index 0 is read here.
     */
    private List<RegisterEntity.RegQuestion2Bean> QaListAll;
    // Selected answer ids, each followed by a comma
    private String answerIdAll="";
    /**
     * answerIdAll without its trailing comma, set on submit: "3,7," becomes "3,7".
     */
    private String answer1Id;
    /**
     * Set true on the first toggle-on and never set back, so by itself it can't tell that every
     * answer was toggled off again.
     */
    private boolean isCheckCheckBox = false;
    /**
     * How many answers are on now: one up per toggle-on, one down per toggle-off.
     */
    private int number=0;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_q1);
        // Binding comes after setContentView so the annotated ids are found in the inflated
        // layout.
        unbinder= ButterKnife.bind(this);

        // Fills QaListAll, which initView reads right away.
        initIntent();
        initView();
    }

    private void initIntent() {
        Intent intent=getIntent();
        QaListAll = (List<RegisterEntity.RegQuestion2Bean>) intent.getSerializableExtra("QaListAll");
    }

    private void initView() {
        // Shares layout activity_q1 and its view ids with Question2Activity.
        final Q1GridViewAdapter gridViewAdapter=new Q1GridViewAdapter(Question1Activity.this, QaListAll.get(0).getListQaAnswer() );
        gv_q1.setAdapter(gridViewAdapter);
        ListViewUtil.setGridViewHeightBasedOnChildren3(gv_q1);
        gridViewAdapter.notifyDataSetChanged();
        q1_question.setText(QaListAll.get(0).getContent());

        if (number<6){
            gridViewAdapter.setListener(new PairToggleListener() {
                @Override
                public void onToggleOn(int top, int bottom, Boolean isCheck) {
                    number++;
                    isCheckCheckBox = true;
                    // top is the toggled row's position in entry 0's answers; its id is appended
                    // with a comma, so "" becomes "3," and then "3,7,".
                    String id=String.valueOf(QaListAll.get(0).getListQaAnswer().get(top).getId());
                    answerIdAll = answerIdAll+id+",";
                    System.out.println("选项answerIdAll："+answerIdAll);

                }

                @Override
                public void onToggleOff(int top, int bottom, Boolean isCheck) {
                    number--;
                    // Only the whole id goes, so toggling 2 off turns "12,2," into "12,".
                    answerIdAll = (","+answerIdAll).replace(","+QaListAll.get(0).getListQaAnswer().get(top).getId()+",",",").substring(1);
                    System.out.println("选项answerIdAll2："+answerIdAll);
                }
            });
        }else {
            Toast.makeText(Question1Activity.this,"Choose a maximum of 6",Toast.LENGTH_LONG).show();
        }

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks are needed: after on-then-off isCheckCheckBox is still true but
                // number is back to 0.
                if (!isCheckCheckBox){
                    ToastUtil.showToast(Question1Activity.this,getResources().getString(R.string.select_answer),Toast.LENGTH_SHORT);
                    return;
                }
                if (number<=0){
                    ToastUtil.showToast(Question1Activity.this,getResources().getString(R.string.select_answer),Toast.LENGTH_SHORT);
                    return;
                }

                if (MyApplication.isDoubleClick()){
                    return;
                }
                // Drop the trailing comma
                answer1Id = answerIdAll.substring(0,answerIdAll.length()-1);
                MyApplication.registerActivity(Question1Activity.this,"q1");
                // Stores the joined ids, e.g. "3,7".
                MyApplication.preferences.setCharacters(answer1Id);
                if (number > 0 && number <=6){
                    Intent intent=new Intent(Question1Activity.this,Question2Activity.class);
                    Bundle bundle =new Bundle();
                    // The list is passed on unchanged under the same "QaListAll" key that
                    // initIntent reads.
                    bundle.putSerializable("QaListAll", (Serializable) QaListAll);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else if (number > 6){
                    Toast.makeText(Question1Activity.this,"Choose a maximum of 6",Toast.LENGTH_LONG).show();
                    return;
                }
            }
        });
    }

    @OnClick(R.id.iv_back_q1)
    void clickExitLogin(){
        // Going back only closes this screen; no answer is stored.
        finish();
    }
}
