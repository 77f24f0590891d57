/*
 * Renders one catalog section per row: the catalog name between dashes, and a nested list of that
 * catalog's products bound through HomePlatCatItemAdapter. Tapping a product opens its detail page
 * through the web view route when a user is logged in. Otherwise it starts the one-key login flow.
 * Only the last section shows the reminder block.
 */
package com.st.main.view.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import app.prefs.UserCache;
import app.config.WebUrls;
import app.login.OneKeyLoginHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.st.main.R;
import com.st.publiclib.bean.response.home.PlatCatTypeBean;

import java.util.List;

public class HomePlatCatAdapter extends BaseQuickAdapter<PlatCatTypeBean, BaseViewHolder> {
    public HomePlatCatAdapter(int layoutResId, @Nullable List<PlatCatTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PlatCatTypeBean item) {
        helper.setText(R.id.titleNameTv, "—— "+item.getCatLogName()+" ——");
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // The inner list does not take part in nested scrolling, so drags go to the outer list.
        recyclerView.setNestedScrollingEnabled(false);
        // A new inner adapter is created on every bind, so the section's products are rebound each
        // time the row is shown.
        HomePlatCatItemAdapter adapter = new HomePlatCatItemAdapter(R.layout.main_adapter_cate_sub_item, item.getDirectProductList());
        adapter.bindToRecyclerView(recyclerView);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //未登录去登录
                if(UserCache.getInstance().isLoggedIn()){
                    // position indexes the same product list that was given to the inner adapter.
                    // A product id of 42 gives PRODUCT_DETAIL_URL?id=42&isFirstPage=1.
                    ARouter.getInstance().build("/main/webViewActivity")
                            .withString("url", WebUrls.PRODUCT_DETAIL_URL+"?id="+item.getDirectProductList().get(position).getProductId()+"&isFirstPage=1")
                            .navigation();
                }else {
                    OneKeyLoginHelper.getInstance().start(mContext, 0);
                }
            }
        });
        // The comparison is against the last index of the section list. The else branch clears the
        // block on recycled holders.
        if(helper.getAdapterPosition()==getData().size()-1){
            helper.setGone(R.id.remindLl,true);
        }else {
            helper.setGone(R.id.remindLl,false);
        }
    }
}
