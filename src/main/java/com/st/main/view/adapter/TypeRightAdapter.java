/*
 * Renders one category section: its title, an optional top image and a nested list of that
 * category's direct products. Each bind builds a new TypeRightItemAdapter for the nested
 * RecyclerView. A product tap opens the product detail web page through ARouter when the user is
 * logged in, and otherwise starts the one-key login flow.
 */
package com.st.main.view.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.config.UrlHosts;
import app.config.WebUrls;
import app.login.ImageUtils;
import app.login.OneKeyLoginHelper;
import app.prefs.UserCache;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.st.main.R;
import com.st.publiclib.bean.response.home.PlatCatTypeBean;

import java.util.List;

public class TypeRightAdapter extends BaseQuickAdapter<PlatCatTypeBean, BaseViewHolder> {

    public TypeRightAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(BaseViewHolder helper, PlatCatTypeBean item) {
        helper.setText(R.id.titleTv, item.getCatLogName());

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer one.
        recyclerView.setNestedScrollingEnabled(false);
        // A new inner adapter is bound on every convert and replaces whatever adapter the recycled
        // RecyclerView held.
        TypeRightItemAdapter adapter = new TypeRightItemAdapter(R.layout.type_right_item, item.getDirectProductList());
        adapter.bindToRecyclerView(recyclerView);

        // No image path means the top image is hidden entirely rather than loaded from the bare
        // host URL.
        if (TextUtils.isEmpty(item.getCatLogImage())) {
            helper.setGone(R.id.topIv, false);
        } else {
            helper.setGone(R.id.topIv, true);
            ImageUtils.loadRoundedImage(mContext, helper.getView(R.id.topIv), ImageUtils.zip50Url(UrlHosts.getOssHost() + item.getCatLogImage()));
        }

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (!UserCache.getInstance().isLoggedIn()) {
                OneKeyLoginHelper.getInstance().start(mContext, 1);
            } else {
                // The lambda captures this section's item, so position indexes that section's
                // product list. The URL is PRODUCT_DETAIL_URL + "?id=" + productId +
                // "&isFirstPage=1".
                ARouter.getInstance().build("/main/webViewActivity")
                        .withString("url", WebUrls.PRODUCT_DETAIL_URL + "?id=" + item.getDirectProductList().get(position).getProductId() + "&isFirstPage=1")
                        .navigation();
            }
        });
    }

}
