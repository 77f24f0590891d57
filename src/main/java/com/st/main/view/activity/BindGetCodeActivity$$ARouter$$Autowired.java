/*
 * Copies the launch Intent's extras into the annotated fields of BindGetCodeActivity when inject
 * is called with that activity: the serializable WeChat info bean, the tab index and the phone
 * string.
 */
package com.st.main.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.st.publiclib.bean.response.home.WxLoginInfoBean;

public class BindGetCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindGetCodeActivity substitute = (BindGetCodeActivity)target;
    substitute.wxInfoBean = (WxLoginInfoBean.WxInfoBean)substitute.getIntent().getSerializableExtra("wxInfoBean");
    // Passing the field's current value as the default keeps -1 when no mainTabIndex extra was
    // sent.
    substitute.mainTabIndex = substitute.getIntent().getIntExtra("mainTabIndex", substitute.mainTabIndex);
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
