/*
 * Binds a product row: a cover sized from a third of the screen width, the price with its unit,
 * the name, and up to two labels taken from the product's comma-separated keyword string. Labels
 * appear only when the keyword is non-empty. Otherwise the label view is hidden.
 */
package com.st.main.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.app.base.util.PriceUtils;
import app.config.UrlHosts;
import app.login.ImageUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.st.main.R;
import com.st.publiclib.bean.response.home.ProductDirectBean;

import java.util.List;

public class HomeProductAdapter extends BaseQuickAdapter<ProductDirectBean, BaseViewHolder> {
    public HomeProductAdapter(int layoutResId, @Nullable List<ProductDirectBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ProductDirectBean item) {
        ImageView coverIv = helper.getView(R.id.coverUrlIv);
        ViewGroup.LayoutParams layoutParams = coverIv.getLayoutParams();
        // The cover is a third of ScreenUtils.getScreenWidth() wide and two thirds as tall, so 1080 gives 360 by 240.
        int width = ScreenUtils.getScreenWidth()/3;
        int height = width*2/3;
        layoutParams.width = width;
        layoutParams.height = height;
        coverIv.setLayoutParams(layoutParams);
        // Loads the rectangular default image, center-cropped to the fixed cover size, from the
        // image host through zip50Url.
        ImageUtils.loadCenterCropImage(mContext, coverIv, ImageUtils.zip50Url(UrlHosts.getOssHost()+item.getDefaultRectImage()));
        // The sale price string is read as hundredths and divided by 100, so "4500" gives 45.
        // parseDouble throws on null or non-numeric input.
        helper.setText(R.id.priceTv,PriceUtils.format(PriceUtils.divide(Double.parseDouble(item.getSalePrice()),100)));
        helper.setText(R.id.unitTv,String.format("/%s",item.getPriceTypeDesc()));
        helper.setText(R.id.titleNameTv,item.getName());
        LabelsView labelsLv = helper.getView(R.id.labelsLv);
        if(!TextUtils.isEmpty(item.getKeyword())){
            labelsLv.setVisibility(View.VISIBLE);
            // Keywords are split on commas, so "clean,fast,cheap" yields three entries and only
            // the first two are shown.
            List<String> list = CollectionUtils.newArrayList(item.getKeyword().split(","));
            if(list.size()>2){
                labelsLv.setLabels(list.subList(0,2));
            }else {
                labelsLv.setLabels(list);
            }
        }else {
            // Hiding on an empty keyword keeps a recycled row from showing an earlier product's
            // labels.
            labelsLv.setVisibility(View.GONE);
        }
    }
}
