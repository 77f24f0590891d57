/*
 * Fills the address edit activity's type, addAction and myAddressBean fields from the extras it
 * was launched with, using each field's name as the extra key.
 */
package com.st.main.view.activity;

import com.st.publiclib.bean.response.main.MyAddressBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddAndModifyServiceAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddAndModifyServiceAddressActivity substitute = (AddAndModifyServiceAddressActivity)target;
    // type and addAction keep 0 when absent; myAddressBean is sent only when editing.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.addAction = substitute.getIntent().getIntExtra("addAction", substitute.addAction);
    // getSerializableExtra returns null when the extra is absent; a value of another class throws
    // ClassCastException at this cast.
    substitute.myAddressBean = (MyAddressBean) substitute.getIntent().getSerializableExtra("myAddressBean");
  }
}
