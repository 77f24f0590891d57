// Stand-in for ARouter's ISyringe: the generated <Class>$$ARouter$$Autowired copies route extras into fields.
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
