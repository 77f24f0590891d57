/*
 * Centre popup that only shows its layout. onCreate binds the view without keeping the binding,
 * and setListener registers nothing.
 */
package com.st.publiclib.view.popup;

import com.lxj.xpopup.core.CenterPopupView;
import com.st.publiclib.R;
import com.st.publiclib.databinding.PublicPopupSelectTechProjectBinding;

public class SelectTechProjectPop extends CenterPopupView {

    /**
     * The superclass is given a null context.
     */
    protected SelectTechProjectPop() {
        super(null);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PublicPopupSelectTechProjectBinding.bind(getPopupImplView());
        setListener();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.public_popup_select_tech_project;
    }

    public final void setListener() {

    }
}
