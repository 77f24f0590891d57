/*
 * Copies four extras of the launching Intent into a RemindActivity: remindType as an int, and
 * userId, banTime and rejectReason as strings.
 */
package com.st.main.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RemindActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RemindActivity substitute = (RemindActivity)target;
    // If the extra is absent, the field keeps 0.
    substitute.remindType = substitute.getIntent().getIntExtra("remindType", substitute.remindType);
    // Each string is read on its own, so the activity must cope with any one of userId, banTime or
    // rejectReason being null while the others are set.
    substitute.userId = substitute.getIntent().getStringExtra("userId");
    substitute.banTime = substitute.getIntent().getStringExtra("banTime");
    substitute.rejectReason = substitute.getIntent().getStringExtra("rejectReason");
  }
}
