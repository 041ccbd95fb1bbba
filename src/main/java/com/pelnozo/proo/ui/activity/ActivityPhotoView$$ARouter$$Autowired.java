/*
 * Fills the photo viewer's photoViewParams field from the launching intent. inject looks up
 * ARouter's SerializationService, reads the "photoViewParams" string extra and parses it into a
 * PhotoViewParams object. When no such service is registered, the field is left as it was and only
 * an error is logged.
 */
package com.pelnozo.proo.ui.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnozo.proo.model.PhotoViewParams;

public class ActivityPhotoView$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call, even though it is kept in a field.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityPhotoView substitute = (ActivityPhotoView)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the full generic type, so the service knows to
      // parse into PhotoViewParams.
      substitute.photoViewParams = serializationService.parseObject(substitute.getIntent().getStringExtra("photoViewParams"), new TypeWrapper<PhotoViewParams>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'photoViewParams' in class 'ActivityPhotoView' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
