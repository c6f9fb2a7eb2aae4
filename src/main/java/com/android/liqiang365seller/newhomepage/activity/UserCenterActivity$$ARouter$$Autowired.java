/*
 * Fills UserCenterActivity's sto_name from the launching intent's "sto_name" string extra when
 * ARouter injects that activity.
 */
package com.android.liqiang365seller.newhomepage.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserCenterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserCenterActivity substitute = (UserCenterActivity)target;
    // getStringExtra yields null when the extra is absent.
    substitute.sto_name = substitute.getIntent().getStringExtra("sto_name");
  }
}
