/*
 * Retrofit declarations for the current inquiry list: adding products, reading the list, removing
 * an entry, changing an entry's quantity by one, and submitting. Every call is a GET that asks for
 * JSON and sends the caller's token as the Authorization header, unchanged.
 */
package com.pelvatro.app.features.feature_shop.feature_inquiry.data;

import com.pelvatro.app.features.feature_shop.feature_inquiry.data.dto.AddToInquiryDto;
import com.pelvatro.app.features.feature_shop.feature_inquiry.data.dto.InquiryDto;
import com.pelvatro.app.features.feature_shop.feature_inquiry.data.dto.RemoveFromInquiryDto;
import com.pelvatro.app.features.feature_shop.feature_inquiry.data.dto.SubmitInquiryDto;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface InquiryApi {

    /**
     * Adds a product using only its id, which is put into the path.
     */
    @Headers({"Accept: application/json"})
    @GET("inquiry/add/{id}")
    Call<AddToInquiryDto> addToInquiryDef(@Header("Authorization") String token, @Path("id") int productId);

    /**
     * Adds a product with quantity and variant details, all sent as query parameters. Retrofit
     * leaves a null String parameter out of the URL.
     */
    @Headers({"Accept: application/json"})
    @GET("inquiry/addnum")
    Call<AddToInquiryDto> addToInquiry(
            @Header("Authorization") String token,
            @Query("id") int productId,
            @Query("qty") int qty,
            @Query("size") String size,
            @Query("color") String color,
            @Query("keys") String keys,
            @Query("values") String values);

    @Headers({"Accept: application/json"})
    @GET("inquiry")
    Call<InquiryDto> getInquiry(@Header("Authorization") String token);

    /**
     * The entry key goes into the path, and Retrofit URL-encodes it there.
     */
    @Headers({"Accept: application/json"})
    @GET("inquiry/remove/{key}")
    Call<RemoveFromInquiryDto> removeFromInquiry(@Header("Authorization") String token, @Path("key") String key);


    /**
     * Identifies the entry by product id plus item id and returns the same DTO as the add calls.
     */
    @Headers({"Accept: application/json"})
    @GET("inquiry/addbyone")
    Call<AddToInquiryDto> addByOneInquiry(
            @Header("Authorization") String token,
            @Query("id") int productId,
            @Query("itemid") String itemId);

    /**
     * Counterpart of addByOneInquiry, with the same parameters and result type.
     */
    @Headers({"Accept: application/json"})
    @GET("inquiry/reducebyone")
    Call<AddToInquiryDto> reduceByOne(
            @Header("Authorization") String token,
            @Query("id") int productId,
            @Query("itemid") String itemId);

    /**
     * Submits the current list; only the token is sent.
     */
    @Headers({"Accept: application/json"})
    @GET("inquiry/submit")
    Call<SubmitInquiryDto> submitInquiry(@Header("Authorization") String token);
}
