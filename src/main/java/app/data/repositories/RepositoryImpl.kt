/*
 * Implements Repository by running each call on Dispatchers.IO against the local store, the remote
 * source, or both. Most remote calls go through networkRequestHandler.request with a text label
 * and come back as a Result, while submitAnswers uses runCatching directly. SettingsStore holds
 * the shared state. The token is cleared after a successful logout, and the calls count is
 * overwritten after phone lookups, promo activation and rate purchases. getPhoneData joins cache
 * and network and stores whatever outcome it reaches.
 */
package app.data.repositories

import com.example.domain.models.PersonData
import com.example.domain.models.PersonDataStatus
import com.example.domain.models.Region
import com.example.domain.models.TariffPlan
import app.data.source.AppException
import app.utils.AndroidUtils
import app.data.network.NetworkRequestHandler
import app.data.sources.local.LocalDataSource
import app.data.sources.local.RemoteDataSource
import com.example.domain.repositories.Repository
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import app.settings.SettingsStore
import javax.inject.Inject

internal class RepositoryImpl @Inject constructor(
    private val remoteDataSource: RemoteDataSource,
    private val localDataSource: LocalDataSource,
    private val sharedPrefs: SettingsStore,
    private val networkRequestHandler: NetworkRequestHandler,
    private val androidUtils: AndroidUtils,
    private val googleSignInClient: GoogleSignInClient,
) : Repository {

    override suspend fun getCountry(country: String): String? = withContext(Dispatchers.IO) {
        localDataSource.getCountry(country)
    }

    override suspend fun getRegion(region: String): Region? = withContext(Dispatchers.IO) {
        localDataSource.getRegion(region)
    }

    /**
     * Both the Google sign-out and the token reset run only when the remote logout succeeds. On
     * failure the session stays and the failed Result is returned unchanged.
     */
    override suspend fun logout(): Result<Unit> = withContext(Dispatchers.IO) {
        val result = networkRequestHandler.request("Выход из аккаунта") {
            remoteDataSource.logout()
        }
        if (result.isSuccess) {
            googleSignInClient.signOut()
            sharedPrefs.setToken(null)
        }
        result
    }

    override suspend fun changePassword(oldPass: String, newPass: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            networkRequestHandler.request("Смена пароля") {
                remoteDataSource.changePassword(oldPass, newPass)
            }
        }

    override suspend fun getLocalInfoByPhoneNumber(phoneNumber: String): PersonData? =
        withContext(Dispatchers.IO) {
            localDataSource.getPersonByPhone(phoneNumber)
        }

    override suspend fun addBalance(amount: Double) = withContext(Dispatchers.IO) {
        networkRequestHandler.request("Пополнение баланса") {
            remoteDataSource.addBalance(amount)
        }
    }

    override suspend fun getFaq() = withContext(Dispatchers.IO) {
        networkRequestHandler.request("Получение FAQ") {
            remoteDataSource.getFaq()
        }
    }

    /**
     * The call is local but still goes through the request helper, so a failure reaches the caller
     * as a failed Result, as the remote calls do.
     */
    override suspend fun clearCache(): Result<Unit> = withContext(Dispatchers.IO) {
        networkRequestHandler.request("Очистка кэша") {
            localDataSource.clearCache()
        }
    }

    override suspend fun submitAnswers(
        token: String,
        answers: ArrayList<String>
    ) = withContext(Dispatchers.IO) {
        // Failures here are wrapped by runCatching alone, without the request helper or a label.
        runCatching {
            remoteDataSource.sendQuestion(token, answers)
        }
    }

    override suspend fun getRates() = withContext(Dispatchers.IO) {
        networkRequestHandler.request("Получение тарифов") {
            remoteDataSource.getRates()
        }
    }

    /**
     * Stores a placeholder record stamped with the current time and the given status, with nothing
     * fetched from the network.
     */
    override suspend fun saveEmptyPersonData(number: String, status: PersonDataStatus) {
        withContext(Dispatchers.IO) {
            val data = PersonData.getEmptyObject(
                phoneNumber = number,
                saveTime = System.currentTimeMillis(),
                status = status
            )
            localDataSource.savePersonData(data)
        }
    }

    override suspend fun getPhoneData(phoneNumber: String, forFullCollect: Boolean): PersonData =
        withContext(Dispatchers.IO) {
            // One timestamp is used both for the cache touch and for any error record, so they
            // match.
            val currentTime = System.currentTimeMillis()

            // A cached entry is refreshed and returned only when it already holds data
            val data = localDataSource.getPersonByPhone(phoneNumber)
            // An existing entry gets its time bumped even when it holds no data. In that case
            // execution falls through to the network request.
            if (data != null) {
                localDataSource.updatePersonDataTime(phoneNumber, currentTime)
                if (data.getHasData()) {
                    return@withContext data
                }
            }

            val result = networkRequestHandler.request("Запрос информации по номеру") {
                remoteDataSource.getInfoByPhone(phoneNumber, forFullCollect)
            }
            // An AppException is rethrown to the caller. Any other failure becomes an empty record
            // with status EXCEPTION, which is saved and returned, so the caller gets PersonData
            // instead of an exception.
            if (result.isFailure) {
                val exception = result.exceptionOrNull()
                if (exception is AppException) {
                    throw exception
                }
                val data = PersonData.getEmptyObject(
                    phoneNumber = phoneNumber,
                    saveTime = currentTime,
                    status = PersonDataStatus.EXCEPTION
                )
                localDataSource.savePersonData(data)
                return@withContext data
            }

            // The success value is destructured into the record and the calls count. The count is
            // written to settings before the record is saved.
            val (personData, callsCount) = result.getOrThrow()

            sharedPrefs.setCallsCount(callsCount)
            localDataSource.savePersonData(personData)
            personData
        }

    override suspend fun activatePromoCode(code: String) =
        withContext(Dispatchers.IO) {
            networkRequestHandler.request("Активация промокода") {
                // The count is stored inside the request block, so it is written only if
                // activation returns without throwing.
                val callsCount = remoteDataSource.activatePromoCode(code)
                sharedPrefs.setCallsCount(callsCount)
            }
        }

    override suspend fun purchaseRate(rate: TariffPlan) = withContext(Dispatchers.IO) {
        networkRequestHandler.request("Покупка тарифа") {
            val result = remoteDataSource.purchaseRate(rate)
            // The same holds here: settings change only when the purchase call completes.
            sharedPrefs.setCallsCount(result.callsCount)
        }
    }

    /**
     * This is not wrapped in withContext. It returns the local data source's flow directly, and
     * the caller collects it.
     */
    override fun getCallHistory(): Flow<List<PersonData>> = localDataSource.observePersonData()
}
