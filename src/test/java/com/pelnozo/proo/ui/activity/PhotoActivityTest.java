/*
 * Opens the photo picker twice from My photos without granting permissions, once for the gallery
 * and once for the camera. Each button must request permissions with its own request code, 1 for
 * the gallery and 2 for the camera. Denying the request must finish the picker, and the server
 * must end with no photos.
 */
package com.pelnozo.proo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;
import com.pelnozo.proo.weight.MyGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The photo picker from My photos: a denied permission, for the gallery and for the camera, closes it. */
@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {

    @Test
    public void deniedPermissionClosesThePicker() {
        TestServer.Remote me = TestServer.register(1);
        MainActivity main = TestServer.login(me);
        main.selectTab(4);
        TestServer.settle(1);
        main.findViewById(R.id.tv_me_photos).performClick();
        MyPhotoActivity screen = TestServer.next(MyPhotoActivity.class);
        MyGridView grid = screen.findViewById(R.id.gridview_myphoto);
        TestServer.await("the grid with its add tile", () -> grid.getChildCount() == 1);

        // Pairs each picker button's id with the request code it is expected to use.
        int[][] asks = {{R.id.tv_select_from_photoalbum, 1}, {R.id.tv_take_photo, 2}};
        for (int[] ask : asks) {
            // The grid's last child is the add tile, which opens a new picker each time round the
            // loop.
            grid.getChildAt(grid.getChildCount() - 1).performClick();
            PhotoActivity picker = TestServer.next(PhotoActivity.class);
            picker.findViewById(ask[0]).performClick();
            ShadowActivity.PermissionsRequest request = shadowOf(picker).getLastRequestedPermission();
            assertEquals(ask[1], request.requestCode);
            // Answers the request directly on the activity with two denial results, as the system
            // would after the prompt.
            picker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
            assertTrue(picker.isFinishing());
        }
        // Nothing was uploaded, so the server's photo list for the user stays empty.
        assertEquals(0, me.post("/apolloplatform/setting/myinfo.json").getAsJsonObject("userDetail").getAsJsonArray("userPhotos").size());
    }
}
