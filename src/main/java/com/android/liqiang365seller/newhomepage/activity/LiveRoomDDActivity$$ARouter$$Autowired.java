/*
 * When ARouter injects a LiveRoomDDActivity, copies its live_id and live_name intent extras into
 * the liveId and liveName fields; each field is null if its extra is missing.
 */
package com.android.liqiang365seller.newhomepage.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveRoomDDActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a LiveRoomDDActivity, or this cast throws.
    LiveRoomDDActivity substitute = (LiveRoomDDActivity)target;
    substitute.liveId = substitute.getIntent().getStringExtra("live_id");
    substitute.liveName = substitute.getIntent().getStringExtra("live_name");
  }
}
