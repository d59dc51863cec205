/*
 * Uploads one image as a multipart POST to the base URL itself, since ./ adds no path. The reply
 * is read as QiniuPost, not as a SoccerResponse.
 */
package com.ralrotra.soccer_android.Network.Service;

import com.ralrotra.soccer_android.Models.QiniuPost;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface OtherService {
    @Multipart
    @POST("./")
    Observable<QiniuPost> uploadImage(@Part("key") RequestBody name, @Part("token") RequestBody token, @Part MultipartBody.Part file);
}
