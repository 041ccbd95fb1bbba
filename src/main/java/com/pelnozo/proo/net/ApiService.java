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

import retrofit2.b.c;
import retrofit2.b.e;
import retrofit2.b.i;
import retrofit2.b.l;
import retrofit2.b.o;
import retrofit2.b.q;

import rx.b_2;

public interface ApiService {

    static String buildServiceUrl(String url, String serviceId) {
        return url + "?serviceId=" + serviceId
                + "&version="
                + "1.0.2" + "&userId="
                + MyApplication.preferences.getGuid() + "&packageName="
                + "com.pelnozo.proo";
    }

    @e
    @o(a = "setting/myinfo.json")
    b_2<UserInfo> getUserInfo(@c(a = "platformInfo") String platformInfo);

    /**
     * This endpoint and getUsersByHot send the page as "pageNum", while the moment and plaza lists
     * send "pageNo". The field names must stay as they are.
     */
    @e
    @o(a = "search/getNearbyUser.json")
    b_2<YoListEntity> getNearbyUsers(@c(a = "platformInfo") String platformInfo, @c(a = "pageNum") int pageNum, @c(a = "pageSize") int pageSize);

    @e
    @o(a = "moment/getAllMomentList.json")
    b_2<MomentEntity> getAllMoments(@c(a = "platformInfo") String platformInfo, @c(a = "pageNo") int pageNo, @c(a = "pageSize") int pageSize, @c(a = "type") int type);

    /**
     * Unlike most paths here, this one has no ".json" suffix. The server expects the path exactly
     * as written.
     */
    @e
    @o(a = "search/getUserByHot")
    b_2<YoListEntity> getUsersByHot(@c(a = "platformInfo") String platformInfo, @c(a = "pageNum") int pageNum,
                                    @c(a = "pageSize") int pageSize, @c(a = "matcherInfo") String matcherInfo, @c(a = "distance") int distance);

    @e
    @o(a = "plaza/searchPlaza.json")
    b_2<CommitCommentEntity> searchPlaza(@c(a = "platformInfo") String platformInfo, @c(a = "sort") int sort, @c(a = "gender") int gender,
                                         @c(a = "country") String country, @c(a = "authfb") int authfb, @c(a = "authVideo") int authVideo);

    /**
     * Text fields and file parts go in one request. The files array holds the attached media, one
     * part per file.
     */
    @l
    @o(a = "moment/publishMoment.json")
    b_2<CommitCommentEntity> publishMoment(@i(a = "platformInfo") String platformInfo,
                                           @i(a = "type") int type,
                                           @i(a = "location") String location,
                                           @i(a = "content") String content,
                                           @i(a = "whocanview") int whocanview, @q MultipartBody.Part[] files);

    @e
    @o(a = "user/receivepushtoken.json")
    b_2<BaseModel> receivePushToken(@c(a = "platformInfo") String platformInfo, @c(a = "pushToken") String pushToken, @c(a = "type") int type);

    @e
    @o(a = "moment/getUserMomentList.json")
    b_2<MomentEntity> getUserMoments(@c(a = "platformInfo") String platformInfo, @c(a = "userId") String userId, @c(a = "pageNo") int pageNo, @c(a = "pageSize") int pageSize);

    @e
    @o(a = "user/register.json")
    b_2<RegisterEntity> registerUser(@c(a = "platformInfo") String platformInfo, @c(a = "pushToken") String pushToken, @c(a = "age") int age, @c(a = "gender") int gender, @c(a = "centerNumber") String centerNumber);

    @e
    @o(a = "setting/updatemyinfo.json")
    b_2<UpdateUserInfoEntity> updateUserInfo(@c(a = "platformInfo") String platformInfo, @c(a = "dateInfo") String dateInfo, @c(a = "uploadInfoParams") String uploadInfoParams);

    /**
     * Four String fields sit next to each other here, so swapping account, password or pushToken
     * at a call site still compiles.
     */
    @e
    @o(a = "user/login.json")
    b_2<UserInfo> loginUser(@c(a = "platformInfo") String platformInfo, @c(a = "account") String account, @c(a = "password") String password, @c(a = "loginType") int loginType, @c(a = "pushToken") String pushToken, @c(a = "verType") int verType);

    /**
     * The Java names npassword and cpassword are sent as "newPassword" and "confirmPassword".
     */
    @e
    @o(a = "setting/modifypwd.json")
    b_2<BaseModel> modifyPassword(@c(a = "platformInfo") String platformInfo, @c(a = "password") String password, @c(a = "newPassword") String npassword, @c(a = "confirmPassword") String cpassword);

    /**
     * Unlike the relative paths elsewhere, this path is a full address on the platform host.
     */
    @e
    @o(a = "https://platform.example/apolloplatform/reply/uplocateinfo.json")
    b_2<UplocateInfo> getUplocateInfo(@c(a = "platformInfo") String platformInfo, @c(a = "networkCountry") String networkCountry, @c(a = "localCountry") String localCountry, @c(a = "locationCountry") String locationCountry, @c(a = "localLanguage") String localLanguage);

    /**
     * Thirteen String fields in a fixed order, so a swapped argument at a call site compiles
     * without error. serviceId, userId and packageName are sent here as form fields of their own.
     */
    @e
    @o(a = "totalBack/googlePay.pay")
    b_2<BaseModel> payGooglePlay(@c(a = "platformInfo") String platformInfo, @c(a = "transactionId") String transactionId, @c(a = "payTime") String payTime, @c(a = "clientTime") String clientTime, @c(a = "userGoogleId") String userGoogleId, @c(a = "payType") String payType, @c(a = "googleId") String googleId, @c(a = "serviceId") String serviceId, @c(a = "userId") String userId, @c(a = "transactionToken") String transactionToken, @c(a = "purchaseToken") String purchaseToken, @c(a = "packageName") String packageName, @c(a = "productId") String productId);

    @l
    @o(a = "photo/uploadimg.json")
    b_2<UpLoadImgEntitiy> uploadPhoto(@i(a = "platformInfo") String platformInfo, @i(a = "photoType") String photoType, @i(a = "photoId") String photoId, @q MultipartBody.Part[] file);

    /**
     * Posts to the same path as addNewDateWithMedia but carries no file parts. Field names and
     * order must stay in step with that method. The short fields are sent as numbers, and lat and
     * lon as floats.
     */
    @o(a = "plaza/addNewDate.json")
    b_2<CommitCommentEntity> addNewDate(@i(a = "platformInfo") String platformInfo,
                                        @i(a = "theme") short theme,
                                        @i(a = "title") String title,
                                        @i(a = "content") String content,
                                        @i(a = "location") String location,
                                        @i(a = "dateTime") short dateTime,
                                        @i(a = "gender") short gender,
                                        @i(a = "lat") float lat,
                                        @i(a = "lon") float lon,
                                        @i(a = "zfmd") short zfmd,
                                        @i(a = "mediaType") short mediaType);

    @l
    @o(a = "plaza/addNewDate.json")
    b_2<CommitCommentEntity> addNewDateWithMedia(@i(a = "platformInfo") String platformInfo,
                                                 @i(a = "theme") short theme,
                                                 @i(a = "title") String title,
                                                 @i(a = "content") String content,
                                                 @i(a = "location") String location,
                                                 @i(a = "dateTime") short dateTime,
                                                 @i(a = "gender") short gender,
                                                 @i(a = "lat") float lat,
                                                 @i(a = "lon") float lon,
                                                 @i(a = "zfmd") short zfmd,
                                                 @i(a = "mediaType") short mediaType, @q MultipartBody.Part[] files);

    /**
     * Like getUserByHot, this path has no ".json" suffix.
     */
    @e
    @o(a = "follow/getfollows")
    b_2<FollowsEntity> getFollows(@c(a = "platformInfo") String platformInfo);

    /**
     * momentId is an int here and in commentMoment, but praiseMoment takes it as a String.
     */
    @e
    @o(a = "moment/getMomentComments.json")
    b_2<MomentDetailListEntity> getMomentComments(@c(a = "platformInfo") String platformInfo, @c(a = "momentId") int momentId, @c(a = "pageNo") int pageNo, @c(a = "pageSize") int pageSize);

    @e
    @o(a = "photo/deleteimg.json")
    b_2<SendPhotoEntity> deletePhoto(@c(a = "platformInfo") String platformInfo, @c(a = "photoId") String photoId);

    @e
    @o(a = "moment/commentResponse.json")
    b_2<CommitCommentEntity> commentMoment(@c(a = "platformInfo") String platformInfo, @c(a = "content") String content, @c(a = "momentId") int momentId);

    @e
    @o(a = "plaza/getUserDateList.json")
    b_2<PlazaListEntity> getUserDates(@c(a = "platformInfo") String platformInfo, @c(a = "userId") String userId, @c(a = "pageNo") int pageNo, @c(a = "pageSize") int pageSize);

    /**
     * This is a full address on the platform host, like getUplocateInfo.
     */
    @e
    @o(a = "https://platform.example/apolloplatform/reply/askforvinfo.json")
    b_2<ReplyUse> askForVipInfo(@c(a = "platformInfo") String platformInfo, @c(a = "fromTag") String fromTag, @c(a = "serviceType") String serviceType);

    @e
    @o(a = "space/report.json")
    b_2<BaseModel> reportUser(@c(a = "platformInfo") String platformInfo, @c(a = "remoteUid") String remoteUid, @c(a = "reasonCode") String reasonCode, @c(a = "content") String content);

    @e
    @o(a = "sys/getsignalingkey.json")
    b_2<AgoraToken> getSignalingKey(@c(a = "platformInfo") String platformInfo);

    @e
    @o(a = "plaza/getAllDateList.json")
    b_2<PlazaListEntity> getAllDates(@c(a = "platformInfo") String platformInfo, @c(a = "pageNo") int pageNo, @c(a = "pageSize") int pageSize, @c(a = "theme") int theme);

    @e
    @o(a = "space/userinfo.json")
    b_2<UserInfo> getSpaceUserInfo(@c(a = "platformInfo") String platformInfo, @c(a = "remoteUid") String remoteUid);

    /**
     * Callers pass platformInfo last here, after localUid and remoteUid, unlike most methods.
     * callClose uses the same order.
     */
    @e
    @o(a = "chat/callbarring.json")
    b_2<VideoStop> callBarring(@c(a = "localUid") String localUid, @c(a = "remoteUid") String remoteUid, @c(a = "platformInfo") String platformInfo);

    @e
    @o(a = "msg/sendanswermessage.json")
    b_2<BaseModel> sendAnswerMessage(@c(a = "platformInfo") String platformInfo, @c(a = "answerId") String answerId, @c(a = "content") String content, @c(a = "remoteUid") String remoteUid);

    @e
    @o(a = "sys/countrys.json")
    b_2<CountryInfo> getCountries(@c(a = "platformInfo") String platformInfo);

    @e
    @o(a = "follow/dofollow.json")
    b_2<BaseModel> followUser(@c(a = "platformInfo") String platformInfo, @c(a = "remoteUid") String remoteUid);

    @e
    @o(a = "chat/callclose.json")
    b_2<VideoStop> callClose(@c(a = "localUid") String localUid, @c(a = "remoteUid") String remoteUid, @c(a = "platformInfo") String platformInfo);

    /**
     * callAnswer and callDial share a parameter order and a response type, with platformInfo last.
     */
    @e
    @o(a = "chat/callanswer.json")
    b_2<PurchaseHowMoneyDionmads> callAnswer(@c(a = "callType") String callType, @c(a = "remoteUid") String remoteUid, @c(a = "fromType") String fromType, @c(a = "platformInfo") String platformInfo);

    @e
    @o(a = "rocket/sys/getCountry.json")
    b_2<GetCountry> getCountry(@c(a = "platformInfo") String platformInfo);

    @e
    @o(a = "follow/unfollow.json")
    b_2<BaseModel> unfollowUser(@c(a = "platformInfo") String platformInfo, @c(a = "remoteUid") String remoteUid);

    @e
    @o(a = "chat/calldial.json")
    b_2<PurchaseHowMoneyDionmads> callDial(@c(a = "callType") String callType, @c(a = "remoteUid") String remoteUid, @c(a = "fromType") String fromType, @c(a = "platformInfo") String platformInfo);

    @e
    @o(a = "space/isblock.json")
    b_2<BlockBean> getBlockStatus(@c(a = "platformInfo") String platformInfo, @c(a = "remoteUid") String remoteUid);

    /**
     * The Java parameter remoteUid is sent as the field "remoteId", unlike the "remoteUid" used
     * everywhere else.
     */
    @e
    @o(a = "chat/callpush.json")
    b_2<BaseModel> pushCallStatus(@c(a = "remoteId") String remoteUid, @c(a = "status") String status, @c(a = "callType") String callType, @c(a = "platformInfo") String platformInfo);

    @e
    @o(a = "space/block.json")
    b_2<BaseModel> blockUser(@c(a = "platformInfo") String platformInfo, @c(a = "remoteUid") String remoteUid);

    @e
    @o(a = "space/unblock.json")
    b_2<BaseModel> unblockUser(@c(a = "platformInfo") String platformInfo, @c(a = "remoteUid") String remoteUid);

    @e
    @o(a = "user/bondEmail.json")
    b_2<BondEmailBean> bondEmail(@c(a = "platformInfo") String platformInfo, @c(a = "email") String email);

    @e
    @o(a = "moment/praiseMoment.json")
    b_2<BaseModel> praiseMoment(@c(a = "platformInfo") String platformInfo, @c(a = "momentId") String momentId);

    @e
    @o(a = "plaza/acceptDateRequest.json")
    b_2<BaseModel> acceptDateRequest(@c(a = "platformInfo") String platformInfo, @c(a = "dateId") String dateId);

    /**
     * locationInfo comes before platformInfo here. getSwitchInfo, getChannelKey and
     * getCallHeartBeat put platformInfo last as well.
     */
    @e
    @o(a = "sys/uploadLocation.json")
    b_2<BaseModel> uploadLocation(@c(a = "locationInfo") String locationInfo, @c(a = "platformInfo") String platformInfo);

    @e
    @o(a = "sys/getswitchinfo.json")
    b_2<Open> getSwitchInfo(@c(a = "ali") String ali, @c(a = "platformInfo") String platformInfo);

    @e
    @o(a = "sys/getchannelkey.json")
    b_2<AgoraChannelKey> getChannelKey(@c(a = "channel") String channel, @c(a = "platformInfo") String platformInfo);

    @e
    @o(a = "chat/callheartbeat.json")
    b_2<VideoHeartBeat> getCallHeartBeat(@c(a = "remoteUid") String remoteUid, @c(a = "platformInfo") String platformInfo);
}
