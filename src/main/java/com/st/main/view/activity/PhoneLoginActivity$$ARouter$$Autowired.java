/*
 * Sets a PhoneLoginActivity's mainTabIndex from the "mainTabIndex" int extra of its launching
 * Intent when ARouter injects it.
 */
package com.st.main.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhoneLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The field's own current value is passed as the getIntExtra default, so whatever the activity
    // set before injection is the result when the extra is missing.
    PhoneLoginActivity substitute = (PhoneLoginActivity)target;
    // When the extra is absent, the field keeps its initializer value of -1.
    substitute.mainTabIndex = substitute.getIntent().getIntExtra("mainTabIndex", substitute.mainTabIndex);
  }
}
