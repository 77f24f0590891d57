/*
 * Fills a ServiceAddressActivity's type and addAction fields from the int extras of the same names
 * on its launching Intent.
 */
package com.st.main.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ServiceAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ServiceAddressActivity substitute = (ServiceAddressActivity)target;
    // If the extras are absent, the fields keep 0.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    // Each extra is read separately, so a caller may pass one without the other; the missing one
    // keeps its field value, because that value is its default.
    substitute.addAction = substitute.getIntent().getIntExtra("addAction", substitute.addAction);
  }
}
