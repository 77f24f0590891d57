/*
 * Fills the target activity's fields from its launch intent, one extra per field, keyed by the
 * field's name. It reads getIntent, so it must run after the activity has its intent and before
 * those fields are used.
 */
package com.st.main.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AccountForbiddenRemindActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // A target of any other class throws ClassCastException.
    AccountForbiddenRemindActivity substitute = (AccountForbiddenRemindActivity)target;
    // If the extra is absent, the field keeps 0.
    substitute.status = substitute.getIntent().getIntExtra("status", substitute.status);
    // String extras have no fallback: a missing key sets the field to null, replacing any earlier
    // value.
    substitute.forbidReason = substitute.getIntent().getStringExtra("forbidReason");
    substitute.rejectReason = substitute.getIntent().getStringExtra("rejectReason");
    substitute.userId = substitute.getIntent().getStringExtra("userId");
    substitute.contactInfo = substitute.getIntent().getStringExtra("contactInfo");
  }
}
