/*
 * Renders and edits the signed-in user's profile through an MVP presenter. onCreate binds the
 * views, and initView creates the staged UpDateUserInfo, fires the detail request and wires the
 * tappable fields to onClick. getUserDetailSuccess caches the response in MyApplication and seeds
 * the staged update, first from preferences and then from the response. It also turns numeric ids
 * into labels through the ParamsUtils lookup maps, and onClick runs the reverse lookups, label to
 * id, when a picker is confirmed. Saving serializes both staged objects, and uploadInfoSuccess
 * caches the returned user base and closes the screen. upDateUserInfo, userDateInfo and imgList
 * are the state these methods share.
 */
package com.pelnozo.proo.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.adapter.HorListViewAdapter;
import com.pelnozo.proo.base.BaseMvpActivity;
import com.pelnozo.proo.model.PlatformInfoXml;
import com.pelnozo.proo.model.UpDateUserInfo;
import com.pelnozo.proo.model.UpdateUserInfoEntity;
import com.pelnozo.proo.model.UploadInfoParams;
import com.pelnozo.proo.model.UserBase;
import com.pelnozo.proo.model.UserDateInfo;
import com.pelnozo.proo.model.UserInfo;
import com.pelnozo.proo.model.UserMend;
import com.pelnozo.proo.model.UserPhoto;
import com.pelnozo.proo.presenter.UserProfilePresenter;
import com.pelnozo.proo.utils.DialogUtil;
import com.pelnozo.proo.utils.HeightUtils;
import com.pelnozo.proo.utils.ListViewUtil;
import com.pelnozo.proo.utils.ParamsUtils;
import com.pelnozo.proo.utils.ToastUtils;
import com.pelnozo.proo.utils.dialog.OnCheckBoxDoubleDialogClickListener;
import com.pelnozo.proo.utils.dialog.OnEditNickNameDialogClickListener;
import com.pelnozo.proo.utils.dialog.OneWheelDialog;
import com.pelnozo.proo.view.UserDetailCallback;
import com.pelnozo.proo.weight.CustomScrollView;
import com.pelnozo.proo.weight.HorizontalListView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Edit screen for the signed-in user's own profile. One request loads the profile. Each tappable
 * field opens a dialog, the choice is staged in upDateUserInfo or userDateInfo, and the save button
 * uploads both in one request.
 */
public class UserDetailActivity extends BaseMvpActivity<UserProfilePresenter> implements View.OnClickListener, UserDetailCallback {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.bt_save)
    Button bt_save;
    /**
     * Container for the photo strip; getUserDetailSuccess makes it visible only when the profile
     * has at least one photo, otherwise its visibility stays as the layout set it.
     */
    @BindView(R.id.rl_list_horizon)
    AutoRelativeLayout rl_list_horizon;
    @BindView(R.id.horizontalListView)
    HorizontalListView horizontalListView;
    @BindView(R.id.scroll_view)
    CustomScrollView scroll_view;
    /**
     * Bound to the iv_aprove_status view; getUserDetailSuccess puts the vip or vip_no drawable
     * here, chosen from the stored vipDays value.
     */
    @BindView(R.id.iv_aprove_status)
    ImageView iv_vip_status;
    @BindView(R.id.iv_head_user)
    ImageView iv_head_user;
    @BindView(R.id.tv_user_info)
    TextView tv_user_info;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_constellation)
    TextView tv_constellation;
    @BindView(R.id.tv_residence)
    TextView tv_residence;
    @BindView(R.id.tv_moment_desc)
    TextView tv_moment_desc;
    @BindView(R.id.tv_height)
    TextView tv_height;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.tv_vocation)
    TextView tv_vocation;
    @BindView(R.id.tv_relationship)
    TextView tv_relationship;
    @BindView(R.id.tv_sport)
    TextView tv_sport;
    @BindView(R.id.tv_hobby)
    TextView tv_hobby;
    @BindView(R.id.tv_last_sex)
    TextView tv_last_sex;
    @BindView(R.id.tv_sex_place)
    TextView tv_sex_place;
    @BindView(R.id.tv_attitude)
    TextView tv_attitude;
    @BindView(R.id.tv_moment_post)
    TextView tv_moment_post;
    @BindView(R.id.tv_plaza_post)
    TextView tv_plaza_post;
    /**
     * Binding handle returned by ButterKnife.bind in onCreate.
     */
    Unbinder unbinder;

    /**
     * Staged base-profile update that bt_save wraps in UploadInfoParams. It stays null until
     * initView runs, so initParams and every dialog callback that writes to it depend on initView
     * having run first.
     */
    private UpDateUserInfo upDateUserInfo;
    /**
     * Staged date preferences, sent as the dateInfo object on save. The initial empty instance
     * gives save something to serialize when the response has no date info; when it does have one,
     * getUserDetailSuccess swaps in the response object.
     */
    private UserDateInfo userDateInfo = new UserDateInfo();

    /**
     * Passes this activity, which implements UserDetailCallback, so the presenter can report load
     * and upload results back through the four callback methods of this class.
     */
    @Override
    protected UserProfilePresenter createPresenter() {
        return new UserProfilePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        // Binding must follow setContentView so the annotated fields resolve against
        // activity_userinfo, and must precede initView, which calls setOnClickListener on those
        // bound fields.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    /**
     * Copies fourteen cached profile values from MyApplication.preferences into upDateUserInfo, so
     * values this screen never edits, such as weight, income and birthday, are still present in
     * the staged update. getUserDetailSuccess calls it right after MyApplication.saveUserInfo and
     * then overwrites several of these values with the ones in the response.
     */
    private void initParams() {
        upDateUserInfo.setNickName(MyApplication.preferences.getNickName());
        upDateUserInfo.setAge(MyApplication.preferences.getAge());
        upDateUserInfo.setSpokenLanguage(MyApplication.preferences.getSpokenLanguage());
        upDateUserInfo.setState(MyApplication.preferences.getState());
        upDateUserInfo.setCountry(MyApplication.preferences.getCountry());
        upDateUserInfo.setOwnWords(MyApplication.preferences.getOwnWords());
        upDateUserInfo.setWeight(MyApplication.preferences.getWeight());
        upDateUserInfo.setIncomeId(MyApplication.preferences.getIncomeId());
        upDateUserInfo.setRelationshipId(MyApplication.preferences.getRelationShipId());
        upDateUserInfo.setOccupationId(MyApplication.preferences.getOccupationId());
        upDateUserInfo.setEducationId(MyApplication.preferences.getEducationId());
        upDateUserInfo.setHeight(MyApplication.preferences.getHeight());
        upDateUserInfo.setBirthday(MyApplication.preferences.getBirthday());
        upDateUserInfo.setSign(MyApplication.preferences.getSign());
    }

    /**
     * Creates the staged update before starting the detail request, because the request's success
     * callback writes into it. The listed text fields plus back and save all route to onClick;
     * tv_age, tv_user_info and the photo views get no listener here.
     */
    private void initView() {
        upDateUserInfo = new UpDateUserInfo();
        // The platform JSON string is the only argument; the result comes back in
        // getUserDetailSuccess or getUserDetailFail.
        mvpPresenter.getUserDetail(PlatformInfoXml.getPlatformJsonString());
        tv_moment_desc.setOnClickListener(this);
        tv_name.setOnClickListener(this);
        tv_constellation.setOnClickListener(this);
        tv_residence.setOnClickListener(this);
        tv_height.setOnClickListener(this);
        tv_education.setOnClickListener(this);
        tv_vocation.setOnClickListener(this);
        tv_sport.setOnClickListener(this);
        tv_hobby.setOnClickListener(this);
        tv_last_sex.setOnClickListener(this);
        tv_relationship.setOnClickListener(this);
        tv_sex_place.setOnClickListener(this);
        tv_attitude.setOnClickListener(this);
        bt_save.setOnClickListener(this);
        back.setOnClickListener(this);
        tv_moment_post.setOnClickListener(this);
        tv_plaza_post.setOnClickListener(this);
    }


    /**
     * Fills the screen from the loaded profile. A null entity does nothing; a null user detail
     * still caches the entity and seeds upDateUserInfo but leaves the views and title as they
     * were. The user base, user mend and date info parts are each rendered only when present, and
     * most ids are shown through their ParamsUtils map, with the keep_secret text when the map or
     * entry is missing.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void getUserDetailSuccess(UserInfo myInfoEntity) {
        if (myInfoEntity != null) {
            // Runs before initParams, which reads MyApplication.preferences, and before the
            // vipDays check below, which reads preferences too.
            MyApplication.saveUserInfo(myInfoEntity);
            initParams();

            if (myInfoEntity.getUserDetail() != null) {
                // vipDays is kept as a string: non-empty and greater than zero shows vip, anything
                // else shows vip_no. For example "12" gives vip, while "0" or an empty value gives
                // vip_no. A non-empty value must be a decimal integer, since Integer.valueOf
                // throws on other text.
                if (!TextUtils.isEmpty(MyApplication.preferences.getVipDays())) {
                    if (Integer.valueOf(MyApplication.preferences.getVipDays()) > 0) {
                        iv_vip_status.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.vip));
                    } else {
                        iv_vip_status.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.vip_no));
                    }
                } else {
                    iv_vip_status.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.vip_no));
                }

                // With photos, the strip shows all of them and the head image uses the first
                // photo's middle-size URL; without photos, the head image uses the user base's
                // middle-size icon URL instead.
                if (myInfoEntity.getUserDetail().getUserPhotos() != null && myInfoEntity.getUserDetail().getUserPhotos().size() > 0) {
                    rl_list_horizon.setVisibility(View.VISIBLE);
                    // imgList is appended to rather than replaced, and that same list instance is
                    // handed to the new HorListViewAdapter.
                    imgList.addAll(myInfoEntity.getUserDetail().getUserPhotos());
                    MyApplication.imageUtils.display(iv_head_user, myInfoEntity.getUserDetail().getUserPhotos().get(0).getFileUrlMiddle());
                    HorListViewAdapter adapter = new HorListViewAdapter(this, imgList);
                    horizontalListView.setAdapter(adapter);
                } else {
                    Log.e("myInfoEntity", myInfoEntity.toString());
                    MyApplication.imageUtils.display(iv_head_user, myInfoEntity.getUserDetail().getUserBase().getIconUrlMiddle());
                }
                if (myInfoEntity.getUserDetail().getUserBase() != null) {
                    // Builds the summary line from nickname, age and city joined by commas, with
                    // the online string appended directly after the city and an empty slot when
                    // the city is empty. For example nickname Ann, age 30 and no city give
                    // "Ann,30," followed by the online text.
                    tv_user_info.setText(myInfoEntity.getUserDetail().getUserBase().getNickName() + "," + myInfoEntity.getUserDetail().getUserBase().getAge() + ","
                            + (TextUtils.isEmpty(myInfoEntity.getUserDetail().getUserBase().getCity()) ? "" : myInfoEntity.getUserDetail().getUserBase().getCity())
                            + getString(R.string.online));

                    // An empty self-description shows the no_more string instead of blank text.
                    tv_moment_desc.setText(TextUtils.isEmpty(myInfoEntity.getUserDetail().getUserBase().getOwnWords()) ?
                            getString(R.string.no_more) : myInfoEntity.getUserDetail().getUserBase().getOwnWords());

                    tv_name.setText(String.valueOf(myInfoEntity.getUserDetail().getUserBase().getNickName()));
                    tv_age.setText(String.valueOf(myInfoEntity.getUserDetail().getUserBase().getAge()));
                    // Sign 0 is treated as unset. Any other sign is turned into a string key and
                    // looked up in the constellation map; a missing map or entry shows
                    // keep_secret. For example sign 3 looks up key "3".
                    if (myInfoEntity.getUserDetail().getUserBase().getSign() != 0 && ParamsUtils.getConstellationMap() != null
                            && ParamsUtils.getConstellationMap().get("" + myInfoEntity.getUserDetail().getUserBase().getSign()) != null) {
                        String constellation = ParamsUtils.getConstellationMap().get("" + myInfoEntity.getUserDetail().getUserBase().getSign());
                        tv_constellation.setText(constellation);
                    } else {
                        tv_constellation.setText(R.string.keep_secret);
                    }
                    // Logs the raw state number before it is mapped.
                    Log.e("AAAAA", "住宅=====" + myInfoEntity.getUserDetail().getUserBase().getState());
                    UserBase userBase = myInfoEntity.getUserDetail().getUserBase();
                    // State 0 leaves tv_residence with whatever text it already had; any other
                    // state is shown through its label in the state map.
                    if (userBase.getState() != 0) {
                        tv_residence.setText(ParamsUtils.getStatMapValueByKey(String.valueOf(userBase.getState())));
                    }

                    // These four response values replace what initParams copied from preferences,
                    // so the staged nickname, age, self-description and sign match what is on
                    // screen.
                    upDateUserInfo.setNickName(myInfoEntity.getUserDetail().getUserBase().getNickName());
                    upDateUserInfo.setAge(myInfoEntity.getUserDetail().getUserBase().getAge());
                    upDateUserInfo.setOwnWords(myInfoEntity.getUserDetail().getUserBase().getOwnWords());
                    upDateUserInfo.setSign(myInfoEntity.getUserDetail().getUserBase().getSign());
                }
                if (myInfoEntity.getUserDetail().getUserMend() != null) {
                    // The stored height is an index into HeightUtils.getInchCmList, the same index
                    // the height picker stages on confirm; for example a stored height of "12"
                    // shows the list's element at position 12. The value must parse as an integer
                    // inside the list's range.
                    tv_height.setText(HeightUtils.getInchCmList().get(Integer.valueOf(myInfoEntity.getUserDetail().getUserMend().getHeight())));
                    // The education label is looked up with the education id as returned; if the
                    // map is missing or has no entry for that id, keep_secret is shown.
                    if (ParamsUtils.getEducationMap() != null && !TextUtils.isEmpty(""
                            + myInfoEntity.getUserDetail().getUserMend().getEducationId()) && ParamsUtils.getEducationMap().get(myInfoEntity.getUserDetail().getUserMend().getEducationId()) != null) {
                        String educationString = ParamsUtils.getEducationMap().get(myInfoEntity.getUserDetail().getUserMend().getEducationId());
                        tv_education.setText(educationString);
                    } else {
                        tv_education.setText(R.string.keep_secret);
                    }

                    // Occupation ids are converted with String.valueOf before lookup, so this map
                    // is queried with string keys; a miss shows keep_secret.
                    if (ParamsUtils.getOccupationMap() != null && !TextUtils.isEmpty("" + myInfoEntity.getUserDetail().getUserMend().getOccupationId())
                            && ParamsUtils.getOccupationMap().get(String.valueOf(myInfoEntity.getUserDetail().getUserMend().getOccupationId())) != null) {
                        String occupationIdString = ParamsUtils.getOccupationMap().get(String.valueOf(myInfoEntity.getUserDetail().getUserMend().getOccupationId()));
                        tv_vocation.setText(occupationIdString);
                    } else {
                        tv_vocation.setText(R.string.keep_secret);
                    }
                    UserMend userMend = myInfoEntity.getUserDetail().getUserMend();
                    // The three mend ids replace the initParams values, so saving without touching
                    // these pickers sends back the ids just loaded.
                    upDateUserInfo.setEducationId(Integer.valueOf(userMend.getEducationId()));
                    upDateUserInfo.setOccupationId(Integer.valueOf(userMend.getOccupationId()));
                    upDateUserInfo.setRelationshipId(Integer.valueOf(userMend.getRelationshipId()));
                    // Relationship applies the same lookup-or-keep_secret rule in one expression.
                    tv_relationship.setText(ParamsUtils.getRelationshipMap() != null && ParamsUtils.getRelationshipMap().get(userMend.getRelationshipId()) != null
                            ? ParamsUtils.getRelationshipMap().get(userMend.getRelationshipId()) : getString(R.string.keep_secret));
                }
                if (myInfoEntity.getUserDetail().getUserDateInfo() != null) {
                    // From here on userDateInfo is the response's own object, so picker edits in
                    // onClick change it directly and bt_save sends it with every other field the
                    // server returned.
                    userDateInfo = myInfoEntity.getUserDetail().getUserDateInfo();
                    // Each date field is turned into a string key and looked up in its own map; a
                    // missing map or key shows keep_secret. A comma-joined value such as "3,7",
                    // the form the sport and hobby pickers stage, is looked up as one whole key.
                    if (ParamsUtils.getSportMap() != null && !TextUtils.isEmpty("" + myInfoEntity.getUserDetail().getUserDateInfo().getSports())
                            && ParamsUtils.getSportMap().get(String.valueOf(myInfoEntity.getUserDetail().getUserDateInfo().getSports())) != null) {
                        tv_sport.setText(ParamsUtils.getSportMap().get(String.valueOf(myInfoEntity.getUserDetail().getUserDateInfo().getSports())));
                    } else {
                        tv_sport.setText(R.string.keep_secret);
                    }

                    if (ParamsUtils.getInterestMap() != null && !TextUtils.isEmpty("" + myInfoEntity.getUserDetail().getUserDateInfo().getInterests())
                            && ParamsUtils.getInterestMap().get(String.valueOf(myInfoEntity.getUserDetail().getUserDateInfo().getInterests())) != null) {
                        tv_hobby.setText(ParamsUtils.getInterestMap().get(String.valueOf(myInfoEntity.getUserDetail().getUserDateInfo().getInterests())));
                    } else {
                        tv_hobby.setText(R.string.keep_secret);
                    }

                    // lastDate, expectPlace and dateAttitude follow the same rule, each a single
                    // id with its own map.
                    if (ParamsUtils.getLastDateMap() != null && !TextUtils.isEmpty("" + myInfoEntity.getUserDetail().getUserDateInfo().getLastDate())
                            && ParamsUtils.getLastDateMap().get(String.valueOf(myInfoEntity.getUserDetail().getUserDateInfo().getLastDate())) != null) {
                        tv_last_sex.setText(ParamsUtils.getLastDateMap().get(String.valueOf(myInfoEntity.getUserDetail().getUserDateInfo().getLastDate())));
                    } else {
                        tv_last_sex.setText(R.string.keep_secret);
                    }
                    if (ParamsUtils.getExpectedDatePlaceMap() != null && !TextUtils.isEmpty("" + myInfoEntity.getUserDetail().getUserDateInfo().getExpectPlace())
                            && ParamsUtils.getExpectedDatePlaceMap().get(String.valueOf(myInfoEntity.getUserDetail().getUserDateInfo().getExpectPlace())) != null) {
                        tv_sex_place.setText(ParamsUtils.getExpectedDatePlaceMap().get(String.valueOf(myInfoEntity.getUserDetail().getUserDateInfo().getExpectPlace())));
                    } else {
                        tv_sex_place.setText(R.string.keep_secret);
                    }

                    if (ParamsUtils.getDateAttrituteMap() != null && !TextUtils.isEmpty("" + myInfoEntity.getUserDetail().getUserDateInfo().getDateAttitude())
                            && ParamsUtils.getDateAttrituteMap().get(String.valueOf(myInfoEntity.getUserDetail().getUserDateInfo().getDateAttitude())) != null) {
                        tv_attitude.setText(ParamsUtils.getDateAttrituteMap().get(String.valueOf(myInfoEntity.getUserDetail().getUserDateInfo().getDateAttitude())));
                    } else {
                        tv_attitude.setText(R.string.keep_secret);
                    }
                }
                // The title is set only on this path, so a response without user detail keeps the
                // layout's title text.
                tv_title.setText(R.string.the_personal_data);
            }
        }
    }

    /**
     * Load failures are ignored: no message is shown, and the views and staged objects stay as
     * initView left them.
     */
    @Override
    public void getUserDetailFail(String msg) {

    }

    /**
     * Photos shown in the horizontal strip; getUserDetailSuccess appends to it and gives the same
     * list to the adapter.
     */
    List<UserPhoto> imgList = new ArrayList<>();

    /**
     * Every field case follows one pattern. Read the current text, open a picker at that entry,
     * and on confirm update both the view and the staged upDateUserInfo or userDateInfo. Nothing
     * is sent until bt_save.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Closes without uploading, so any staged edits are dropped with the activity.
                finish();
                break;
            case R.id.tv_moment_post:
                // Both post screens receive the signed-in user's own guid and nickname from
                // preferences; only the moment screen also gets from_userdetail set to "1".
                Intent otherMomentIntent = new Intent(this, MyMomentActivity.class);
                otherMomentIntent.putExtra("UserId", MyApplication.preferences.getGuid());
                otherMomentIntent.putExtra("nickName", MyApplication.preferences.getNickName());
                otherMomentIntent.putExtra("from_userdetail", "1");
                startActivity(otherMomentIntent);
                break;
            case R.id.tv_plaza_post:
                Intent myPlazaintent = new Intent(this, MyPlazaActivity.class);
                myPlazaintent.putExtra("UserId", MyApplication.preferences.getGuid());
                myPlazaintent.putExtra("nickName", MyApplication.preferences.getNickName());
                startActivity(myPlazaintent);
                break;
            case R.id.tv_moment_desc:
                // Free-text dialog for the self-description; an empty entry is ignored, so both
                // the shown text and the staged value stay as they were.
                DialogUtil.showEditDialog(getSupportFragmentManager(),
                        getString(R.string.moment), getString(R.string.introduction),
                        getString(R.string.sure), getString(R.string.cancel), false, new OnEditNickNameDialogClickListener() {
                            @Override
                            public void onPositiveClick(View v, String tempString) {
                                if (!TextUtils.isEmpty(tempString)) {
                                    tv_moment_desc.setText(tempString);
                                    upDateUserInfo.setOwnWords(tempString);
                                }
                            }

                            @Override
                            public void onNegativeClick(View v) {

                            }
                        });
                break;
            case R.id.tv_name:
                // Same edit pattern for the nickname: blank input keeps the previous nickname on
                // screen and in upDateUserInfo.
                DialogUtil.showEditDialog(getSupportFragmentManager(),
                        getString(R.string.nickname), getString(R.string.nick_name_hint),
                        getString(R.string.sure), getString(R.string.cancel), false, new OnEditNickNameDialogClickListener() {
                            @Override
                            public void onPositiveClick(View v, String tempString) {
                                if (!TextUtils.isEmpty(tempString)) {
                                    tv_name.setText(tempString);
                                    upDateUserInfo.setNickName(tempString);
                                }
                            }

                            @Override
                            public void onNegativeClick(View v) {

                            }
                        });
                break;
            case R.id.tv_constellation:
                String tempString1;
                // The current label seeds the wheel position. isDigitsOnly is true for an empty
                // string, so empty text starts at 0, as does any all-digit text; a known label
                // starts at its index in the constellation labels.
                if (!TextUtils.isEmpty(tv_constellation.getText().toString())) {
                    tempString1 = tv_constellation.getText().toString();
                } else {
                    tempString1 = "";
                }

                DialogUtil.showSingleWheelDialog(getSupportFragmentManager(),
                        ParamsUtils.getConstellationMapValue(),
                        TextUtils.isDigitsOnly(tempString1) ? 0 : (ParamsUtils.getConstellationMapValue() != null ? ParamsUtils.getConstellationMapValue().indexOf(tempString1) : 0),
                        null,
                        getString(R.string.sure), getString(R.string.cancel), false, new OneWheelDialog.OnOneWheelDialogClickListener() {
                            @Override
                            public void onPositiveClick(View v, String tempString) {
                                if (!TextUtils.isEmpty(tempString)) {
                                    tv_constellation.setText(tempString);
                                    // The chosen label is mapped back to its sign key; a label
                                    // with no key is staged as sign 0, the value
                                    // getUserDetailSuccess treats as unset.
                                    String intDateString = ParamsUtils.getConstellationMapKeyByValue(tempString);
                                    intDateString = TextUtils.isEmpty(intDateString) ? "0" : intDateString;
                                    upDateUserInfo.setSign(Integer.valueOf(intDateString));
                                }
                            }

                            @Override
                            public void onNegativeClick(View v) {

                            }
                        });
                break;
            case R.id.tv_residence:
                String tempString4;
                if (!TextUtils.isEmpty(tv_residence.getText().toString())) {
                    tempString4 = tv_residence.getText().toString();
                } else {
                    tempString4 = "";
                }
                // Residence positions the wheel by label like the other wheels; an empty label
                // starts at index 0.
                DialogUtil.showSingleWheelDialog(getSupportFragmentManager(),
                        ParamsUtils.getStatMapValue(),
                        TextUtils.isEmpty(tempString4) ? 0 : (ParamsUtils.getStatMapValue() != null ? ParamsUtils.getStatMapValue().indexOf(tempString4) : 0),
                        null,
                        getString(R.string.sure), getString(R.string.cancel), false, new OneWheelDialog.OnOneWheelDialogClickListener() {
                            @Override
                            public void onPositiveClick(View v, String tempString) {
                                if (!TextUtils.isEmpty(tempString)) {
                                    tv_residence.setText(tempString);
                                    // The chosen label is mapped back to its state key string,
                                    // which Integer.valueOf parses into the staged state id.
                                    String age = ParamsUtils.getStatMapKeyByValue(tempString);
                                    upDateUserInfo.setState(Integer.valueOf(age));
                                }
                            }

                            @Override
                            public void onNegativeClick(View v) {

                            }
                        });
                break;
            case R.id.tv_height:
                String tempString5;
                if (!TextUtils.isEmpty(tv_height.getText().toString())) {
                    tempString5 = tv_height.getText().toString();
                } else {
                    tempString5 = "";
                }
                // Heights are chosen from HeightUtils.getInchCmList, starting at the shown label's
                // index in that list.
                DialogUtil.showSingleWheelDialog(getSupportFragmentManager(),
                        HeightUtils.getInchCmList(),
                        TextUtils.isEmpty(tempString5) ? 0 : (HeightUtils.getInchCmList() != null ? HeightUtils.getInchCmList().indexOf(tempString5) : 0),
                        null,
                        getString(R.string.sure), getString(R.string.cancel), false, new OneWheelDialog.OnOneWheelDialogClickListener() {
                            @Override
                            public void onPositiveClick(View v, String tempString) {
                                if (!TextUtils.isEmpty(tempString)) {
                                    tv_height.setText(tempString);
                                    // The staged height is the label's list index, not a
                                    // measurement, matching how getUserDetailSuccess reads height
                                    // back as an index; picking the element at position 12 stages
                                    // 12.
                                    upDateUserInfo.setHeight(HeightUtils.getInchCmList().indexOf(tempString));
                                }
                            }

                            @Override
                            public void onNegativeClick(View v) {

                            }
                        });
                break;
            case R.id.tv_education:
                // The education picker needs the education map; without it the tap only shows the
                // no_network toast. The wheel lists the labels from ParamsUtils.getEducation().
                if (ParamsUtils.getEducationMap() != null) {
                    String educationString;

                    if (!TextUtils.isEmpty(tv_education.getText().toString())) {
                        educationString = tv_education.getText().toString();
                    } else {
                        educationString = "";
                    }
                    // An empty label starts the wheel at 0. A label absent from the list, such as
                    // the keep_secret text shown when lookup failed, makes indexOf return -1, and
                    // that value is what the dialog receives.
                    DialogUtil.showSingleWheelDialog(getSupportFragmentManager(),
                            ParamsUtils.getEducation(),
                            TextUtils.isEmpty(educationString) ? 0 : (ParamsUtils.getEducation() != null ? ParamsUtils.getEducation().indexOf(educationString) : 0),
                            null,
                            getString(R.string.sure), getString(R.string.cancel), false, new OneWheelDialog.OnOneWheelDialogClickListener() {
                                @Override
                                public void onPositiveClick(View v, String tempString) {
                                    if (!TextUtils.isEmpty(tempString)) {
                                        tv_education.setText(tempString);
                                        // An unmapped label stages education id 0.
                                        String educationIntString = ParamsUtils.getEducationMapKeyByValue(tempString);
                                        educationIntString = TextUtils.isEmpty(educationIntString) ? "0" : educationIntString;
                                        upDateUserInfo.setEducationId(Integer.valueOf(educationIntString));
                                    }
                                }

                                @Override
                                public void onNegativeClick(View v) {

                                }
                            });
                } else {
                    // A missing map makes the tap show only the no_network toast; every map-based
                    // field below follows this rule.
                    ToastUtils.showShort(R.string.no_network);
                }
                break;
            case R.id.tv_vocation:
                if (ParamsUtils.getOccupationMap() != null) {
                    String vocationString;
                    if (!TextUtils.isEmpty(tv_vocation.getText().toString())) {
                        vocationString = tv_vocation.getText().toString();
                    } else {
                        vocationString = "";
                    }
                    // Occupation follows the education pattern: map check, label-positioned wheel,
                    // and id 0 staged for a label with no key.
                    DialogUtil.showSingleWheelDialog(getSupportFragmentManager(),
                            ParamsUtils.getOccupation(), TextUtils.isEmpty(vocationString) ? 0 : (ParamsUtils.getOccupation() != null ? ParamsUtils.getOccupation().indexOf(vocationString) : 0),
                            null,
                            getString(R.string.sure), getString(R.string.cancel), false, new OneWheelDialog.OnOneWheelDialogClickListener() {
                                @Override
                                public void onPositiveClick(View v, String tempString) {
                                    if (!TextUtils.isEmpty(tempString)) {
                                        tv_vocation.setText(tempString);
                                        String vocationIntString = ParamsUtils.getOccupationMapKeyByValue(tempString);
                                        vocationIntString = TextUtils.isEmpty(vocationIntString) ? "0" : vocationIntString;
                                        upDateUserInfo.setOccupationId(Integer.valueOf(vocationIntString));
                                    }
                                }

                                @Override
                                public void onNegativeClick(View v) {

                                }
                            });
                } else {
                    ToastUtils.showShort(R.string.no_network);
                }

                break;

            case R.id.tv_sport:
                if (ParamsUtils.getSportMap() != null) {

                    // Sport uses a multi-choice dialog with no starting selection; the chosen
                    // labels come back as a list, and an empty list changes nothing.
                    DialogUtil.showCheckBoxDoubleBtnDialog(getSupportFragmentManager(),
                            null, getString(R.string.sure), getString(R.string.cancel),
                            false, ParamsUtils.getSportMapValue(),
                            new OnCheckBoxDoubleDialogClickListener() {
                                @Override
                                public void onPositiveClick(View v, List<String> tempString) {
                                    if (!ListViewUtil.isListEmpty(tempString)) {
                                        // The view text is the list's toString with the brackets
                                        // cut off; for example [Running, Swimming] becomes
                                        // "Running, Swimming".
                                        tv_sport.setText(tempString.toString().substring(1, tempString.toString().length() - 1));
                                        // Each chosen label is mapped to its sport key and the
                                        // keys are joined with commas; for example keys "3" and
                                        // "7" give "3,7". The isEmpty test restarts the join while
                                        // the result is still empty.
                                        String tempStringId = "";
                                        for (int i = 0; i < tempString.size(); i++) {
                                            String idString = ParamsUtils.getSportMapKeyByValue(tempString.get(i));
                                            if (i == 0 || TextUtils.isEmpty(tempStringId)) {
                                                tempStringId = idString;
                                            } else {
                                                tempStringId = tempStringId + "," + idString;
                                            }
                                        }
                                        // Only userDateInfo changes here; the joined string goes
                                        // out as its sports field when bt_save runs.
                                        userDateInfo.setSports(tempStringId);
                                    }
                                }

                                @Override
                                public void onNegativeClick(View v) {

                                }
                            }
                    );
                } else {
                    ToastUtils.showShort(R.string.no_network);
                }

                break;
            case R.id.tv_hobby:
                if (ParamsUtils.getInterestMap() != null) {

                    DialogUtil.showCheckBoxDoubleBtnDialog(getSupportFragmentManager(),
                            null, getString(R.string.sure), getString(R.string.cancel),
                            false, ParamsUtils.getInterestMapValue(),
                            new OnCheckBoxDoubleDialogClickListener() {
                                @Override
                                public void onPositiveClick(View v, List<String> tempString) {
                                    if (!ListViewUtil.isListEmpty(tempString)) {
                                        // Hobby uses the same label text and comma join as sport.
                                        tv_hobby.setText(tempString.toString().substring(1, tempString.toString().length() - 1));
                                        String tempStringId = "";
                                        for (int i = 0; i < tempString.size(); i++) {
                                            String idString = ParamsUtils.getInterestMapKeyByValue(tempString.get(i));
                                            // Labels with no interest key are skipped, so labels
                                            // whose keys are "", "4" and "9" give "4,9".
                                            if (!TextUtils.isEmpty(idString)) {
                                                if (i == 0 || TextUtils.isEmpty(tempStringId)) {
                                                    tempStringId = idString;
                                                } else {
                                                    tempStringId = tempStringId + "," + idString;
                                                }
                                            }
                                        }
                                        userDateInfo.setInterests(tempStringId);
                                    }
                                }

                                @Override
                                public void onNegativeClick(View v) {

                                }
                            }
                    );
                } else {
                    ToastUtils.showShort(R.string.no_network);
                }
                break;
            case R.id.tv_last_sex:
                if (ParamsUtils.getLastDateMap() != null) {
                    String lateSexTime;
                    if (!TextUtils.isEmpty(tv_last_sex.getText().toString())) {
                        lateSexTime = tv_last_sex.getText().toString();
                    } else {
                        lateSexTime = "";
                    }

                    // Positions the wheel at the current label's index among the last-date labels,
                    // or at 0 when the view text is empty.
                    DialogUtil.showSingleWheelDialog(getSupportFragmentManager(),
                            ParamsUtils.getLastDateMapMapValue(),
                            TextUtils.isEmpty(lateSexTime) ? 0 : (ParamsUtils.getLastDateMapMapValue() != null ?
                                    ParamsUtils.getLastDateMapMapValue().indexOf(lateSexTime) : 0),
                            null,
                            getString(R.string.sure), getString(R.string.cancel), false, new OneWheelDialog.OnOneWheelDialogClickListener() {
                                @Override
                                public void onPositiveClick(View v, String tempString) {
                                    if (!TextUtils.isEmpty(tempString)) {
                                        tv_last_sex.setText(tempString);
                                        String idString = ParamsUtils.getLastDateMapMapKeyByValue(tempString);
                                        // An unmapped label becomes last-date id 0 on
                                        // userDateInfo.
                                        userDateInfo.setLastDate(Integer.valueOf(TextUtils.isEmpty(idString) ? "0" : idString));
                                    }
                                }

                                @Override
                                public void onNegativeClick(View v) {

                                }
                            });
                } else {
                    ToastUtils.showShort(R.string.no_network);
                }
                break;
            case R.id.tv_relationship:
                if (ParamsUtils.getRelationshipMap() != null) {
                    String relationShipIntString;
                    if (!TextUtils.isEmpty(tv_relationship.getText().toString())) {
                        relationShipIntString = tv_relationship.getText().toString();
                    } else {
                        relationShipIntString = "";
                    }
                    // The relationship choice is staged in upDateUserInfo, while the last-date,
                    // place and attitude pickers write userDateInfo.
                    DialogUtil.showSingleWheelDialog(getSupportFragmentManager(),
                            ParamsUtils.getRelationship(),
                            TextUtils.isEmpty(relationShipIntString) ? 0 : (ParamsUtils.getRelationship() != null ?
                                    ParamsUtils.getRelationship().indexOf(relationShipIntString) : 0),
                            null,
                            getString(R.string.sure), getString(R.string.cancel), false, new OneWheelDialog.OnOneWheelDialogClickListener() {
                                @Override
                                public void onPositiveClick(View v, String tempString) {
                                    if (!TextUtils.isEmpty(tempString)) {
                                        tv_relationship.setText(tempString);
                                        String idString = ParamsUtils.getReleationshipMapKeyByValue(tempString);
                                        idString = TextUtils.isEmpty(idString) ? "0" : idString;
                                        upDateUserInfo.setRelationshipId(Integer.valueOf(idString));
                                    }
                                }

                                @Override
                                public void onNegativeClick(View v) {

                                }
                            });
                } else {
                    ToastUtils.showShort(R.string.no_network);
                }
                break;
            case R.id.tv_sex_place:
                if (ParamsUtils.getExpectedDatePlaceMap() != null) {
                    String lastPlaceString;
                    if (!TextUtils.isEmpty(tv_sex_place.getText().toString())) {
                        lastPlaceString = tv_sex_place.getText().toString();
                    } else {
                        lastPlaceString = "";
                    }

                    // Expected place uses a wheel over the place labels, positioned at the current
                    // label.
                    DialogUtil.showSingleWheelDialog(getSupportFragmentManager(),
                            ParamsUtils.getExpectedDatePlaceMapValue(),
                            TextUtils.isEmpty(lastPlaceString) ? 0 : (ParamsUtils.getExpectedDatePlaceMapValue() != null ?
                                    ParamsUtils.getExpectedDatePlaceMapValue().indexOf(lastPlaceString) : 0),
                            null,
                            getString(R.string.sure), getString(R.string.cancel), false, new OneWheelDialog.OnOneWheelDialogClickListener() {
                                @Override
                                public void onPositiveClick(View v, String tempString) {
                                    if (!TextUtils.isEmpty(tempString)) {
                                        tv_sex_place.setText(tempString);
                                        String idString = ParamsUtils.getExpectedDatePlaceMapKeyByValue(tempString);
                                        idString = TextUtils.isEmpty(idString) ? "0" : idString;
                                        // Expected place is staged on userDateInfo, with 0 for a
                                        // label that has no key.
                                        userDateInfo.setExpectPlace(Integer.valueOf(idString));
                                    }
                                }

                                @Override
                                public void onNegativeClick(View v) {

                                }
                            });
                } else {
                    ToastUtils.showShort(R.string.no_network);
                }
                break;
            case R.id.tv_attitude:
                if (ParamsUtils.getDateAttrituteMap() != null) {
                    String lastAttitudeString;
                    if (!TextUtils.isEmpty(tv_attitude.getText().toString())) {
                        lastAttitudeString = tv_attitude.getText().toString();
                    } else {
                        lastAttitudeString = "";
                    }
                    // Attitude repeats the wheel pattern; the chosen id lands in userDateInfo as
                    // dateAttitude, 0 when the label has no key.
                    DialogUtil.showSingleWheelDialog(getSupportFragmentManager(),
                            ParamsUtils.getDateAttrituteMapValue(),
                            TextUtils.isEmpty(lastAttitudeString) ? 0 : (ParamsUtils.getDateAttrituteMapValue() != null ?
                                    ParamsUtils.getDateAttrituteMapValue().indexOf(lastAttitudeString) : 0),
                            null,
                            getString(R.string.sure), getString(R.string.cancel), false, new OneWheelDialog.OnOneWheelDialogClickListener() {
                                @Override
                                public void onPositiveClick(View v, String tempString) {
                                    if (!TextUtils.isEmpty(tempString)) {
                                        tv_attitude.setText(tempString);
                                        String idString = ParamsUtils.getDateAttrituteMapKeyByValue(tempString);
                                        idString = TextUtils.isEmpty(idString) ? "0" : idString;
                                        userDateInfo.setDateAttitude(Integer.valueOf(idString));
                                    }
                                }

                                @Override
                                public void onNegativeClick(View v) {

                                }
                            });
                } else {
                    ToastUtils.showShort(R.string.no_network);
                }
                break;
            case R.id.bt_save:
                // Serializes the staged base update with fastjson, wrapped in UploadInfoParams;
                // this string is the second upload argument.
                String frages = JSONObject.toJSONString(new UploadInfoParams(upDateUserInfo));
                Log.e("AAAAA", "uploadInfoParamsJsonString=" + frages);
                // The upload reuses the same platform JSON as the detail request; the date choices go
                // as {"dateInfo":{...}}.
                mvpPresenter.uploadUserInfo(PlatformInfoXml.getPlatformJsonString(), frages, new JSONObject().fluentPut("dateInfo", userDateInfo).toJSONString());
                break;
        }
    }

    @Override
    public void uploadInfoSuccess(UpdateUserInfoEntity updateUserInfoEntity) {
        // Success is the string "1" in isSucceed. Then the returned user base is cached and the
        // screen closes; any other value shows the no_network toast and keeps the screen open with
        // its staged edits.
        if (updateUserInfoEntity.getIsSucceed().equals("1")) {
            ToastUtils.showShort(R.string.save_successfully, 0);
            MyApplication.saveUserBase(updateUserInfoEntity.getUserBase());
            finish();
        } else {
            ToastUtils.showShort(R.string.no_network);
        }
    }

    @Override
    public void uploadInfoFail(String msg) {
        // Upload failures show the message exactly as the presenter passed it.
        ToastUtils.showShort(msg);
    }
}
