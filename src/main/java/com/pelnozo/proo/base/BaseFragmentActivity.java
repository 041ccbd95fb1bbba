/*
 * Runs a fixed startup order for activities that build themselves through hooks. onCreate reads
 * the bundle extra, registers for EventBus and for connectivity broadcasts, sets and binds the
 * layout, then runs initViews, setListeners and loadData. The connectivity receiver shows or hides
 * the subclass's notice view and calls networkDisconnected when no network is connected. onDestroy
 * undoes both registrations.
 */
package com.pelnozo.proo.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity driven by hooks: the extras, the layout and its binding, then initViews, setListeners
 * and loadData; EventBus registration on request; networkDisconnected when the network drops.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    public static final String EXTRA_BUNDLE = "extra_bundle";

    protected Context mContext;

    /**
     * Handles connectivity changes while the activity is registered, between onCreate and
     * onDestroy.
     */
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing ConnectivityManager gives a null info, which the check below treats the
            // same as no connection.
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                // Subclasses may return null here, for example before their layout is bound; the
                // visibility change is then skipped.
                View notice = getNoticeView();
                if (notice != null) {
                    notice.setVisibility(View.VISIBLE);
                }
                networkDisconnected();
            } else {
                View notice = getNoticeView();
                if (notice != null) {
                    notice.setVisibility(View.GONE);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (isApplyTranslucentStatusBar()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // getParcelableExtra returns null when the intent has no such extra, so getBundleExtras
        // must accept null.
        getBundleExtras(getIntent().getParcelableExtra(EXTRA_BUNDLE));
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        // Registered before the layout exists; CONNECTIVITY_ACTION is a sticky broadcast, so the
        // receiver may fire soon with the current state and has to cope with a null notice view.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        setContentView(getLayoutResId());
        // Binding has to follow setContentView, because the views it looks up only exist once the
        // layout is set.
        ButterKnife.bind(this);
        initViews();
        // initViews may finish the activity; setListeners and loadData are then skipped, while the
        // registrations made above stay until onDestroy.
        if (isFinishing()) {
            return;
        }
        setListeners();
        loadData();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(networkReceiver);
        // isRegisterEventBus must return the same value as in onCreate, or unregister is called
        // without a matching register.
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    protected abstract void getBundleExtras(Parcelable extras);

    protected abstract int getLayoutResId();

    protected abstract View getNoticeView();

    protected abstract void initViews();

    protected abstract void setListeners();

    protected abstract void loadData();

    protected abstract boolean isRegisterEventBus();

    protected abstract boolean isApplyTranslucentStatusBar();

    protected abstract void networkDisconnected();
}
