/*
 * Binds a two-column product card with a cover sized from the screen width, the price and unit,
 * the name and the subtitle.
 */
package com.st.main.view.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.app.base.util.PriceUtils;
import app.config.UrlHosts;
import app.login.ImageUtils;
import app.text.parse.NumberParser;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.st.main.R;
import com.st.publiclib.bean.response.home.ProductDirectBean;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MineMoreChoseAdapter extends BaseQuickAdapter<ProductDirectBean, BaseViewHolder> {
    public MineMoreChoseAdapter(int layoutResId, @Nullable List<ProductDirectBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ProductDirectBean item) {
        ImageView coverIv = helper.getView(R.id.coverUrlIv);
        ViewGroup.LayoutParams layoutParams = coverIv.getLayoutParams();
        // Two covers fit per row after a 45dp margin, each two thirds as tall as it is wide. At
        // 1080 px and 3 px/dp, (1080-135)/2 gives 472 wide and 314 tall after integer truncation.
        int width = (ScreenUtils.getScreenWidth()-AutoSizeUtils.dp2px(mContext,45))/2;
        int height = width*2/3;
        layoutParams.width = width;
        layoutParams.height = height;
        coverIv.setLayoutParams(layoutParams);
        // Loads the rectangular default image, center-cropped, from the image host through
        // zip50Url.
        ImageUtils.loadCenterCropImage(mContext, coverIv, ImageUtils.zip50Url(UrlHosts.getOssHost()+item.getDefaultRectImage()));
        // salePrice is in hundredths, so "1990" becomes 19.9; a missing one counts as 0.
        helper.setText(R.id.priceTv, PriceUtils.format(PriceUtils.divide(NumberParser.toDouble(item.getSalePrice()),100)));
        helper.setText(R.id.unitTv,String.format("/%s",item.getPriceTypeDesc()));
        helper.setText(R.id.titleNameTv,item.getName());
        helper.setText(R.id.contentTv,item.getSubTitle());
    }
}
