/*
 * Binds the chat screen layout, whose LinearLayout root contains the chat UI kit's ChatLayout.
 * inflate creates the tree without attaching it, then bind resolves the single required chatLayout
 * id or throws.
 */
package com.st.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import com.st.main.R;

public final class MainFragmentChatBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ChatLayout chatLayout;

    public MainFragmentChatBinding(@NonNull LinearLayout rootView,
                                   @NonNull ChatLayout chatLayout) {
        this.rootView = rootView;
        this.chatLayout = chatLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainFragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainFragmentChatBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, since the next lines call addView
        // on it.
        View root = inflater.inflate(R.layout.main_fragment_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainFragmentChatBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The assignment casts whatever view carries this id to ChatLayout; the holder is
            // created only after this lookup succeeds.
            id = R.id.chatLayout;
            ChatLayout chatLayout = rootView.findViewById(id);
            if (chatLayout == null) {
                break missingId;
            }

            return new MainFragmentChatBinding((LinearLayout) rootView, chatLayout);
        }
        // The id is always R.id.chatLayout here, and its resource name becomes the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
