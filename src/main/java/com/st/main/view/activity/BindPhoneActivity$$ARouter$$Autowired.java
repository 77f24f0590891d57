/*
 * Fills BindPhoneActivity's WeChat info bean and tab index from its launch Intent's extras when
 * inject is called with that activity.
 */
package com.st.main.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.st.publiclib.bean.response.home.WxLoginInfoBean;

public class BindPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindPhoneActivity substitute = (BindPhoneActivity)target;
    substitute.wxInfoBean = (WxLoginInfoBean.WxInfoBean)substitute.getIntent().getSerializableExtra("wxInfoBean");
    // Using the field's current value as the default leaves -1 in place when no mainTabIndex extra
    // was sent.
    substitute.mainTabIndex = substitute.getIntent().getIntExtra("mainTabIndex", substitute.mainTabIndex);
  }
}
