/*
 * Checks that My Plaza lists only my own dates, in the reverse of the order they were posted, and
 * that tapping a row opens that date's detail. Dates are created for me and for another user
 * through PlazaFragmentTest.date before login. The rows are compared as texts through
 * PlazaFragmentTest.rows.
 */
package com.pelnozo.proo.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;
import com.pelnozo.proo.ui.fragment.PlazaFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyPlazaActivityTest {

    @Test
    public void myDatesOpenTheirDetail() {
        TestServer.Remote me = TestServer.register(1);
        PlazaFragmentTest.date(me, 2, "coffee on friday");
        // A date posted by another user, which must not appear in my list.
        PlazaFragmentTest.date(TestServer.register(0), 3, "not mine");
        PlazaFragmentTest.date(me, 1, "pizza on saturday");
        MainActivity main = TestServer.login(me);
        main.selectTab(4);
        main.findViewById(R.id.tv_me_dates).performClick();
        MyPlazaActivity mine = TestServer.next(MyPlazaActivity.class);
        assertEquals("My Plaza", ((TextView) mine.findViewById(R.id.tv_title_detail)).getText().toString());
        ListView list = mine.findViewById(R.id.my_moment_listView);
        // The pizza date was posted last, so it is expected at row 0, ahead of the coffee date.
        TestServer.await("my dates", () -> PlazaFragmentTest.rows(list).equals(List.of("pizza on saturday", "coffee on friday")));

        // performItemClick is given a view built by the adapter for position 1, which holds the
        // coffee date.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        DatingPlazaActivity detail = TestServer.next(DatingPlazaActivity.class);
        // The detail screen must show the tapped date's text and its theme.
        assertEquals("coffee on friday", ((TextView) detail.findViewById(R.id.text_introduce)).getText().toString());
        assertEquals("coffee", ((TextView) detail.findViewById(R.id.theme)).getText().toString());
    }
}
