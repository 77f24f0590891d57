/*
 * Fills a WebActivity from its launching Intent: url and title as strings, and textZoom as an int
 * that falls back to the field's own value.
 */
package com.st.main.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a WebActivity, and its url, title and textZoom fields must not be
    // private, since this class assigns them directly.
    WebActivity substitute = (WebActivity)target;
    // Null when absent.
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.title = substitute.getIntent().getStringExtra("title");
    // When the extra is absent, the field keeps its initializer value of 90.
    substitute.textZoom = substitute.getIntent().getIntExtra("textZoom", substitute.textZoom);
  }
}
