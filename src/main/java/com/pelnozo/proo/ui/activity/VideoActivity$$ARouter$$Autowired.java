/*
 * Fills VideoActivity's videoChatParams from the launching intent. inject looks up the router's
 * SerializationService and, if one is registered, parses the "videoChatParams" string extra into a
 * VideoChatParams. Otherwise it only logs an error and leaves the field untouched.
 */
package com.pelnozo.proo.ui.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnozo.proo.chat.VideoCallParams;

public class VideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoActivity substitute = (VideoActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass captures the full generic type, so the parser can build
      // the nested VideoChatParams class.
      substitute.videoChatParams = serializationService.parseObject(substitute.getIntent().getStringExtra("videoChatParams"), new TypeWrapper<VideoCallParams.VideoChatParams>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'videoChatParams' in class 'VideoActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
