/*
 * Binds each add-on item of an order detail into the add-clock row layout, showing its name and
 * its minute count followed by 分钟; for example, 30 becomes "30分钟".
 */
package com.st.publiclib.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.st.publiclib.R;
import com.st.publiclib.bean.response.order.OrderDetailBean;

/**
 * @asName 加钟
 */
public class AddClockDetailAdapter extends BaseQuickAdapter<OrderDetailBean.AddClockItemsBean, BaseViewHolder> {

	@Override
	public void convert(BaseViewHolder helper, OrderDetailBean.AddClockItemsBean item) {
		helper.setText(R.id.addClockNameTv, item.getName());
		helper.setText(R.id.addClockTimeTv, item.getMinutes() + "分钟");
	}

	protected AddClockDetailAdapter() {
		super(R.layout.public_adapter_add_clock_detail, null);
	}
}
