/*
 * Suspending contract for server calls: plans and purchase, balance, promo codes, FAQ and
 * questions, password change, logout, and phone lookups.
 */
package app.data.sources.local

import com.example.domain.models.PersonData
import com.example.domain.models.PurchaseRateResult
import com.example.domain.models.Question
import com.example.domain.models.TariffPlan

interface RemoteDataSource {
    suspend fun purchaseRate(plan: TariffPlan): PurchaseRateResult
    /**
     * The lookup returns its record paired with an Int. activatePromoCode also returns an Int.
     */
    suspend fun getInfoByPhone(number: String, isIncoming: Boolean): Pair<PersonData, Int>
    suspend fun activatePromoCode(code: String): Int
    suspend fun getFaq(): List<Question>
    suspend fun getRates(): List<TariffPlan>
    suspend fun addBalance(amount: Double): String
    suspend fun sendQuestion(message: String, images: ArrayList<String>)
    suspend fun changePassword(oldPassword: String, newPassword: String)
    suspend fun logout()
}
