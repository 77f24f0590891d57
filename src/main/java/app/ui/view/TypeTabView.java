/*
 * View contract receiving type tab data and recommendation data, each through its own callback.
 */
package app.ui.view;

import com.st.publiclib.bean.response.home.RecommendInfoBean;
import com.st.publiclib.bean.response.home.TypeTabBean;

import app.mvp.BaseView;

/**
 * 首页分类数据的View
 *
 */
public interface TypeTabView extends BaseView {

    void showTypeTab(TypeTabBean bean);

    void showRecommend(RecommendInfoBean bean);
}
