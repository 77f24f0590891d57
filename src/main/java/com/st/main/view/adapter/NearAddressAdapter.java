/*
 * Binds nearby POIs into rows that show each place's title, with its snippet as the address line,
 * and keep no selection or distance state.
 */
package com.st.main.view.adapter;

import androidx.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.st.main.R;

import java.util.List;

public class NearAddressAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public NearAddressAdapter(int layoutResId, @Nullable List<PoiItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.nameTv,item.getTitle());
        helper.setText(R.id.addressTv,item.getSnippet());
    }
}
