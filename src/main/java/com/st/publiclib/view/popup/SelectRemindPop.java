/*
 * Bottom popup that lists reminder options. onCreate takes infoList from the cached dictionary
 * entry whose numeric code equals AppConfig.APP_VERSION_CODE and shows it through
 * SelectRemindAdapter. Tapping a row sends its label and value to RemindSelectListener and
 * dismisses.
 */
package com.st.publiclib.view.popup;

import android.view.View;

import app.config.AppConfig;
import app.prefs.UserCache;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.st.publiclib.R;
import com.st.publiclib.bean.response.home.DictBean;
import com.st.publiclib.databinding.PublicPopupSelectRemindBinding;
import com.st.publiclib.view.adapter.SelectRemindAdapter;

import java.util.List;

public class SelectRemindPop extends BottomPopupView {

    public List<DictBean.InfoBean> infoList;
    public RemindSelectListener listener;

    public PublicPopupSelectRemindBinding binding;
    public SelectRemindAdapter adapter;

    protected SelectRemindPop() {
        super(null);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = PublicPopupSelectRemindBinding.bind(getPopupImplView());
        for (DictBean dictBean : UserCache.getInstance().getDictList()) {
            // parseInt throws NumberFormatException on a non-numeric code. When several entries
            // match, the last one wins. When none matches, infoList keeps whatever the caller set.
            if (Integer.parseInt(dictBean.getCode()) == AppConfig.APP_VERSION_CODE) {
                infoList = dictBean.getInfoList();
            }
        }

        adapter = new SelectRemindAdapter(R.layout.public_adapter_select_remind, infoList);
        binding.recyclerView.setAdapter(adapter);
        // setListener registers on the adapter, so it must run after the adapter is created.
        setListener();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.public_popup_select_remind;
    }

    public final void setListener() {
        adapter.setOnItemClickListener(this::onItemClick);
    }

    public interface RemindSelectListener {
        void onSelect(String remindTime, String remindTimeHours);
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // With no listener, a tap does nothing at all, not even dismiss.
        if (listener != null) {
            listener.onSelect(infoList.get(position).getLabel(), infoList.get(position).getValue());
            dismiss();
        }
    }
}
