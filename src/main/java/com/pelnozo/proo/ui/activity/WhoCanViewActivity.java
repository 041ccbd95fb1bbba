/*
 * Lets the user pick one of four visibility options for a post and hands the choice back to the
 * calling activity. onCreate sets the layout, binds the annotated view fields, and draws the first
 * option as selected. It then registers the activity as click listener for the four option rows
 * and the two buttons. Each row click recolours all four rows so that only the tapped one is
 * highlighted, and stores that row's code in scerctType. The submit button returns that code as an
 * extra, while the back arrow just closes the screen.
 */
package com.pelnozo.proo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelnozo.proo.R;

public class WhoCanViewActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each option row has a title text, a description text ending in _de, and a marker image.
     * These fields are filled by ButterKnife.bind in onCreate and are null before it.
     */
    @BindView(R.id.tv_public)
    TextView tv_public;
    @BindView(R.id.iv_public)
    ImageView iv_public;
    @BindView(R.id.tv_public_de)
    TextView tv_public_de;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.iv_follow)
    ImageView iv_follow;
    @BindView(R.id.tv_follow_de)
    TextView tv_follow_de;
    @BindView(R.id.tv_friend)
    TextView tv_friend;
    /**
     * The field iv_friend is bound to the view with id iv_friends.
     */
    @BindView(R.id.iv_friends)
    ImageView iv_friend;
    @BindView(R.id.tv_friend_de)
    TextView tv_friend_de;
    @BindView(R.id.tv_secret)
    TextView tv_secret;
    @BindView(R.id.iv_secret)
    ImageView iv_secret;
    @BindView(R.id.tv_secret_de)
    TextView tv_secret_de;
    @BindView(R.id.rl_public)
    RelativeLayout rl_public;
    @BindView(R.id.rl_friends)
    RelativeLayout rl_friends;
    @BindView(R.id.rl_follow)
    RelativeLayout rl_follow;
    @BindView(R.id.rl_secret)
    RelativeLayout rl_secret;
    @BindView(R.id.iv_back_who_view)
    ImageView iv_back;
    @BindView(R.id.tv_submit_publish)
    TextView submit;
    /**
     * Selected option code returned to the caller: 1 for rl_public, 2 for rl_friends, 3 for
     * rl_follow and 4 for rl_secret. It starts at 1 to match the highlight drawn in onCreate.
     */
    int scerctType = 1;
    Unbinder unbinder;

    /**
     * Must run after ButterKnife.bind, because it calls methods on the bound views and they are
     * null before that.
     */
    private void initView() {
        rl_public.setOnClickListener(this);
        rl_friends.setOnClickListener(this);
        rl_follow.setOnClickListener(this);
        rl_secret.setOnClickListener(this);
        submit.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each of the four row cases sets all twelve title, description and marker views, not only
        // the tapped row's. That way exactly one row stays pink with a visible marker, whatever
        // the previous choice was.
        switch (v.getId()) {
            case R.id.rl_public: //所有人可见
                tv_public.setTextColor(getResources().getColor(R.color.pink_dominant_hue));
                tv_public_de.setTextColor(getResources().getColor(R.color.pink_dominant_hue));
                iv_public.setVisibility(View.VISIBLE);
                tv_friend.setTextColor(getResources().getColor(R.color.main_text_white));
                tv_friend_de.setTextColor(getResources().getColor(R.color.main_text_white));
                iv_friend.setVisibility(View.INVISIBLE);
                tv_follow.setTextColor(getResources().getColor(R.color.main_text_white));
                tv_follow_de.setTextColor(getResources().getColor(R.color.main_text_white));
                iv_follow.setVisibility(View.INVISIBLE);
                tv_secret.setTextColor(getResources().getColor(R.color.main_text_white));
                tv_secret_de.setTextColor(getResources().getColor(R.color.main_text_white));
                iv_secret.setVisibility(View.INVISIBLE);
                scerctType = 1;
                break;
            case R.id.rl_friends:
                tv_public.setTextColor(getResources().getColor(R.color.main_text_white));
                tv_public_de.setTextColor(getResources().getColor(R.color.main_text_white));
                iv_public.setVisibility(View.INVISIBLE);
                tv_friend.setTextColor(getResources().getColor(R.color.pink_dominant_hue));
                tv_friend_de.setTextColor(getResources().getColor(R.color.pink_dominant_hue));
                iv_friend.setVisibility(View.VISIBLE);
                tv_follow.setTextColor(getResources().getColor(R.color.main_text_white));
                tv_follow_de.setTextColor(getResources().getColor(R.color.main_text_white));
                iv_follow.setVisibility(View.INVISIBLE);
                tv_secret.setTextColor(getResources().getColor(R.color.main_text_white));
                tv_secret_de.setTextColor(getResources().getColor(R.color.main_text_white));
                iv_secret.setVisibility(View.INVISIBLE);
                scerctType = 2;
                break;
            case R.id.rl_follow:    //我关注可见
                tv_public.setTextColor(getResources().getColor(R.color.main_text_white));
                tv_public_de.setTextColor(getResources().getColor(R.color.main_text_white));
                iv_public.setVisibility(View.INVISIBLE);
                tv_friend.setTextColor(getResources().getColor(R.color.main_text_white));
                tv_friend_de.setTextColor(getResources().getColor(R.color.main_text_white));
                iv_friend.setVisibility(View.INVISIBLE);
                tv_follow.setTextColor(getResources().getColor(R.color.pink_dominant_hue));
                tv_follow_de.setTextColor(getResources().getColor(R.color.pink_dominant_hue));
                iv_follow.setVisibility(View.VISIBLE);
                tv_secret.setTextColor(getResources().getColor(R.color.main_text_white));
                tv_secret_de.setTextColor(getResources().getColor(R.color.main_text_white));
                iv_secret.setVisibility(View.INVISIBLE);
                scerctType = 3;
                break;
            case R.id.rl_secret:
                tv_public.setTextColor(getResources().getColor(R.color.main_text_white));
                tv_public_de.setTextColor(getResources().getColor(R.color.main_text_white));
                iv_public.setVisibility(View.INVISIBLE);
                tv_friend.setTextColor(getResources().getColor(R.color.main_text_white));
                tv_friend_de.setTextColor(getResources().getColor(R.color.main_text_white));
                iv_friend.setVisibility(View.INVISIBLE);
                tv_follow.setTextColor(getResources().getColor(R.color.main_text_white));
                tv_follow_de.setTextColor(getResources().getColor(R.color.main_text_white));
                iv_follow.setVisibility(View.INVISIBLE);
                tv_secret.setTextColor(getResources().getColor(R.color.pink_dominant_hue));
                tv_secret_de.setTextColor(getResources().getColor(R.color.pink_dominant_hue));
                iv_secret.setVisibility(View.VISIBLE);
                scerctType = 4;
                break;
            // Returns result code 2 with the selected code under the key secretType. For example,
            // tapping rl_follow and then submit gives result 2 and secretType 3, while tapping
            // submit without choosing a row returns secretType 1.
            case R.id.tv_submit_publish:
                Intent intent = new Intent();
                intent.putExtra("secretType", scerctType);
                setResult(2, intent);
                finish();
                break;
            case R.id.iv_back_who_view:
                // Finishing without setResult leaves Activity's default result, RESULT_CANCELED
                // with no data, so the caller can tell a back press from a submit.
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, because bind looks up every annotated
        // view in the activity's content and fails when one is missing.
        setContentView(R.layout.activity_who_can_view);
        unbinder = ButterKnife.bind(this);
        // The starting state is the same as tapping rl_public: the public row is highlighted and
        // the other rows are white with hidden markers.
        tv_public.setTextColor(getResources().getColor(R.color.pink_dominant_hue));
        tv_public_de.setTextColor(getResources().getColor(R.color.pink_dominant_hue));
        iv_public.setVisibility(View.VISIBLE);
        tv_friend.setTextColor(getResources().getColor(R.color.main_text_white));
        tv_friend_de.setTextColor(getResources().getColor(R.color.main_text_white));
        iv_friend.setVisibility(View.INVISIBLE);
        tv_follow.setTextColor(getResources().getColor(R.color.main_text_white));
        tv_follow_de.setTextColor(getResources().getColor(R.color.main_text_white));
        iv_follow.setVisibility(View.INVISIBLE);
        tv_secret.setTextColor(getResources().getColor(R.color.main_text_white));
        tv_secret_de.setTextColor(getResources().getColor(R.color.main_text_white));
        iv_secret.setVisibility(View.INVISIBLE);
        scerctType = 1;
        // Listeners are attached last, once the views are bound and the starting selection is
        // drawn.
        initView();
    }
}
