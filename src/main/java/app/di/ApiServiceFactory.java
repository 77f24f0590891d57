/*
 * Provider that turns a Retrofit, pulled from retrofitProvider on every get(), into an ApiService
 * through ApiModule, and throws a NullPointerException if the module returns null.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiServiceFactory implements Provider<ApiService> {
  public final ApiModule apiModule;

  public final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(ApiModule apiModule, Provider<Retrofit> retrofitProvider) {
    this.apiModule = apiModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // There is no caching here: each call builds a new service, so DaggerActivityComponent wraps
    // this in DoubleCheck.
    return provideApiService(apiModule, retrofitProvider.get());
  }

  public static ApiServiceFactory create(ApiModule apiModule,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(apiModule, retrofitProvider);
  }

  public static ApiService provideApiService(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
