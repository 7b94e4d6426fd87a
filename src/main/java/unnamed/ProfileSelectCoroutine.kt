package unnamed

import android.util.Log
import com.galvevan.tv.data.GalvevanClient
import com.galvevan.tv.data.SelectProfileBody
import kotlinx.coroutines.withContext

class ProfileSelectCoroutine {

    /**
     * Stores the request built for [profileId] on [taskGroup], then runs the
     * select and dispatch tasks.
     */
    suspend fun selectWithGroup(
        scope: ProfileScope,
        taskGroup: TaskGroup,
        repository: ProfileRepository,
        request: ProfileRequest,
        profileId: Long,
        jobHandle: JobHandle
    ) {
        taskGroup.activeRequest = ProfileRepository.buildRequest(repository, request, profileId)
        val selectTask = SelectProfileTask(repository, taskGroup, jobHandle, scope)
        val dispatchTask = DispatchTask(repository, taskGroup, request, 4)
        taskGroup.execute(selectTask, dispatchTask)
    }

    /**
     * Switches to the given profile: posts the PIN, saves the returned session
     * and calls [onSwitched]. Every failure clears the busy flag and sets a message.
     */
    internal suspend fun selectWithPicker(
        viewModel: ProfilePickerViewModel,
        profileId: Long,
        input: String,
        onSwitched: OnSwitchedCallback
    ) {
        val sessionStore = viewModel.sessionStore
        val messages = viewModel.messages
        val busy = viewModel.busy
        // Busy is raised and the old message cleared before the early return, so every exit path
        // below must reset busy.
        busy.value = true
        messages.value = null
        val session = sessionStore.load()
        if (session == null) {
            busy.value = false
            messages.value = "Sesión no disponible"
            Log.w("ProfilePicker", "VM.select abort: no session")
            return
        }
        try {
            val api = GalvevanClient.create(session.serverUrl, session.token)
            Log.i("ProfilePicker", "VM.select → POST /profiles/$profileId/select")
            val resp = api.selectProfile(profileId, SelectProfileBody(input))
            // Only fingerprints of the tokens are logged, not the tokens themselves.
            val respTokenFp = StringUtils.fingerprint(resp.token)
            val oldTokenFp = StringUtils.fingerprint(session.token)
            Log.i(
                "ProfilePicker",
                "VM.select OK — new user=${resp.user.username} respTokenFp=$respTokenFp " +
                    "(was $oldTokenFp) changed=${respTokenFp != oldTokenFp}"
            )

            sessionStore.saveSession(resp.token, resp.user.username)
            Log.i("ProfilePicker", "VM.select store.saveSession OK — verifying load()")
            // Reads the stored session back only for the log; the result does not change the flow.
            val verify = sessionStore.load()
            val verifyFp = verify?.token?.let { StringUtils.fingerprint(it) } ?: "null"
            Log.i(
                "ProfilePicker",
                "VM.select store.load() returns fp=$verifyFp match-resp=${verifyFp == respTokenFp}"
            )
            // If onSwitched throws, the generic catch below still shows the failure message.
            busy.value = false
            Log.i("ProfilePicker", "VM.select calling onSwitched()")
            onSwitched.onSwitched()
        } catch (e: ApiException) {
            busy.value = false
            val msg = when (e.code) {
                // 403 means a wrong PIN; every other HTTP code gets the generic message.
                403 -> "PIN incorrecto"

                else -> "No se pudo cambiar de perfil"
            }
            messages.value = msg
            Log.w("ProfilePicker", "VM.select HTTP error ${e.code}: ${e.body}")
        } catch (e: Exception) {
            busy.value = false
            messages.value = "No se pudo cambiar de perfil"
            Log.w("ProfilePicker", "VM.select exception: ${e.javaClass.simpleName}: ${e.message}")
        }
    }

    /**
     * Looks up the range for [splitTarget] on the selector's dispatcher, maps both
     * ends through [captured] and pushes the result to [uiProfileState] when it
     * differs from [selection] and the state still shows the same text and mapping.
     */
    suspend fun applyRange(
        selector: ProfileSelector,
        splitTarget: String,
        clip: Long,
        selection: PackedTextRange,
        uiProfileState: ProfileUiState,
        captured: ProfileItem
    ) {
        // An empty target or PackedTextRange.c(clip) skips the lookup and leaves the state unchanged.
        val unpacked = if (splitTarget.length == 0 || PackedTextRange.c(clip)) {
            null
        } else {
            withContext(selector.dispatcher) {
                selector.rangeFor(clip, splitTarget)
            }
        }
        if (unpacked == null) return

        val reUnpacked = unpacked.a
        // High 32 bits hold the start and low 32 bits the end: (5 shl 32) or 9 unpacks to 5 and 9
        // before both are mapped through captured.
        val packed = PackUtils.pack(captured.mapIndex((reUnpacked shr 32).toInt()), captured.mapIndex((reUnpacked and 4294967295L).toInt()))
        // The lookup suspended, so the result is dropped if the key changed or uiProfileState now
        // holds a different item instance.
        if (!PackedTextRange.a(packed, selection) && uiProfileState.current().value.key == splitTarget && captured === uiProfileState.item) {
            uiProfileState.onUpdate(ProfileUiState.withRange(uiProfileState.current().value, packed))
            uiProfileState.selection = PackedTextRange(packed)
        }
    }
}
