/*
 * When ARouter injects a ConfirmServiceAddressActivity, reads the launching Intent's
 * "myAddressBean" extra and stores it, cast to ServiceH5AddressBean, in the field of the same
 * name.
 */
package com.st.main.view.activity;

import com.st.publiclib.bean.response.common.ServiceH5AddressBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConfirmServiceAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ConfirmServiceAddressActivity, and the "myAddressBean" extra must hold
    // a ServiceH5AddressBean, or a cast throws ClassCastException.
    ConfirmServiceAddressActivity substitute = (ConfirmServiceAddressActivity)target;
    // CommonWebView passes the H5 address as "myAddressBean"; null when absent.
    substitute.myAddressBean = (ServiceH5AddressBean) substitute.getIntent().getSerializableExtra("myAddressBean");
  }
}
