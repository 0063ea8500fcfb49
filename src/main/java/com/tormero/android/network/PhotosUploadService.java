/*
 * Declares a Retrofit PUT that sends one photo body to uploads/{uuid}.jpg, with its signing values
 * as query parameters.
 */
package com.tormero.android.network;

import okhttp3.RequestBody;

import retrofit2.Callback;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface PhotosUploadService
{
    /**
     * encoded = true makes Retrofit send the signature, expiry, key, acl and token values exactly
     * as given, without escaping them again.
     */
    @PUT("uploads/{uuid}.jpg")
    Observable<Callback> upload(@Path("uuid")String uuid, @Query(value = "Signature", encoded = true)String signature,
            @Query(value = "Expires", encoded = true)String expires,
            @Query(value = "AWSAccessKeyId", encoded = true)String accessKey,
            @Query(value = "x-amz-acl", encoded = true)String acl,
            @Query(value = "x-amz-security-token", encoded = true)String securityToken, @Body RequestBody file);
}
