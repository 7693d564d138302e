/*
 * Retrofit interface with one GET call. The caller supplies the full URL and any headers, the
 * package name is sent as the "package" query parameter, and the raw response body is returned.
 */
package com.melvelor.turkishlanguage.model.network;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface APIInterface {
    @GET
    Call<ResponseBody> getAdInfo(@Url String url, @HeaderMap Map<String, String> headers, @Query("package") String packageName);
}
