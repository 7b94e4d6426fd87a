package unnamed

import android.app.Application
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.galvevan.tv.data.CreateProfileBody
import com.galvevan.tv.data.GalvevanClient
import com.galvevan.tv.data.Profile
import com.galvevan.tv.data.SessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The account's profiles as the picker and the Perfil tab show them. */
sealed class ProfilesUiState

class ProfilesLoading private constructor() : ProfilesUiState() {
    companion object {
        @JvmField val INSTANCE = ProfilesLoading()
    }
}

/** The profiles, the one the session has selected, whether it is a kids profile, whether any has a PIN. */
data class ProfilesLoaded(val profiles: List<Profile>, val activeProfileId: Long, val isKids: Boolean, val hasPin: Boolean) : ProfilesUiState()

data class ProfilesError(val message: String) : ProfilesUiState()

/** Loads the profiles (SuspendTask2's profiles case) and creates new ones. */
class ProfilesViewModel(application: Application) : AndroidViewModel(application) {
    val sessionStore = SessionStore(application)
    val state = o23<ProfilesUiState>(MutableStateFlow(ProfilesLoading.INSTANCE))
    /** The message of a failed creation, null while none. */
    val createError = mutableStateOf<String?>(null)

    @Suppress("UNCHECKED_CAST")
    fun load() {
        viewModelScope.launch(block = SuspendTask2(this, null, 12) as suspend CoroutineScope.() -> Unit)
    }

    /** Creates a profile on the server, then loads the list again so that it shows the new one. */
    fun create(name: String, isKids: Boolean) {
        if (name.isBlank()) return
        viewModelScope.launch {
            val session = sessionStore.load()
            createError.value = null
            val created = session != null && runCatching {
                GalvevanClient.create(session.serverUrl, session.token).createProfile(CreateProfileBody(name.trim(), isKids))
            }.isSuccess
            if (created) load() else createError.value = "No se pudo crear el perfil"
        }
    }
}

/** Selecting a profile on the server (ProfileSelectCoroutine.selectWithPicker): busy flag and message. */
class ProfilePickerViewModel(application: Application) : AndroidViewModel(application) {
    val sessionStore = SessionStore(application)
    val busy = mutableStateOf(false)
    val messages = mutableStateOf<String?>(null)

    /** Selects [profileId] with [pin] ("" without one) and calls [onSwitched] once the server took it. */
    fun select(profileId: Long, pin: String, onSwitched: () -> Any?) {
        if (busy.value) return
        val callback = object : OnSwitchedCallback {
            override fun invoke(): Any? = onSwitched()
        }
        viewModelScope.launch { ProfileSelectCoroutine().selectWithPicker(this@ProfilePickerViewModel, profileId, pin, callback) }
    }

    fun clearMessage() {
        messages.value = null
    }
}

/**
 * The Perfil tab's header: the selected profile's name, avatar and kids flag. The same name serves
 * foundation's text-selection state as well (ProfileSelectCoroutine.applyRange); those members,
 * private to the library, are placeholders.
 */
class ProfileUiState(@JvmField val name: String, @JvmField val avatar: String = "red", @JvmField val isKids: Boolean = false) {
    @JvmField var selection: PackedTextRange? = null
    val item: ProfileItem get() = libraryPrivate("TextFieldSelectionState's offset mapping")
    fun current(): State<ProfileItem> = libraryPrivate("TextFieldSelectionState's value")
    fun onUpdate(value: ProfileItem): Unit = libraryPrivate("TextFieldSelectionState's onValueChange")

    companion object {
        @JvmStatic fun withRange(value: ProfileItem, range: Long): ProfileItem = libraryPrivate("TextFieldValue.copy(selection)")
    }
}
