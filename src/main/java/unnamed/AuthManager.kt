package unnamed

import com.galvevan.tv.data.GalvevanClient
import com.galvevan.tv.data.SessionStore
import com.galvevan.tv.data.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Which screen the app root shows. */
sealed class AuthStage
object SplashStage : AuthStage()
object LoadingStage : AuthStage()
object LoggedOutState : AuthStage()
/** Signed in, choosing a profile. */
class GuestState(@JvmField val user: User) : AuthStage()
class LoggedInState(@JvmField val user: User) : AuthStage()

/** What the root and the login screen show: the stage, whether a sign-in runs, its error, the server. */
data class AuthState(
    @JvmField val stage: AuthStage = SplashStage,
    @JvmField val enabled: Boolean = false,
    @JvmField val errorMessage: String? = null,
    @JvmField val serverUrl: String? = null,
)

/** A value held by reference (the signed-in user of LoginUiState). */
class DataHolder @JvmOverloads constructor(@JvmField var value: Any? = null)

/** The sign-in as SuspendTask.runLogin updates it. */
data class LoginUiState(val user: DataHolder? = null, val busy: Boolean = false, val error: String? = null)

class LoginHolder(val sessionStore: SessionStore) {
    val state = MutableStateFlow(LoginUiState())
}

/**
 * The app's auth state machine: splash, then the restored session (logged in) or the login screen;
 * a sign-in leads to the profile picker, and dismissing it to home; logout leads back to login.
 */
class AuthManager(context: android.content.Context, private val scope: CoroutineScope) {
    private val store = SessionStore(context.applicationContext)
    val login = LoginHolder(store)
    private val _state = MutableStateFlow(AuthState())
    val state: StateFlow<AuthState> = _state
    private var splashDone = false
    private var next: AuthStage = LoadingStage

    init {
        scope.launch {
            _state.update { it.copy(serverUrl = store.serverUrl() ?: DEFAULT_SERVER) }
            val session = store.load()
            val user = session?.let {
                store.cachedUser() ?: runCatching { GalvevanClient.create(it.serverUrl, it.token).me().user }.getOrNull()
            }
            moveTo(if (user != null) LoggedInState(user) else LoggedOutState)
        }
        scope.launch {
            login.state.collect { s ->
                _state.update { it.copy(enabled = s.busy, errorMessage = s.error) }
                (s.user?.value as? User)?.let { moveTo(GuestState(it)) }
            }
        }
    }

    // Before the splash has run its course the next stage only waits.
    private fun moveTo(stage: AuthStage) {
        next = stage
        if (splashDone) _state.update { it.copy(stage = stage) }
    }

    fun onSplashAnimDone() {
        splashDone = true
        _state.update { it.copy(stage = next) }
    }

    /** Signs in (SuspendTask.runLogin); its progress and outcome come back through [login]. */
    fun login(username: String, password: String) {
        scope.launch { SuspendTask(login, username, password, 2).invoke(null) }
    }

    fun clearError() = login.state.update { it.copy(error = null) }

    /** On to home as the chosen profile: the server's user for the new session (its name, avatar, kids flag), kept for restarts. */
    fun dismissPickerToHome() {
        val guest = _state.value.stage as? GuestState ?: return
        scope.launch {
            val user = store.load()?.let { runCatching { GalvevanClient.create(it.serverUrl, it.token).me().user }.getOrNull() }
            user?.let { store.saveCachedUser(it) }
            moveTo(LoggedInState(user ?: guest.user))
        }
    }

    /** Back to the profile picker (Perfil tab), still signed in. */
    fun switchProfile() {
        (_state.value.stage as? LoggedInState)?.let { moveTo(GuestState(it.user)) }
    }

    /** Logs out: forgets the session, the saved account and the cached user, then shows the login screen. */
    fun logout() {
        scope.launch {
            store.clearForLogout()
            login.state.value = LoginUiState()
            moveTo(LoggedOutState)
        }
    }

    companion object {
        /** The server address until one is set (SessionStore.saveServer). */
        const val DEFAULT_SERVER = "https://server.example"
    }
}
