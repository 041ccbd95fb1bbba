/*
 * Turns each request into one call on a freshly created ApiService. Each public static method
 * calls one service method, picks the Retrofit through platform() or pay(), and returns that
 * call's Observable unchanged. Nothing here subscribes, keeps state or changes arguments, so a
 * request only starts once a caller subscribes to the result.
 */
package com.pelnozo.proo.presenter;

import com.pelnozo.proo.model.BaseModel;
import com.pelnozo.proo.model.BlockBean;
import com.pelnozo.proo.model.CommitCommentEntity;
import com.pelnozo.proo.model.CountryInfo;
import com.pelnozo.proo.model.GetCountry;
import com.pelnozo.proo.model.Open;
import com.pelnozo.proo.model.PlazaListEntity;
import com.pelnozo.proo.model.RegisterEntity;
import com.pelnozo.proo.model.ReplyUse;
import com.pelnozo.proo.model.UpLoadImgEntitiy;
import com.pelnozo.proo.model.UpdateUserInfoEntity;
import com.pelnozo.proo.model.UserInfo;
import com.pelnozo.proo.model.VideoStop;
import com.pelnozo.proo.model.YoListEntity;
import com.pelnozo.proo.net.ApiClient;
import com.pelnozo.proo.net.ApiService;

import okhttp3.MultipartBody;
import rx.Observable;

/**
 * The requests the presenters start through addSubscription, each the ApiService call of the same
 * arguments in the same order. The pay center's calls (Google Play payment and the call reports)
 * go through the pay Retrofit, the others through the platform one.
 */
public class RequestFactory {

    /**
     * Calls Retrofit.create again on every request, so no service instance is kept between calls.
     */
    private static ApiService platform() {
        return ApiClient.getApolloRetrofit().create(ApiService.class);
    }

    /**
     * Used only by sendReply and the three call reports below; every other method uses platform().
     */
    private static ApiService pay() {
        return ApiClient.getPayRetrofit().create(ApiService.class);
    }

    public static Observable<Open> loadSwitch(String ali, String platformInfo) {
        return platform().getSwitchInfo(ali, platformInfo);
    }

    public static Observable<BaseModel> uploadLocation(String locationInfo, String platformInfo) {
        return platform().uploadLocation(locationInfo, platformInfo);
    }

    /**
     * The six arguments go to loginUser in the order written here, two ints among them, so callers
     * must keep the same positions.
     */
    public static Observable<UserInfo> autoLogin(String platformInfo, String account, String password,
                                                 int loginType, String pushToken, int verType) {
        return platform().loginUser(platformInfo, account, password, loginType, pushToken, verType);
    }

    /**
     * Forwards to registerUser, with age and gender as ints between the two strings before them
     * and the string after them.
     */
    public static Observable<RegisterEntity> register(String platformInfo, String pushToken, int age,
                                                      int gender, String centerNumber) {
        return platform().registerUser(platformInfo, pushToken, age, gender, centerNumber);
    }

    public static Observable<UpdateUserInfoEntity> uploadUserInfo(String platformInfo, String dateInfo,
                                                                  String uploadInfoParams) {
        return platform().updateUserInfo(platformInfo, dateInfo, uploadInfoParams);
    }

    public static Observable<YoListEntity> getNearbyList(String platformInfo, int pageNum, int pageSize) {
        return platform().getNearbyUsers(platformInfo, pageNum, pageSize);
    }

    /**
     * matcherInfo is a string and distance an int; both go to getUsersByHot after the paging
     * values.
     */
    public static Observable<YoListEntity> getYoList(String platformInfo, int pageNum, int pageSize,
                                                     String matcherInfo, int distance) {
        return platform().getUsersByHot(platformInfo, pageNum, pageSize, matcherInfo, distance);
    }

    public static Observable<UserInfo> getOtherUserDetail(String platformInfo, String remoteUid) {
        return platform().getSpaceUserInfo(platformInfo, remoteUid);
    }

    public static Observable<BaseModel> followUser(String platformInfo, String remoteUid) {
        return platform().followUser(platformInfo, remoteUid);
    }

    /**
     * Forwards to unfollowUser; it is the inverse request of followUser above.
     */
    public static Observable<BaseModel> cancleFollow(String platformInfo, String remoteUid) {
        return platform().unfollowUser(platformInfo, remoteUid);
    }

    /**
     * Yields the BlockBean from getBlockStatus; blocking and unblocking are dragBlack and
     * cancelBlack below.
     */
    public static Observable<BlockBean> toggleBlock(String platformInfo, String remoteUid) {
        return platform().getBlockStatus(platformInfo, remoteUid);
    }

    public static Observable<BaseModel> dragBlack(String platformInfo, String remoteUid) {
        return platform().blockUser(platformInfo, remoteUid);
    }

    public static Observable<BaseModel> cancelBlack(String platformInfo, String remoteUid) {
        return platform().unblockUser(platformInfo, remoteUid);
    }

    /**
     * Calls searchPlaza and yields a CommitCommentEntity; sort, gender, authfb and authVideo are
     * ints and country a string.
     */
    public static Observable<CommitCommentEntity> searchFilter(String platformInfo, int sort, int gender,
                                                               String country, int authfb, int authVideo) {
        return platform().searchPlaza(platformInfo, sort, gender, country, authfb, authVideo);
    }

    public static Observable<CountryInfo> getCountryList(String platformInfo) {
        return platform().getCountries(platformInfo);
    }

    public static Observable<GetCountry> getCountryDetail(String platformInfo) {
        return platform().getCountry(platformInfo);
    }

    /**
     * pageNo, pageSize and theme go unchanged to getAllDates; PlazaListPresenter passes its start,
     * size and type here.
     */
    public static Observable<PlazaListEntity> getPlazaList(String platformInfo, int pageNo, int pageSize, int theme) {
        return platform().getAllDates(platformInfo, pageNo, pageSize, theme);
    }

    /**
     * Calls askForVipInfo and yields a ReplyUse, with fromTag and serviceType passed through.
     */
    public static Observable<ReplyUse> replyMoment(String platformInfo, String fromTag, String serviceType) {
        return platform().askForVipInfo(platformInfo, fromTag, serviceType);
    }

    /**
     * Sends thirteen strings to payGooglePlay through the pay Retrofit; all of them share one
     * type, so swapped positions are not caught when compiling.
     */
    public static Observable<BaseModel> sendReply(String platformInfo, String transactionId, String payTime,
                                                  String clientTime, String userGoogleId, String payType,
                                                  String googleId, String serviceId, String userId,
                                                  String transactionToken, String purchaseToken,
                                                  String packageName, String productId) {
        return pay().payGooglePlay(platformInfo, transactionId, payTime, clientTime, userGoogleId, payType,
                googleId, serviceId, userId, transactionToken, purchaseToken, packageName, productId);
    }

    /**
     * The file parts are forwarded as the same array after the three strings.
     */
    public static Observable<UpLoadImgEntitiy> uploadImage(String platformInfo, String photoType, String photoId,
                                                           MultipartBody.Part[] file) {
        return platform().uploadPhoto(platformInfo, photoType, photoId, file);
    }

    public static Observable<BaseModel> reportUser(String platformInfo, String remoteUid, String reasonCode,
                                                   String content) {
        return platform().reportUser(platformInfo, remoteUid, reasonCode, content);
    }

    /**
     * Reports go through pay(); here and in reportCallClosed localUid comes first and platformInfo
     * last.
     */
    public static Observable<VideoStop> reportCallState(String localUid, String remoteUid, String platformInfo) {
        return pay().callBarring(localUid, remoteUid, platformInfo);
    }

    public static Observable<VideoStop> reportCallClosed(String localUid, String remoteUid, String platformInfo) {
        return pay().callClose(localUid, remoteUid, platformInfo);
    }

    /**
     * Unlike the two reports above, the remote user comes first and there is no local uid; status
     * and callType are strings.
     */
    public static Observable<VideoStop> reportCallInvite(String remoteUid, String status, String callType,
                                                         String platformInfo) {
        return pay().pushCallStatus(remoteUid, status, callType, platformInfo);
    }
}
