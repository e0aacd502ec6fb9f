package com.example.data.api;

import com.example.data.dto.ActivatePromoCodeRequest;
import com.example.data.dto.BalanceRequest;
import com.example.data.dto.BalanceResponse;
import com.example.data.dto.ChangePasswordRequest;
import com.example.data.dto.FaqResponse;
import com.example.data.dto.PersonDataResponse;
import com.example.data.dto.PromoCodeResponse;
import com.example.data.dto.QuestionRequest;
import com.example.data.dto.RatesResponse;
import com.example.data.dto.purchase_rate.PurchaseRateRequest;
import com.example.data.dto.purchase_rate.PurchaseRateResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import kotlin.Unit;

import coroutines.Continuation;

/**
 * Retrofit endpoints as suspend-style calls: each returns Object and delivers its typed result
 * through the Continuation.
 */
public interface ApiService {
    @POST("promo/activate_promo/")
    Object activatePromoCode(@Body ActivatePromoCodeRequest activatePromoCodeRequest, Continuation<? super PromoCodeResponse> continuation);

    @POST("rates/balance_replenishment/")
    Object addBalance(@Body BalanceRequest balanceRequest, Continuation<? super BalanceResponse> continuation);

    /**
     * Unit responses carry no body content for the caller.
     */
    @POST("auth/reset_password/")
    Object changePassword(@Body ChangePasswordRequest changePasswordRequest, Continuation<? super Unit> continuation);

    /**
     * Phone, device and call type go in the query string, not in a body.
     */
    @GET("api/user_request/")
    Object fetchPhoneData(@Query("phone") String str, @Query("device_id") String str2, @Query("call_type") String str3, Continuation<? super PersonDataResponse> continuation);

    @GET("tech_supp/get_answers/")
    Object getFaq(Continuation<? super FaqResponse> continuation);

    @GET("rates/get_rates/")
    Object getRates(Continuation<? super RatesResponse> continuation);

    @GET("auth/logout/")
    Object logout(Continuation<? super Unit> continuation);

    @POST("rates/purchase_rate/")
    Object purchaseRate(@Body PurchaseRateRequest purchaseRateRequest, Continuation<? super PurchaseRateResponse> continuation);

    @POST("tech_supp/send_question/")
    Object sendQuestion(@Body QuestionRequest questionRequest, Continuation<? super Unit> continuation);
}
