/*
 * Builds and holds the app's dependency graph, then hands parts of it to the application object
 * and the phone-state receiver. Each Provider field wraps a SwitchingProvider that carries an
 * index, and DoubleCheck caches the first object that index builds, so every dependency exists
 * once per component. Building happens lazily: the first get() on a field runs its branch in
 * SwitchingProvider.get, which calls get() on the other fields it needs. For example, repository
 * pulls in remoteDataSource, then apiService, then retrofit, then sharedPrefs. Two Retrofit
 * clients use the backend address, one with AuthInterceptor and one without, and a third uses the
 * Google address.
 */
package app.di

import androidx.room.Room
import app.data.repositories.AuthRepositoryImpl
import app.data.repositories.RepositoryImpl
import app.data.source.AuthDataSourceImpl
import app.data.source.GoogleAuthDataSourceImpl
import app.data.source.LocalDataSourceImpl
import app.data.source.RemoteDataSourceImpl
import app.data.sources.local.AuthDataSource
import app.data.sources.local.GoogleAuthDataSource
import app.data.sources.local.LocalDataSource
import app.domain.repositories.AuthRepository
import com.example.domain.repositories.Repository
import app.modules.AppModule
import app.network.ApplicationProvider
import app.network.AuthInterceptor
import app.network.RetrofitProvider
import app.settings.SettingsStore
import app.settings.SharedPreferencesStore
import app.usecases.RegionAndEmptyRecordUseCase
import app.utils.AndroidUtils
import app.data.network.NetworkRequestHandler
import com.example.data.api.ApiService
import com.example.data.api.AuthService
import com.example.data.api.GoogleService
import com.example.data.dao.AppDatabase
import com.example.gsm.GSMApp
import com.example.gsm.GSMApp_MembersInjector
import com.example.gsm.PhoneStateBroadcastReceiver
import com.example.gsm.PhoneStateBroadcastReceiver_MembersInjector
import com.example.gsm3.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.gson.Gson
import dagger.internal.DoubleCheck
import java.util.Collections
import javax.inject.Provider
import people.dao.PeopleDao
import retrofit2.Retrofit

/**
 * Takes the AppModule that supplies the Context and Application used by the builders below; the
 * subcomponents it creates receive this instance and so share its cached singletons.
 */
class GsmComponent(val appModule: AppModule) : GsmComponentBase() {
    /**
     * Alias for this that every SwitchingProvider receives, so a branch can reach any other field
     * at get() time rather than at construction.
     */
    val component = this

    /**
     * Indices do not follow declaration order (retrofit is 4, apiService is 3), so adding or
     * renumbering a field means updating the matching branch in SwitchingProvider.get.
     */
    var sharedPrefs: Provider<SettingsStore> =
            DoubleCheck.provider(SwitchingProvider(component, 0))

    var retrofit: Provider<Retrofit> =
            DoubleCheck.provider(SwitchingProvider(component, 4))

    var apiService: Provider<ApiService> =
            DoubleCheck.provider(SwitchingProvider(component, 3))

    var androidUtils: Provider<AndroidUtils> =
            DoubleCheck.provider(SwitchingProvider(component, 5))

    var remoteDataSource: Provider<app.data.sources.local.RemoteDataSource> =
            DoubleCheck.provider(SwitchingProvider(component, 2))

    var database: Provider<AppDatabase> =
            DoubleCheck.provider(SwitchingProvider(component, 8))

    var peopleDao: Provider<PeopleDao> =
            DoubleCheck.provider(SwitchingProvider(component, 7))

    var gson: Provider<Gson> =
            DoubleCheck.provider(SwitchingProvider(component, 9))

    var localDataSource: Provider<LocalDataSource> =
            DoubleCheck.provider(SwitchingProvider(component, 6))

    var networkRequestHandler: Provider<NetworkRequestHandler> =
            DoubleCheck.provider(SwitchingProvider(component, 10))

    var signInOptions: Provider<GoogleSignInOptions> =
            DoubleCheck.provider(SwitchingProvider(component, 12))

    var signInClient: Provider<GoogleSignInClient> =
            DoubleCheck.provider(SwitchingProvider(component, 11))

    var repository: Provider<Repository> =
            DoubleCheck.provider(SwitchingProvider(component, 1))

    var googleRetrofit: Provider<Retrofit> =
            DoubleCheck.provider(SwitchingProvider(component, 16))

    var googleService: Provider<GoogleService> =
            DoubleCheck.provider(SwitchingProvider(component, 15))

    var googleAuthDataSource: Provider<GoogleAuthDataSource> =
            DoubleCheck.provider(SwitchingProvider(component, 14))

    var authRetrofit: Provider<Retrofit> =
            DoubleCheck.provider(SwitchingProvider(component, 19))

    var authService: Provider<AuthService> =
            DoubleCheck.provider(SwitchingProvider(component, 18))

    var authDataSource: Provider<AuthDataSource> =
            DoubleCheck.provider(SwitchingProvider(component, 17))

    var authRepository: Provider<AuthRepository> =
            DoubleCheck.provider(SwitchingProvider(component, 13))

    /**
     * The !! turns a null instance into a NullPointerException before any field is set.
     */
    override fun injectReceiver(instance: PhoneStateBroadcastReceiver?) {
        injectReceiverMembers(instance!!)
    }

    override fun injectApp(instance: GSMApp?) {
        injectAppMembers(instance!!)
    }

    /**
     * The settings store is the shared cached one, but a new RegionAndEmptyRecordUseCase is built
     * on every injection, wrapping the single repository and the literal 1.
     */
    private fun injectReceiverMembers(instance: PhoneStateBroadcastReceiver): PhoneStateBroadcastReceiver {
        PhoneStateBroadcastReceiver_MembersInjector.injectSharedPrefs(
                instance,
                sharedPrefs.get())
        PhoneStateBroadcastReceiver_MembersInjector.injectSaveEmptyPersonDataUseCase(
                instance,
                RegionAndEmptyRecordUseCase(repository.get(), 1))
        return instance
    }

    /**
     * The application receives only the settings store, the same instance the receiver and both
     * repositories get.
     */
    private fun injectAppMembers(instance: GSMApp): GSMApp {
        GSMApp_MembersInjector.injectSharedPrefs(
                instance,
                sharedPrefs.get())
        return instance
    }

    /**
     * Returns a new subcomponent on each call; the component it wraps is shared, so cached
     * dependencies are not rebuilt.
     */
    override fun createRetainedComponent(): ActivityRetainedComponentImpl {
        return ActivityRetainedComponentImpl(component)
    }

    /**
     * Returns an empty set on every call.
     */
    override fun getFlagSet(): Set<Boolean> {
        return Collections.emptySet()
    }

    /**
     * Returns a new service subcomponent on each call, backed by the same component.
     */
    override fun createServiceComponent(): ServiceComponentImpl {
        return ServiceComponentImpl(component)
    }

    // Creates the dependency selected by its index
    class SwitchingProvider<T>(
            val component: GsmComponent,
            val id: Int
    ) : Provider<T> {
        /**
         * Each call builds a fresh object; reuse comes only from the DoubleCheck wrapper on the
         * field. The as T casts are unchecked, so pairing an index with the wrong field type fails
         * only where the value is later used.
         */
        override fun get(): T {
            when (id) {
                0 -> {
                    return SharedPreferencesStore(component.appModule.getContext()) as T
                }
                1 -> {
                    // Shares the settings store, network handler and Android utilities with other
                    // consumers, because each comes from a cached field.
                    return RepositoryImpl(component.remoteDataSource.get(), component.localDataSource.get(), component.sharedPrefs.get(), component.networkRequestHandler.get(), component.androidUtils.get(), component.signInClient.get()) as T
                }
                2 -> {
                    return RemoteDataSourceImpl(component.apiService.get(), component.androidUtils.get()) as T
                }
                3 -> {
                    return component.retrofit.get().create(ApiService::class.java) as T
                }
                4 -> {
                    // The client builder receives an AuthInterceptor that holds the settings
                    // store, and the builder is built only after the interceptor is added, so
                    // every ApiService request passes through the interceptor.
                    val context = component.appModule.getContext()
                    val authInterceptor = AuthInterceptor(component.sharedPrefs.get())
                    val clientBuilder = RetrofitProvider.getClient(context)
                    clientBuilder.addInterceptor(authInterceptor)
                    return RetrofitProvider.getRetrofit(BACKEND_URL, clientBuilder.build()) as T
                }
                5 -> {
                    return AndroidUtils(ApplicationProvider.getApplication(component.appModule)) as T
                }
                6 -> {
                    return LocalDataSourceImpl(component.appModule.getContext(), component.peopleDao.get(), component.gson.get()) as T
                }
                7 -> {
                    // Taken from the cached database of index 8, so callers of peopleDao never
                    // open a second database.
                    return component.database.get().personDao as T
                }
                // Room opens the file "gsm_db" and applies AppDatabase.ADD_IMPORTANT_TAGS_MIGRATION when the stored
                // schema version needs it. It is built once per component, and the DAO from id 7
                // comes from this single instance.
                8 -> {
                    return Room.databaseBuilder(component.appModule.getContext(), AppDatabase::class.java, "gsm_db")
                            .addMigrations(AppDatabase.ADD_IMPORTANT_TAGS_MIGRATION)
                            .build() as T
                }
                9 -> {
                    // One Gson is cached and handed to LocalDataSourceImpl.
                    return Gson() as T
                }
                10 -> {
                    return NetworkRequestHandler() as T
                }
                11 -> {
                    // Wraps the options from index 12, so the options are built once even when the
                    // client is requested first.
                    return GoogleSignIn.getClient(ApplicationProvider.getApplication(component.appModule), component.signInOptions.get()) as T
                }
                12 -> {
                    val context = ApplicationProvider.getApplication(component.appModule)
                    // Starts from the default sign-in options and adds a request for a server auth
                    // code for the client id string resource, plus the user's email.
                    val builder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    val clientId: String = context.getString(R.string.client_id)
                    return builder
                            .requestServerAuthCode(clientId)
                            .requestEmail()
                            .build() as T
                }
                13 -> {
                    // Built from the Google and backend auth sources and reuses the same settings
                    // store and network handler that RepositoryImpl receives.
                    return AuthRepositoryImpl(component.googleAuthDataSource.get(), component.authDataSource.get(), component.sharedPrefs.get(), component.networkRequestHandler.get()) as T
                }
                14 -> {
                    return GoogleAuthDataSourceImpl(component.googleService.get(), ApplicationProvider.getApplication(component.appModule)) as T
                }
                15 -> {
                    return component.googleRetrofit.get().create(GoogleService::class.java) as T
                }
                16 -> {
                    // Reads the "gsm.google.url" system property when first built, and falls back
                    // to the fixed default. Its client has no AuthInterceptor.
                    return RetrofitProvider.getRetrofit(System.getProperty("gsm.google.url", "https://www.googleapis.com/oauth2/v4/"), RetrofitProvider.getClient(component.appModule.getContext()).build()) as T
                }
                17 -> {
                    return AuthDataSourceImpl(component.authService.get(), component.androidUtils.get()) as T
                }
                18 -> {
                    return component.authRetrofit.get().create(AuthService::class.java) as T
                }
                19 -> {
                    // Uses the same backend address as index 4 but a separate client without
                    // AuthInterceptor, so AuthService calls skip that interceptor.
                    return RetrofitProvider.getRetrofit(BACKEND_URL, RetrofitProvider.getClient(component.appModule.getContext()).build()) as T
                }
                else -> throw AssertionError(id)
            }
        }
    }

    /**
     * BACKEND_URL is a getter, so the property is read on each access. Setting it after index 4 or
     * 19 has been built has no effect on those cached Retrofit instances.
     */
    companion object {
        // The backend's address; a run against a local stand-in sets the property.
        val BACKEND_URL: String get() = System.getProperty("gsm.backend.url", "https://backend.example/")
    }
}
