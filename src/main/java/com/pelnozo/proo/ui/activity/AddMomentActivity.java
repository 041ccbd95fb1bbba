/*
 * Menu screen for starting a new moment. ButterKnife binds the four option labels and the back
 * icon, and the activity itself handles every click. The album, photo and text options all open
 * PublishTextPicMomentActivity, the video option opens SubmitVideoActivity, and back closes the
 * screen.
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

public class AddMomentActivity extends BaseMvpActivity implements View.OnClickListener{
    @BindView(R.id.tv_text_add)
    TextView addText;
    @BindView(R.id.tv_album_add)
    TextView addAlbum;
    @BindView(R.id.tv_photo_add)
    TextView addPhoto;
    @BindView(R.id.tv_video_add)
    TextView addVideo;
    @BindView(R.id.iv_back_add_moment)
    ImageView back;
    /**
     * Holds the binding returned in onCreate; calling unbind on it clears the bound view fields.
     */
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_moment);
        // Binding must follow setContentView, because it looks up views in the layout that was
        // just set.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        addText.setOnClickListener(this);
        addAlbum.setOnClickListener(this);
        addPhoto.setOnClickListener(this);
        addVideo.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Stays null for the back icon, so nothing is started after finish.
        Intent intent = null;
        switch (v.getId()){
            case R.id.iv_back_add_moment:
                AddMomentActivity.this.finish();
                break;
            case R.id.tv_album_add:
                intent = new Intent(AddMomentActivity.this,PublishTextPicMomentActivity.class);
                break;
            case R.id.tv_photo_add:
                intent = new Intent(AddMomentActivity.this,PublishTextPicMomentActivity.class);
                break;
            case R.id.tv_text_add:
                intent = new Intent(AddMomentActivity.this,PublishTextPicMomentActivity.class);
                break;
            case R.id.tv_video_add:
                intent = new Intent(AddMomentActivity.this,SubmitVideoActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter, since this screen makes no presenter calls.
        return null;
    }
}
