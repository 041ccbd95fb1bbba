/*
 * Copies the four string extras fromUid, fromAccount, fromNickName and fromAvatar from a
 * ChatActivity's launch intent into its fields of the same names. inject casts its argument, so it
 * must be given a ChatActivity. It also fetches ARouter's SerializationService into a field.
 */
package com.pelnozo.proo.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatActivity substitute = (ChatActivity)target;
    substitute.fromUid = substitute.getIntent().getStringExtra("fromUid");
    substitute.fromAccount = substitute.getIntent().getStringExtra("fromAccount");
    substitute.fromNickName = substitute.getIntent().getStringExtra("fromNickName");
    substitute.fromAvatar = substitute.getIntent().getStringExtra("fromAvatar");
  }
}
