/*
 * getClient returns a new default OkHttpClient builder for the caller to configure; getRetrofit
 * binds a built client to a base URL with Gson body conversion.
 */
package app.network

import android.content.Context
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitProvider {
    fun getClient(context: Context): OkHttpClient.Builder = OkHttpClient.Builder()

    fun getRetrofit(baseUrl: String, client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
