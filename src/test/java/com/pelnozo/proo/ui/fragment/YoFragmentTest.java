package com.pelnozo.proo.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;
import com.pelnozo.proo.ui.activity.MainActivity;
import com.pelnozo.proo.ui.activity.OtherUserDetailActivity;
import com.pelnozo.proo.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The Discover tab: hot users by pages, refresh, and a card opening a profile that walks on with "next user". */
@RunWith(RobolectricTestRunner.class)
public class YoFragmentTest {

    /** Opens a tab of MainActivity as a finger would and returns the view of the fragment it shows. */
    public static View tab(MainActivity main, int index, Class<? extends Fragment> type) {
        ((ViewGroup) main.findViewById(R.id.ll_main_tabs)).getChildAt(index).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Drags the content of a refresh layout by a finger: down (refresh) or up (load more). */
    public static void pull(View content, boolean down) {
        TestServer.settle(2);
        View layout = (View) content.getParent();
        float x = content.getWidth() / 2f, bottom = content.getBottom() - 2, top = content.getTop() + 2;
        float from = down ? top : bottom, to = down ? bottom : top;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, to, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, to, 0));
    }

    static void scrollTo(RecyclerView grid, int position) {
        grid.scrollToPosition(position);
        TestServer.settle(2);
    }

    /** The nickname on the card at that position, as the grid shows it. */
    public static String card(RecyclerView grid, int position) {
        scrollTo(grid, position);
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_grid_nick)).getText().toString();
    }

    /** The other users' nicknames in the server's hot order, as the given user is answered. */
    static List<String> hot(TestServer.Remote me) {
        List<String> names = new ArrayList<>();
        for (JsonElement u : me.post("/apolloplatform/search/getUserByHot", "pageNum", "1", "pageSize", "100").getAsJsonArray("searchUserList")) {
            names.add(u.getAsJsonObject().get("nickName").getAsString());
        }
        return names;
    }

    @Test
    public void pagesRefreshesAndWalksFromACard() {
        for (int i = 0; i < 22; i++) {
            TestServer.register(1);
        }
        TestServer.Remote me = TestServer.register(0);
        List<String> hot = hot(me);
        MainActivity main = TestServer.login(me);
        RecyclerView grid = tab(main, 2, YoFragment.class).findViewById(R.id.recyclerView);

        TestServer.await("the first page", () -> grid.getAdapter().getItemCount() == 20);
        assertEquals(hot.get(0), card(grid, 0));
        assertEquals(hot.get(19), card(grid, 19));
        pull(grid, false);
        TestServer.await("the second page", () -> grid.getAdapter().getItemCount() == 22);
        assertEquals(hot.get(21), card(grid, 21));
        ShadowToast.reset();
        pull(grid, false);
        TestServer.await("the empty page's message", () -> "No moments yet".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(22, grid.getAdapter().getItemCount());
        scrollTo(grid, 0);
        pull(grid, true);
        TestServer.await("the refreshed first page", () -> grid.getAdapter().getItemCount() == 20);

        // A second start shows the stored first page, then the server's; a card's "next user" walks
        // on through the second page to the last user, each once.
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity again = TestServer.next(MainActivity.class);
        RecyclerView grid2 = tab(again, 2, YoFragment.class).findViewById(R.id.recyclerView);
        TestServer.await("the second start's first page", () -> grid2.getAdapter().getItemCount() == 20);
        TestServer.settle(5); // the server's first page follows the stored one
        scrollTo(grid2, 16);
        grid2.findViewHolderForAdapterPosition(16).itemView.performClick();
        OtherUserDetailActivity profile = TestServer.next(OtherUserDetailActivity.class);
        TextView title = profile.findViewById(R.id.tv_title_detail);
        TestServer.await("the card's user", () -> hot.get(16).equals(title.getText().toString()));
        for (int i = 17; i < 22; i++) {
            String name = hot.get(i);
            profile.findViewById(R.id.tv_next_user_detail).performClick();
            TestServer.await("user " + i, () -> name.equals(title.getText().toString()));
        }
        ShadowToast.reset();
        profile.findViewById(R.id.tv_next_user_detail).performClick();
        TestServer.await("the end's message", () -> "No moments yet".equals(ShadowToast.getTextOfLatestToast()));
        TestServer.settle(5);
        assertEquals(hot.get(21), title.getText().toString());
    }
}
