/*
 * View contract receiving recommendation data as a RecommendInfoBean.
 */
package app.ui.view;

import com.st.publiclib.bean.response.home.RecommendInfoBean;

import app.mvp.BaseView;

/**
 * 首页推荐的View
 *
 */
public interface RecommendView extends BaseView {

    void showRecommendList(RecommendInfoBean bean);
}
