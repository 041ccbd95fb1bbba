/*
 * Declares the server's endpoints for Retrofit, which turns each method into a POST whose
 * Observable emits the body parsed by Gson into the named model. With the RxJava adapter that
 * ApiClient installs, the request runs on the subscribing thread, and a non-2xx status ends the
 * Observable with an error. Relative paths resolve against the base URL of whichever Retrofit
 * creates the service. The two absolute paths ignore that base, though the client's server
 * interceptor can still swap their host. Most methods send form fields; the multipart methods and
 * addNewDate carry their values as HTTP headers instead.
 */
package com.pelnozo.proo.net;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.model.AgoraChannelKey;
import com.pelnozo.proo.model.AgoraToken;
import com.pelnozo.proo.model.BaseModel;
import com.pelnozo.proo.model.BlockBean;
import com.pelnozo.proo.model.BondEmailBean;
import com.pelnozo.proo.model.CommitCommentEntity;
import com.pelnozo.proo.model.CountryInfo;
import com.pelnozo.proo.model.FollowsEntity;
import com.pelnozo.proo.model.GetCountry;
import com.pelnozo.proo.model.MomentDetailListEntity;
import com.pelnozo.proo.model.MomentEntity;
import com.pelnozo.proo.model.Open;
import com.pelnozo.proo.model.PlazaListEntity;
import com.pelnozo.proo.model.PurchaseHowMoneyDionmads;
import com.pelnozo.proo.model.RegisterEntity;
import com.pelnozo.proo.model.ReplyUse;
import com.pelnozo.proo.model.SendPhotoEntity;
import com.pelnozo.proo.model.UpLoadImgEntitiy;
import com.pelnozo.proo.model.UpdateUserInfoEntity;
import com.pelnozo.proo.model.UplocateInfo;
import com.pelnozo.proo.model.UserInfo;
import com.pelnozo.proo.model.VideoHeartBeat;
import com.pelnozo.proo.model.VideoStop;
import com.pelnozo.proo.model.YoListEntity;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface ApiService {

    /**
     * Appends serviceId, the fixed version 1.0.2, the stored guid as userId and the package name
     * as query parameters, none of them URL-encoded. For url pay/x, serviceId 7 and guid g the
     * result is pay/x?serviceId=7&version=1.0.2&userId=g&packageName=com.pelnozo.proo. A null guid
     * becomes the text null. The url must carry no query yet, and MyApplication.preferences must
     * be set before the call.
     */
    static String buildServiceUrl(String url, String serviceId) {
        return url + "?serviceId=" + serviceId
                + "&version="
                + "1.0.2" + "&userId="
                + MyApplication.preferences.getGuid() + "&packageName="
                + "com.pelnozo.proo";
    }

    /**
     * Sends platformInfo as the only form field. getSpaceUserInfo returns the same UserInfo type
     * for another user chosen by remoteUid.
     */
    @FormUrlEncoded
    @POST(value = "setting/myinfo.json")
    Observable<UserInfo> getUserInfo(@Field(value = "platformInfo") String platformInfo);

    @FormUrlEncoded
    @POST(value = "search/getNearbyUser.json")
    Observable<YoListEntity> getNearbyUsers(@Field(value = "platformInfo") String platformInfo, @Field(value = "pageNum") int pageNum, @Field(value = "pageSize") int pageSize);

    @FormUrlEncoded
    @POST(value = "moment/getAllMomentList.json")
    Observable<MomentEntity> getAllMoments(@Field(value = "platformInfo") String platformInfo, @Field(value = "pageNo") int pageNo, @Field(value = "pageSize") int pageSize, @Field(value = "type") int type);

    /**
     * Its path lacks the .json suffix most paths carry; Retrofit appends it to the base URL
     * exactly as written, as it also does for getFollows.
     */
    @FormUrlEncoded
    @POST(value = "search/getUserByHot")
    Observable<YoListEntity> getUsersByHot(@Field(value = "platformInfo") String platformInfo, @Field(value = "pageNum") int pageNum,
                                    @Field(value = "pageSize") int pageSize, @Field(value = "matcherInfo") String matcherInfo, @Field(value = "distance") int distance);

    @FormUrlEncoded
    @POST(value = "plaza/searchPlaza.json")
    Observable<CommitCommentEntity> searchPlaza(@Field(value = "platformInfo") String platformInfo, @Field(value = "sort") int sort, @Field(value = "gender") int gender,
                                         @Field(value = "country") String country, @Field(value = "authfb") int authfb, @Field(value = "authVideo") int authVideo);

    /**
     * Only the files travel as multipart parts; every other value goes as an HTTP header. OkHttp
     * rejects header values containing control characters or characters outside ASCII, so such
     * text in content or location fails the call before it is sent. A null or empty files array
     * leaves the body with no parts, and OkHttp refuses to build a multipart body without any.
     */
    @Multipart
    @POST(value = "moment/publishMoment.json")
    Observable<CommitCommentEntity> publishMoment(@Header(value = "platformInfo") String platformInfo,
                                           @Header(value = "type") int type,
                                           @Header(value = "location") String location,
                                           @Header(value = "content") String content,
                                           @Header(value = "whocanview") int whocanview, @Part MultipartBody.Part[] files);

    @FormUrlEncoded
    @POST(value = "user/receivepushtoken.json")
    Observable<BaseModel> receivePushToken(@Field(value = "platformInfo") String platformInfo, @Field(value = "pushToken") String pushToken, @Field(value = "type") int type);

    @FormUrlEncoded
    @POST(value = "moment/getUserMomentList.json")
    Observable<MomentEntity> getUserMoments(@Field(value = "platformInfo") String platformInfo, @Field(value = "userId") String userId, @Field(value = "pageNo") int pageNo, @Field(value = "pageSize") int pageSize);

    @FormUrlEncoded
    @POST(value = "user/register.json")
    Observable<RegisterEntity> registerUser(@Field(value = "platformInfo") String platformInfo, @Field(value = "pushToken") String pushToken, @Field(value = "age") int age, @Field(value = "gender") int gender, @Field(value = "centerNumber") String centerNumber);

    /**
     * dateInfo and uploadInfoParams each go as a single string, so the caller must serialize any
     * structured data into them first.
     */
    @FormUrlEncoded
    @POST(value = "setting/updatemyinfo.json")
    Observable<UpdateUserInfoEntity> updateUserInfo(@Field(value = "platformInfo") String platformInfo, @Field(value = "dateInfo") String dateInfo, @Field(value = "uploadInfoParams") String uploadInfoParams);

    @FormUrlEncoded
    @POST(value = "user/login.json")
    Observable<UserInfo> loginUser(@Field(value = "platformInfo") String platformInfo, @Field(value = "account") String account, @Field(value = "password") String password, @Field(value = "loginType") int loginType, @Field(value = "pushToken") String pushToken, @Field(value = "verType") int verType);

    @FormUrlEncoded
    @POST(value = "setting/modifypwd.json")
    Observable<BaseModel> modifyPassword(@Field(value = "platformInfo") String platformInfo, @Field(value = "password") String password, @Field(value = "newPassword") String npassword, @Field(value = "confirmPassword") String cpassword);

    /**
     * An absolute URL, so Retrofit ignores the base URL here. This reaches the same host whether
     * the service came from getApolloRetrofit or getPayRetrofit, unless proo.server rewrites it.
     */
    @FormUrlEncoded
    @POST(value = "https://platform.example/apolloplatform/reply/uplocateinfo.json")
    Observable<UplocateInfo> getUplocateInfo(@Field(value = "platformInfo") String platformInfo, @Field(value = "networkCountry") String networkCountry, @Field(value = "localCountry") String localCountry, @Field(value = "locationCountry") String locationCountry, @Field(value = "localLanguage") String localLanguage);

    /**
     * Thirteen form fields, all supplied by the caller, including serviceId, userId and
     * packageName. Any left null are omitted. The relative path totalBack/googlePay.pay resolves
     * against the creating Retrofit's base URL, so the instance that builds the service decides
     * where the purchase is reported.
     */
    @FormUrlEncoded
    @POST(value = "totalBack/googlePay.pay")
    Observable<BaseModel> payGooglePlay(@Field(value = "platformInfo") String platformInfo, @Field(value = "transactionId") String transactionId, @Field(value = "payTime") String payTime, @Field(value = "clientTime") String clientTime, @Field(value = "userGoogleId") String userGoogleId, @Field(value = "payType") String payType, @Field(value = "googleId") String googleId, @Field(value = "serviceId") String serviceId, @Field(value = "userId") String userId, @Field(value = "transactionToken") String transactionToken, @Field(value = "purchaseToken") String purchaseToken, @Field(value = "packageName") String packageName, @Field(value = "productId") String productId);

    /**
     * photoType and photoId travel as headers. file must hold at least one part, by the same rule
     * as publishMoment.
     */
    @Multipart
    @POST(value = "photo/uploadimg.json")
    Observable<UpLoadImgEntitiy> uploadPhoto(@Header(value = "platformInfo") String platformInfo, @Header(value = "photoType") String photoType, @Header(value = "photoId") String photoId, @Part MultipartBody.Part[] file);

    @POST(value = "plaza/addNewDate.json")
    Observable<CommitCommentEntity> addNewDate(@Header(value = "platformInfo") String platformInfo,
                                        @Header(value = "theme") short theme,
                                        @Header(value = "title") String title,
                                        @Header(value = "content") String content,
                                        @Header(value = "location") String location,
                                        @Header(value = "dateTime") short dateTime,
                                        @Header(value = "gender") short gender,
                                        @Header(value = "lat") float lat,
                                        @Header(value = "lon") float lon,
                                        @Header(value = "zfmd") short zfmd,
                                        @Header(value = "mediaType") short mediaType);

    /**
     * Same path and headers as addNewDate, plus files as multipart parts. Use this variant when
     * there is media to attach; files must then hold at least one part.
     */
    @Multipart
    @POST(value = "plaza/addNewDate.json")
    Observable<CommitCommentEntity> addNewDateWithMedia(@Header(value = "platformInfo") String platformInfo,
                                                 @Header(value = "theme") short theme,
                                                 @Header(value = "title") String title,
                                                 @Header(value = "content") String content,
                                                 @Header(value = "location") String location,
                                                 @Header(value = "dateTime") short dateTime,
                                                 @Header(value = "gender") short gender,
                                                 @Header(value = "lat") float lat,
                                                 @Header(value = "lon") float lon,
                                                 @Header(value = "zfmd") short zfmd,
                                                 @Header(value = "mediaType") short mediaType, @Part MultipartBody.Part[] files);

    @FormUrlEncoded
    @POST(value = "follow/getfollows")
    Observable<FollowsEntity> getFollows(@Field(value = "platformInfo") String platformInfo);

    /**
     * momentId is an int here but a String in praiseMoment. Both end up as the same decimal text
     * in the form body.
     */
    @FormUrlEncoded
    @POST(value = "moment/getMomentComments.json")
    Observable<MomentDetailListEntity> getMomentComments(@Field(value = "platformInfo") String platformInfo, @Field(value = "momentId") int momentId, @Field(value = "pageNo") int pageNo, @Field(value = "pageSize") int pageSize);

    @FormUrlEncoded
    @POST(value = "photo/deleteimg.json")
    Observable<SendPhotoEntity> deletePhoto(@Field(value = "platformInfo") String platformInfo, @Field(value = "photoId") String photoId);

    @FormUrlEncoded
    @POST(value = "moment/commentResponse.json")
    Observable<CommitCommentEntity> commentMoment(@Field(value = "platformInfo") String platformInfo, @Field(value = "content") String content, @Field(value = "momentId") int momentId);

    @FormUrlEncoded
    @POST(value = "plaza/getUserDateList.json")
    Observable<PlazaListEntity> getUserDates(@Field(value = "platformInfo") String platformInfo, @Field(value = "userId") String userId, @Field(value = "pageNo") int pageNo, @Field(value = "pageSize") int pageSize);

    /**
     * Another absolute URL, handled like getUplocateInfo: the base URL is bypassed and only
     * proo.server can change the host.
     */
    @FormUrlEncoded
    @POST(value = "https://platform.example/apolloplatform/reply/askforvinfo.json")
    Observable<ReplyUse> askForVipInfo(@Field(value = "platformInfo") String platformInfo, @Field(value = "fromTag") String fromTag, @Field(value = "serviceType") String serviceType);

    @FormUrlEncoded
    @POST(value = "space/report.json")
    Observable<BaseModel> reportUser(@Field(value = "platformInfo") String platformInfo, @Field(value = "remoteUid") String remoteUid, @Field(value = "reasonCode") String reasonCode, @Field(value = "content") String content);

    @FormUrlEncoded
    @POST(value = "sys/getsignalingkey.json")
    Observable<AgoraToken> getSignalingKey(@Field(value = "platformInfo") String platformInfo);

    @FormUrlEncoded
    @POST(value = "plaza/getAllDateList.json")
    Observable<PlazaListEntity> getAllDates(@Field(value = "platformInfo") String platformInfo, @Field(value = "pageNo") int pageNo, @Field(value = "pageSize") int pageSize, @Field(value = "theme") int theme);

    @FormUrlEncoded
    @POST(value = "space/userinfo.json")
    Observable<UserInfo> getSpaceUserInfo(@Field(value = "platformInfo") String platformInfo, @Field(value = "remoteUid") String remoteUid);

    /**
     * Sends localUid alongside remoteUid. callBarring, callClose and pushCallStatus all parse
     * their answers into VideoStop.
     */
    @FormUrlEncoded
    @POST(value = "chat/callbarring.json")
    Observable<VideoStop> callBarring(@Field(value = "localUid") String localUid, @Field(value = "remoteUid") String remoteUid, @Field(value = "platformInfo") String platformInfo);

    @FormUrlEncoded
    @POST(value = "msg/sendanswermessage.json")
    Observable<BaseModel> sendAnswerMessage(@Field(value = "platformInfo") String platformInfo, @Field(value = "answerId") String answerId, @Field(value = "content") String content, @Field(value = "remoteUid") String remoteUid);

    @FormUrlEncoded
    @POST(value = "sys/countrys.json")
    Observable<CountryInfo> getCountries(@Field(value = "platformInfo") String platformInfo);

    @FormUrlEncoded
    @POST(value = "follow/dofollow.json")
    Observable<BaseModel> followUser(@Field(value = "platformInfo") String platformInfo, @Field(value = "remoteUid") String remoteUid);

    @FormUrlEncoded
    @POST(value = "chat/callclose.json")
    Observable<VideoStop> callClose(@Field(value = "localUid") String localUid, @Field(value = "remoteUid") String remoteUid, @Field(value = "platformInfo") String platformInfo);

    /**
     * callAnswer and callDial take identical fields and both return PurchaseHowMoneyDionmads; only
     * the path tells them apart.
     */
    @FormUrlEncoded
    @POST(value = "chat/callanswer.json")
    Observable<PurchaseHowMoneyDionmads> callAnswer(@Field(value = "callType") String callType, @Field(value = "remoteUid") String remoteUid, @Field(value = "fromType") String fromType, @Field(value = "platformInfo") String platformInfo);

    @FormUrlEncoded
    @POST(value = "rocket/sys/getCountry.json")
    Observable<GetCountry> getCountry(@Field(value = "platformInfo") String platformInfo);

    @FormUrlEncoded
    @POST(value = "follow/unfollow.json")
    Observable<BaseModel> unfollowUser(@Field(value = "platformInfo") String platformInfo, @Field(value = "remoteUid") String remoteUid);

    @FormUrlEncoded
    @POST(value = "chat/calldial.json")
    Observable<PurchaseHowMoneyDionmads> callDial(@Field(value = "callType") String callType, @Field(value = "remoteUid") String remoteUid, @Field(value = "fromType") String fromType, @Field(value = "platformInfo") String platformInfo);

    @FormUrlEncoded
    @POST(value = "space/isblock.json")
    Observable<BlockBean> getBlockStatus(@Field(value = "platformInfo") String platformInfo, @Field(value = "remoteUid") String remoteUid);

    /**
     * The Java parameter is named remoteUid but is sent under the key remoteId. The other chat/
     * methods all use the key remoteUid.
     */
    @FormUrlEncoded
    @POST(value = "chat/callpush.json")
    Observable<VideoStop> pushCallStatus(@Field(value = "remoteId") String remoteUid, @Field(value = "status") String status, @Field(value = "callType") String callType, @Field(value = "platformInfo") String platformInfo);

    @FormUrlEncoded
    @POST(value = "space/block.json")
    Observable<BaseModel> blockUser(@Field(value = "platformInfo") String platformInfo, @Field(value = "remoteUid") String remoteUid);

    @FormUrlEncoded
    @POST(value = "space/unblock.json")
    Observable<BaseModel> unblockUser(@Field(value = "platformInfo") String platformInfo, @Field(value = "remoteUid") String remoteUid);

    @FormUrlEncoded
    @POST(value = "user/bondEmail.json")
    Observable<BondEmailBean> bondEmail(@Field(value = "platformInfo") String platformInfo, @Field(value = "email") String email);

    @FormUrlEncoded
    @POST(value = "moment/praiseMoment.json")
    Observable<BaseModel> praiseMoment(@Field(value = "platformInfo") String platformInfo, @Field(value = "momentId") String momentId);

    @FormUrlEncoded
    @POST(value = "plaza/acceptDateRequest.json")
    Observable<BaseModel> acceptDateRequest(@Field(value = "platformInfo") String platformInfo, @Field(value = "dateId") String dateId);

    /**
     * Form fields are written in parameter order, so locationInfo precedes platformInfo in the
     * body. The keys, not their order, identify them.
     */
    @FormUrlEncoded
    @POST(value = "sys/uploadLocation.json")
    Observable<BaseModel> uploadLocation(@Field(value = "locationInfo") String locationInfo, @Field(value = "platformInfo") String platformInfo);

    @FormUrlEncoded
    @POST(value = "sys/getswitchinfo.json")
    Observable<Open> getSwitchInfo(@Field(value = "ali") String ali, @Field(value = "platformInfo") String platformInfo);

    @FormUrlEncoded
    @POST(value = "sys/getchannelkey.json")
    Observable<AgoraChannelKey> getChannelKey(@Field(value = "channel") String channel, @Field(value = "platformInfo") String platformInfo);

    /**
     * Each subscription sends a fresh POST rather than replaying an earlier answer, so a periodic
     * heartbeat must subscribe once per beat.
     */
    @FormUrlEncoded
    @POST(value = "chat/callheartbeat.json")
    Observable<VideoHeartBeat> getCallHeartBeat(@Field(value = "remoteUid") String remoteUid, @Field(value = "platformInfo") String platformInfo);
}
