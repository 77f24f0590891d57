/*
 * Copies latitude, longitude, city and POI name from an AMapLocation into a new
 * ServiceAddressBean.
 */
package app.location;

import com.amap.api.location.AMapLocation;
import com.st.publiclib.bean.custom.ServiceAddressBean;

/**
 * 地址转化类
 */
public class LocationConverter {

    public static ServiceAddressBean toServiceAddress(AMapLocation location) {
        ServiceAddressBean serviceAddressBean = new ServiceAddressBean();
        serviceAddressBean.setLatitude(location.getLatitude());
        serviceAddressBean.setLongitude(location.getLongitude());
        // A null city becomes an empty string; the POI name is copied as is, without that check.
        serviceAddressBean.setCityName(location.getCity() != null ? location.getCity() : "");
        serviceAddressBean.setHotelAddress(location.getPoiName());
        return serviceAddressBean;
    }

}
