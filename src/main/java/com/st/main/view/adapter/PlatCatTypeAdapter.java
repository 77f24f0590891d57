/*
 * Binds one category tab: it sets a fixed width, the catalog name and description, and the
 * selection state. The selection comes only from the bean's isSelect() flag, so moving it means
 * updating the beans and refreshing the adapter. The flag drives itemView's selected state and
 * also shows or hides the tabSelectIv indicator.
 */
package com.st.main.view.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.st.main.R;
import com.st.publiclib.bean.response.home.PlatCatTypeBean;

import java.util.List;

/**
 * Category tab row. Four tabs fit across ScreenUtils.getScreenWidth() side by side.
 */
public class PlatCatTypeAdapter extends BaseQuickAdapter<PlatCatTypeBean, BaseViewHolder> {

    public PlatCatTypeAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(BaseViewHolder helper, PlatCatTypeBean item) {
        FrameLayout frameLayout = helper.getView(R.id.bootFl);
        ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
        // Integer division drops the remainder, e.g. a 1081 px screen gives 270 px tabs.
        layoutParams.width = ScreenUtils.getScreenWidth() / 4;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        frameLayout.setLayoutParams(layoutParams);

        helper.setText(R.id.titleNameTv, item.getCatLogName());
        helper.setText(R.id.subTitleNameTv, item.getCatLogDesc());

        // Setting itemView selected lets state-list drawables or colors in the row layout react to
        // the selection.
        helper.itemView.setSelected(item.isSelect());
        if (item.isSelect()) {
            helper.setGone(R.id.tabSelectIv, true);
        } else {
            helper.setGone(R.id.tabSelectIv, false);
        }
    }

}
