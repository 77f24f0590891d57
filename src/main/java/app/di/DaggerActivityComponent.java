/*
 * Implements ActivityComponent by wiring every screen to a newly built presenter, and all of those
 * presenters share one ApiService. The Builder collects the AppComponent, whose Retrofit feeds
 * ApiServiceFactory. initialize wraps that factory in DoubleCheck, so the service is created on
 * first use and reused for the life of this component. Each public inject method runs the same
 * chain. Its Members method asks a provide method for a new presenter. The provide method creates
 * it through its factory and passes it to an inject-dependency method that sets the ApiService.
 * Only then is the presenter handed to the screen's injector.
 */
package app.di;

import app.di2.AppComponent;
import app.injector.AddAndModifyServiceAddressInjector;
import app.injector.ApplyUnsealInjector;
import app.injector.BindGetCodeInjector;
import app.injector.ConfirmServiceAddressInjector;
import app.injector.GetCodeInjector;
import app.injector.MainInjector;
import app.injector.ModifyPhoneThreeInjector;
import app.injector.ModifyPhoneTwoInjector;
import app.injector.PhoneLoginInjector;
import app.injector.SecVerifyLoginInjector;
import app.injector.SelectCityInjector;
import app.injector.SelectServiceAddressInjector;
import app.injector.ServiceAddressInjector;
import app.injector.SplashInjector;
import app.presenter.AddressListPresenter;
import app.presenter.AddressListPresenterFactory;
import app.presenter.AddressListPresenterInjector;
import app.presenter.AddressPresenter;
import app.presenter.AddressPresenterFactory;
import app.presenter.AddressPresenterInjector;
import app.presenter.AppVersionPresenter;
import app.presenter.AppVersionPresenterFactory;
import app.presenter.AppVersionPresenterInjector;
import app.presenter.AreaPresenter;
import app.presenter.AreaPresenterFactory;
import app.presenter.AreaPresenterInjector;
import app.presenter.BindLoginPresenterFactory;
import app.presenter.BindLoginPresenterInjector;
import app.presenter.CategoryPresenter;
import app.presenter.CategoryPresenterFactory;
import app.presenter.CategoryPresenterInjector;
import app.presenter.CityPresenter;
import app.presenter.CityPresenterFactory;
import app.presenter.CityPresenterInjector;
import app.presenter.GenericPresenter;
import app.presenter.GenericPresenterFactory;
import app.presenter.GenericPresenterInjector;
import app.presenter.GetCodePresenter;
import app.presenter.GetCodePresenterFactory;
import app.presenter.GetCodePresenterInjector;
import app.presenter.HomePresenter;
import app.presenter.HomePresenterFactory;
import app.presenter.HomePresenterInjector;
import app.presenter.ImageUploadPresenter;
import app.presenter.ImageUploadPresenterFactory;
import app.presenter.ImageUploadPresenterInjector;
import app.presenter.LoginPresenter;
import app.presenter.LoginPresenter2;
import app.presenter.LoginPresenterFactory;
import app.presenter.LoginPresenterInjector;
import app.presenter.MinePresenter;
import app.presenter.MinePresenterFactory;
import app.presenter.MinePresenterInjector;
import app.presenter.OneKeyLoginPresenter;
import app.presenter.OneKeyLoginPresenterFactory;
import app.presenter.OneKeyLoginPresenterInjector;
import app.presenter.OrderDetailPresenter;
import app.presenter.OrderDetailPresenterFactory;
import app.presenter.OrderDetailPresenterInjector;
import app.presenter.OrderPresenter;
import app.presenter.OrderPresenterFactory;
import app.presenter.OrderPresenterInjector;
import app.presenter.PhonePresenter;
import app.presenter.PhonePresenterFactory;
import app.presenter.PhonePresenterInjector;
import app.presenter.PlaceholderPresenter;
import app.presenter.PlaceholderPresenterFactory;
import app.presenter.PlaceholderPresenterInjector;
import app.presenter.RecommendPresenter;
import app.presenter.RecommendPresenterFactory;
import app.presenter.RecommendPresenterInjector;
import app.presenter.ScoreClassifyPresenter;
import app.presenter.ScoreClassifyPresenterFactory;
import app.presenter.ScoreClassifyPresenterInjector;
import app.presenter.SelectCityPresenter;
import app.presenter.SelectCityPresenterFactory;
import app.presenter.SelectCityPresenterInjector;
import app.presenter.SmsCodePresenter;
import app.presenter.SmsCodePresenterFactory;
import app.presenter.SmsCodePresenterInjector;
import app.ui.injector.ChatFragmentInjector;
import app.ui.injector.HomeFragmentInjector;
import app.ui.injector.MineFragmentInjector;
import app.ui.injector.OrderFragmentInjector;
import app.ui.injector.OrderListFragmentInjector;
import app.ui.injector.PlatCatFragmentInjector;
import app.ui.injector.TypeFragmentInjector;
import app.ui.injector.UserCommentFragmentInjector;
import app.ui.injector.UserCommentListFragmentInjector;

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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Cached ApiService source shared by every inject-dependency method; it is set once in
   * initialize and read on each injection.
   */
  public Provider<ApiService> apiServiceProvider;

  /**
   * Fetches Retrofit from the AppComponent on demand. It is consumed only through
   * apiServiceProvider, so it runs at the first ApiService request, not at construction.
   */
  public Provider<Retrofit> retrofitProvider;

  /**
   * Does no null checks of its own; the Builder supplies a default ApiModule and rejects a missing
   * AppComponent. A null ApiModule passed here directly fails only at the first ApiService
   * request.
   */
  public DaggerActivityComponent(ApiModule apiModuleParam, AppComponent appModuleParam) {
    initialize(apiModuleParam, appModuleParam);

  }

  /**
   * Entry point: set the AppComponent with setAppModule or one of its aliases, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final ApiModule apiModuleParam, final AppComponent appModuleParam) {
    this.retrofitProvider = new AppComponentProvider(appModuleParam);
    this.apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(apiModuleParam, retrofitProvider));
  }

  @Override
  public void injectMainActivity(MainActivity mainActivity) {
    injectMainActivityMembers(mainActivity);
  }

  @Override
  public void injectSelectCityActivity(SelectCityActivity activity) {
    injectSelectCityActivityMembers(activity);
  }

  @Override
  public void injectServiceAddressActivity(ServiceAddressActivity activity) {
    injectServiceAddressActivityMembers(activity);
  }

  @Override
  public void injectConfirmServiceAddressActivity(
      ConfirmServiceAddressActivity activity) {
    injectConfirmServiceAddressActivityMembers(activity);
  }

  @Override
  public void injectAddAndModifyServiceAddressActivity(
      AddAndModifyServiceAddressActivity activity) {
    injectAddAndModifyServiceAddressActivityMembers(activity);
  }

  @Override
  public void injectSplashActivity(SplashActivity activity) {
    injectSplashActivityMembers(activity);
  }

  @Override
  public void injectPhoneLoginActivity(PhoneLoginActivity activity) {
    injectPhoneLoginActivityMembers(activity);
  }

  @Override
  public void injectGetCodeActivity(GetCodeActivity activity) {
    injectGetCodeActivityMembers(activity);
  }

  @Override
  public void injectBindGetCodeActivity(BindGetCodeActivity activity) {
    injectBindGetCodeActivityMembers(activity);
  }

  @Override
  public void injectSecVerifyLoginActivity(SecVerifyLoginActivity activity) {
    injectSecVerifyLoginActivityMembers(activity);
  }

  @Override
  public void injectApplyUnsealActivity(ApplyUnsealActivity activity) {
    injectApplyUnsealActivityMembers(activity);
  }

  @Override
  public void injectModifyPhoneTwoActivity(ModifyPhoneTwoActivity activity) {
    injectModifyPhoneTwoActivityMembers(activity);
  }

  @Override
  public void injectModifyPhoneThreeActivity(ModifyPhoneThreeActivity activity) {
    injectModifyPhoneThreeActivityMembers(activity);
  }

  @Override
  public void injectSelectServiceAddressActivity(SelectServiceAddressActivity activity) {
    injectSelectServiceAddressActivityMembers(activity);
  }

  /**
   * The fragment injections follow the same chain as the activities above, and each builds its own
   * presenter.
   */
  @Override
  public void injectMineFragment(MineFragment mineFragment) {
    injectMineFragmentMembers(mineFragment);
  }

  @Override
  public void injectChatFragment(ChatFragment chatFragment) {
    injectChatFragmentMembers(chatFragment);
  }

  @Override
  public void injectHomeFragment(HomeFragment homeFragment) {
    injectHomeFragmentMembers(homeFragment);
  }

  @Override
  public void injectOrderFragment(OrderFragment orderFragment) {
    injectOrderFragmentMembers(orderFragment);
  }

  @Override
  public void injectOrderListFragment(OrderListFragment orderListFragment) {
    injectOrderListFragmentMembers(orderListFragment);
  }

  @Override
  public void injectUserCommentFragment(UserCommentFragment userCommentFragment) {
    injectUserCommentFragmentMembers(userCommentFragment);
  }

  @Override
  public void injectUserCommentListFragment(UserCommentListFragment userCommentListFragment) {
    injectUserCommentListFragmentMembers(userCommentListFragment);
  }

  @Override
  public void injectPlatCatFragment(PlatCatFragment platCatFragment) {
    injectPlatCatFragmentMembers(platCatFragment);
  }

  @Override
  public void injectTypeFragment(TypeFragment typeFragment) {
    injectTypeFragmentMembers(typeFragment);
  }

  /**
   * Builds a new AppVersionPresenter for MainActivity on each call. Presenters are not cached;
   * only the ApiService inside them is shared.
   */
  public final AppVersionPresenter provideMainDependency() {
    return injectMainDependency(AppVersionPresenterFactory.newInstance());
  }

  public final MainActivity injectMainActivityMembers(MainActivity instance) {
    // The presenter is fully wired before the screen receives it, so the screen is never handed a
    // presenter that lacks its ApiService.
    MainInjector.injectPresenter(instance, provideMainDependency());
    return instance;
  }

  /**
   * SelectCityActivity pairs with SelectCityPresenter; its API field is set through injectApi
   * rather than injectApiService, following that presenter's injector.
   */
  public final SelectCityPresenter provideSelectCityDependency() {
    return injectSelectCityDependency(SelectCityPresenterFactory.newInstance());
  }

  public final SelectCityActivity injectSelectCityActivityMembers(SelectCityActivity instance) {
    SelectCityInjector.injectPresenter(instance, provideSelectCityDependency());
    return instance;
  }

  /**
   * ServiceAddressActivity gets an AddressListPresenter.
   */
  public final AddressListPresenter provideServiceAddressDependency() {
    return injectServiceAddressDependency(AddressListPresenterFactory.newInstance());
  }

  public final ServiceAddressActivity injectServiceAddressActivityMembers(
      ServiceAddressActivity instance) {
    ServiceAddressInjector.injectPresenter(instance, provideServiceAddressDependency());
    return instance;
  }

  /**
   * ConfirmServiceAddressActivity is served by a CityPresenter, not by an address presenter.
   */
  public final CityPresenter provideConfirmAddressDependency() {
    return injectConfirmAddressDependency(CityPresenterFactory.newInstance());
  }

  public final ConfirmServiceAddressActivity injectConfirmServiceAddressActivityMembers(
      ConfirmServiceAddressActivity instance) {
    ConfirmServiceAddressInjector.injectPresenter(instance, provideConfirmAddressDependency());
    return instance;
  }

  /**
   * AddAndModifyServiceAddressActivity gets an AddressPresenter, which is a different type from
   * the AddressListPresenter used by ServiceAddressActivity.
   */
  public final AddressPresenter provideAddAndModifyDependency() {
    return injectAddAndModifyDependency(AddressPresenterFactory.newInstance());
  }

  public final AddAndModifyServiceAddressActivity injectAddAndModifyServiceAddressActivityMembers(
      AddAndModifyServiceAddressActivity instance) {
    AddAndModifyServiceAddressInjector.injectPresenter(instance, provideAddAndModifyDependency());
    return instance;
  }

  /**
   * SplashActivity receives a PlaceholderPresenter, which is still wired with the shared
   * ApiService.
   */
  public final PlaceholderPresenter provideSplashDependency() {
    return injectSplashDependency(PlaceholderPresenterFactory.newInstance());
  }

  public final SplashActivity injectSplashActivityMembers(SplashActivity instance) {
    SplashInjector.injectPresenter(instance, provideSplashDependency());
    return instance;
  }

  /**
   * Returns a LoginPresenter2, created by LoginPresenterFactory and wired by
   * LoginPresenterInjector; the LoginPresenter type itself goes to BindGetCodeActivity below.
   */
  public final LoginPresenter2 providePhoneLoginDependency() {
    return injectPhoneLoginDependency(LoginPresenterFactory.newInstance());
  }

  public final PhoneLoginActivity injectPhoneLoginActivityMembers(PhoneLoginActivity instance) {
    PhoneLoginInjector.injectPresenter(instance, providePhoneLoginDependency());
    return instance;
  }

  public final GetCodePresenter provideGetCodeDependency() {
    return injectGetCodeDependency(GetCodePresenterFactory.newInstance());
  }

  public final GetCodeActivity injectGetCodeActivityMembers(GetCodeActivity instance) {
    GetCodeInjector.injectPresenter(instance, provideGetCodeDependency());
    return instance;
  }

  /**
   * BindGetCodeActivity gets a LoginPresenter built by BindLoginPresenterFactory and wired by
   * BindLoginPresenterInjector.
   */
  public final LoginPresenter provideBindGetCodeDependency() {
    return injectBindGetCodeDependency(BindLoginPresenterFactory.newInstance());
  }

  public final BindGetCodeActivity injectBindGetCodeActivityMembers(BindGetCodeActivity instance) {
    BindGetCodeInjector.injectPresenter(instance, provideBindGetCodeDependency());
    return instance;
  }

  /**
   * SecVerifyLoginActivity arrives here through either its named method or the default inject
   * overload, and gets a OneKeyLoginPresenter.
   */
  public final OneKeyLoginPresenter provideSecVerifyDependency() {
    return injectSecVerifyDependency(OneKeyLoginPresenterFactory.newInstance());
  }

  public final SecVerifyLoginActivity injectSecVerifyLoginActivityMembers(
      SecVerifyLoginActivity instance) {
    SecVerifyLoginInjector.injectPresenter(instance, provideSecVerifyDependency());
    return instance;
  }

  /**
   * ApplyUnsealActivity gets an ImageUploadPresenter.
   */
  public final ImageUploadPresenter provideApplyUnsealDependency() {
    return injectApplyUnsealDependency(ImageUploadPresenterFactory.newInstance());
  }

  public final ApplyUnsealActivity injectApplyUnsealActivityMembers(ApplyUnsealActivity instance) {
    ApplyUnsealInjector.injectPresenter(instance, provideApplyUnsealDependency());
    return instance;
  }

  /**
   * The two phone-change screens use different presenters: ModifyPhoneTwoActivity gets an
   * SmsCodePresenter, and ModifyPhoneThreeActivity gets a PhonePresenter below.
   */
  public final SmsCodePresenter provideModifyPhoneTwoDependency() {
    return injectModifyPhoneTwoDependency(SmsCodePresenterFactory.newInstance());
  }

  public final ModifyPhoneTwoActivity injectModifyPhoneTwoActivityMembers(
      ModifyPhoneTwoActivity instance) {
    ModifyPhoneTwoInjector.injectPresenter(instance, provideModifyPhoneTwoDependency());
    return instance;
  }

  public final PhonePresenter provideModifyPhoneThreeDependency() {
    return injectModifyPhoneThreeDependency(PhonePresenterFactory.newInstance());
  }

  public final ModifyPhoneThreeActivity injectModifyPhoneThreeActivityMembers(
      ModifyPhoneThreeActivity instance) {
    ModifyPhoneThreeInjector.injectPresenter(instance, provideModifyPhoneThreeDependency());
    return instance;
  }

  /**
   * SelectServiceAddressActivity, which is also reachable through the default inject overload,
   * gets an AreaPresenter.
   */
  public final AreaPresenter provideSelectServiceDependency() {
    return injectSelectServiceDependency(AreaPresenterFactory.newInstance());
  }

  public final SelectServiceAddressActivity injectSelectServiceAddressActivityMembers(
      SelectServiceAddressActivity instance) {
    SelectServiceAddressInjector.injectPresenter(instance, provideSelectServiceDependency());
    return instance;
  }

  /**
   * MineFragment gets a MinePresenter.
   */
  public final MinePresenter provideMineDependency() {
    return injectMineDependency(MinePresenterFactory.newInstance());
  }

  public final MineFragment injectMineFragmentMembers(MineFragment instance) {
    MineFragmentInjector.injectPresenter(instance, provideMineDependency());
    return instance;
  }

  /**
   * ChatFragment is given an OrderDetailPresenter.
   */
  public final OrderDetailPresenter provideChatDependency() {
    return injectChatDependency(OrderDetailPresenterFactory.newInstance());
  }

  public final ChatFragment injectChatFragmentMembers(ChatFragment instance) {
    ChatFragmentInjector.injectPresenter(instance, provideChatDependency());
    return instance;
  }

  public final HomePresenter provideHomeDependency() {
    return injectHomeDependency(HomePresenterFactory.newInstance());
  }

  public final HomeFragment injectHomeFragmentMembers(HomeFragment instance) {
    HomeFragmentInjector.injectPresenter(instance, provideHomeDependency());
    return instance;
  }

  /**
   * OrderFragment gets a GenericPresenter, while OrderListFragment below gets an OrderPresenter.
   */
  public final GenericPresenter provideOrderDependency() {
    return injectOrderDependency(GenericPresenterFactory.newInstance());
  }

  public final OrderFragment injectOrderFragmentMembers(OrderFragment instance) {
    OrderFragmentInjector.injectPresenter(instance, provideOrderDependency());
    return instance;
  }

  public final OrderPresenter provideOrderListDependency() {
    return injectOrderListDependency(OrderPresenterFactory.newInstance());
  }

  public final OrderListFragment injectOrderListFragmentMembers(OrderListFragment instance) {
    OrderListFragmentInjector.injectPresenter(instance, provideOrderListDependency());
    return instance;
  }

  /**
   * Shared by both user-comment fragments. Each call still makes a separate
   * ScoreClassifyPresenter, so the two fragments hold separate presenter instances.
   */
  public final ScoreClassifyPresenter provideUserCommentDependency() {
    return injectUserCommentDependency(ScoreClassifyPresenterFactory.newInstance());
  }

  public final UserCommentFragment injectUserCommentFragmentMembers(UserCommentFragment instance) {
    UserCommentFragmentInjector.injectPresenter(instance, provideUserCommentDependency());
    return instance;
  }

  public final UserCommentListFragment injectUserCommentListFragmentMembers(
      UserCommentListFragment instance) {
    // Reuses the UserCommentFragment provider, so this fragment's presenter is a
    // ScoreClassifyPresenter too.
    UserCommentListFragmentInjector.injectPresenter(instance, provideUserCommentDependency());
    return instance;
  }

  /**
   * PlatCatFragment gets a RecommendPresenter; TypeFragment below gets a CategoryPresenter.
   */
  public final RecommendPresenter providePlatCatDependency() {
    return injectPlatCatDependency(RecommendPresenterFactory.newInstance());
  }

  public final PlatCatFragment injectPlatCatFragmentMembers(PlatCatFragment instance) {
    PlatCatFragmentInjector.injectPresenter(instance, providePlatCatDependency());
    return instance;
  }

  public final CategoryPresenter provideTypeDependency() {
    return injectTypeDependency(CategoryPresenterFactory.newInstance());
  }

  public final TypeFragment injectTypeFragmentMembers(TypeFragment instance) {
    TypeFragmentInjector.injectPresenter(instance, provideTypeDependency());
    return instance;
  }

  /**
   * Each inject-dependency method sets the presenter's ApiService and returns the same presenter.
   * All of them read apiServiceProvider, so whichever runs first triggers the Retrofit lookup and
   * creates the service.
   */
  public final AppVersionPresenter injectMainDependency(AppVersionPresenter instance) {
    AppVersionPresenterInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  /**
   * The injector method is named injectApi for some presenters and injectApiService for others; in
   * both forms the value passed is the same shared ApiService.
   */
  public final SelectCityPresenter injectSelectCityDependency(SelectCityPresenter instance) {
    SelectCityPresenterInjector.injectApi(instance, apiServiceProvider.get());
    return instance;
  }

  public final AddressListPresenter injectServiceAddressDependency(
      AddressListPresenter instance) {
    AddressListPresenterInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public final CityPresenter injectConfirmAddressDependency(CityPresenter instance) {
    CityPresenterInjector.injectApi(instance, apiServiceProvider.get());
    return instance;
  }

  public final AddressPresenter injectAddAndModifyDependency(AddressPresenter instance) {
    AddressPresenterInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public final PlaceholderPresenter injectSplashDependency(PlaceholderPresenter instance) {
    PlaceholderPresenterInjector.injectApi(instance, apiServiceProvider.get());
    return instance;
  }

  public final LoginPresenter2 injectPhoneLoginDependency(LoginPresenter2 instance) {
    LoginPresenterInjector.injectApi(instance, apiServiceProvider.get());
    return instance;
  }

  public final GetCodePresenter injectGetCodeDependency(GetCodePresenter instance) {
    GetCodePresenterInjector.injectApi(instance, apiServiceProvider.get());
    return instance;
  }

  public final LoginPresenter injectBindGetCodeDependency(LoginPresenter instance) {
    BindLoginPresenterInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public final OneKeyLoginPresenter injectSecVerifyDependency(OneKeyLoginPresenter instance) {
    OneKeyLoginPresenterInjector.injectApi(instance, apiServiceProvider.get());
    return instance;
  }

  public final ImageUploadPresenter injectApplyUnsealDependency(ImageUploadPresenter instance) {
    ImageUploadPresenterInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public final SmsCodePresenter injectModifyPhoneTwoDependency(SmsCodePresenter instance) {
    SmsCodePresenterInjector.injectApi(instance, apiServiceProvider.get());
    return instance;
  }

  public final PhonePresenter injectModifyPhoneThreeDependency(PhonePresenter instance) {
    PhonePresenterInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public final AreaPresenter injectSelectServiceDependency(AreaPresenter instance) {
    AreaPresenterInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public final MinePresenter injectMineDependency(MinePresenter instance) {
    MinePresenterInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public final OrderDetailPresenter injectChatDependency(OrderDetailPresenter instance) {
    OrderDetailPresenterInjector.injectApi(instance, apiServiceProvider.get());
    return instance;
  }

  public final HomePresenter injectHomeDependency(HomePresenter instance) {
    HomePresenterInjector.injectApi(instance, apiServiceProvider.get());
    return instance;
  }

  public final GenericPresenter injectOrderDependency(GenericPresenter instance) {
    GenericPresenterInjector.injectApi(instance, apiServiceProvider.get());
    return instance;
  }

  /**
   * This is the only call that wires an OrderPresenter, which goes to OrderListFragment.
   */
  public final OrderPresenter injectOrderListDependency(OrderPresenter instance) {
    OrderPresenterInjector.injectApi(instance, apiServiceProvider.get());
    return instance;
  }

  public final ScoreClassifyPresenter injectUserCommentDependency(
      ScoreClassifyPresenter instance) {
    ScoreClassifyPresenterInjector.injectApi(instance, apiServiceProvider.get());
    return instance;
  }

  public final RecommendPresenter injectPlatCatDependency(RecommendPresenter instance) {
    RecommendPresenterInjector.injectApi(instance, apiServiceProvider.get());
    return instance;
  }

  public final CategoryPresenter injectTypeDependency(CategoryPresenter instance) {
    CategoryPresenterInjector.injectApi(instance, apiServiceProvider.get());
    return instance;
  }

  /**
   * Collects the build inputs; apiModule has no setter here and is filled with a default in
   * build() when left null.
   */
  public static final class Builder {
    public ApiModule apiModule;

    public AppComponent appModule;

    public Builder() {
    }

    public Builder setAppModule(AppComponent appModule) {
      // Rejects null at once with a NullPointerException, rather than waiting for build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same as setAppModule; screens call the builder under these names too.
     */
    public Builder appModule(AppComponent appModule) {
      return setAppModule(appModule);
    }

    public Builder appComponent(AppComponent appComponent) {
      return setAppModule(appComponent);
    }

    /**
     * Can be called more than once: the same apiModule and appModule are reused, but each call
     * returns a new component with its own cached ApiService.
     */
    public ActivityComponent build() {
      if (apiModule == null) {
        // ApiModule has no fields, so a new default instance behaves the same as a supplied one.
        this.apiModule = new ApiModule();
      }
      // Throws IllegalStateException if no AppComponent was set, since Retrofit can only come from
      // it.
      Preconditions.checkBuilderRequirement(appModule, AppComponent.class);
      return new DaggerActivityComponent(apiModule, appModule);
    }
  }

  /**
   * Adapts the AppComponent's getRetrofit() to a Provider so that ApiServiceFactory can consume
   * it.
   */
  public static class AppComponentProvider implements Provider<Retrofit> {
    public final AppComponent appModule;

    public AppComponentProvider(AppComponent appModule) {
      this.appModule = appModule;
    }

    @Override
    public Retrofit get() {
      // Has no caching of its own and asks the AppComponent on every call; a null Retrofit breaks
      // the non-null contract and throws here.
      return Preconditions.checkNotNull(appModule.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
