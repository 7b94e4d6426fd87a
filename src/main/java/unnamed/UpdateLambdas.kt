package unnamed

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.ui.focus.FocusState
import com.galvevan.tv.data.AppUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.compose.runtime.Composer as RuntimeComposer

// The lambdas that the update screens (AppUpdateComposables, DispatchTask case 0) build.

/** A button's action (Function0 as the Java screens take it). */
internal fun action(block: () -> Unit): ku0 = object : ku0 {
    override fun invoke(): Any {
        block()
        return Unit
    }
}

/** "Update now": downloads the offered APK (AppUpdater.download), launched in the overlay's scope. */
class UpdateLaunchBlock(private val context: Context, private val available: AppUpdater.State.Available, private val continuation: Any?) :
    Callback2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (suspend { AppUpdater.download(context, available.info) }).startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
}

/** Once the APK is downloaded: the package installer's prompt. */
class InstallUpdateEffect(private val context: Context, private val ready: AppUpdater.State.ReadyToInstall, private val continuation: Any?) : av0 {
    override fun invoke(scope: Any?, continuation: Any?): Any {
        context.startActivity(AppUpdater.installIntent(context, ready.file))
        return Unit
    }
}

/** The panels of the running download (1) and of a failed one (2: its message, retry or close). */
class ChannelWrapper(private val kind: Int, private val state: AppUpdater.State) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any {
        val c = composer as dz
        if (state is AppUpdater.State.Downloading) {
            AppUpdateComposables.downloadProgress(state.downloadedBytes, state.totalBytes, c, 0)
        } else if (state is AppUpdater.State.Failed) {
            AppUpdateComposables.updateDialog("Error en la actualización", null, state.message, "Reintentar", action { AppUpdater.retry() },
                "Cerrar", action { AppUpdater.dismiss() }, c, 0)
        }
        return Unit
    }
}

/** On first composition the dialog's main button takes the focus. */
class InitialStateEffect(private val focused: wx1, private val button: FocusRequesterRef, private val continuation: Any?) : av0 {
    override fun invoke(scope: Any?, continuation: Any?): Any {
        runCatching { button.requestFocus() }
        return Unit
    }
}

/** The dialog's focus group: whether the focus is within it (kind 1). */
class StateUpdateLambda(private val kind: Int, private val focused: wx1) : mu0 {
    override fun invoke(state: Any?): Any {
        focused.value = (state as FocusState).hasFocus
        return Unit
    }
}

/** A dialog button's label. */
class ButtonLabelContent(private val label: String, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        (composer as RuntimeComposer).emit { Text(label) }
        return Unit
    }
}

/** Focus after a short delay unless the flag is set (delayedRelease), as a LaunchedEffect block. */
class DelayedDispatchCoroutine(private val flag: wx1, private val focus: FocusRequesterRef, private val completion: Any?, private val case: Int) : av0 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { delayedRelease(focus, flag as androidx.compose.runtime.State<Boolean>) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
