/*
 * When ARouter injects an ApplyUnsealActivity, copies the launching Intent's "userId" string extra
 * into its userId field.
 */
package com.st.main.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ApplyUnsealActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast needs target to be an ApplyUnsealActivity. userId can't be private, since this
    // class writes it directly.
    ApplyUnsealActivity substitute = (ApplyUnsealActivity)target;
    // Null when absent.
    substitute.userId = substitute.getIntent().getStringExtra("userId");
  }
}
