// Stand-in for AndroidUtilCode's DeviceUtils (shrunk name); hands on to com.blankj.utilcode.util.DeviceUtils.
package c.f.a.a;

import com.blankj.utilcode.util.DeviceUtils;

public final class l {
    private l() {
    }

    public static String a() {
        return DeviceUtils.getAndroidID();
    }

    public static String b() {
        return DeviceUtils.getManufacturer();
    }

    public static String c() {
        return DeviceUtils.getModel();
    }

    public static String d() {
        return DeviceUtils.getSDKVersionName();
    }
}
