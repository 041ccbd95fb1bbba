/*
 * Base fragment that binds ButterKnife views once its view exists. On destroy it unsubscribes
 * every Rx subscription registered with addSubscription and releases the view bindings.
 */
package com.pelnozo.proo.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BaseFragment extends Fragment {

    public Activity mActivity;
    private CompositeSubscription mCompositeSubscription;
    public Unbinder unbinder;

    public void addSubscription(Subscription subscription) {
        // The composite is created on first use.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    public void onUnsubscribe() {
        //取消注册
        if (mCompositeSubscription != null) {
            // Ends every subscription; in RxJava 1, anything added afterwards is unsubscribed
            // immediately.
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // unbinder is assigned only here, so onDestroy checks whether onViewCreated has run.
        unbinder = ButterKnife.bind(this, view);
        // mActivity stays null until the view has been created.
        mActivity = getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onUnsubscribe();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
