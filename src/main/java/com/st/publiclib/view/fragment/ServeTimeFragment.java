/*
 * Fragment whose only work is inflating its view binding from the fragment's own layout inflater.
 * The component setup, creation and listener hooks are all left empty.
 */
package com.st.publiclib.view.fragment;

import android.os.Bundle;

import app.di2.AppComponent;

import com.st.publiclib.base.BaseFragment;
import com.st.publiclib.databinding.PublicFragmentServeTimeBinding;

public class ServeTimeFragment extends BaseFragment<PublicFragmentServeTimeBinding> {

    @Override
    public PublicFragmentServeTimeBinding getPresenter() {
        // A new binding is inflated on each call, with no parent view attached.
        return PublicFragmentServeTimeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void onCreate2(Bundle bundle) {

    }

    @Override
    public void setListener() {

    }
}
