/*
 * Fills WebViewActivity's params field from the "shareParams" intent extra by parsing that string
 * into a WebViewParams with ARouter's SerializationService. When no serialization service is
 * registered, params stays unset and only an error is logged.
 */
package com.pelnozo.proo.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebViewActivity substitute = (WebViewActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic target type at runtime, so the parser
      // knows which class to build.
      substitute.params = serializationService.parseObject(substitute.getIntent().getStringExtra("shareParams"), new TypeWrapper<WebViewActivity.WebViewParams>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'params' in class 'WebViewActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
