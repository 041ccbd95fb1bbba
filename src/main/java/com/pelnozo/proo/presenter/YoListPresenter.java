/*
 * Requests a page of users by guid, start, limit, sort and online flag. When Start is 1, it also
 * stores the reply in preferences, serialized to JSON with fastjson.
 */
package com.pelnozo.proo.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.base.BasePresenter;
import com.pelnozo.proo.model.YoListEntity;
import com.pelnozo.proo.net.ApiCallback;
import com.pelnozo.proo.view.YoListCallback;

/**
 * Loads one page of the list. Results and failures go to the view; failures are also logged.
 */
public class YoListPresenter extends BasePresenter<YoListCallback> {
    public YoListPresenter(YoListCallback view) {
        attachView(view);
    }

    /**
     * Start is passed unchanged to getUsersByHot and also decides caching: getYoList(g, 1, 20, s,
     * 0) stores the reply, while Start 2 only updates the view.
     */
    public void getYoList(String guid, int Start, int limit, String sort,int isOnline) {

        addSubscription(apiService.getUsersByHot(guid, Start, limit, sort,isOnline), new ApiCallback<YoListEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(YoListEntity model) {
                view.getYoListSuccess(model);
                //将第一页数据缓存
                if (Start == 1){
                    // Runs after the view has already received the same model.
                    String jsonString = JSON.toJSONString(model);
                    MyApplication.preferences.setYoData(jsonString);
                }
            }

            @Override
            public void onFailure(String msg) {
                Log.e("AAAA",msg);
                view.getYoListFail(msg);
            }
        });
    }
}
