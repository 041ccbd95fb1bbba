/*
 * Collects a free-text location and returns it to the calling screen. Submit reads the text field
 * and, if it holds text, returns it under the extra "locationText" with result code 3 and closes.
 * The back icon closes without setting a result.
 */
package com.pelnozo.proo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelnozo.proo.R;

public class SelectLoactionActivity extends Activity {
    @BindView(R.id.et_sport_location)
    EditText et_location;
    @BindView(R.id.tv_submit_publish_sport_location)
    TextView submit;
    @BindView(R.id.iv_back_publish_dating)
    ImageView iv_back_publish_dating;

    private String location;

    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_location);
        unbinder = ButterKnife.bind(this);
        setListeners();
    }

    private void setListeners() {
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at click time, so whatever is typed at that moment is returned.
                location = et_location.getText().toString();
                // An empty field makes submit do nothing; the screen stays open and no result is
                // set.
                if (!TextUtils.isEmpty(location)) {
                    Intent intent = new Intent();
                    intent.putExtra("locationText", location);
                    // Result code 3 and the key "locationText" are what the caller must match in
                    // onActivityResult.
                    setResult(3, intent);
                    finish();
                }

            }
        });

        iv_back_publish_dating.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // No setResult call comes first, so the caller gets Android's default cancelled
                // result with no data.
                finish();
            }
        });

    }
}
