package com.pelnozo.proo.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;
import com.pelnozo.proo.model.UserBase;
import com.pelnozo.proo.model.UserDetail;
import com.pelnozo.proo.model.UserInfo;
import com.pelnozo.proo.model.UserPhoto;
import com.pelnozo.proo.ui.activity.MyPhotoActivity;
import com.pelnozo.proo.ui.activity.PhotoActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** MyGridView in the photo screen: the add tile, added before the photos arrive, is the cell after them. */
@RunWith(RobolectricTestRunner.class)
public class MyGridViewTest {

    @Test
    public void footerFollowsThePhotosAndOpensThePicker() {
        TestServer.start();
        MyPhotoActivity screen = Robolectric.buildActivity(MyPhotoActivity.class).setup().get();
        List<UserPhoto> photos = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            UserPhoto photo = new UserPhoto();
            photo.setFileUrlMiddle("http://127.0.0.1/none.jpg");
            photos.add(photo);
        }
        UserBase base = new UserBase();
        base.setGender(1);
        UserDetail detail = new UserDetail();
        detail.setUserBase(base);
        detail.setUserPhotos(photos);
        UserInfo info = new UserInfo();
        info.setUserDetail(detail);
        screen.getUserInfoSuccess(info);
        shadowOf(Looper.getMainLooper()).idle();

        MyGridView grid = screen.findViewById(R.id.gridview_myphoto);
        assertEquals(3, grid.getChildCount());
        View addTile = grid.getChildAt(2);
        assertNull(addTile.findViewById(R.id.iv_album_pic));
        addTile.performClick();
        assertEquals(PhotoActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
