/*
 * Domain-side contract for data access. Operations that can fail return Result, so callers branch
 * on success or failure. Nullable returns mark lookups that may find nothing.
 */
package com.example.domain.repositories

import com.example.domain.models.PersonData
import com.example.domain.models.PersonDataStatus
import com.example.domain.models.Question
import com.example.domain.models.Region
import com.example.domain.models.TariffPlan
import kotlinx.coroutines.flow.Flow

interface Repository {
    suspend fun getCountry(country: String): String?
    suspend fun getRegion(region: String): Region?
    suspend fun logout(): Result<Unit>
    /**
     * Gives only success or failure, with no data.
     */
    suspend fun changePassword(oldPass: String, newPass: String): Result<Unit>
    suspend fun getLocalInfoByPhoneNumber(phoneNumber: String): PersonData?
    suspend fun addBalance(amount: Double): Result<String>
    suspend fun getFaq(): Result<List<Question>>
    suspend fun clearCache(): Result<Unit>
    suspend fun submitAnswers(token: String, answers: ArrayList<String>): Result<Unit>
    suspend fun getRates(): Result<List<TariffPlan>>
    /**
     * Stores a record for a number with only a status and returns nothing, not even a Result.
     */
    suspend fun saveEmptyPersonData(number: String, status: PersonDataStatus)
    /**
     * Always returns a PersonData, never null, unlike getLocalInfoByPhoneNumber.
     */
    suspend fun getPhoneData(phoneNumber: String, forFullCollect: Boolean): PersonData
    suspend fun activatePromoCode(code: String): Result<Unit>
    suspend fun purchaseRate(rate: TariffPlan): Result<Unit>
    /**
     * Not a suspend call: the Flow yields lists of calls over time, for as long as a caller
     * collects it.
     */
    fun getCallHistory(): Flow<List<PersonData>>
}
