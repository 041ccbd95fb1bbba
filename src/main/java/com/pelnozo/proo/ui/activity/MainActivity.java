/*
 * Hosts the main tabbed screen. onCreate builds six fragments and six tab labels and shows tab 0.
 * It then registers for EventBus events and a local broadcast, and starts the messaging client,
 * the call login and the presenter's start-up requests. selectTab is the one path that switches
 * tabs: tab clicks and IntoMsgFragment both go through it. It adds a fragment to fl_main_content
 * on its first selection and afterwards only shows or hides it. messageFragment and meFragment are
 * kept as typed references so events, the broadcast and the user-info callback can call refresh on
 * them, and onDestroy undoes both registrations.
 */
package com.pelnozo.proo.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.base.BaseMvpActivity;
import com.pelnozo.proo.base.WebViewActivity;
import com.pelnozo.proo.call.CallManager;
import com.pelnozo.proo.chat.ARouterHelper;
import com.pelnozo.proo.constant.AppConstants;
import com.pelnozo.proo.event.FinishSplashActivity;
import com.pelnozo.proo.event.IntoMsgFragment;
import com.pelnozo.proo.event.IsShowMyInfoEvent;
import com.pelnozo.proo.event.RefreshMessageEvent;
import com.pelnozo.proo.event.UpdateUserInfoEvent;
import com.pelnozo.proo.event.UsefulEvent;
import com.pelnozo.proo.model.PlatformInfoXml;
import com.pelnozo.proo.model.UserInfo;
import com.pelnozo.proo.net.ApiService;
import com.pelnozo.proo.presenter.ConfigPresenter;
import com.pelnozo.proo.ui.fragment.MeFragment;
import com.pelnozo.proo.ui.fragment.MessageFragment;
import com.pelnozo.proo.ui.fragment.MomentNewFragment;
import com.pelnozo.proo.ui.fragment.NearbyFragment;
import com.pelnozo.proo.ui.fragment.PlazaFragment;
import com.pelnozo.proo.ui.fragment.YoFragment;
import com.pelnozo.proo.view.UserInfoCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The home: six tabs (plaza, chats, yo, nearby, me, moments), each fragment added once and then shown or
 * hidden. It also starts what the sign-in screens leave running: the messaging client and its
 * polling, the call signaling login, and the start-up lookups of ConfigPresenter.
 */
public class MainActivity extends BaseMvpActivity<ConfigPresenter> implements UserInfoCallback {

    /**
     * Index of the chats fragment in fragments and tabs; it must stay in step with the order set
     * in onCreate, where index 1 holds messageFragment.
     */
    public static final int TAB_CHATS = 1;

    /**
     * Indexed in the same order as tabs and as the AppConstants title and icon arrays; selectTab
     * walks both arrays together, so all of them need six entries.
     */
    private final Fragment[] fragments = new Fragment[6];
    private final TextView[] tabs = new TextView[6];
    /**
     * Index of the tab on show; -1 until the first selectTab, so selectTab(0) in onCreate is not
     * skipped by the early return.
     */
    private int current = -1;
    private MessageFragment messageFragment;
    private MeFragment meFragment;

    /**
     * Registered in onCreate for the MsgBoxUpdate action on the local broadcast manager and
     * unregistered in onDestroy; each update reloads the chats list.
     */
    private final BroadcastReceiver msgBoxReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            messageFragment.refresh();
        }
    };

    @Override
    protected ConfigPresenter createPresenter() {
        return new ConfigPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MyApplication.registerActivity(this, "main");
        // After a re-creation the fragment manager restores the old fragments into
        // fl_main_content. They are removed here because onCreate builds new instances, and
        // selectTab would otherwise add the new ones beside the restored ones. commitNow finishes
        // the removal before the first selectTab.
        if (savedInstanceState != null) {
            FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment.getId() == R.id.fl_main_content) {
                    restored.remove(fragment);
                }
            }
            restored.commitNow();
        }
        messageFragment = new MessageFragment();
        meFragment = new MeFragment();
        fragments[0] = PlazaFragment.create();
        fragments[1] = messageFragment;
        fragments[2] = YoFragment.create();
        fragments[3] = NearbyFragment.create();
        fragments[4] = meFragment;
        fragments[5] = MomentNewFragment.create();
        // The tabs must exist before selectTab runs, since it sets drawables on every entry of
        // tabs.
        initTabs();
        selectTab(0);

        EventBus.getDefault().register(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(msgBoxReceiver, new IntentFilter("im.room.intent.MsgBoxUpdate"));
        // This class has no handler for FinishSplashActivity; it is posted for other subscribers.
        EventBus.getDefault().post(new FinishSplashActivity());

        // The client is built only when none exists, so the poll interval of 3 is set only on that
        // first build; a client made elsewhere keeps its own interval.
        if (MyApplication.apolloClient == null) {
            MyApplication.initApolloClient();
            MyApplication.apolloClient.setPollInterval(3L);
        }
        CallManager.getInstance().login();

        // The same platform JSON string goes to three of the four start-up requests; the
        // getUserInfo answer comes back through getUserInfoSuccess or getUserInfoFailure.
        String platformInfo = PlatformInfoXml.getPlatformJsonString();
        mvpPresenter.fetchSwitchInfo(platformInfo);
        mvpPresenter.getUserInfo(platformInfo, false);
        mvpPresenter.uploadLocation();
        mvpPresenter.submitReply(platformInfo, "1", "2");
    }

    private void initTabs() {
        LinearLayout llTabs = findViewById(R.id.ll_main_tabs);
        for (int i = 0; i < tabs.length; i++) {
            TextView tab = new TextView(this);
            tab.setText(AppConstants.tabTitles[i]);
            tab.setGravity(Gravity.CENTER);
            // Width 0 with weight 1 gives each of the six tabs an equal share of the row.
            tab.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            // Copied to a final local so each listener keeps its own index.
            final int index = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
            llTabs.addView(tab);
            tabs[i] = tab;
        }
    }

    /**
     * Switches tabs in one transaction. The chosen fragment is added on first selection and shown
     * afterwards, every other added fragment is hidden, and fragments never selected stay unadded.
     * For example, choosing tab 3 for the first time while on tab 0 adds fragments[3] and hides
     * fragments[0]. Hiding and showing fire onHiddenChanged, which MeFragment and MessageFragment
     * use to refresh.
     */
    public void selectTab(int index) {
        // Reselecting the current tab does nothing, so no transaction runs and no icon is reset.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index && !fragments[i].isAdded()) {
                transaction.add(R.id.fl_main_content, fragments[i]);
            } else if (i == index) {
                transaction.show(fragments[i]);
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
            tabs[i].setCompoundDrawablesWithIntrinsicBounds(0, i == index ? AppConstants.tabIconsSelected[i] : AppConstants.tabIconsNormal[i], 0, 0);
            tabs[i].setSelected(i == index);
        }
        // commitNow applies the change before current is updated and before control returns.
        transaction.commitNow();
        current = index;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IntoMsgFragment event) {
        selectTab(TAB_CHATS);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateUserInfoEvent event) {
        mvpPresenter.getUserInfo(PlatformInfoXml.getPlatformJsonString(), false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshMessageEvent event) {
        messageFragment.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UsefulEvent event) {
        // Opens a web page whose URL is built from the stored err value and the event's content.
        ARouterHelper.navigateWebView(new WebViewActivity.WebViewParams(
                ApiService.buildServiceUrl(MyApplication.preferences.getErr(), event.getContent())));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IsShowMyInfoEvent event) {
        meFragment.refresh();
    }

    @Override
    public void getUserInfoSuccess(UserInfo userInfo) {
        // Saved first so that MeFragment.refresh, which reads the stored preferences, shows the
        // new values.
        MyApplication.saveUserInfo(userInfo);
        meFragment.refresh();
    }

    /**
     * A failed lookup changes nothing, so the screen keeps the values already stored.
     */
    @Override
    public void getUserInfoFailure(String errorMsg) {
    }

    @Override
    protected void onDestroy() {
        // Both registrations from onCreate are undone, so the destroyed activity gets no further
        // broadcasts or events.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(msgBoxReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
