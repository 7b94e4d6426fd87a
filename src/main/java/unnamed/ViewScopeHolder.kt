/*
 * Acts as a CoroutineScope by reusing the supplied scope's context. attachAndLaunch builds a
 * callback and a task, both bound to this holder, and passes them to gf3.z inside a SuspendTask
 * together with pendingJob. It then calls ViewRefresher.refresh.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

public class ViewScopeHolder(
    private val view: View,
    private val service: HostService,
    private val scope: CoroutineScope,
) : CoroutineScope {
    public override val coroutineContext: CoroutineContext
        get() = this.scope.coroutineContext

    /**
     * The same reference goes into the SuspendTask built by every attachAndLaunch call.
     */
    private val pendingJob = AtomicReference<Any?>(null)

    public suspend fun attachAndLaunch(span: PlatformTextInputMethodRequest) {
        val frameCallback = Callback(span, 2, this)
        val traversalTask = AbrProbeTask(this, null, 3)
        gf3.z(
            SuspendTask(
                frameCallback,
                pendingJob,
                traversalTask,
                13,
            ),
        )
        ViewRefresher.refresh()
    }
}
