package com.pelnozo.proo.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;
import com.pelnozo.proo.model.UserBase;
import com.pelnozo.proo.ui.activity.FollowingActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** FollowListAdapter in the following screen: rows bound from the follow list, unfollow removes a row. */
@RunWith(RobolectricTestRunner.class)
public class FollowListAdapterTest {

    @Test
    public void bindsRowsAndUnfollowRemovesOne() {
        TestServer.start();
        FollowingActivity screen = Robolectric.buildActivity(FollowingActivity.class).setup().get();
        screen.onGetFollowsSuccess(new ArrayList<>(Arrays.asList(user("g1", "Anna", 25, "170"), user("g2", "Bella", 30, "300"))));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.recyclerView);

        assertEquals("Anna", text(list.getChildAt(0), R.id.tv_nickname));
        assertEquals("Age:25 Height:5'7\"(170cm)", text(list.getChildAt(0), R.id.tv_base_info));
        // A height outside the table leaves only the age.
        assertEquals("Age:30", text(list.getChildAt(1), R.id.tv_base_info));

        list.getChildAt(0).findViewById(R.id.btn_unfollow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Bella", ((FollowListAdapter) list.getAdapter()).getItem(0).getNickName());
    }

    private static UserBase user(String guid, String name, int age, String height) {
        UserBase user = new UserBase();
        user.setGuid(guid);
        user.setNickName(name);
        user.setAge(age);
        user.setHeight(height);
        return user;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
