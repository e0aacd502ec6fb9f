/*
 * Runs the data layer from end to end. setUp wires Retrofit clients, a Room database and the auth
 * and main repositories to a local BackendStub. Each test then drives use cases through them and
 * checks SharedPreferencesStore, the people table or state the stub recorded. Use cases are
 * suspend calls, run through runBlocking. The backend and Google URL properties must be set before
 * any client is built, and most tests first register an account, which leaves the store with a
 * token and three requests.
 */
package data

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import app.data.network.NetworkRequestHandler
import app.data.repositories.AuthRepositoryImpl
import app.data.repositories.RepositoryImpl
import app.data.source.AuthDataSourceImpl
import app.data.source.GoogleAuthDataSourceImpl
import app.data.source.LocalDataSourceImpl
import app.data.source.RemoteDataSourceImpl
import app.network.AuthInterceptor
import app.network.RetrofitProvider
import app.settings.SharedPreferencesStore
import app.usecases.*
import app.utils.AndroidUtils
import backend.BackendStub
import com.example.data.api.ApiService
import com.example.data.api.AuthService
import com.example.data.api.GoogleService
import com.example.data.dao.AppDatabase
import com.example.domain.models.CountryCode
import com.example.domain.models.PersonData
import com.example.domain.models.PersonDataStatus.*
import com.example.gsm3.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import usecases.*

/** The data layer's jobs, built as GsmComponent's providers build them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataTest {
    // Tests take every base URL from stub.url() and, after calls, inspect the stub's mail and
    // questions maps.
    private val stub = BackendStub(0, Path.of("stubs/backend/data"))
    private val app: Application = RuntimeEnvironment.getApplication()
    private val prefs = SharedPreferencesStore(app)
    private lateinit var db: AppDatabase
    private lateinit var repo: RepositoryImpl
    private lateinit var auth: AuthRepositoryImpl

    // Wraps runBlocking so plain test methods can call suspend use cases; each call blocks the
    // test thread until the coroutine finishes.
    private fun <T> run(block: suspend () -> T): T = runBlocking { block() }

    @Before
    fun setUp() {
        // The properties are set before any client is built, because the lines below read them
        // back. The Google base is the stub root plus oauth2/v4/, so Google token exchange also
        // ends at the stub.
        System.setProperty("gsm.backend.url", stub.url())
        System.setProperty("gsm.google.url", stub.url() + "oauth2/v4/")
        val backend = System.getProperty("gsm.backend.url")
        val utils = AndroidUtils(app)
        val handler = NetworkRequestHandler()
        // Only this ApiService client carries AuthInterceptor(prefs); the Google and auth clients
        // below are built without it.
        val api = RetrofitProvider.getRetrofit(backend, RetrofitProvider.getClient(app).addInterceptor(AuthInterceptor(prefs)).build())
            .create(ApiService::class.java)
        // Room opens lazily: the gsm_db file is not opened until the first DAO call. That lets
        // migrationAddsImportantTags write an older schema into the file first.
        db = Room.databaseBuilder(app, AppDatabase::class.java, "gsm_db").addMigrations(AppDatabase.ADD_IMPORTANT_TAGS_MIGRATION).build()
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestServerAuthCode(app.getString(R.string.client_id)).requestEmail().build()
        // RepositoryImpl gets the network client, a Room-backed local source over personDao, the
        // preferences store and a Google sign-in client built from the options above.
        repo = RepositoryImpl(RemoteDataSourceImpl(api, utils), LocalDataSourceImpl(app, db.personDao, Gson()), prefs, handler, utils,
            GoogleSignIn.getClient(app, options))
        val google = RetrofitProvider.getRetrofit(System.getProperty("gsm.google.url"), RetrofitProvider.getClient(app).build())
            .create(GoogleService::class.java)
        val authService = RetrofitProvider.getRetrofit(backend, RetrofitProvider.getClient(app).build()).create(AuthService::class.java)
        // AuthRepositoryImpl uses the separate Google and auth clients and shares the same prefs
        // instance with RepositoryImpl.
        auth = AuthRepositoryImpl(GoogleAuthDataSourceImpl(google, app), AuthDataSourceImpl(authService, utils), prefs, handler)
    }

    @After
    fun tearDown() {
        // The database is closed before the stub stops; each test instance gets its own stub, and
        // setUp builds a new database for it.
        db.close()
        stub.stop()
    }

    private fun signUp() = assertTrue(run { RegisterUseCase(auth)("a@b.c", "pw1") }.isSuccess)

    // Reads the cached people row through GetPersonUseCase; it yields null when no row matches, as
    // the tests after lookups and cache clearing expect.
    private fun row(phone: String) = run { GetPersonUseCase(repo).execute(phone) }

    // Redirects are not followed, so a test can read a redirect's Location header itself.
    private fun get(url: String) = (URL(url).openConnection() as HttpURLConnection).apply { instanceFollowRedirects = false }

    @Test
    fun registerSavesSession() {
        signUp()
        assertEquals("a@b.c", prefs.email)
        assertEquals(3, prefs.callsCount)
        assertFalse(prefs.token.isNullOrEmpty())
    }

    @Test
    fun loginWithPassword() {
        signUp()
        prefs.token = null
        assertTrue(run { LoginUseCase(auth)("a@b.c", "pw1") }.isSuccess)
        assertFalse(prefs.token.isNullOrEmpty())
        // The failure message is expected as the operation name, a colon and the reason.
        assertEquals("Вход: Неверный email или пароль", run { LoginUseCase(auth)("a@b.c", "wrong") }.exceptionOrNull()!!.message)
    }

    @Test
    fun loginWithGoogleExchangesTheCode() {
        val code = get(stub.url() + "oauth2/v4/auth?email=g@x.y").inputStream.reader().readText().split('"')[3]
        assertTrue(run { GoogleLoginUseCase(auth)(code) }.isSuccess)
        assertEquals("g@x.y", prefs.email)
        // Exchanging the same code a second time fails, so a code signs in only once.
        assertTrue(run { GoogleLoginUseCase(auth)(code) }.isFailure)
    }

    @Test
    fun restoreAndChangePassword() {
        signUp()
        assertTrue(run { RestorePasswordUseCase(auth)("a@b.c") }.isSuccess)
        assertTrue(run { LoginUseCase(auth)("a@b.c", stub.mail["a@b.c"]!!) }.isSuccess)
        assertTrue(run { ChangePasswordUseCase(repo).changePassword(stub.mail["a@b.c"]!!, "pw2") }.isSuccess)
        assertTrue(run { LoginUseCase(auth)("a@b.c", "pw2") }.isSuccess)
    }

    @Test
    fun logoutClearsToken() {
        signUp()
        assertTrue(run { LogoutUseCase(repo).logout() }.isSuccess)
        assertNull(prefs.token)
    }

    @Test
    fun lookupAsksServerOnceThenUsesRow() {
        signUp()
        // A server lookup spends one request, taking the counter from 3 to 2. The first name line
        // joins the full name and birth date.
        val info = run { GetInfoByPhoneUseCase(repo).execute("+7 (916) 123-45-67", true) }
        assertEquals(HAS_DATA, info.personDataStatus)
        assertEquals("Иванов Иван Иванович, 12.03.1981", info.name1)
        assertEquals("Иванова Мария Петровна", info.jobs[1].personName)
        assertEquals("Мошенник", info.importantTags)
        assertEquals(2, prefs.callsCount)
        // The 8-prefixed form maps to the same key, 79161234567. This lookup, passed false, is
        // answered from the stored row: the counter stays at 2 while the row now counts two calls.
        assertEquals(HAS_DATA, run { GetInfoByPhoneUseCase(repo).execute("89161234567", false) }.personDataStatus)
        assertEquals(2, row("79161234567")!!.getCallsCount())
        assertEquals(2, prefs.callsCount)
    }

    @Test
    fun unknownNumberGivesNoDataRowAndFailureGivesExceptionRow() {
        signUp()
        // An unknown number still stores a NO_DATA row under its 11-digit key.
        assertEquals(NO_DATA, run { GetInfoByPhoneUseCase(repo).execute("+7 900 000-00-01", true) }.personDataStatus)
        assertEquals(NO_DATA, row("79000000001")!!.personDataStatus)
        // With the token cleared the request fails, and the failure is both returned and stored as
        // an EXCEPTION row.
        prefs.token = null
        assertEquals(EXCEPTION, run { GetInfoByPhoneUseCase(repo).execute("+7 900 000-00-02", true) }.personDataStatus)
        assertEquals(EXCEPTION, row("79000000002")!!.personDataStatus)
    }

    @Test
    fun emptyRecordAndCachedRecordShareTheFormattedKey() {
        // Stores an empty EXCEPTION record for a number written with 8 and brackets. Looking it up
        // as +7 926 9876543 reaches the same key, 79269876543, while a number one digit away finds
        // nothing.
        run { RegionAndEmptyRecordUseCase(repo, 1)("8 (926) 987-65-43", EXCEPTION) }
        assertEquals("79269876543", row("+7 926 9876543")!!.phoneNumber)
        assertNull(row("+7 926 9876544"))
    }

    @Test
    fun countryAndRegion() {
        assertEquals("Россия", run { GetCountryUseCase(repo).execute("+7 916 123-45-67") })
        assertEquals("Беларусь", run { GetCountryUseCase(repo).execute("+375 29 123-45-67") })
        // A bare three-digit prefix is expected not to match a code whose range runs from 37500 to
        // 37599.
        assertFalse(CountryCode("+375", "37500-37599", "Беларусь").matches("375"))
        val region = run { RegionAndEmptyRecordUseCase(repo, 1).execute("8 916 123-45-67") }!!
        assertEquals("МТС", region.operator)
        // A +380 number yields null instead of a region.
        assertNull(run { RegionAndEmptyRecordUseCase(repo, 1).execute("+380 44 123 45 67") })
    }

    @Test
    fun historySinceYesterdayNewestFirst() {
        val now = System.currentTimeMillis()
        // 86_400_000 ms is one day, so the rows sit at four days ago, one minute ago and now. Only
        // the last two fall since yesterday, and they come back newest first; 7900000000 followed
        // by 3 gives 79000000003.
        for ((phone, time) in listOf("1" to now - 4 * 86_400_000L, "2" to now - 60_000, "3" to now)) {
            // Rows are written straight through a LocalDataSourceImpl over the same personDao,
            // skipping the network.
            run { LocalDataSourceImpl(app, db.personDao, Gson()).savePersonData(PersonData.getEmptyObject("7900000000$phone", time, NO_DATA)) }
        }
        assertEquals(listOf("79000000003", "79000000002"), run { repo.getCallHistory().first() }.map { it.phoneNumber })
    }

    @Test
    fun clearCacheDeletesRows() {
        // Creates a NO_DATA row for +79000000001 so ClearCacheUseCase has something to delete;
        // row() then finds nothing under 79000000001.
        run { RegionAndEmptyRecordUseCase(repo, 1)("+79000000001", NO_DATA) }
        assertTrue(run { ClearCacheUseCase(repo).execute() }.isSuccess)
        assertNull(row("79000000001"))
    }

    @Test
    fun insertKeepsTableCapped() {
        val local = LocalDataSourceImpl(app, db.personDao, Gson())
        // Phones run from 79001000001 to 79001000205, with timestamps 1 to 205. After 205 inserts
        // the table is expected to hold 201 rows and still contain the i = 1 row, the one with the
        // smallest timestamp.
        for (i in 1..205) run { local.savePersonData(PersonData.getEmptyObject("7900${1000000 + i}", i.toLong(), NO_DATA)) }
        assertEquals(201, run { db.personDao.countPeople() })
        assertNotNull(row("79001000001"))
    }

    @Test
    fun migrationAddsImportantTags() {
        // Writes a version-1 file at Room's path before anything opens it. Its people table lacks
        // importantTags, so the first row() call must run ADD_IMPORTANT_TAGS_MIGRATION, and the
        // old row then reads back with empty importantTags. mkdirs creates the databases directory
        // if it is missing.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("gsm_db").apply { parentFile!!.mkdirs() }, null).use {
            it.execSQL("CREATE TABLE people (phoneNumber TEXT NOT NULL PRIMARY KEY, people TEXT NOT NULL, tags TEXT NOT NULL, jobs TEXT NOT NULL, callTimestamp INTEGER NOT NULL, callTimestamps TEXT NOT NULL, personDataStatus TEXT NOT NULL)")
            it.execSQL("INSERT INTO people VALUES ('79001112233', '[]', 'a', '[]', 5, '[]', 'NO_DATA')")
            it.version = 1
        }
        assertEquals("", row("79001112233")!!.importantTags)
    }

    @Test
    fun promoCodeAddsRequestsOnce() {
        signUp()
        assertTrue(run { ActivatePromoCodeUseCase(repo).execute("WELCOME") }.isSuccess)
        // WELCOME adds five requests, from 3 to 8, and a second activation of the same code fails.
        assertEquals(8, prefs.callsCount)
        assertTrue(run { ActivatePromoCodeUseCase(repo).execute("WELCOME") }.isFailure)
    }

    @Test
    fun topUpThenBuyPlan() {
        signUp()
        val plans = run { GetRatesUseCase(repo).execute() }.getOrThrow()
        assertEquals(listOf("Старт", "Стандарт", "Безлимит"), plans.map { it.name })
        // With no balance, buying the first plan fails with an insufficient-funds message prefixed
        // by the operation name.
        val poor = run { PurchaseRateUseCase(repo).execute(plans[0]) }.exceptionOrNull()!!
        assertEquals("Покупка тарифа: Недостаточно средств", poor.message)
        // AddBalanceUseCase returns a payment URL whose redirect must point at the return URL:
        // gsm.payment.return.url when that property is set, otherwise the default.
        val pay = get(run { AddBalanceUseCase(repo).execute(100.0) }.getOrThrow())
        assertEquals(System.getProperty("gsm.payment.return.url", "https://payment-return.example/"), pay.getHeaderField("Location"))
        assertTrue(run { PurchaseRateUseCase(repo).execute(plans[0]) }.isSuccess)
        // After the top-up, buying Старт raises the counter from 3 to 10.
        assertEquals(10, prefs.callsCount)
    }

    @Test
    fun faqLoads() {
        val faq = run { GetFaqUseCase(repo).loadQuestions() }.getOrThrow()
        assertEquals(4, faq.size)
        // The fourth question is expected to have no answer yet.
        assertFalse(faq[3].hasAnswer)
    }

    @Test
    fun questionIsSent() {
        signUp()
        assertTrue(run { SendQuestionUseCase(repo).sendQuestion("Не работает", listOf("content://media/1")) }.isSuccess)
        // stub.questions records each question it receives; the image URI list must arrive
        // unchanged.
        assertEquals(listOf("content://media/1"), stub.questions[0]["images"])
    }
}
