/*
 * Lays out a second-level category cell with a name and a rounded picture. The cell width is a
 * fifth of the screen, and the picture is sized from the screen width minus a fixed dp margin. The
 * picture URL is the image host plus the category's pic path, passed through zip50Url.
 */
package com.st.main.view.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import app.config.UrlHosts;
import app.login.ImageUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.st.main.R;
import com.st.publiclib.bean.response.home.HomeTypeTabBean;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 二级分类
 */
public class HomeSubTypeAdapter extends BaseQuickAdapter<HomeTypeTabBean, BaseViewHolder> {
    public HomeSubTypeAdapter(int layoutResId, @Nullable List<HomeTypeTabBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeTypeTabBean item) {
        helper.setText(R.id.typeNameTv,item.getTitle());
        FrameLayout topLl = helper.getView(R.id.topLl);
        ImageView typePicIv = helper.getView(R.id.typePicIv);
        ViewGroup.LayoutParams layoutParams = topLl.getLayoutParams();
        // Five cells per row, each a fifth of ScreenUtils.getScreenWidth() wide.
        int itemWidth = ScreenUtils.getScreenWidth()/5;
        layoutParams.width = itemWidth;
        // The height wraps the name and picture, so only the width is fixed.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        topLl.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams1 = typePicIv.getLayoutParams();
        // The image is (ScreenUtils.getScreenWidth() - 170dp)/5 wide and 15dp taller than wide. At 1080 and 3 px/dp,
        // (1080-510)/5 gives 114 wide and 159 tall.
        int width = (ScreenUtils.getScreenWidth()- AutoSizeUtils.dp2px(mContext,170))/5;
        layoutParams1.width = width;
        layoutParams1.height = width + AutoSizeUtils.dp2px(mContext,15);
        typePicIv.setLayoutParams(layoutParams1);
        // Unlike the four-per-row category cell, every picture goes through zip50Url, GIF paths
        // included, and loads through loadRoundedBitmap.
        ImageUtils.loadRoundedBitmap(mContext, typePicIv,ImageUtils.zip50Url(UrlHosts.getOssHost()+item.getPic()));
    }
}
