/*
 * Puts the launching Intent's "url" string extra into a VideoPreviewActivity's videoUrl field when
 * ARouter injects it.
 */
package com.st.main.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoPreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The extra key ("url") and the field name (videoUrl) differ, so renaming either side alone
    // breaks the link between caller and screen.
    VideoPreviewActivity substitute = (VideoPreviewActivity)target;
    // The callers pass the video address as "url"; null when absent.
    substitute.videoUrl = substitute.getIntent().getStringExtra("url");
  }
}
