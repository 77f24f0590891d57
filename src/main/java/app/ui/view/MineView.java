/*
 * View contract for the personal page, receiving version info, profile info on first show or on
 * refresh, and a set of more choices.
 */
package app.ui.view;

import com.st.publiclib.bean.response.home.HomeAppVersionBean;
import com.st.publiclib.bean.response.mine.MineInfoBean;
import com.st.publiclib.bean.response.mine.MineMoreChoseBean;

import app.mvp.BaseView;

/**
 * Mine View
 *
 */
public interface MineView extends BaseView {

    void showAppVersion(HomeAppVersionBean bean);

    void showMineInfo(MineInfoBean bean);

    void showMineInfoRefresh(MineInfoBean bean);

    void showMoreChoices(MineMoreChoseBean bean);
}
