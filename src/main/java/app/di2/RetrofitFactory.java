/*
 * Adapts NetworkModule to a Provider<Retrofit>. Each get builds a fresh Retrofit through
 * createRetrofit and rejects null through Preconditions.checkNotNull. AppComponentImpl wraps it in
 * DoubleCheck, so that build happens only once per component.
 */
package app.di2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Provider<Retrofit> {
  public final NetworkModule module;

  public RetrofitFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module);
  }

  public static RetrofitFactory create(NetworkModule module) {
    return new RetrofitFactory(module);
  }

  public static Retrofit provideRetrofit(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.createRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
