/*
 * Fills a PayResultActivity from its launching Intent: orderId as an int, and payResult and
 * orderType as Serializable enum extras under those names.
 */
package com.st.main.view.activity;

import com.st.publiclib.enums.OrderTypeEnum;
import com.st.publiclib.enums.PayResultEnum;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // WXPayEntryActivity opens this screen with only "payResult" and "orderType", so on that path
    // orderId keeps the value the field already had, which is passed as the getIntExtra default.
    PayResultActivity substitute = (PayResultActivity)target;
    // If the extra is absent, the field keeps 0.
    substitute.orderId = substitute.getIntent().getIntExtra("orderId", substitute.orderId);
    // The enums travel as Serializable extras; null when absent.
    substitute.payResult = (PayResultEnum) substitute.getIntent().getSerializableExtra("payResult");
    // The "orderType" value must be an OrderTypeEnum; any other Serializable under that key makes
    // this cast throw ClassCastException.
    substitute.orderType = (OrderTypeEnum) substitute.getIntent().getSerializableExtra("orderType");
  }
}
