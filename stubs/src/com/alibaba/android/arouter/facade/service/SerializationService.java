// Stand-in for ARouter's SerializationService: the syringes look it up; no implementation is registered here.
package com.alibaba.android.arouter.facade.service;

public interface SerializationService {
}
