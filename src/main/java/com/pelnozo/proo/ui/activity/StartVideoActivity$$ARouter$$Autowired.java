/*
 * Fills StartVideoActivity's videoInviteParams from its launching intent: inject fetches ARouter's
 * SerializationService and parses the "videoInviteParams" string extra into a
 * VideoCallParams.VideoInviteParams; with no such service it only logs and leaves the field as it
 * was.
 */
package com.pelnozo.proo.ui.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnozo.proo.chat.VideoCallParams;

public class StartVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StartVideoActivity substitute = (StartVideoActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the full generic type, so the parser is told
      // the exact nested target class.
      substitute.videoInviteParams =  serializationService.parseObject(substitute.getIntent().getStringExtra("videoInviteParams"), new TypeWrapper<VideoCallParams.VideoInviteParams>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'videoInviteParams' in class 'StartVideoActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
