/*
 * Builds ApiService clients with Gson conversion, taking base URLs from BuildConfig unless the
 * server.url system property is set; when it is set, both servers and the logo URLs use it. A new
 * Retrofit is built on each call, so a property set before the call takes effect at once.
 */
package rentalin.lf.com.utils;

import android.os.Handler;
import android.os.Looper;

import rentalin.lf.com.BuildConfig;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    // Set (-Dserver.url=http://localhost:PORT/), it points both servers at this machine.
    private static final String SERVER_URL = "server.url";

    public static String getBaseUrlLivescore() {
        // The property is read on each call, not cached, and the logo classes take their base from
        // here too.
        return System.getProperty(SERVER_URL, BuildConfig.BASE_URL_LIVESCORE);
    }

    public static ApiService getApiClientLivescore() {
        return create(getBaseUrlLivescore());
    }

    public static ApiService getApiClientServer() {
        return create(System.getProperty(SERVER_URL, BuildConfig.BASE_URL));
    }

    private static ApiService create(String baseUrl) {
        // Retrofit throws if the base URL does not end in "/", so both BuildConfig values and
        // server.url need one.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                // Replies reach the views on the main thread, as on a device
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiService.class);
    }
}
