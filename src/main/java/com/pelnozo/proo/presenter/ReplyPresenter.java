/*
 * Sends two kinds of requests for a ReplyUseCallback view. replyMoment also caches a successful
 * result in MyApplication.preferences. sendReply posts a reply with sender, location and IP fields
 * and passes the response on unchecked. The view is attached with attachViewWithClient rather than
 * attachView.
 */
package com.pelnozo.proo.presenter;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.base.BasePresenter;
import com.pelnozo.proo.model.BaseModel;
import com.pelnozo.proo.model.ReplyUse;
import com.pelnozo.proo.net.ApiCallback;
import com.pelnozo.proo.view.ReplyUseCallback;

public class ReplyPresenter extends BasePresenter<ReplyUseCallback> {

    public ReplyPresenter(ReplyUseCallback view) {
        attachViewWithClient(view);
    }

    /**
     * type chooses where a successful result is stored: "1" writes it as diamond data, any other
     * value as reply-use data. type must be non-null because type.equals is called on it.
     */
    public void replyMoment(String guid, String data, final String type){
        addSubscription(RequestFactory.replyMoment(guid,data,type), new ApiCallback<ReplyUse>() {
            @Override
            public void onSuccess(ReplyUse value) {
                // A response counts as success only when it is non-null and getIsSucceed returns
                // exactly the string "1". "0", null or any other value becomes the generic
                // no-network failure.
                if (value!=null&& "1".equals(value.getIsSucceed())){
                    // The view is notified before the result is cached, so a view that reads
                    // preferences inside getReplyUseSuccess still sees the earlier stored value.
                    view.getReplyUseSuccess(value);
                    if (type.equals("1")){
                        MyApplication.preferences.setDiamondData(value);
                    }else{
                        MyApplication.preferences.setReplyUse(value);
                    }
                }else{
                    // Calls this callback's own onFailure, so a rejected response reaches the view
                    // through the same getReplyUseFailure path as a network error.
                    onFailure(MyApplication.getContext().getString(R.string.no_network));
                }
            }

            @Override
            public void onFailure(String msg) {
                view.getReplyUseFailure(msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void sendReply(String guid, String momentId, String fromUserGuid, String message,
                          String fromUserNickName, String fromUserIconUrl, String fromType,
                          String AddressName, String AddressCityName, String latitude,
                          String longitude, String address, String ip){
        // All thirteen strings go to RequestFactory.sendReply in the order received, and the
        // BaseModel is passed to the view without checking its success flag.
        addSubscription(RequestFactory.sendReply(guid,momentId,fromUserGuid,message,fromUserNickName,
                fromUserIconUrl,fromType,AddressName,AddressCityName,latitude,longitude,address,ip), new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel value) {
                view.ReplySuccess(value);
            }

            @Override
            public void onFailure(String msg) {
                view.ReplyFailure(msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
