/*
 * Handles profile requests for a UserProfileCallback view: nearby and Yo lists, another user's
 * details, follow and unfollow, block toggling and blacklist changes. Most methods send one
 * request through RequestFactory and pass the result or error message to matching view methods.
 * getOtherUserDetail also shows a loading indicator through a short AsyncTask. That task shares
 * the loadingVisible flag with the request's onComplete, which hides the indicator and stops later
 * progress updates from showing it again. toggleBlock turns the server's state into a label string
 * instead of passing the entity on.
 */
package com.pelnozo.proo.presenter;

import android.os.AsyncTask;
import android.os.SystemClock;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.base.BasePresenter;
import com.pelnozo.proo.model.BaseModel;
import com.pelnozo.proo.model.BlockBean;
import com.pelnozo.proo.model.UserInfo;
import com.pelnozo.proo.model.YoListEntity;
import com.pelnozo.proo.net.ApiCallback;
import com.pelnozo.proo.utils.LogUtils;
import com.pelnozo.proo.view.UserProfileCallback;

public class UserPresenter extends BasePresenter<UserProfileCallback> {

    /**
     * Shared by the progress task's onProgressUpdate and getOtherUserDetail's onComplete. It is
     * set true when a detail request starts and cleared when that request completes, so progress
     * updates that arrive after completion no longer call showLoading.
     */
    private boolean loadingVisible=true;
    public UserPresenter(UserProfileCallback view) {
        attachView(view);
    }

    /**
     * Counts from params[1] down to params[0] on a background thread, sleeping 80 ms per step and
     * publishing each value. onProgressUpdate runs on the main thread and calls showLoading while
     * loadingVisible is true.
     */
    private void runProgressTask() {
        new AsyncTask<Integer, Integer, Integer>() {
            //后台执行具体的操作
            @Override
            protected Integer doInBackground(Integer... params) {
                int start=params[0];
                int end=params[1];
                int i=0;
                // With execute(0,1), j takes 1 and then 0. That is two steps, about 160 ms in all,
                // and two publishProgress calls, with i ending as 0.
                for(int j=end;j>=start;j--){
                    SystemClock.sleep(80);
                    publishProgress(j);
                    i=j;
                }
                return  i;
            }
            //执行后台操作前被调用
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }
            //执行完后台操作后被调用
            @Override
            protected void onPostExecute(Integer aVoid) {
                super.onPostExecute(aVoid);
            }
            //通过调用publishProgress()方法触发
            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
                // If the request has already completed, loadingVisible is false and the indicator
                // is not shown again after hideLoading.
                if(loadingVisible) {
                    view.showLoading();
                }
            }
        }.execute(0,1);
    }



    public void getNearbyList(String guid,int start,int size){
        // Success goes to getNearbyListsuccess, but failure shares getMomentListFail with
        // getYoList, so the callback alone cannot tell the view which list failed.
        addSubscription(RequestFactory.getNearbyList(guid,start,size), new ApiCallback<YoListEntity>() {
            @Override
            public void onSuccess(YoListEntity value) {
                view.getNearbyListsuccess(value);
            }

            @Override
            public void onFailure(String msg) {
                view.getMomentListFail(msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    public void getYoList(String guid,int start,int size,String guid_other,int type){
        // guid_other and type are forwarded unchanged together with the paging values start and
        // size.
        addSubscription(RequestFactory.getYoList(guid,start,size,guid_other,type), new ApiCallback<YoListEntity>() {
            @Override
            public void onSuccess(YoListEntity value) {
                view.getYoListSuccess(value);
            }

            // Failures are reported through the moment-list failure callback.
            @Override
            public void onFailure(String msg) {
                view.getMomentListFail(msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getOtherUserDetail(String guid, String other){
        // Set before the task starts, so the task's first progress update shows the loading
        // indicator.
        loadingVisible=true;
        runProgressTask();
        addSubscription(RequestFactory.getOtherUserDetail(guid,other), new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo value) {
                LogUtils.d("上行url------->");
                view.getOtherUserDetailSuccess(value);
            }


            @Override
            public void onFailure(String msg) {
                LogUtils.e("onFailure-------="+msg);
                view.getOtherUserDetailFail(msg);
            }

            @Override
            public void onComplete() {
                // hideLoading runs only while the flag is still true. Resetting it to false
                // afterwards makes any progress update from the task that comes later skip
                // showLoading.
                if(loadingVisible) {
                    view.hideLoading();
                }
                loadingVisible=false;
            }
        });
    }

    public void followUser(String guid,String other){
        // The BaseModel is passed on without checking its success flag. The same holds for
        // cancleFollow, dragBlack and cancelBlack.
        addSubscription(RequestFactory.followUser(guid,other), new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel value) {
                LogUtils.d("上行url------->");
                view.followSuccess(value);
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.d("上行url------->");
                view.followFail(msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void cancleFollow(String guid,String other){
        addSubscription(RequestFactory.cancleFollow(guid,other), new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel value) {
                LogUtils.d("上行url------->");
                view.cancleFollowSuccess(value);
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.d("上行url------->");
                view.cancleFollowFail(msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void toggleBlock(String guid,String other){
        addSubscription(RequestFactory.toggleBlock(guid,other), new ApiCallback<BlockBean>() {
            @Override
            public void onSuccess(BlockBean value) {
                LogUtils.d("上行url------->");
                // When getIsBlock returns 1, the view is given the un_block string. For 0, any
                // other value or a null body, it gets the block string.
                if (value!=null&&value.getIsBlock()==1){
                    view.isBlock(MyApplication.getAppContext().getString(R.string.un_block));
                }else{
                    view.isBlock(MyApplication.getAppContext().getString(R.string.block));
                }
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.d("上行url------->");
                // A failed request also yields the block string, the same label as a response that
                // is not blocked.
                view.isBlock(MyApplication.getAppContext().getString(R.string.block));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void dragBlack(String guid,String other){
        addSubscription(RequestFactory.dragBlack(guid,other), new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel value) {
                LogUtils.d("上行url------->");
                view.dragBlackSuccess(value);
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.d("上行url------->");
                view.dragBlackFail(msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void cancelBlack(String guid,String other){
        addSubscription(RequestFactory.cancelBlack(guid,other), new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel value) {
                LogUtils.d("上行url------->");
                view.cancelBlackSuccess(value);
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.d("上行url------->");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
