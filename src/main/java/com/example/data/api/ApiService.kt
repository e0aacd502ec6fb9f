/*
 * Declares the server's HTTP endpoints for promo codes, balance top-up, password change, caller
 * lookup by phone number, FAQ, tariff rates, logout, rate purchase and support questions. Each
 * path is relative, so it resolves against the base URL of whichever Retrofit instance implements
 * the interface.
 */
package com.example.data.api

import com.example.data.dto.ActivatePromoCodeRequest
import com.example.data.dto.BalanceRequest
import com.example.data.dto.BalanceResponse
import com.example.data.dto.ChangePasswordRequest
import com.example.data.dto.FaqResponse
import com.example.data.dto.PersonDataResponse
import com.example.data.dto.PromoCodeResponse
import com.example.data.dto.QuestionRequest
import com.example.data.dto.RatesResponse
import com.example.data.dto.purchase_rate.PurchaseRateRequest
import com.example.data.dto.purchase_rate.PurchaseRateResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit endpoints as suspend calls: each delivers its typed result when the response arrives.
 */
interface ApiService {
    @POST("promo/activate_promo/")
    suspend fun activatePromoCode(@Body activatePromoCodeRequest: ActivatePromoCodeRequest): PromoCodeResponse

    @POST("rates/balance_replenishment/")
    suspend fun addBalance(@Body balanceRequest: BalanceRequest): BalanceResponse

    /**
     * No result type is declared, so the caller knows the change went through only because the
     * call returned without throwing.
     */
    @POST("auth/reset_password/")
    suspend fun changePassword(@Body changePasswordRequest: ChangePasswordRequest)

    /**
     * The Kotlin parameter names differ from the query names sent: number goes out as phone,
     * deviceUid as device_id and direction as call_type.
     */
    @GET("api/user_request/")
    suspend fun fetchPhoneData(@Query("phone") number: String, @Query("device_id") deviceUid: String, @Query("call_type") direction: String): PersonDataResponse

    @GET("tech_supp/get_answers/")
    suspend fun getFaq(): FaqResponse

    @GET("rates/get_rates/")
    suspend fun getRates(): RatesResponse

    /**
     * Logout is a GET with no body and no result type, so only a completed call means success.
     */
    @GET("auth/logout/")
    suspend fun logout()

    @POST("rates/purchase_rate/")
    suspend fun purchaseRate(@Body purchaseRateRequest: PurchaseRateRequest): PurchaseRateResponse

    @POST("tech_supp/send_question/")
    suspend fun sendQuestion(@Body questionRequest: QuestionRequest)
}
