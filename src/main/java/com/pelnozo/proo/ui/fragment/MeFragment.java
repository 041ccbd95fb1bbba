/*
 * Builds its view once and keeps it in rootView, so later onCreateView calls return the same view
 * with its listeners. refresh fills the header from MyApplication.preferences. It runs when the
 * view is created, when the fragment is shown again, and when MainActivity calls it after events
 * or a user-info reply. Taps on the nine entries go to one onClick, which opens an activity or an
 * ARouter route. The moments and dates entries pass the user's own id and name.
 */
package com.pelnozo.proo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.chat.ARouterHelper;
import com.pelnozo.proo.ui.activity.FollowingActivity;
import com.pelnozo.proo.ui.activity.MyMomentActivity;
import com.pelnozo.proo.ui.activity.MyPhotoActivity;
import com.pelnozo.proo.ui.activity.MyPlazaActivity;
import com.pelnozo.proo.ui.activity.SettingActivity;
import com.pelnozo.proo.ui.activity.UserDetailActivity;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 我的: the signed-in user's name and avatar, and the entries to the own screens.
 */
public class MeFragment extends Fragment implements View.OnClickListener {

    private View rootView;
    private ImageView ivAvatar;
    private TextView tvNickname;
    private TextView tvInfo;
    private View vipPlans;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflate, the lookups and the listener set-up run once per fragment instance, and
        // later calls return the kept view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_me, container, false);
            ivAvatar = rootView.findViewById(R.id.iv_me_avatar);
            tvNickname = rootView.findViewById(R.id.tv_me_nickname);
            tvInfo = rootView.findViewById(R.id.tv_me_info);
            vipPlans = rootView.findViewById(R.id.tv_me_vip_plans);
            // Each id here needs a matching case in onClick; an id without one does nothing when
            // tapped.
            int[] entries = {R.id.tv_me_profile, R.id.tv_me_photos, R.id.tv_me_following, R.id.tv_me_moments,
                    R.id.tv_me_dates, R.id.tv_me_vip, R.id.tv_me_vip_plans, R.id.tv_me_diamonds, R.id.tv_me_settings};
            for (int id : entries) {
                rootView.findViewById(id).setOnClickListener(this);
            }
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refresh();
    }

    /**
     * Shows the stored name, avatar, VIP days and diamonds, and the VIP plans entry (/me/info)
     * when the server's stored err is set.
     */
    public void refresh() {
        // MainActivity may call this before the view exists, since this fragment is only added
        // once its tab is first selected; then it returns, and onViewCreated fills the values
        // later.
        if (rootView == null) {
            return;
        }
        tvNickname.setText(MyApplication.preferences.getNickName());
        tvInfo.setText("VIP days: " + MyApplication.preferences.getVipDays() + "   Diamonds: " + MyApplication.preferences.getBeanCount());
        // The plans entry is hidden for a null or empty err and shown for any other value.
        vipPlans.setVisibility(TextUtils.isEmpty(MyApplication.preferences.getErr()) ? View.GONE : View.VISIBLE);
        // A failed load shows the same default circle used as the placeholder.
        Glide.with(this).load(MyApplication.preferences.getIcon())
                .placeholder(R.drawable.img_default_circle)
                .error(R.drawable.img_default_circle)
                .into(ivAvatar);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide and show come from MainActivity.selectTab, so values saved while the tab was hidden
        // appear on return.
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_me_profile:
                startActivity(new Intent(getActivity(), UserDetailActivity.class));
                break;
            case R.id.tv_me_photos:
                startActivity(new Intent(getActivity(), MyPhotoActivity.class));
                break;
            case R.id.tv_me_following:
                startActivity(new Intent(getActivity(), FollowingActivity.class));
                break;
            case R.id.tv_me_moments:
                // The extras carry the signed-in user's id and name. The dates entry below sends
                // the same two but not from_userdetail.
                intent = new Intent(getActivity(), MyMomentActivity.class);
                intent.putExtra("UserId", MyApplication.preferences.getGuid());
                intent.putExtra("nickName", MyApplication.preferences.getNickName());
                intent.putExtra("from_userdetail", "1");
                startActivity(intent);
                break;
            case R.id.tv_me_dates:
                intent = new Intent(getActivity(), MyPlazaActivity.class);
                intent.putExtra("UserId", MyApplication.preferences.getGuid());
                intent.putExtra("nickName", MyApplication.preferences.getNickName());
                startActivity(intent);
                break;
            case R.id.tv_me_vip:
                ARouterHelper.navigateVipService();
                break;
            case R.id.tv_me_vip_plans:
                ARouter.getInstance().build("/me/info").navigation();
                break;
            case R.id.tv_me_diamonds:
                ARouterHelper.navigateDiamondService();
                break;
            case R.id.tv_me_settings:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }
}
