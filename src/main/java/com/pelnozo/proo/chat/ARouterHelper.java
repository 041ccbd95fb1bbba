/*
 * Static entry points for ARouter: one-time setup through initRouter, navigation to screens by
 * fixed route paths, and field injection. Each navigate method builds a request for its path,
 * attaches typed extras under fixed keys that the target must read under the same names, and
 * starts it. Values passed with withObject are turned into JSON by the SerializationService
 * registered at /service/json.
 */
package com.pelnozo.proo.chat;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnozo.proo.base.WebViewActivity;
import com.pelnozo.proo.model.PhotoViewParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public class ARouterHelper {

    public static void navigateVipService() {
        ARouter.getInstance()
                .build("/vip/service")
                .navigation();
    }

    /**
     * ARouter must be initialised before any navigate or inject call in this class.
     * ARouter finds its route tables by scanning dex files, which this host has none of; it reads
     * them from its own cache instead, so the cache is seeded with the tables first.
     */
    public static void initRouter(Application application) {
        try {
            // The app's own package info supplies the version name and code that are saved with
            // the route cache.
            PackageInfo packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            // commit writes synchronously, so the cache is in place before ARouter.init reads it.
            application.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(
                            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
                            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
                            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
                            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi")))
                    .putString("LAST_VERSION_NAME", packageInfo.versionName)
                    .putInt("LAST_VERSION_CODE", packageInfo.versionCode)
                    .commit();
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the cache is not written but init still runs.
            e.printStackTrace();
        }
        ARouter.init(application);
    }

    public static void navigateVideoChat(VideoCallParams.VideoChatParams videoChatBean) {
        ARouter.getInstance()
                .build("/chat/video")
                .withObject("videoChatParams", videoChatBean)
                .navigation();
    }

    public static void navigateVideoInvite(VideoCallParams.VideoInviteParams videoInviteBean) {
        ARouter.getInstance()
                .build("/chat/video_invite")
                .withObject("videoInviteParams", videoInviteBean)
                .navigation();
    }

    public static void navigateWebView(WebViewActivity.WebViewParams webViewParams) {
        ARouter.getInstance()
                .build("/common/webview")
                .withObject("shareParams", webViewParams)
                .navigation();
    }

    public static void navigatePhotoView(PhotoViewParams photoViewParams) {
        ARouter.getInstance()
                .build("/common/photo_view")
                .withObject("photoViewParams", photoViewParams)
                .navigation();
    }

    /**
     * ARouter fills the target's injectable fields from the extras it was started with.
     */
    public static void injectRouter(Object target) {
        ARouter.getInstance().inject(target);
    }

    /**
     * The four strings are sent under the keys fromUid, fromAccount, fromNickName and fromAvatar.
     */
    public static void navigateChat(String userId, String fromAccount, String nickName, String avatar) {
        ARouter
                .getInstance()
                .build("/chat/chat")
                .withString("fromUid", userId)
                .withString("fromAccount", fromAccount)
                .withString("fromNickName", nickName)
                .withString("fromAvatar", avatar)
                .navigation();
    }

    /**
     * The extra keys differ from the parameter names: pos is sent as "user_position" and from as
     * "flag".
     */
    public static void navigateOtherUserDetail(String otheruid, ArrayList<String> uidList, int pos, int pageNo, boolean from, int number) {
        ARouter
                .getInstance()
                .build("/user/other_user_detail")
                .withString("uid", otheruid)
                .withStringArrayList("uidlist", uidList)
                .withInt("user_position", pos)
                .withBoolean("flag", from)
                .withInt("pageNo", pageNo)
                .withInt("number", number)
                .navigation();
    }

    public static void navigateDiamondService() {
        ARouter.getInstance()
                .build("/diamond/service")
                .navigation();
    }
}
