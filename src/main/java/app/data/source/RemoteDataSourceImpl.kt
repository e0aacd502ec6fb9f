/*
 * Wraps ApiService calls to implement RemoteDataSource, turning response DTOs into domain models
 * such as PurchaseRateResult, Question and TariffPlan. Each method builds its request DTO, awaits
 * the suspending API call and maps or returns the response. Only getInfoByPhone catches anything:
 * it normalizes the number and tags the request with the device id and call direction. It also
 * converts a JsonSyntaxException into ParseFailureException. Other failures reach the caller
 * unchanged.
 */
package app.data.source

import com.example.data.api.ApiService
import com.example.data.dto.ActivatePromoCodeRequest
import com.example.data.dto.BalanceRequest
import com.example.data.dto.ChangePasswordRequest
import com.example.data.dto.QuestionRequest
import com.example.data.dto.purchase_rate.PurchaseRateRequest
import com.example.domain.models.PersonData
import com.example.domain.models.PurchaseRateResult
import com.example.domain.models.Question
import com.example.domain.models.TariffPlan
import com.google.gson.JsonSyntaxException
import app.data.sources.local.RemoteDataSource
import app.utils.AndroidUtils
import logging.AppLogger
import app.util.PhoneNumberFormatter
import java.util.UUID
import javax.inject.Inject

class RemoteDataSourceImpl @Inject constructor(
    private val apiService: ApiService,
    private val androidUtils: AndroidUtils,
) : RemoteDataSource {
    override suspend fun purchaseRate(
        plan: TariffPlan
    ): PurchaseRateResult {
        // Only the plan name is sent, so the random id that getRates assigns locally never reaches
        // the server.
        val requestBody = PurchaseRateRequest(plan.name)
        val response = apiService.purchaseRate(requestBody)
        return PurchaseRateResult(
            balance = response.balance,
            callsCount = response.callsCount
        )
    }

    override suspend fun getInfoByPhone(
        number: String,
        isIncoming: Boolean,
    ): Pair<PersonData, Int> {
        // Only JSON parse errors are translated here; network and HTTP exceptions pass through to
        // the caller as thrown.
        return try {
            // The formatted number is used both in the request and in toPersonData, so the caller
            // gets the normalized form rather than the raw input.
            val formattedNumber = PhoneNumberFormatter.format(number)
            AppLogger.d("getInfoByPhone - $formattedNumber $isIncoming")
            val response = apiService.fetchPhoneData(
                number = formattedNumber,
                deviceUid = androidUtils.getAndroidID(),
                direction = if (isIncoming) "incoming" else "outgoing"
            )
            // The second element is numOfRequests from the same response, returned next to the
            // person data.
            Pair(response.toPersonData(formattedNumber), response.numOfRequests)
        } catch (e: JsonSyntaxException) {
            throw ParseFailureException()
        }
    }

    override suspend fun activatePromoCode(code: String): Int {
        val response = apiService.activatePromoCode(ActivatePromoCodeRequest(code))
        return response.numOfRequests
    }

    /**
     * Entries map one-to-one in server order, and an empty result gives an empty list.
     */
    override suspend fun getFaq(): List<Question> = apiService.getFaq()
        .result
        .map { Question(it.id, it.question, it.answer) }

    // Every plan gets a fresh random local id.
    override suspend fun getRates(): List<TariffPlan> = apiService.getRates()
        .rates
        .map { TariffPlan(UUID.randomUUID().toString(), it.name, it.callsCount, it.price) }

    /**
     * Only the url field of the response is returned; any other fields are dropped.
     */
    override suspend fun addBalance(amount: Double) = apiService.addBalance(
        BalanceRequest(amount = amount)
    ).url

    override suspend fun sendQuestion(
        message: String, images: ArrayList<String>,
    ) = apiService.sendQuestion(
        QuestionRequest(
            question = message,
            images = images
        )
    )

    override suspend fun changePassword(oldPassword: String, newPassword: String) =
        apiService.changePassword(ChangePasswordRequest(oldPassword, newPassword, newPassword))

    override suspend fun logout() = apiService.logout()
}
