/*
 * Copies the chat info, the modify flag and the order id from ChatActivity's launch Intent into
 * its annotated fields when inject is called with that activity.
 */
package com.st.main.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class ChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatActivity substitute = (ChatActivity)target;
    substitute.chatInfo = (ChatInfo) substitute.getIntent().getSerializableExtra("chatInfo");
    // isModify and orderId fall back to their current field values, false and 0 unless set
    // otherwise, when the extras are absent.
    substitute.isModify = substitute.getIntent().getBooleanExtra("isModify", substitute.isModify);
    substitute.orderId = substitute.getIntent().getIntExtra("orderId", substitute.orderId);
  }
}
