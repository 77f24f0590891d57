/*
 * Declares the injection entry points for the app's activities and fragments: a caller passes a
 * screen object and the implementation fills in its fields. The implementation shown,
 * DaggerActivityComponent, gives each screen a new presenter that is wired with one shared
 * ApiService. The two default overloads forward to the named methods, so an implementer supplies
 * only the abstract ones.
 */
package app.di;

import com.st.main.view.activity.AddAndModifyServiceAddressActivity;
import com.st.main.view.activity.ApplyUnsealActivity;
import com.st.main.view.activity.BindGetCodeActivity;
import com.st.main.view.activity.ConfirmServiceAddressActivity;
import com.st.main.view.activity.GetCodeActivity;
import com.st.main.view.activity.MainActivity;
import com.st.main.view.activity.ModifyPhoneThreeActivity;
import com.st.main.view.activity.ModifyPhoneTwoActivity;
import com.st.main.view.activity.PhoneLoginActivity;
import com.st.main.view.activity.SecVerifyLoginActivity;
import com.st.main.view.activity.SelectCityActivity;
import com.st.main.view.activity.SelectServiceAddressActivity;
import com.st.main.view.activity.ServiceAddressActivity;
import com.st.main.view.activity.SplashActivity;
import com.st.main.view.fragment.ChatFragment;
import com.st.main.view.fragment.HomeFragment;
import com.st.main.view.fragment.MineFragment;
import com.st.main.view.fragment.OrderFragment;
import com.st.main.view.fragment.OrderListFragment;
import com.st.main.view.fragment.PlatCatFragment;
import com.st.main.view.fragment.TypeFragment;
import com.st.main.view.fragment.UserCommentFragment;
import com.st.main.view.fragment.UserCommentListFragment;
import com.st.publiclib.bean.dagger.ActivityScope;

@ActivityScope
public interface ActivityComponent {
  /**
   * Call this before the screen first uses its presenter; calling it again gives the screen a
   * fresh presenter instance.
   */
  void injectMainActivity(MainActivity mainActivity);

  void injectSelectCityActivity(SelectCityActivity activity);

  void injectServiceAddressActivity(ServiceAddressActivity activity);

  void injectConfirmServiceAddressActivity(ConfirmServiceAddressActivity activity);

  void injectAddAndModifyServiceAddressActivity(
      AddAndModifyServiceAddressActivity activity);

  void injectSplashActivity(SplashActivity activity);

  void injectPhoneLoginActivity(PhoneLoginActivity activity);

  void injectGetCodeActivity(GetCodeActivity activity);

  void injectBindGetCodeActivity(BindGetCodeActivity activity);

  void injectSecVerifyLoginActivity(SecVerifyLoginActivity activity);

  void injectApplyUnsealActivity(ApplyUnsealActivity activity);

  void injectModifyPhoneTwoActivity(ModifyPhoneTwoActivity activity);

  void injectModifyPhoneThreeActivity(ModifyPhoneThreeActivity activity);

  void injectSelectServiceAddressActivity(SelectServiceAddressActivity activity);

  /**
   * Same as the inject methods above, under the name these two screens call.
   */
  default void inject(SecVerifyLoginActivity activity) {
    // Overload resolution picks this by the argument's static type, so a variable typed as a
    // supertype won't match it.
    injectSecVerifyLoginActivity(activity);
  }

  default void inject(SelectServiceAddressActivity activity) {
    injectSelectServiceAddressActivity(activity);
  }

  /**
   * Fragment entry points follow; like the activities, each injection builds its own presenter
   * rather than reusing one from the hosting activity.
   */
  void injectMineFragment(MineFragment mineFragment);

  void injectChatFragment(ChatFragment chatFragment);

  void injectHomeFragment(HomeFragment homeFragment);

  void injectOrderFragment(OrderFragment orderFragment);

  void injectOrderListFragment(OrderListFragment orderListFragment);

  void injectUserCommentFragment(UserCommentFragment userCommentFragment);

  /**
   * The implementation gives this fragment the same presenter type as UserCommentFragment, but
   * builds it separately.
   */
  void injectUserCommentListFragment(
      UserCommentListFragment userCommentListFragment);

  void injectPlatCatFragment(PlatCatFragment platCatFragment);

  void injectTypeFragment(TypeFragment typeFragment);
}
