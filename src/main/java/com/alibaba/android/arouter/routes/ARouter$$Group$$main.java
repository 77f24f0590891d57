package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.st.main.view.activity.AccountForbiddenRemindActivity;
import com.st.main.view.activity.AddAndModifyServiceAddressActivity;
import com.st.main.view.activity.ApplyUnsealActivity;
import com.st.main.view.activity.BindGetCodeActivity;
import com.st.main.view.activity.BindPhoneActivity;
import com.st.main.view.activity.ChatActivity;
import com.st.main.view.activity.ConfirmServiceAddressActivity;
import com.st.main.view.activity.GetCodeActivity;
import com.st.main.view.activity.MainActivity;
import com.st.main.view.activity.ModifyPhoneOneActivity;
import com.st.main.view.activity.ModifyPhoneThreeActivity;
import com.st.main.view.activity.ModifyPhoneTwoActivity;
import com.st.main.view.activity.PayResultActivity;
import com.st.main.view.activity.PhoneLoginActivity;
import com.st.main.view.activity.RemindActivity;
import com.st.main.view.activity.SecVerifyLoginActivity;
import com.st.main.view.activity.SelectCityActivity;
import com.st.main.view.activity.SelectLocationActivity;
import com.st.main.view.activity.SelectServiceAddressActivity;
import com.st.main.view.activity.ServiceAddressActivity;
import com.st.main.view.activity.SplashActivity;
import com.st.main.view.activity.VideoPreviewActivity;
import com.st.main.view.activity.WebActivity;
import com.st.main.view.activity.WebViewActivity;
import com.st.main.view.fragment.ChatFragment;
import com.st.main.view.fragment.HomeFragment;
import com.st.main.view.fragment.MineFragment;
import com.st.main.view.fragment.OrderFragment;
import com.st.main.view.fragment.PlatCatFragment;
import com.st.main.view.fragment.TypeFragment;
import com.st.main.view.fragment.UserCommentFragment;
import com.st.main.view.fragment.UserCommentListFragment;

import java.util.Map;

/**
 * Route table of group "main": every @Route path of this app with its class, written the way ARouter's
 * annotation processor would generate it. The router loads a group the first time one of its paths is built.
 */
public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, Class<?>> atlas) {
    atlas.put("/main/PlatCatFragment", PlatCatFragment.class);
    atlas.put("/main/accountForbiddenRemindActivity", AccountForbiddenRemindActivity.class);
    atlas.put("/main/applyUnsealActivity", ApplyUnsealActivity.class);
    atlas.put("/main/bindGetCodeActivity", BindGetCodeActivity.class);
    atlas.put("/main/bindPhoneActivity", BindPhoneActivity.class);
    atlas.put("/main/chatActivity", ChatActivity.class);
    atlas.put("/main/chatFragment", ChatFragment.class);
    atlas.put("/main/confirmServiceAddressActivity", ConfirmServiceAddressActivity.class);
    atlas.put("/main/getCodeActivity", GetCodeActivity.class);
    atlas.put("/main/homeFragment", HomeFragment.class);
    atlas.put("/main/mainActivity", MainActivity.class);
    atlas.put("/main/mineFragment", MineFragment.class);
    atlas.put("/main/modifyPhoneOneActivity", ModifyPhoneOneActivity.class);
    atlas.put("/main/modifyPhoneThreeActivity", ModifyPhoneThreeActivity.class);
    atlas.put("/main/modifyPhoneTwoActivity", ModifyPhoneTwoActivity.class);
    atlas.put("/main/orderFragment", OrderFragment.class);
    atlas.put("/main/payResultActivity", PayResultActivity.class);
    atlas.put("/main/phoneLoginActivity", PhoneLoginActivity.class);
    atlas.put("/main/remindActivity", RemindActivity.class);
    atlas.put("/main/secVerifyLoginActivity", SecVerifyLoginActivity.class);
    atlas.put("/main/selectCityActivity", SelectCityActivity.class);
    atlas.put("/main/selectLocationActivity", SelectLocationActivity.class);
    atlas.put("/main/selectServiceAddress", SelectServiceAddressActivity.class);
    atlas.put("/main/serviceAddress", ServiceAddressActivity.class);
    atlas.put("/main/splashActivity", SplashActivity.class);
    atlas.put("/main/typeFragment", TypeFragment.class);
    atlas.put("/main/userCommentFragment", UserCommentFragment.class);
    atlas.put("/main/userCommentListFragment", UserCommentListFragment.class);
    atlas.put("/main/videoPreviewActivity", VideoPreviewActivity.class);
    atlas.put("/main/webActivity", WebActivity.class);
    atlas.put("/main/webViewActivity", WebViewActivity.class);
    // Opened by ServiceAddressActivity to add or edit an address.
    atlas.put("/main/addAndModifyServiceAddressActivity", AddAndModifyServiceAddressActivity.class);
  }
}
