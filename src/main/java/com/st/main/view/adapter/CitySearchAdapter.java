/*
 * Binds POI results of a place search. The first match of the search keyword in each title is
 * highlighted in orange, and the straight-line distance from the current location is shown when
 * one is set. keyword comes from setKeyword and location is assigned directly. Both are read at
 * bind time, so they must be in place before rows bind or before the list is refreshed.
 */
package com.st.main.view.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.st.main.R;

import java.util.List;

public class CitySearchAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    public String keyword;
    public AMapLocation location;

    public CitySearchAdapter(int layoutResId, @Nullable List<PoiItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PoiItem item) {
        SpannableStringBuilder builder = new SpannableStringBuilder(item.getTitle());
        // Only the first occurrence gets the span, which ends at its start plus the keyword
        // length. For "park" inside "Central park" the span covers indexes 8 to 12.
        if(item.getTitle().indexOf(keyword)!=-1){
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FFAA3B"));
            builder.setSpan(redSpan, item.getTitle().indexOf(keyword),item.getTitle().indexOf(keyword)+keyword.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        helper.setText(R.id.nameTv,builder);
        helper.setText(R.id.addressTv,item.getSnippet());
        if(location!=null){
            DPoint start = new DPoint(location.getLatitude(),location.getLongitude());
            DPoint end = new DPoint(item.getLatLonPoint().getLatitude(),item.getLatLonPoint().getLongitude());
            float distance = CoordinateConverter.calculateLineDistance(start,end);
            helper.setGone(R.id.distanceTv,true);
            // Exactly 1000 still shows in metres. Above that, integer division truncates, so 1999
            // shows as 1 km.
            if(distance>1000){
                helper.setText(R.id.distanceTv,(int)distance/1000+"公里");
            }else {
                helper.setText(R.id.distanceTv,(int)distance+"米");
            }
        }else {
            // Without a location the distance view is removed, so a recycled row drops its old
            // value.
            helper.setGone(R.id.distanceTv,false);
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

}
