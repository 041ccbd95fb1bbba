/*
 * Copies the launching Intent's extras into the routed fields of an OtherUserDetailActivity. The
 * uid and uidlist fields are read directly, while each int and boolean extra keeps the field's
 * current value when its key is absent.
 */
package com.pelnozo.proo.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class OtherUserDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OtherUserDetailActivity substitute = (OtherUserDetailActivity)target;
    substitute.uid = substitute.getIntent().getStringExtra("uid");
    // uidlist must arrive as a Serializable ArrayList of strings; a missing extra leaves the field
    // null.
    substitute.uidlist = (ArrayList<String>)substitute.getIntent().getSerializableExtra("uidlist");
    substitute.user_position = substitute.getIntent().getIntExtra("user_position", substitute.user_position);
    substitute.flag = substitute.getIntent().getBooleanExtra("flag", substitute.flag);
    substitute.pageNo = substitute.getIntent().getIntExtra("pageNo", substitute.pageNo);
    substitute.number = substitute.getIntent().getIntExtra("number", substitute.number);
  }
}
