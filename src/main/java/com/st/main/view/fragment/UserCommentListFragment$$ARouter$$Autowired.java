/*
 * Fills each routed field of UserCommentListFragment from its arguments Bundle: two flags, the
 * score class, three id strings, and two serialized lists that only the first tab is given.
 */
package com.st.main.view.fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.st.publiclib.bean.response.main.CommentInfoBean;
import com.st.publiclib.bean.response.main.CommentTagCountBean;

import java.util.ArrayList;

public class UserCommentListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserCommentListFragment substitute = (UserCommentListFragment)target;
    substitute.isFirstTab = substitute.getArguments().getBoolean("isFirstTab");
    substitute.scoreClassify = substitute.getArguments().getInt("scoreClassify");
    // The first tab is built without "queryImage", and Bundle.getBoolean returns false for a
    // missing key.
    substitute.queryImage = substitute.getArguments().getBoolean("queryImage");
    substitute.productId = substitute.getArguments().getString("productId");
    substitute.tUserId = substitute.getArguments().getString("tUserId");
    substitute.storeId = substitute.getArguments().getString("storeId");
    // The other tabs are built without these two lists, so getSerializable returns null and both
    // fields stay null.
    substitute.commentTagList = (ArrayList<CommentTagCountBean>)substitute.getArguments().getSerializable("commentTagList");
    substitute.commentInfoList = (ArrayList<CommentInfoBean>)substitute.getArguments().getSerializable("commentInfoList");
  }
}
