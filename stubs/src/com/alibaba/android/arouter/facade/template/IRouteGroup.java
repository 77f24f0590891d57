// Stand-in for ARouter's IRouteGroup: the generated ARouter$$Group$$<group> lists its paths and classes.
package com.alibaba.android.arouter.facade.template;

import java.util.Map;

public interface IRouteGroup {
    /**
     * The library's map holds RouteMeta entries, not classes.
     */
    void loadInto(Map<String, Class<?>> atlas);
}
