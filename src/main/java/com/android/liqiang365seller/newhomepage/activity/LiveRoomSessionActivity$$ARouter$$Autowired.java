/*
 * Copies the "key" string extra from the launching intent into a LiveRoomSessionActivity's key
 * field when ARouter's inject is called with that activity.
 */
package com.android.liqiang365seller.newhomepage.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveRoomSessionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveRoomSessionActivity substitute = (LiveRoomSessionActivity)target;
    // getStringExtra returns null when the intent has no "key" extra, so key is left null in that
    // case.
    substitute.key = substitute.getIntent().getStringExtra("key");
  }
}
