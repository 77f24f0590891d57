/*
 * Binds one product card inside a catalog section. The cover is square and sized from the screen
 * width, and the image loads rounded. The card also shows the subtitle, name, price and price
 * unit.
 */
package com.st.main.view.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.app.base.util.PriceUtils;
import app.config.UrlHosts;
import app.login.ImageUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.st.main.R;
import com.st.publiclib.bean.response.home.ProductDirectBean;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class HomePlatCatItemAdapter extends BaseQuickAdapter<ProductDirectBean, BaseViewHolder> {
    public HomePlatCatItemAdapter(int layoutResId, @Nullable List<ProductDirectBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ProductDirectBean item) {
        FrameLayout coverLl = helper.getView(R.id.coverLl);
        ViewGroup.LayoutParams layoutParams = coverLl.getLayoutParams();
        // Each cover is square, two per row. With ScreenUtils.getScreenWidth() at 1080 and 60dp at 3 px/dp, (1080-180)/2
        // gives 450 px per side.
        int width = (ScreenUtils.getScreenWidth()- AutoSizeUtils.dp2px(mContext,60))/2;
        layoutParams.width = width;
        layoutParams.height = width;
        coverLl.setLayoutParams(layoutParams);
        // The image path is appended to the host from UrlHosts.getOssHost, and the full URL passes
        // through zip50Url before loading.
        ImageUtils.loadRoundedImage(mContext, helper.getView(R.id.coverUrlIv), ImageUtils.zip50Url(UrlHosts.getOssHost()+item.getDefaultImage()));
        helper.setText(R.id.subTitleNameTv,item.getSubTitle());
        helper.setText(R.id.titleNameTv,item.getName());
        // salePrice is a string in hundredths, so "1990" divides to 19.9. Double.parseDouble
        // throws on a null or non-numeric value, so the field must hold a number.
        helper.setText(R.id.priceTv,PriceUtils.format(PriceUtils.divide(Double.parseDouble(item.getSalePrice()),100)));
        // String.format puts the unit after a slash, so a description of "hour" shows "/hour".
        helper.setText(R.id.unitTv,String.format("/%s",item.getPriceTypeDesc()));
    }
}
