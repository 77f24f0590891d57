/*
 * Adapts GsonModule to a Provider<Gson>. Each get call asks the module for a Gson and turns a null
 * result into a NullPointerException through Preconditions.checkNotNull. It caches nothing itself;
 * caching comes only from a wrapper such as DoubleCheck.
 */
package app.di2;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GsonFactory implements Provider<Gson> {
  public final GsonModule module;

  public GsonFactory(GsonModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GsonFactory create(GsonModule module) {
    return new GsonFactory(module);
  }

  public static Gson provideGson(GsonModule instance) {
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
