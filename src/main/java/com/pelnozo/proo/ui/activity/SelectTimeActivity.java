/*
 * Offers four mutually exclusive time options and returns the chosen one as a number. One onClick
 * handles all six views. An option tap highlights only that option and records its code in tag.
 * Submit returns tag under the extra "datetime" with result code 4 and closes, and the back icon
 * closes without a result.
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

import com.pelnozo.proo.R;
import com.pelnozo.proo.base.BasePresenter;
import com.pelnozo.proo.base.BaseMvpActivity;

public class SelectTimeActivity extends BaseMvpActivity implements View.OnClickListener {
    @BindView(R.id.any_time)
    TextView anyTime;
    @BindView(R.id.tv_weekend)
    TextView weekend;
    @BindView(R.id.after_work)
    TextView afterWork;
    @BindView(R.id.tv_discussion)
    TextView discussion;
    @BindView(R.id.tv_title_select_time)
    TextView title;
    @BindView(R.id.tv_submit_select_time)
    TextView submit;
    @BindView(R.id.iv_back_select_time)
    ImageView iv_back_select_time;

    Unbinder unbinder;
    /**
     * tag holds the code of the highlighted option: 1 any time, 2 weekend, 3 after work, 4
     * discussion. It starts at 1 to match the any-time option that initView preselects.
     */
    int tag = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_time);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter, so this screen must not call anything on mvpPresenter.
        return null;
    }

    private void initView() {
        title.setText("Select Time");
        // The initial highlight must agree with tag's starting value of 1. Otherwise, submitting
        // without a tap returns a code that differs from what is shown.
        anyTime.setSelected(true);
        weekend.setSelected(false);
        afterWork.setSelected(false);
        discussion.setSelected(false);

        anyTime.setOnClickListener(this);
        weekend.setOnClickListener(this);
        afterWork.setOnClickListener(this);
        discussion.setOnClickListener(this);
        iv_back_select_time.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Each option case sets all four selected flags, so exactly one option is highlighted.
        // Tapping weekend, then submit, returns 2.
        switch (v.getId()) {
            case R.id.any_time:
                anyTime.setSelected(true);
                weekend.setSelected(false);
                afterWork.setSelected(false);
                discussion.setSelected(false);
                tag = 1;
                break;
            case R.id.tv_weekend:
                anyTime.setSelected(false);
                weekend.setSelected(true);
                afterWork.setSelected(false);
                discussion.setSelected(false);
                tag = 2;
                break;
            case R.id.after_work:
                anyTime.setSelected(false);
                weekend.setSelected(false);
                afterWork.setSelected(true);
                discussion.setSelected(false);
                tag = 3;
                break;
            case R.id.tv_discussion:
                anyTime.setSelected(false);
                weekend.setSelected(false);
                afterWork.setSelected(false);
                discussion.setSelected(true);
                tag = 4;
                break;
            // Submit has no break, so it falls into the back case and shares its finish() call
            // after setResult.
            case R.id.tv_submit_select_time:
                Intent intent = new Intent();
                intent.putExtra("datetime", tag);
                setResult(4, intent);
                // falls through to close the screen
            case R.id.iv_back_select_time:
                finish();
                break;
        }
    }
}
