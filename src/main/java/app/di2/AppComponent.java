/*
 * Exposes the one shared Retrofit instance that the network module builds.
 */
package app.di2;

import retrofit2.Retrofit;

public interface AppComponent {

    Retrofit getRetrofit();
}
