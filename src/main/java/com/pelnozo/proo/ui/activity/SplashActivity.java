/*
 * Runs the launch screen and decides where the user goes next. onCreate starts several things: the
 * app-open analytics event, a location request, the startup network calls, and a recall log when
 * the launch intent carries extras. init does the routing. A saved token opens MainActivity. A
 * saved account and password start presenter autoLogin, whose result arrives in autoLoginSuccess.
 * Otherwise SignInActivity opens. init runs only after location permission is settled, either
 * directly in requestLocation or from onRequestPermissionsResult. Each location fix is
 * reverse-geocoded and uploaded through the presenter.
 */
package com.pelnozo.proo.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.base.BaseMvpActivity;
import com.pelnozo.proo.event.FinishSplashActivity;
import com.pelnozo.proo.model.BaseModel;
import com.pelnozo.proo.model.LocationInfo;
import com.pelnozo.proo.model.PlatformInfoXml;
import com.pelnozo.proo.model.UserInfo;
import com.pelnozo.proo.model.UserInfoXml;
import com.pelnozo.proo.presenter.StartupPresenter;
import com.pelnozo.proo.utils.FirebaseAnalyticsUtil;
import com.pelnozo.proo.utils.LogUtils;
import com.pelnozo.proo.utils.ToastUtil;
import com.pelnozo.proo.view.LocationLoginCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SplashActivity extends BaseMvpActivity<StartupPresenter> implements LocationLoginCallback {
  /**
   * Latest fix coordinates, also written to preferences as strings in uploadLocation.
   */
  private Double getLatitude;
  private Double getLongitude;
  private Unbinder mBind;
  private io.reactivex.disposables.Disposable disposable;
  @BindView(R.id.iv_splash)
  ImageView iv_splash;
  private LocationManager locationManager;
  /**
   * 获取动态权限权限码
   */
  private static final int PERMISSION_CODE_ACCESS_FINE_LOCATION = 0;
  /**
   * Rebuilt for every geocoded fix and sent as the upload payload under the key "locationInfo".
   */
  private Map<String, LocationInfo> map;

  @Override
  protected StartupPresenter createPresenter() {
    // The presenter receives this activity as its LocationLoginCallback, so autoLogin and location
    // results come back to the callback methods below.
    return new StartupPresenter(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    mBind = ButterKnife.bind(this);

    FirebaseAnalyticsUtil.openApp(this);
    // requestLocation may call init synchronously, and init may finish this activity. initParams
    // and the recall upload still run afterwards, because finish does not stop onCreate.
    requestLocation();
    initParams();
    activation();
    Intent data = getIntent();
    if(null != data) {
      // The recall event is logged only when the launch intent carries at least one extra.
      if (null != data.getExtras() && null != data.getExtras().keySet() && data.getExtras().keySet().size() > 0) {
        uploadRecallData();
      }
    }

    EventBus.getDefault().register(this);
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    mBind.unbind();
    if (disposable != null) {
      disposable.dispose();
    }
    // locationManager is always set by requestLocation in onCreate, so it is non-null here.
    // Removing a listener that was never registered is harmless.
    locationManager.removeUpdates(mLocationListener);
    EventBus.getDefault().unregister(this);
  }

  private void activation() {
  }

  /**
   * 更新app所需参数
   */
  private void initParams() {
    // The init.json response body is stored unparsed through UserInfoXml.setParamsInit; a failed
    // request only prints a line.
    OkHttpUtils.post().url("https://backend.example/platform/sys/init.json")
      .addParams("platformInfo", PlatformInfoXml.getPlatformJsonString())
      .build()
      .execute(new StringCallback() {
        @Override
        public void onResponse(String response, int id) {
          System.out.println("java选项返回：" + response);
          UserInfoXml.setParamsInit(response);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
          System.out.println("java选项返回：");
        }
      });
    // The activate flag is set only in the success callback, so a failed activation call is
    // retried on the next launch.
    if (!MyApplication.preferences.isActivate()) {
      FirebaseAnalyticsUtil.activate(this);
      OkHttpUtils.post().url("https://backend.example/platform/sys/clientactivation.json")
        .addParams("platformInfo", PlatformInfoXml.getPlatformJsonString())
        .build()
        .execute(new StringCallback() {
          @Override
          public void onResponse(String response, int id) {
            MyApplication.preferences.setActivate(true);
          }

          @Override
          public void onError(Call call, Exception e, int id) {

          }
        });
    }
    // loadSwitch is sent on every launch, independent of the two calls above.
    mvpPresenter.loadSwitch(PlatformInfoXml.getPlatformJsonString());
  }

  private void requestLocation() {
    locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    // The runtime permission is requested only above LOLLIPOP; up to LOLLIPOP it is granted at install.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP
      && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
      != PackageManager.PERMISSION_GRANTED) {
      //请求权限
      ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
        PERMISSION_CODE_ACCESS_FINE_LOCATION);
    } else {
      // The network provider is preferred and gives updates every 2000 ms or 5 m. If only GPS is
      // on, its last known fix is used once; that fix may be null, which uploadLocation ignores.
      if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 2000, 5, mLocationListener);
      } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        uploadLocation(location);
      }
      // Routing does not wait for a location fix.
      init();
    }
  }


  /**
   * 初始化数据
   */
  private void init() {
    Log.e("AAAAAA","------="+MyApplication.preferences.getAccount());
    String token = MyApplication.preferences.getToken();
    String account = MyApplication.preferences.getAccount();
    String password = MyApplication.preferences.getPassword();
    // A stored token wins over stored credentials and skips the login request entirely.
    if (!TextUtils.isEmpty(token)){
      startActivity(new Intent(SplashActivity.this,MainActivity.class));
      ToastUtil.showToast(SplashActivity.this,R.string.login_successful,0);
      finish();
    } else if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)){
      // This screen stays open while the request runs; the outcome is handled in autoLoginSuccess.
      mvpPresenter.autoLogin(PlatformInfoXml.getPlatformJsonString(),account,password);
    } else {
      // This screen is not finished here. It stays beneath sign-in until a FinishSplashActivity
      // event closes it.
      startActivity(new Intent(SplashActivity.this, SignInActivity.class));
    }
  }

  /**
   * Only new fixes matter here. Each one is saved, geocoded and uploaded, so the upload repeats as
   * the device moves.
   */
  private LocationListener mLocationListener = new LocationListener() {
    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
    }

    @Override
    public void onProviderEnabled(String s) {
    }

    @Override
    public void onProviderDisabled(String s) {
    }

    @Override
    public void onLocationChanged(Location location) {
      uploadLocation(location);
    }
  };

   @Override
   public void onRequestPermissionsResult(int requestCode,String permissions[],int[] grantResults){
     switch (requestCode){
       case PERMISSION_CODE_ACCESS_FINE_LOCATION:
         // Location is started only if the first requested permission was granted; a denial skips
         // straight to init.
         if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
           if(locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)){
             // If neither fine nor coarse location is held, this returns early and init is not
             // reached.
             if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
               return;
             }
             locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,2000,5,mLocationListener);
           }else if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
             Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
             uploadLocation(location);
           }
         }
         break;
       default:
         break;
     }
     // Runs for any requestCode and after a denial, so routing continues even without location.
     init();
   }

  private void uploadLocation(Location location) {
    // A null fix, such as GPS with no last known location, is skipped with no upload.
    if (location != null) {
      getLatitude = location.getLatitude();
      getLongitude = location.getLongitude();
      MyApplication.preferences.setLatitude(getLatitude + "");
      MyApplication.preferences.setLongitude(getLongitude + "");
      getAddress(getLatitude, getLongitude, "English");
    }
  }

  private void getByGoogleMap(JSONArray array, JSONObject jsonObj, String lang) {

  }

  /**
   * Gives the address component level that serves as the province. For example, "United Kingdom"
   * or "UnitedKingdom" gives administrative_area_level_2, while "France" or null gives
   * administrative_area_level_1.
   */
  public static String getGoogleProviceL1Key(String mCountry) {
    if ("UnitedKingdom".equals(mCountry) || "United Kingdom".equals(mCountry)) {
      return "administrative_area_level_2";
    } else {
      return "administrative_area_level_1";
    }
  }

  /**
   * 获取详细地址信息
   */
  private void getAddress(Double latitude, Double longitude, String lang) {
    // getFromLocation is synchronous and blocks the calling thread until the lookup returns or
    // throws.
    Geocoder geocoder = new Geocoder(this);
    String country = "";
    String province = "";
    String city = "";
    StringBuilder builder=new StringBuilder();
    try {
      List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);//1表示返回参数的数量
      if (addresses.size() > 0) {
         Address address = addresses.get(0);
          country = address.getCountryName();//国家
         city = address.getLocality();//城市
        province = address.getAdminArea();//省
        // Only the country name is kept in preferences; province and city go only into the upload.
        MyApplication.preferences.setNetworkCountry(country);
        Log.e("AAAAAA","地址信息--->"+builder);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    // An upload happens only if at least one of country, province or city is non-empty. An
    // IOException leaves all three empty, so nothing is sent.
    if (!TextUtils.isEmpty(country) || !TextUtils.isEmpty(province) || !TextUtils.isEmpty(city)) {
      LocationInfo region = new LocationInfo();
      // Fields this lookup cannot fill are sent as empty strings, not left out.
      region.setAddrStr("");
      region.setCountry(country);
      region.setProvince(province);
      region.setCity(city);
      region.setCityCode("");
      region.setDistrict("");
      region.setStreet("");
      region.setStreetNumber("");
      region.setLatitude(String.valueOf(latitude));
      region.setLongitude(String.valueOf(longitude));
      map = new HashMap<>();
      map.put("locationInfo", region);
      // The payload is the map serialized by fastjson as {"locationInfo": {...}}, sent together
      // with the platform JSON.
      mvpPresenter.uploadLocation(JSON.toJSONString(map), PlatformInfoXml.getPlatformJsonString());
    }
  }

  @Override
  public void autoLoginSuccess(UserInfo userInfo) {
    // A null user leaves this screen open; a refused account goes to sign-in.
    if (userInfo!=null && userInfo.isSuccess()){
      // User info is saved before MainActivity starts, so the next screen can read it.
      MyApplication.saveUserInfo(userInfo);
      startActivity(new Intent(SplashActivity.this,MainActivity.class));
      finish();
    } else if (userInfo!=null){
      startActivity(new Intent(SplashActivity.this, SignInActivity.class));
    }
  }



  @Override
  public void autoLoginFailure(String msg) {

  }

  @Override
  public void upLoadLocationSuccess(BaseModel baseModel) {
    // Upload results are only logged; a failure is not retried.
    LogUtils.e("上传位置成功");
  }

  @Override
  public void upLoadLocationFail(String message) {
    LogUtils.e("上传位置失败");
  }

  /**
   * Posts the fixed event name "10512_recall_click" with the platform info. Both callbacks ignore
   * the outcome.
   */
  private void uploadRecallData(){
    OkHttpUtils.post().url("https://backend.example/platform/sys/log")
      .addParams("platformInfo", PlatformInfoXml.getPlatformJsonString())
      .addParams("event","10512_recall_click")
      .build()
      .execute(new StringCallback()
      {
        @Override
        public void onResponse(String string, int i)
        {
        }
        @Override
        public void onError(Call call, Exception e, int i)
        {
        }
      });
  }



  /**
   * Lets another screen close the splash, which sign-in and auto-login failure paths leave open.
   */
  @Subscribe
  public void finishEvent(FinishSplashActivity event) {
    finish();
  }
}
