/*
 * Full-screen image pager that reads PhotoViewParams injected through ARouter and hands its URL or
 * URI list to a PhotoViewAdapter inside a ViewPager. It keeps a "position/total" title and the
 * current URL in step with page changes. onCreate must call initView before initData, because
 * initView creates the binding and injects photoViewParams, and initData reads both. savePicture
 * saves the URL on screen to storage, asking for the storage permission group first if write
 * access is not yet granted.
 */
package com.pelnozo.proo.ui.activity;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelnozo.proo.R;
import com.pelnozo.proo.adapter.PhotoViewAdapter;
import com.pelnozo.proo.chat.ARouterHelper;
import com.pelnozo.proo.databinding.ActivityPhotoViewBinding;
import com.pelnozo.proo.model.PhotoViewParams;
import com.pelnozo.proo.utils.GlideHelper;
import com.pelnozo.proo.utils.LogUtils;
import com.pelnozo.proo.utils.PermissionUtils;

import java.util.List;

@Route(path = "/common/photo_view")
public class ActivityPhotoView extends FragmentActivity {

    private PhotoViewAdapter photoViewAdapter;
    private ActivityPhotoViewBinding binding;
    /**
     * Bound into the layout through binding.setTitle, so setting it updates the counter on screen
     * without touching any view.
     */
    private ObservableField<String> title = new ObservableField<>("");
    private List<String> urls;
    private List<Uri> uris;
    /**
     * Stays null when the pages come only from URIs, so savePicture then returns without saving.
     */
    private String currentImageUrl;

    @Autowired
    PhotoViewParams photoViewParams;
    /**
     * Page count shown in the title. When both lists are given, the URI list's size wins because
     * it is assigned last.
     */
    private int total = 0;

    @Override
    public void finish() {
        super.finish();
        // Passes anim_alpha_out as the enter animation and 0, meaning none, as the exit animation;
        // this must come after super.finish to take effect for this close.
        overridePendingTransition(R.anim.anim_alpha_out, 0);
    }

    public void initData() {
        photoViewAdapter = new PhotoViewAdapter();
        urls = photoViewParams.getImageUrls();
        uris = photoViewParams.getImageUris();
        LogUtils.e(photoViewParams.toString());
        int currentPosition = photoViewParams.getCurrentPosition();
        if (urls != null){
            currentImageUrl = urls.get(currentPosition);
            photoViewAdapter.setImageUrls(photoViewParams.getImageUrls());
            total = urls.size();
        }
        if (uris != null){
            photoViewAdapter.setImageUris(photoViewParams.getImageUris());
            total = uris.size();
        }
        // Positions are zero-based, so position 2 in a list of 5 shows "3/5".
        title.set(currentPosition + 1 + "/" + total);
        binding.setTitle(title);
        binding.setCanDownload(photoViewParams.isCanDownload());
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // With only URIs there is no URL to track, so currentImageUrl keeps its old value.
                if (ActivityPhotoView.this.urls != null) currentImageUrl = urls.get(i);
                title.set(i + 1 + "/" + total);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        binding.viewpager.setAdapter(photoViewAdapter);
        binding.viewpager.setCurrentItem(currentPosition);
    }

    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_view);
        ARouterHelper.injectRouter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    /**
     * Takes a View so it can serve directly as a click handler. It saves only when currentImageUrl
     * is non-empty.
     */
    public void savePicture(View view) {
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (TextUtils.isEmpty(currentImageUrl)) return;
            GlideHelper.getInstance().saveImage2SDCard(currentImageUrl);
        } else {
            // The callback checks currentImageUrl as it is when the grant arrives, which may be a
            // later page than when the request began. A denial does nothing.
            PermissionUtils.permission(Manifest.permission_group.STORAGE).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    if (TextUtils.isEmpty(currentImageUrl)) return;
                    GlideHelper.getInstance().saveImage2SDCard(currentImageUrl);
                }

                @Override
                public void onDenied() {

                }
            }).request();
        }
    }
}
