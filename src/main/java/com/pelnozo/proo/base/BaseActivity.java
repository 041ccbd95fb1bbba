/*
 * Base activity that handles per-screen cleanup and shared UI helpers. Retrofit calls registered
 * with addCalls and Rx subscriptions registered with addSubscription are cancelled in onDestroy
 * before the superclass runs. A weakly referencing handler schedules loadData 15 seconds after
 * each resume. One progress dialog is reused through a single field, and slide-back touch handling
 * turns on when a subclass overrides supportSlideBack. mActivity and mContext are assigned in
 * setContentView, so the dialog helpers expect a layout to have been set first.
 */
package com.pelnozo.proo.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.pelnozo.proo.swipbackhelper.SwipeWindowHelper;
import com.pelnozo.proo.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BaseActivity extends FragmentActivity {

    /**
     * The only dialog instance: both show methods reuse it, and dismissProgressDialog drops the
     * reference only while the activity is finishing.
     */
    public ProgressDialog progressDialog;
    public Activity mActivity;
    public Context mContext;
    private SwipeWindowHelper mSwipeWindowHelper;
    private RollHandler rollHandler;
    private static final int GET_CALL = 0;
    private CompositeSubscription mCompositeSubscription;
    private List<Call> calls;

    @Override
    protected void onResume() {
        super.onResume();

        // A new handler is created on each resume and the earlier one's pending message is not
        // removed, so every resume leads to its own loadData call 15,000 ms later.
        rollHandler = new RollHandler(this);

        rollHandler.sendEmptyMessageDelayed(GET_CALL, 15000);
    }

    /**
     * 加载数据，在onResume之后延迟调用
     */
    private void loadData() {
    }

    /**
     * Cancels each registered call that is not yet cancelled, then empties the list so it can be
     * filled again; it does nothing when no calls were registered.
     */
    private void callCancel() {
        if (calls != null && calls.size() > 0) {
            for (Call call : calls) {
                if (!call.isCanceled()) {
                    call.cancel();
                }
            }
            calls.clear();
        }
    }

    /**
     * The list is created on first use and keeps calls until onDestroy, whether or not they have
     * finished.
     */
    public void addCalls(Call call) {
        if (calls == null) {
            calls = new ArrayList<>();
        }
        calls.add(call);
    }

    public void addSubscription(Observable observable, Subscriber subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        // The work is subscribed on the io scheduler and results reach the subscriber on the main
        // thread; the subscription is kept so onUnsubscribe can end it.
        mCompositeSubscription.add(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber));
    }

    public void addSubscription(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    /**
     * In RxJava 1, once a CompositeSubscription is unsubscribed, any subscription added to it
     * later is unsubscribed at once.
     */
    public void onUnsubscribe() {
        LogUtils.d("onUnsubscribe");
        //取消注册
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    public void dismissProgressDialog() {
        // mActivity is assigned only in setContentView, so this needs a layout to have been set.
        if (!mActivity.isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } else {
            // While finishing, a showing dialog is dismissed and the reference is dropped.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    protected boolean supportSlideBack() {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            if (!supportSlideBack()) {
                return super.dispatchTouchEvent(ev);
            }

            if (mSwipeWindowHelper == null) {
                // The helper is created lazily on the first touch and bound to this activity's
                // window.
                mSwipeWindowHelper = new SwipeWindowHelper(getWindow());
            }

            // When the helper consumes the event as part of a swipe, child views never receive it.
            if (mSwipeWindowHelper.processTouchEvent(ev)) {
                return true;
            }
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
        }

        // Reached only when an exception was thrown above; the event is then reported as not
        // handled.
        return false;
    }

    public void hintOrShowKb() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            // toggleSoftInput shows the keyboard if it is hidden and hides it if it is showing.
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void hintKbJust() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs a window token, so it only happens when a focused view is attached to a
        // window.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public ProgressDialog showProgressDialog() {
        // Both overloads create the dialog once, update its message on each call, and show it only
        // when it is not already showing and the activity is not finishing.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mActivity);
            progressDialog.setMessage("Loading ...");
            if (!progressDialog.isShowing() && !mActivity.isFinishing()) {
                progressDialog.show();
            }
        } else {
            progressDialog.setMessage("Loading ...");
            if (!progressDialog.isShowing() && !mActivity.isFinishing()) {
                progressDialog.show();
            }
        }
        return progressDialog;
    }

    public ProgressDialog showProgressDialog(CharSequence msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mActivity);
            progressDialog.setMessage(msg);
            if (!progressDialog.isShowing() && !mActivity.isFinishing()) {
                progressDialog.show();
            }
        } else {
            progressDialog.setMessage(msg);
            if (!progressDialog.isShowing() && !mActivity.isFinishing()) {
                progressDialog.show();
            }
        }
        return progressDialog;
    }

    //通过类继承Handler来实现信息转发；
    private static class RollHandler extends Handler {

        //持有Activity的弱引用，GC时可被回收
        private WeakReference<BaseActivity> activityRef;

        public RollHandler(BaseActivity activity) {
            // The weak reference keeps a queued message from holding a destroyed activity in
            // memory.
            this.activityRef = new WeakReference<BaseActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseActivity activity = activityRef.get();
            switch (msg.what) {
                case GET_CALL:
                    // The activity may already have been collected; in that case the message is
                    // ignored.
                    if (activity != null) {
                        activity.loadData();

                    }
                    break;
            }
        }
    }

    @Override
    public void setContentView(int resId) {
        super.setContentView(resId);
        // Views are bound after super.setContentView so the layout exists; only this overload sets
        // mContext, to the application context.
        ButterKnife.bind(this);
        mActivity = this;
        mContext = this.getApplicationContext();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
        mActivity = this;

    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        ButterKnife.bind(this);
        mActivity = this;
    }

    @Override
    protected void onDestroy() {
        // Pending calls and subscriptions are ended before the superclass tears the activity down.
        callCancel();
        onUnsubscribe();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // Only the home (Up) item is intercepted: it acts like back and returns true to mark the
        // item as handled.
        if (i != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        super.onBackPressed();
        return true;
    }
}
