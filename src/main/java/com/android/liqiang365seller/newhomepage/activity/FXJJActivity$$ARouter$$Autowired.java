/*
 * Copies the launching intent's "uid" and "product_id" string extras into the FXJJActivity fields
 * of the same names when ARouter.inject is called on that activity.
 */
package com.android.liqiang365seller.newhomepage.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FXJJActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FXJJActivity substitute = (FXJJActivity)target;
    // A missing extra leaves the field null, which FXJJActivity.initData checks before loading.
    substitute.uid = substitute.getIntent().getStringExtra("uid");
    substitute.product_id = substitute.getIntent().getStringExtra("product_id");
  }
}
