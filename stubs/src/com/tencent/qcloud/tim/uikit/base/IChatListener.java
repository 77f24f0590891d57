// Stand-in for TUIKit's chat listener type (com.tencent.qcloud.tim.uikit.base): lets the app draw its
// custom messages (and hook their clicks) in the chat list.
package com.tencent.qcloud.tim.uikit.base;

import android.view.ViewGroup;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public abstract class IChatListener {
    /** Draw the custom message into parent; true = drawn, false = the kit shows its description. */
    public boolean onDrawCustomMessage(ViewGroup parent, MessageInfo info) {
        return false;
    }
}
