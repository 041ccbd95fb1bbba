/*
 * Shows the activity_user_information layout and does nothing else: no fields, listeners or
 * presenter are set up.
 */
package com.pelnozo.proo.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnozo.proo.R;

public class UserInformationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_information);
    }
}
