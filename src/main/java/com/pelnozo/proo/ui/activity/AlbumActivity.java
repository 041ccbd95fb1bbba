/*
 * Screen that only shows the album layout; it has no logic beyond setting that content view.
 */
package com.pelnozo.proo.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnozo.proo.R;

/**
 * 相册
 */
public class AlbumActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);

    }
}
