/*
 * Copies the productId, tUserId and storeId strings from the fragment's arguments Bundle into its
 * public fields when ARouter injects the fragment. A key that is absent leaves its field null.
 */
package com.st.main.view.fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class UserCommentFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserCommentFragment substitute = (UserCommentFragment)target;
    substitute.productId = substitute.getArguments().getString("productId");
    substitute.tUserId = substitute.getArguments().getString("tUserId");
    substitute.storeId = substitute.getArguments().getString("storeId");
  }
}
