/*
 * Binds map POI search results into an address list. Each row shows the place title and snippet,
 * its straight-line distance from a stored origin, and a check mark on one selected row.
 * setLocation stores the origin and redraws every row. Until it is called, longitude stays 0 and
 * the distance is hidden. setSelectedIndex only records the index, so the caller must refresh the
 * rows for the mark to move.
 */
package com.st.main.view.adapter;

import androidx.annotation.Nullable;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.st.main.R;

import java.util.List;

public class AddressSelectAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    public double longitude;
    public double latitude;

    public int selectedIndex = 0;

    public AddressSelectAdapter(int layoutResId, @Nullable List<PoiItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.addressNameTv,item.getTitle());
        helper.setText(R.id.addressTv,item.getSnippet());
        // A positive longitude means an origin has been set.
        // CoordinateConverter.calculateLineDistance gives the distance in metres.
        if(longitude>0){
            DPoint start = new DPoint(latitude,longitude);
            DPoint end = new DPoint(item.getLatLonPoint().getLatitude(),item.getLatLonPoint().getLongitude());
            float distance = CoordinateConverter.calculateLineDistance(start,end);
            helper.setGone(R.id.distanceTv,true);
            // The cast applies before the division, so 2500.7 becomes 2500 and then "2km". 850.4
            // shows as "850m". Anything of 100 or less, including exactly 100, gets the fixed
            // label.
            if(distance>=1000){
                helper.setText(R.id.distanceTv,(int)distance/1000+"km");
            }else if(distance>100&&distance<1000){
                helper.setText(R.id.distanceTv,(int)distance+"m");
            }else {
                helper.setText(R.id.distanceTv,"100以内");
            }
        }else {
            helper.setGone(R.id.distanceTv,false);
        }

        // The mark is set both ways on each bind because a recycled holder keeps the visibility of
        // its last row.
        if(helper.getAdapterPosition()==selectedIndex){
            helper.setGone(R.id.selectIv,true);
        }else {
           helper.setGone(R.id.selectIv,false);
        }
    }

    public void setLocation(double latitude,double longitude){
        this.longitude = longitude;
        this.latitude = latitude;
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
