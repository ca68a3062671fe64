/*
 * Retrofit declarations for inquiries already submitted: a paged list, the detail of one inquiry
 * by id, and a resend of one. Each call is a GET that asks for JSON and carries the caller's
 * Authorization value.
 */
package com.pelvatro.app.features.feature_shop.feature_inquiry.data;

import com.pelvatro.app.features.feature_shop.feature_inquiry.data.dto.InquiryDetailDto;
import com.pelvatro.app.features.feature_shop.feature_inquiry.data.dto.InquiryOutcomeDto;
import com.pelvatro.app.features.feature_shop.feature_inquiry.data.dto.ReinquiryDto;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface InquiryOutcomeApi {

    /**
     * The page number is sent as a query parameter.
     */
    @Headers({"Accept: application/json"})
    @GET("inquiry/getall")
    Call<InquiryOutcomeDto> getAllInquiries(@Header("Authorization") String token, @Query("page") int page);

    @Headers({"Accept: application/json"})
    @GET("inquiry/getbyid")
    Call<InquiryDetailDto> getInquiry(@Header("Authorization") String token, @Query("id") String inquiryId);

    /**
     * Takes the same string id as getInquiry.
     */
    @Headers({"Accept: application/json"})
    @GET("inquiry/reinquiry")
    Call<ReinquiryDto> reinquiry(@Header("Authorization") String token, @Query("id") String inquiryId);
}
