/*
 * Copies GetCodeActivity's routed fields from its launch intent: mainTabIndex from the int extra,
 * keeping the field's current value when absent, and phone from the string extra, which is null
 * when absent.
 */
package com.st.main.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GetCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GetCodeActivity substitute = (GetCodeActivity)target;
    substitute.mainTabIndex = substitute.getIntent().getIntExtra("mainTabIndex", substitute.mainTabIndex);
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
