/*
 * View contract receiving a list of uploaded picture results and a single upload result string.
 */
package app.ui.view;

import com.st.publiclib.bean.response.common.UploadPicBean;

import app.mvp.BaseView;

import java.util.List;

/**
 * 上传图片View
 *
 */
public interface UploadView extends BaseView {

    void showUploadPics(List<UploadPicBean> bean);

    void showUploadResult(String bean);
}
