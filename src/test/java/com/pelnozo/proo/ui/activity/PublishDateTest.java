package com.pelnozo.proo.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;
import com.pelnozo.proo.ui.fragment.PlazaFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PublishDateTest {

    /** Publishes one date from the plaza's add: the menu row, then the kind's screen. */
    static void publish(MainActivity main, int row, String label, Class<? extends Activity> type, String noPlace,
                            String content, int genderButton, int payButton) {
        main.findViewById(R.id.iv_add).performClick();
        PublishDatingActivity menu = TestServer.next(PublishDatingActivity.class);
        assertEquals(label, ((TextView) ((ViewGroup) menu.findViewById(row)).getChildAt(0)).getText().toString());
        menu.findViewById(row).performClick();
        Activity screen = TestServer.next(type);
        screen.findViewById(R.id.tv_submit_add_date).performClick();
        assertEquals(noPlace, ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.tv_location).performClick();
        SearchFilterActivityTest.place(screen, "Paris");
        assertEquals("Paris", ((TextView) screen.findViewById(R.id.tv_location)).getText().toString());
        screen.findViewById(R.id.tv_submit_add_date).performClick();
        assertEquals("Please edit the content", ShadowToast.getTextOfLatestToast());
        ((TextView) screen.findViewById(R.id.et_publish_sport)).setText(content);
        screen.findViewById(genderButton).performClick();
        screen.findViewById(payButton).performClick();
        if (type == PublishOtherActivity.class) {
            screen.findViewById(R.id.tv_topic).performClick();
            SelectTopicActivity topic = TestServer.next(SelectTopicActivity.class);
            ((TextView) topic.findViewById(R.id.et_sport_topic)).setText("Board games");
            topic.findViewById(R.id.tv_submit_publish_sport).performClick();
            SearchFilterActivityTest.answer(screen, topic);
            assertEquals("Board games", ((TextView) screen.findViewById(R.id.tv_topic)).getText().toString());
        }
        screen.findViewById(R.id.tv_submit_add_date).performClick();
        TestServer.await("the date published", screen::isFinishing);
        assertEquals("Successful message release", ShadowToast.getTextOfLatestToast());
    }

    static void check(JsonObject date, int theme, String title, String content, int gender, int zfmd) {
        assertEquals(theme, date.get("theme").getAsInt());
        assertEquals(title, date.get("title").getAsString());
        assertEquals(content, date.get("content").getAsString());
        assertEquals("Paris", date.get("place").getAsString());
        assertEquals(gender, date.get("gender").getAsInt());
        assertEquals(zfmd, date.get("zfmd").getAsInt());
    }

    @Test
    public void publishesEachKind() {
        TestServer.Remote me = TestServer.register(0);
        MainActivity main = TestServer.login(me);
        String upload = "Please upload location information";
        publish(main, R.id.coffee_dating, "coffee", CoffeeActivity.class, "Please fill in your location information",
                "café at noon", R.id.rb_female, R.id.rb_byman);
        publish(main, R.id.restaurant_dating, "restaurant", PublishRestaurantActivity.class, upload,
                "dinner at eight", R.id.rb_any, R.id.rb_bywoman);
        publish(main, R.id.sport_dating, "sport", PublishSportActivity.class, upload,
                "tennis on sunday", R.id.rb_female, R.id.rb_bywoman);
        publish(main, R.id.other_dating, "other", PublishOtherActivity.class, upload,
                "come and play", R.id.rb_any, R.id.rb_byman);

        JsonArray mine = me.post("/apolloplatform/plaza/getUserDateList.json", "userId", me.guid, "pageNo", "1", "pageSize", "10")
                .getAsJsonArray("dateList");
        assertEquals(4, mine.size());
        check(mine.get(0).getAsJsonObject(), 4, "Board games", "come and play", 2, 2);
        check(mine.get(1).getAsJsonObject(), 3, "", "tennis on sunday", 1, 3);
        check(mine.get(2).getAsJsonObject(), 1, "", "dinner at eight", 2, 3);
        check(mine.get(3).getAsJsonObject(), 2, "", "café at noon", 1, 2);

        ListView list = main.findViewById(R.id.lv_plaza);
        PlazaFragmentTest.tap(main.findViewById(R.id.all));
        TestServer.await("my dates in the plaza", () -> PlazaFragmentTest.rows(list)
                .equals(List.of("come and play", "tennis on sunday", "dinner at eight", "café at noon")));
    }
}
