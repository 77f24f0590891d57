/*
 * View contract for the home screen, receiving version, object, unread count, coupon, type tab,
 * recommendation and common city data, each through its own callback.
 */
package app.ui.view;

import com.st.publiclib.bean.response.common.CommonCityInfoBean;
import com.st.publiclib.bean.response.common.HomeObjectBean;
import com.st.publiclib.bean.response.home.HomeAppVersionBean;
import com.st.publiclib.bean.response.home.HomeCouponBean;
import com.st.publiclib.bean.response.home.HomeUnreadCountBean;
import com.st.publiclib.bean.response.home.RecommendInfoBean;
import com.st.publiclib.bean.response.home.TypeTabBean;

import app.mvp.BaseView;

/**
 * Home View
 *
 */
public interface HomeView extends BaseView {

    void showAppVersion(HomeAppVersionBean bean);

    /**
     * The same HomeObjectBean type reaches two callbacks, one for a single object and one named
     * for a list.
     */
    void showHomeObject(HomeObjectBean bean);

    void showHomeObjectList(HomeObjectBean bean);

    void showUnreadCount(HomeUnreadCountBean bean);

    void showCoupons(HomeCouponBean bean);

    void showTypeTabs(TypeTabBean bean);

    void showRecommend(RecommendInfoBean bean);

    void showCommonCity(CommonCityInfoBean bean);
}
