/*
 * Shows a full-screen pager of zoomable images that closes when any page is tapped. initIntent
 * reads up to four image lists and a start position from the Intent extras. initView turns the
 * entries into PhotoViews, loads each URL through MyApplication.imageUtils and hands the views to
 * the pager. Moment beans and a moment's image list can both add pages; the chat list is used only
 * when no moment was passed, and the detail list only when neither a chat list nor a moment is
 * present. The title shows the current page as n/total.
 */
package com.pelnozo.proo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bm.library.PhotoView;
import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.adapter.PictureViewpagerAdapter;
import com.pelnozo.proo.base.BasePresenter;
import com.pelnozo.proo.base.BaseMvpActivity;
import com.pelnozo.proo.model.Image;
import com.pelnozo.proo.model.MomentEntity;
import com.pelnozo.proo.model.UserPhoto;
import com.pelnozo.proo.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class PictureShowActivity extends BaseMvpActivity {
   @BindView(R.id.pic_viewpager)
   ViewPager vp_pic;
   @BindView(R.id.pic_title_tv)
   TextView tv_title;
   private List<MomentEntity.UserMomentListBean.MomentImageListBean> momentImageListBeans;
   /**
    * Index of the page shown first; it is 0 when the extra is absent.
    */
   private int position;
   private MomentEntity.UserMomentListBean imageList;
   Unbinder unbinder;
   private List<Image> imageListChat;
   private List<UserPhoto> imageListDetail;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_pic_show);
      unbinder = ButterKnife.bind(this);
      initIntent();
      initView();
   }

   private void initIntent() {
      Intent intent = getIntent();
      position = intent.getIntExtra("position", 0);
      // A missing extra leaves its field null, and initView checks each list for null before using
      // it.
      imageList = (MomentEntity.UserMomentListBean) intent.getSerializableExtra("picListBean");
      imageListChat = (List<Image>) intent.getSerializableExtra("picListBeanChat");
      imageListDetail = (List<UserPhoto>) intent.getSerializableExtra("imageListDetail");
      momentImageListBeans = (List<MomentEntity.UserMomentListBean.MomentImageListBean>) intent.getSerializableExtra("momentImageListBeans");

   }

   private void initView() {
      // Shared with the page listener, which reads its size for the title.
      final List<View> views = new ArrayList<>();
      // Every entry here gets a page, even a null one, which stays blank; only non-null entries
      // get an image loaded.
      if (momentImageListBeans != null && !momentImageListBeans.isEmpty())
         for (int i = 0; i < momentImageListBeans.size(); i++) {
            PhotoView photoView = new PhotoView(this);
            photoView.setLayoutParams(new  ViewGroup.LayoutParams(-1, -1));
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            photoView.enable();
            Log.e("AAAAAA","大图是否为null=="+momentImageListBeans.get(i));
            //加载逻辑
            if (momentImageListBeans.get(i)!=null){
               Log.e("AAAAAA","大图url=="+momentImageListBeans.get(i).getImageUrl());
               MyApplication.imageUtils.display(photoView,momentImageListBeans.get(i).getImageUrl());
            }
            photoView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  finish();
               }
            });
            views.add(photoView);
         }
      //其他模块添加图片逻辑
      if (imageList != null) {
         // Unlike the loop above, null entries are skipped. A URL is loaded only when
         // AppUtils.isHttpUrl accepts it, and any other value leaves the page empty.
         List<MomentEntity.UserMomentListBean.MomentImageListBean> mList = imageList.getMomentImageList();
         if (mList != null && mList.size() > 0)
            for (int i = 0; i < mList.size(); i++) {
               if (mList.get(i) != null) {
                  PhotoView photoView = new PhotoView(this);
                  photoView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                  photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                  photoView.enable();
                  if (AppUtils.isHttpUrl(mList.get(i).getImageUrl())) {
                     MyApplication.imageUtils.display(photoView, mList.get(i).getImageUrl());
                  }
                  Log.e("AAAAA","imageUrl---------========"+mList.get(i).getImageUrl());
                  photoView.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                        finish();
                     }
                  });
                  views.add(photoView);
               }
            }
      }

      // Used only when no moment was passed, so chat images and moment images don't share a pager.
      if (imageListChat != null && imageList == null) {
         for (int i = 0; i < imageListChat.size(); i++) {
            PhotoView photoView = new PhotoView(this);
            photoView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            photoView.enable();
            if (AppUtils.isHttpUrl(imageListChat.get(i).getImageUrl())) {
               MyApplication.imageUtils.display(photoView, imageListChat.get(i).getImageUrl());
            }
            photoView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  finish();
               }
            });
            views.add(photoView);
         }
      }
      // Final fallback, which loads getFileUrlMiddle for each photo.
      if (imageListChat == null && imageList == null && imageListDetail != null) {
         for (int i = 0; i < imageListDetail.size(); i++) {
            PhotoView photoView = new PhotoView(this);
            photoView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            photoView.enable();
            if (AppUtils.isHttpUrl(imageListDetail.get(i).getFileUrlMiddle())) {
               MyApplication.imageUtils.display(photoView, imageListDetail.get(i).getFileUrlMiddle());
            }
            photoView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  finish();
               }
            });
            views.add(photoView);
         }
      }
      PictureViewpagerAdapter adapter = new PictureViewpagerAdapter(views);
      vp_pic.setAdapter(adapter);
      // ViewPager clamps an index past the last page to the last page.
      vp_pic.setCurrentItem(position);
      vp_pic.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
         @Override
         public void onPageScrollStateChanged(int state) {
         }

         @Override
         public void onPageScrolled(int position, float positionOffset,
                                    int positionOffsetPixels) {
            // The title is set from the scroll callback: at index 2 of 5 pages it reads 3/5.
            tv_title.setText((position + 1) + "/" + views.size());
         }

         @Override
         public void onPageSelected(int position) {
         }
      });
   }


   @Override
   protected BasePresenter createPresenter() {
      return null;
   }
}
