package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
    /** The wordmark on the app's backdrop; calls [onDone] once its time is up. */
    @JvmStatic
    @Composable
    fun SplashScreen(onDone: () -> Unit) {
        LaunchedEffect(Unit) {
            delay(1200)
            onDone()
        }
        Box(Modifier.fillMaxSize().background(Backdrop), contentAlignment = Alignment.Center) { Wordmark() }
    }
}
