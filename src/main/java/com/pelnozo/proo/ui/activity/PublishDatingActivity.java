/*
 * Start screen for publishing a dating post: four option rows each open their own publishing
 * activity, and a back icon closes the screen. All five views share this class as their click
 * listener, and onClick finishes the activity after every click, so the chosen screen replaces
 * this one.
 */
package com.pelnozo.proo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelnozo.proo.R;
import com.zhy.autolayout.AutoLinearLayout;

public class PublishDatingActivity extends AppCompatActivity implements View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.coffee_dating)
    AutoLinearLayout ll_coffee;
    @BindView(R.id.sport_dating)
    AutoLinearLayout ll_sport;
    @BindView(R.id.restaurant_dating)
    AutoLinearLayout ll_restaurant;
    @BindView(R.id.other_dating)
    AutoLinearLayout ll_other;
    @BindView(R.id.iv_back_publish_dating)
    ImageView iv_back_publish_dating;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_dating);
        // Binding must come before initView, which attaches the listener to the bound views.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ll_sport.setOnClickListener(this);
        ll_coffee.setOnClickListener(this);
        ll_restaurant.setOnClickListener(this);
        ll_other.setOnClickListener(this);
        iv_back_publish_dating.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Each row id maps to one target activity; the back icon only finishes.
        switch (view.getId()) {
            case R.id.iv_back_publish_dating:
                finish();
                break;
            case R.id.restaurant_dating:
                intent = new Intent(this, PublishRestaurantActivity.class);
                startActivity(intent);
                break;
            case R.id.coffee_dating:
                intent = new Intent(this, CoffeeActivity.class);
                startActivity(intent);
                break;
            case R.id.sport_dating:
                intent = new Intent(this, PublishSportActivity.class);
                startActivity(intent);
                break;
            case R.id.other_dating:
                intent = new Intent(this, PublishOtherActivity.class);
                startActivity(intent);
                break;
        }
        // Runs for every id, including ones not listed in the switch, so this screen never stays
        // open after a click.
        finish();
    }
}
