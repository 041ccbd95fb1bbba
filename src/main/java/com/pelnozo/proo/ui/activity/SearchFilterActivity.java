/*
 * Collects search filter choices into fields as the user taps, then sends them to the presenter
 * when Apply is pressed. Radio taps set the gender code, the video switch's change listener sets
 * isvideo, and the country row opens SelectLoactionActivity, whose reply fills locationText.
 * SearchFilterSuccess closes the screen only for a non-null result whose isSucceed is "1".
 */
package com.pelnozo.proo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelnozo.proo.R;
import com.pelnozo.proo.base.BaseMvpActivity;
import com.pelnozo.proo.presenter.SearchFilterPresenter;
import com.pelnozo.proo.model.CommitCommentEntity;
import com.pelnozo.proo.model.PlatformInfoXml;
import com.pelnozo.proo.utils.ToastUtil;
import com.pelnozo.proo.view.SearchFilterCallback;

public class SearchFilterActivity extends BaseMvpActivity<SearchFilterPresenter> implements View.OnClickListener, SearchFilterCallback {
    @BindView(R.id.ts_video)
    Switch switch_video;
    @BindView(R.id.ts_recent)
    Switch switch_publish;
    @BindView(R.id.rb_all)
    RadioButton rb_all;
    @BindView(R.id.rb_man)
    RadioButton rb_man;
    @BindView(R.id.rb_woman)
    RadioButton rb_woman;
    @BindView(R.id.iv_back_search_filter)
    ImageView iv_back_search_filter;
    @BindView(R.id.cl_country)
    ConstraintLayout cl_country;
    @BindView(R.id.tv_country)
    TextView country;
    @BindView(R.id.tv_iscloser)
    TextView tv_iscloser;
    @BindView(R.id.tv_apply_filter)
    TextView apply;
    /**
     * 0 for man, 1 for woman, 2 for all; it stays 0 until a radio button is tapped, whichever
     * button the layout checks at start.
     */
    private int gender;
    Unbinder unbinder;
    /**
     * Null until a location comes back through onActivityResult, and sent to the presenter as it
     * stands.
     */
    private String locationText;
    private int isfacebook;
    /**
     * 1 while the video switch is on and 0 otherwise; it starts at 0 until the switch changes.
     */
    private int isvideo;
    private Boolean recent_published;
    private int sort;

    @Override
    protected SearchFilterPresenter createPresenter() {
        return new SearchFilterPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_filter);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        rb_all.setOnClickListener(this);
        rb_man.setOnClickListener(this);
        rb_woman.setOnClickListener(this);
        iv_back_search_filter.setOnClickListener(this);
        cl_country.setOnClickListener(this);
        apply.setOnClickListener(this);
        // Switch clicks also reach onClick but match no case there; their state is tracked only
        // through the checked-change listeners below.
        switch_publish.setOnClickListener(this);
        switch_video.setOnClickListener(this);
        switch_publish.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                recent_published=isChecked;
            }
        });
        switch_video.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                isvideo=1;
                }else{
                isvideo=0;
                }
            }
        });
    }

    @Override
    public void SearchFilterSuccess(CommitCommentEntity commitCommentEntity) {
    // A null result, or any isSucceed other than "1", leaves the screen open with no message.
    if(commitCommentEntity!=null){
        if(commitCommentEntity.getIsSucceed().equals("1")){
            ToastUtil.showToast(this,"Successful screening",Toast.LENGTH_SHORT);
            finish();
        }
    }
    }

    @Override
    public void SearchFilterFail(String error) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200, the one used to open the location picker, together with result
        // code 3 is accepted, and data is then expected to carry the locationText extra.
        if (resultCode == 3 && requestCode == 200) {
            locationText= data.getStringExtra("locationText");
            country.setText(locationText);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_man:
                gender=0;
                break;
            case R.id.rb_woman:
                gender=1;
                break;
            case R.id.rb_all:
                gender=2;
                break;
            case R.id.cl_country:
                startActivityForResult(new Intent(this,SelectLoactionActivity.class),200);
                break;
            case R.id.tv_apply_filter:
                // Sends the values held at this moment: gender and isvideo follow the latest taps,
                // and locationText is still null if no location was picked.
                mvpPresenter.searchFilter( PlatformInfoXml.getPlatformJsonString(),sort,gender,locationText,isfacebook,isvideo);
                break;
            case R.id.iv_back_search_filter:
                finish();
                break;
        }
    }
}
