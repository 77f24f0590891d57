/*
 * Binds one product card inside a category section: a square cover sized from the screen width, a
 * rounded cover image from the OSS host, the product name, the price and a unit label. The sale
 * price string is in hundredths: it is parsed, divided by 100 and formatted, so "9900" becomes
 * 99.0 before PriceUtils.format. A null or non-numeric sale price makes parseDouble throw.
 */
package com.st.main.view.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.config.UrlHosts;
import app.login.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.app.base.util.PriceUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.st.main.R;
import com.st.publiclib.bean.response.home.ProductDirectBean;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class TypeRightItemAdapter extends BaseQuickAdapter<ProductDirectBean, BaseViewHolder> {

    public TypeRightItemAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(BaseViewHolder helper, ProductDirectBean item) {
        FrameLayout frameLayout = helper.getView(R.id.coverLl);
        ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
        // The square cover side is (ScreenUtils.getScreenWidth() - 130dp) / 2. For example, 1080 px with 130dp at 390 px
        // gives 345 px. Height is chained to equal width.
        layoutParams.height = layoutParams.width = ((ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(mContext, 130f)) / 2);
        frameLayout.setLayoutParams(layoutParams);


        ImageUtils.loadRoundedImage(mContext, helper.getView(R.id.coverUrlIv), ImageUtils.zip50Url(UrlHosts.getOssHost() + item.getDefaultImage()));
        helper.setText(R.id.titleNameTv, item.getName());
        helper.setText(R.id.priceTv, PriceUtils.format(PriceUtils.divide(Double.parseDouble(item.getSalePrice()), 100.0)));
        // The unit label is 元/ followed by the price type description.
        helper.setText(R.id.unitTv, String.format("元/%s", item.getPriceTypeDesc()));
    }

}
