/*
 * Lays out a first-level category cell, four per row, with a name and a rounded picture sized from
 * the screen width. GIF paths load unchanged from the image host. Other paths pass through
 * zip50Url first.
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

public class HomeTypeAdapter extends BaseQuickAdapter<HomeTypeTabBean, BaseViewHolder> {
    public HomeTypeAdapter(int layoutResId, @Nullable List<HomeTypeTabBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeTypeTabBean item) {
        helper.setText(R.id.typeNameTv,item.getTitle());
        FrameLayout topLl = helper.getView(R.id.topLl);
        ImageView typePicIv = helper.getView(R.id.typePicIv);
        ViewGroup.LayoutParams layoutParams = topLl.getLayoutParams();
        // Four cells per row, each a quarter of ScreenUtils.getScreenWidth() wide.
        int itemWidth = ScreenUtils.getScreenWidth()/4;
        layoutParams.width = itemWidth;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        topLl.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams1 = typePicIv.getLayoutParams();
        // The picture is (screen width - 120dp)/4 wide and 13dp taller than it is wide. At 1080 px
        // and 3 px/dp, (1080-360)/4 gives 180 wide and 219 tall.
        int width = (ScreenUtils.getScreenWidth()- AutoSizeUtils.dp2px(mContext,120))/4;
        layoutParams1.width = width;
        layoutParams1.height = width + AutoSizeUtils.dp2px(mContext,13);
        typePicIv.setLayoutParams(layoutParams1);
        String url = "";
        // The check is a substring match on ".gif" anywhere in the path. The empty starting url is
        // always replaced by one of the two branches.
        if(!item.getPic().contains(".gif")){
            url = ImageUtils.zip50Url(UrlHosts.getOssHost()+item.getPic());
        }else {
            url = UrlHosts.getOssHost()+item.getPic();
        }
        ImageUtils.loadRoundedImage(mContext, typePicIv,url);
    }
}
