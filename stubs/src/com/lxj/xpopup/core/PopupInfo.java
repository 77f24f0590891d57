// Stand-in for XPopup's core.PopupInfo (com.lxj.xpopup): the settings a Builder gives a popup.
package com.lxj.xpopup.core;

public class PopupInfo {
    public Boolean isDismissOnTouchOutside = Boolean.TRUE;
}
