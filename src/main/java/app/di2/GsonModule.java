/*
 * Supplies a Gson with default settings; every call creates a fresh instance.
 */
package app.di2;

import com.google.gson.Gson;

public class GsonModule {

    public Gson provideGson() {
        return new Gson();
    }

}
