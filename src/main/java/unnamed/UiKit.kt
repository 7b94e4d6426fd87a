/*
 * Holds the app's backdrop and accent colours, the wordmark image, and Java-facing helpers for a
 * Material button, two modifiers and a timed splash screen that hands control on when its delay
 * ends.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galvevan.tv.R
import kotlinx.coroutines.delay

internal val Backdrop = Color(0xFF0B0D12)
internal val Accent = Color(0xFFFF6A1A)

@Composable
internal fun Wordmark() {
    Image(painterResource(R.drawable.galvevan_wordmark), contentDescription = "Galvevan", modifier = Modifier.height(72.dp))
}

object UiKit {
    /** Material Button(onClick) { content }; arguments marked in [defaults] keep Button's defaults. */
    @JvmStatic
    fun button(
        onClick: Callback0, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, padding: Any?,
        content: Any, c: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = c.emit {
        // A set bit of value 4 in defaults forces enabled to true, Button's own default, whatever
        // enabled says.
        androidx.compose.material3.Button({ onClick.invoke() }, modifier ?: Modifier, enabled = defaults and 4 != 0 || enabled,
            content = content.asComposable())
    }

    /** Modifier.offset { offset(this) }. */
    /** Modifier.onGloballyPositioned(callback). */
    @JvmStatic fun withCallback(m: Modifier, callback: (Any?) -> Any?) =
        UiModifier.of(m.onGloballyPositioned { callback.invoke(it) })

    /**
     * The callback runs in the density scope and must return an IntOffset, or the cast fails.
     */
    @JvmStatic fun offsetBy(m: Modifier, offset: Callback1) =
        UiModifier.of(m.offset { offset.invoke(this) as androidx.compose.ui.unit.IntOffset })

    /** The wordmark on the app's backdrop; calls [onDone] once its time is up. */
    @JvmStatic
    @Composable
    fun SplashScreen(onDone: () -> Any?) {
        // Keyed on Unit, the effect starts once when the splash enters composition and
        // recomposition does not restart it; after 1200 ms it calls onDone, and if the splash
        // leaves sooner the effect is cancelled and onDone never runs.
        LaunchedEffect(Unit) {
            delay(1200)
            onDone()
        }
        Box(Modifier.fillMaxSize().background(Backdrop), contentAlignment = Alignment.Center) { Wordmark() }
    }
}
