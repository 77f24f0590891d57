package com.st.main.view.popup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.st.main.R;
import com.st.main.databinding.MainPopupSecverifyRemindBinding;

/**
 * Bottom popup whose content is inflated from main_popup_secverify_remind.
 */
public class SecVerifyRemindPop extends BottomPopupView {

    public SecVerifyRemindPop(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The binding wraps the view returned by getPopupImplView, so it is created only after
        // super.onCreate() has run.
        MainPopupSecverifyRemindBinding.bind(getPopupImplView());
        setListener();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.main_popup_secverify_remind;
    }


    public final void setListener() {

    }
}
