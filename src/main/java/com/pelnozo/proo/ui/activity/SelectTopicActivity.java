/*
 * Collects a topic text and returns it to the caller. ButterKnife sends both the submit and back
 * clicks to onClick. Submit with text sets result code 2 with the extra "topicText" and closes,
 * while back closes with no result.
 */
package com.pelnozo.proo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelnozo.proo.R;
import com.pelnozo.proo.base.BasePresenter;
import com.pelnozo.proo.base.BaseMvpActivity;

public class SelectTopicActivity extends BaseMvpActivity {

    @BindView(R.id.et_sport_topic)
    EditText et_sport_topic;

    Unbinder unbinder;
    private String topic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_topic_new);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter behind this screen.
        return null;
    }

    @OnClick({R.id.tv_submit_publish_sport, R.id.iv_back_publish_dating})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit_publish_sport:
                topic = et_sport_topic.getText().toString();
                // An empty topic returns early and leaves the screen open. This return is what
                // keeps the empty case from falling through to finish().
                if (TextUtils.isEmpty(topic)) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("topicText", topic);
                // There is no break here, so control falls into the back case and finish() runs
                // after the result is set.
                setResult(2, intent);
                // falls through to close the screen
            case R.id.iv_back_publish_dating:
                finish();
                break;
        }
    }
}
