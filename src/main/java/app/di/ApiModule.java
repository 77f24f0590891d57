/*
 * Supplies the ApiService by having the given Retrofit build an implementation of that interface.
 */
package app.di;

import com.st.publiclib.bean.dagger.ActivityScope;

import retrofit2.Retrofit;

public class ApiModule {

    @ActivityScope
    public ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }
}
