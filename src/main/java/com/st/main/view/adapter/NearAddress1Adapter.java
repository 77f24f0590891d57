/*
 * Lists nearby POIs by title and snippet, and marks only the first row with an extra label view.
 */
package com.st.main.view.adapter;

import androidx.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.st.main.R;

import java.util.List;

public class NearAddress1Adapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    public NearAddress1Adapter(int layoutResId, @Nullable List<PoiItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PoiItem item) {
        // Position 0 shows the marker. Every other position hides it so recycled holders do not
        // keep it.
        if(helper.getAdapterPosition()==0){
            helper.setGone(R.id.dqTv,true);
        }else {
            helper.setGone(R.id.dqTv,false);
        }
        helper.setText(R.id.nameTv,item.getTitle());
        helper.setText(R.id.addressTv,item.getSnippet());
    }
}
