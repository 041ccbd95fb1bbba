/*
 * Signs up new users from the launcher, through the country screen and the register form, and
 * checks the server's record. toRegister is shared by the tests: it starts the test server and
 * splash, chooses a country, and returns the register form. The man's test drags the age wheel,
 * answers all nine question screens in the order STEPS lists them, and compares the stored
 * answers; the woman's test uploads an avatar through the picker and crop. tick and submit drive
 * the answer grid on each question screen, and me logs in afresh to read the profile.
 */
package com.pelnozo.proo.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;
import com.pelnozo.proo.adapter.CountryListAdapter;
import com.pelnozo.proo.model.TDicCountry;
import com.pelnozo.proo.model.RegisterEntity.RegQuestion2Bean;
import com.pelnozo.proo.model.RegisterEntity.RegQuestion2Bean.ListQaAnswerBean;
import com.pelnozo.proo.utils.WheelView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    /**
     * Index q of this array is the screen for question q; the loop checks the server's q-th
     * question text against that screen.
     */
    private static final Class<?>[] STEPS = {Question1Activity.class, Question2Activity.class, Question3Activity.class,
            Question4Activity.class, Question5Activity.class, Question6Activity.class, Question7Activity.class,
            Question8Activity.class, Question9Activity.class};

    /** A man signs up from the launcher: country, age and gender, the nine questions; the server holds his answers. */
    @Test
    public void manAnswersTheQuestionnaire() {
        RegisterActivity register = toRegister();
        TextView age = register.findViewById(R.id.tv_age_register);
        // The wheel is expected to land one year above the form's default age.
        String older = String.valueOf(Integer.parseInt(age.getText().toString()) + 1);
        age.performClick();
        Dialog wheelDialog = ShadowDialog.getLatestDialog();
        WheelView wheel = wheelDialog.findViewById(R.id.dialog_age_wheelview);
        // One wheel row is taken as 40 dp; a drag from the second row up to the first moves the
        // wheel by one row, which the assertion below expects to add one year.
        float row = 40 * register.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 2 * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, row, 0));
        wheelDialog.findViewById(R.id.tv_save).performClick();
        assertEquals(older, age.getText().toString());
        register.findViewById(R.id.rb_male).performClick();
        register.findViewById(R.id.tv_register).performClick();

        // A fresh registration without login returns the questionnaire, used here only to read the
        // expected question texts.
        JsonArray questions = new TestServer.Remote().post("/apolloplatform/user/register.json", "pushToken", "", "age", "30",
                "gender", "0", "centerNumber", "").getAsJsonArray("regQuestion2");
        Activity first = null;
        for (int q = 0; q < 9; q++) {
            Activity screen = TestServer.next(STEPS[q].asSubclass(Activity.class));
            first = first == null ? screen : first;
            assertEquals(questions.get(q).getAsJsonObject().get("content").getAsString(),
                    ((TextView) screen.findViewById(R.id.tv_q1_question)).getText().toString());
            // The first and third screens must refuse a submit with nothing ticked.
            if (q == 0 || q == 2) {
                screen.findViewById(R.id.submit_q1).performClick();
                assertEquals(screen.getString(R.string.select_answer), ShadowToast.getTextOfLatestToast());
            }
            if (q == 0) {
                tick(screen, 0, 2);
            } else if (q == 1) {
                // Ticking seven answers goes over the limit: the submit is refused and no next
                // screen starts; ticking position 6 again then unticks it, leaving six.
                tick(screen, 0, 1, 2, 3, 4, 5, 6);
                submit(screen);
                assertEquals("Choose a maximum of 6", ShadowToast.getTextOfLatestToast());
                assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
                tick(screen, 6);
            } else {
                tick(screen, 1);
            }
            submit(screen);
        }
        // After the ninth screen MainActivity starts, and the first question screen must have
        // finished.
        TestServer.next(MainActivity.class);
        assertTrue(first.isFinishing());

        JsonObject detail = me().getAsJsonObject("userDetail");
        JsonObject date = detail.getAsJsonObject("userDateInfo");
        // The stored ids are expected to follow the ticks: positions 0 and 2 on the first screen
        // give "1,3", the six left on the second give 11 to 16, and position 1 on each later
        // screen gives 22, 32, 42, 62, 72 and 82 in the fields read here.
        assertEquals("1,3", date.get("character").getAsString());
        assertEquals("11,12,13,14,15,16", date.get("dateUserCharacter").getAsString());
        int[] chosen = {date.get("dateTime").getAsInt(), date.get("datePlace").getAsInt(), date.get("datePay").getAsInt(),
                date.get("lastDate").getAsInt(), date.get("dateAttitude").getAsInt(), date.get("expectPlace").getAsInt()};
        assertArrayEquals(new int[]{22, 32, 42, 62, 72, 82}, chosen);
        assertEquals(older, detail.getAsJsonObject("userBase").get("age").getAsString());
    }

    /** A woman signs up: she uploads an avatar (Done without one is refused), the server serves it back, then MainActivity. */
    @Test
    public void womanUploadsAnAvatar() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RegisterActivity register = toRegister();
        register.findViewById(R.id.rb_female).performClick();
        register.findViewById(R.id.tv_register).performClick();
        UploadPhotoActivity upload = TestServer.next(UploadPhotoActivity.class);
        // The default icon is recorded so the wait below can tell when the uploaded one replaces
        // it.
        String defaultIcon = MyApplication.preferences.getIcon();
        upload.findViewById(R.id.tv_done_upload_photo).performClick();
        assertEquals("Please upload your profile picture.", ShadowToast.getTextOfLatestToast());
        // A refused Done must not start any screen.
        assertNull(shadowOf(app).getNextStartedActivity());
        TestServer.settle(1);

        // Granted up front so the photo screen can go to the album without asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        upload.findViewById(R.id.iv_photo_upload).performClick();
        PhotoActivity photo = TestServer.next(PhotoActivity.class);
        photo.findViewById(R.id.tv_select_from_photoalbum).performClick();
        File picked = new File(app.getCacheDir(), "face.png");
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", picked);
        Intent pick = shadowOf(photo).getNextStartedActivityForResult().intent;
        shadowOf(photo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(photo).getNextStartedActivityForResult().intent;
        // The crop is answered by copying the picked file to the crop's output, so the uploaded
        // bytes equal the picked file's bytes.
        Files.copy(picked.toPath(), new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath());
        shadowOf(photo).receiveResult(crop, Activity.RESULT_OK, null);
        TestServer.await("the uploaded avatar", () -> !MyApplication.preferences.getIcon().equals(defaultIcon));

        String icon = MyApplication.preferences.getIcon();
        // The stored icon URL must be the server's iconUrlMiddle, and it must serve the picked
        // bytes.
        assertEquals(icon, me().getAsJsonObject("userDetail").getAsJsonObject("userBase").get("iconUrlMiddle").getAsString());
        try (InputStream served = new URL(icon).openStream()) {
            assertArrayEquals(Files.readAllBytes(picked.toPath()), served.readAllBytes());
        }
        // Empties the application's queue of started intents, so the start that Done makes is the
        // next one read.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // The picker and the crop, which the host answered.
        }
        upload.findViewById(R.id.tv_done_upload_photo).performClick();
        TestServer.next(MainActivity.class);
    }

    /** Taking an answer back removes that whole id only: with ids 2, 12 and 22, 12 is not cut to 1. */
    @Test
    public void takingAnAnswerBackKeepsTheOtherIds() {
        // Every question gets answers with ids 2, 12 and 22 at positions 0, 1 and 2.
        ArrayList<RegQuestion2Bean> questions = new ArrayList<>();
        for (int q = 0; q < 9; q++) {
            RegQuestion2Bean question = new RegQuestion2Bean();
            question.setListQaAnswer(new ArrayList<>());
            for (int a = 0; a < 3; a++) {
                ListQaAnswerBean answer = new ListQaAnswerBean();
                answer.setId(2 + 10 * a);
                question.getListQaAnswer().add(answer);
            }
            questions.add(question);
        }
        Application app = RuntimeEnvironment.getApplication();
        Activity q1 = Robolectric.buildActivity(Question1Activity.class,
                new Intent(app, Question1Activity.class).putExtra("QaListAll", questions)).setup().get();
        // Ticks 12, ticks 2, then unticks 2: removing 2 must leave "12" whole rather than strip
        // its digit.
        tick(q1, 1, 0, 0);
        submit(q1);
        assertEquals("12", MyApplication.preferences.getCharacters());

        // Question 2 is built from the intent question 1 started, so it receives the same list.
        Activity q2 = Robolectric.buildActivity(Question2Activity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Ticks 2, ticks 22, then unticks 2, which must leave "22".
        tick(q2, 0, 2, 0);
        submit(q2);
        assertEquals("22", MyApplication.preferences.getDateUserCharacter());
    }

    /** From the launcher to the sign-up form: Sign up, then the country (none chosen first, then one of the server's). */
    private static RegisterActivity toRegister() {
        TestServer.start();
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestServer.next(SignInActivity.class).findViewById(R.id.tv_sign_up).performClick();
        ActivityController<SelectCountryActivity> controller = TestServer.started(SelectCountryActivity.class);
        // Only create has run, so the countries are not loaded yet; continue must be refused with
        // no country chosen.
        SelectCountryActivity country = controller.create().get();
        country.findViewById(R.id.tv_continue).performClick();
        assertEquals(country.getString(R.string.select_country), ShadowToast.getTextOfLatestToast());

        controller.start().postCreate(null).resume().visible();
        // The country count comes from the server; the wait below needs the adapter to hold them
        // all with one marked selected.
        int count = new TestServer.Remote().post("/apolloplatform/sys/countrys.json").getAsJsonArray("countrys").size();
        RecyclerView rows = country.findViewById(R.id.rv_country);
        CountryListAdapter shown = (CountryListAdapter) rows.getAdapter();
        TestServer.await("the server's countries, the phone's own chosen", () -> shown.getData().size() == count
                && shown.getData().stream().anyMatch(TDicCountry::isSelect));
        View other = rows.findViewHolderForAdapterPosition(1).itemView;
        // Row 1 is expected to be United States; clicking it changes the choice before continue.
        assertEquals("United States", ((TextView) other.findViewById(R.id.tv_country_name)).getText().toString());
        other.performClick();
        country.findViewById(R.id.tv_continue).performClick();
        return TestServer.next(RegisterActivity.class);
    }


    private static void tick(Activity screen, int... positions) {
        AbsListView answers = screen.findViewById(R.id.gv_q1);
        for (int position : positions) {
            // Positions index the grid's current children, so each ticked answer must be laid out
            // on screen.
            answers.getChildAt(position).performClick();
        }
    }

    /** Submits after a second (MyApplication.isDoubleClick ignores a tap within a second of the last one). */
    private static void submit(Activity screen) {
        TestServer.settle(11);
        screen.findViewById(R.id.submit_q1).performClick();
    }

    /** The signed-up user's profile, as the server holds it. */
    private static JsonObject me() {
        TestServer.Remote me = new TestServer.Remote();
        // Logs in with the account and password the sign-up stored, then reads the profile with
        // that session.
        me.post("/apolloplatform/user/login.json", "account", MyApplication.preferences.getAccount(),
                "password", MyApplication.preferences.getPassword());
        return me.post("/apolloplatform/setting/myinfo.json");
    }
}
