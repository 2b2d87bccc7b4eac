/*
 * Builds the Retrofit client for the backend API. A Builder collects version, device, token,
 * language and timeout, and the constructor turns them into an OkHttpClient and then a Retrofit
 * instance bound to JDNetUtils.getIP. Requests pass a logging interceptor and then a header
 * interceptor, which adds content type, version, device and language headers, plus a bearer header
 * when a token is set. These values are captured once at construction, so changing the token or
 * language needs a new client.
 */
package com.jd.getwell.networks;

import android.text.TextUtils;

import com.jd.getwell.networks.beans.JDDevice;
import com.jd.getwell.networks.beans.Language;
import com.jd.getwell.networks.utils.JDNetUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class JDNetClient {
    public static final long DEFAULT_TIMEOUT = 1000 * 15;
    Retrofit mRetrofit;

    JDNetClient(Builder builder) {
        OkHttpClient okHttpClient = createOkHttpClient(builder);
        mRetrofit = createRetrofit(okHttpClient);
    }

    OkHttpClient createOkHttpClient(Builder builder) {
        final String token = builder.token;
        String version = builder.version;
        String device = JDNetUtils.getJDDevice(builder.jdDevice);
        // Any language other than Language.US, including a null language, falls back to zh_CN.
        String language = "zh_CN";
        if (builder.language != null) {
            if (builder.language == Language.US) {
                language = "en_US";
            }
        }
        final String lang = language;
        // The timeout is passed below in seconds, so the default of 1000 * 15 milliseconds is
        // converted to 15 seconds; a value set through setTimeout is read as seconds.
        Long timeout = builder.timeout == null ? TimeUnit.MILLISECONDS.toSeconds(DEFAULT_TIMEOUT) : builder.timeout;
        // Only the connect timeout is set here; read and write timeouts keep OkHttp's defaults.
        return new OkHttpClient.Builder()
            .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();
                    // addHeader appends rather than replaces, so a header that the original
                    // request already has would be sent twice.
                    Request.Builder requestBuilder = original
                                                         .newBuilder()
                                                         .addHeader("Content-Type", "application/json")
                                                         .addHeader("X-Version", version)
                                                         .addHeader("X-Device", device)
                                                         .addHeader("X-Lang", lang);
                    // The Builder defaults the token to an empty string, so no authorization
                    // header is sent unless setToken supplies a non-empty value.
                    if (!TextUtils.isEmpty(token)) {
                        requestBuilder.addHeader("X-Authorization", "Bearer "
                                                                        + " " + token);
                    }
                    Request request = requestBuilder.build();
                    return chain.proceed(request);
                }
            })
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .build();
    }

    Retrofit createRetrofit(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
            .baseUrl(JDNetUtils.getIP())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build();
    }

    /**
     * Each call creates a new JDApi proxy, and all proxies share this client's Retrofit and
     * OkHttpClient.
     */
    public JDApi createApi() {
        return mRetrofit.create(JDApi.class);
    }

    public static final class Builder {
        /**
         * Defaults are version 1.2, an empty token and no device; a null language or timeout gets
         * the fallback chosen in createOkHttpClient.
         */
        String    version = "1.2";
        JDDevice  jdDevice;
        String    token   = "";
        Language  language;
        Long      timeout;

        public Builder setTimeout(Long timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setLanguage(Language language) {
            this.language = language;
            return this;
        }

        public Builder setJdDevice(JDDevice jdDevice) {
            this.jdDevice = jdDevice;
            return this;
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }

        public JDNetClient build() {
            return new JDNetClient(this);
        }
    }
}
