/*
 * Wires the Gson and network modules into lazily created, cached providers and hands out Retrofit
 * through them. The Builder fills in default modules, the constructor runs initialize once, and
 * getRetrofit pulls from the cached provider.
 */
package app.di2;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppComponentImpl implements AppComponent {
  public Provider<Retrofit> retrofitProvider;

  public AppComponentImpl(GsonModule gsonModuleParam, NetworkModule networkModuleParam) {

    initialize(gsonModuleParam, networkModuleParam);

  }

  /**
   * Always builds a new component with default modules; despite its name it returns a finished
   * component, not a Builder.
   */
  public static AppComponent builder() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final GsonModule gsonModuleParam,
      final NetworkModule networkModuleParam) {

    // the Gson provider is built but not kept
    DoubleCheck.provider(GsonFactory.create(gsonModuleParam));
    // DoubleCheck memoizes, so createRetrofit runs only on the first getRetrofit call and every
    // later call returns that same instance.
    this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(networkModuleParam));
  }

  @Override
  public Retrofit getRetrofit() {
    return retrofitProvider.get();
  }

  public static final class Builder {
    public GsonModule gsonModule;

    public NetworkModule networkModule;

    public Builder() {
    }

    public AppComponent build() {

      if (gsonModule == null) {
        this.gsonModule = new GsonModule();
      }

      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }

      return new AppComponentImpl(gsonModule, networkModule);
    }
  }
}
