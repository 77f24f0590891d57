/*
 * Fills a ChatFragment from its arguments Bundle rather than an Intent: chatInfo as a Serializable
 * ChatInfo, orderId as an int and modify as a boolean.
 */
package com.st.main.view.fragment;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChatFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast needs a ChatFragment target, and the "chatInfo" value must be a ChatInfo or its
    // cast throws ClassCastException.
    ChatFragment substitute = (ChatFragment)target;
    // Requires arguments; ChatActivity always passes them.
    substitute.chatInfo = (ChatInfo) substitute.getArguments().getSerializable("chatInfo");
    // getInt and getBoolean take the fields' current values as defaults, so a missing "orderId" or
    // "isModify" leaves that field unchanged.
    substitute.orderId = substitute.getArguments().getInt("orderId", substitute.orderId);
    // ChatActivity passes this flag as "isModify".
    substitute.modify = substitute.getArguments().getBoolean("isModify", substitute.modify);
  }
}
