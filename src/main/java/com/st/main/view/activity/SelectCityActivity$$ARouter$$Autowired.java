/*
 * Sets a SelectCityActivity's type field from the "type" int extra of the Intent that launched it,
 * when ARouter injects the activity.
 */
package com.st.main.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectCityActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast needs a SelectCityActivity target. type is read with its own current value as the
    // default, so a missing extra leaves it unchanged.
    SelectCityActivity substitute = (SelectCityActivity)target;
    // The callers pass the entry type as "type" (1 service address, 2 confirm address); 0 when absent.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
