/*
 * Draws a full-screen backdrop with the wordmark stacked above an indeterminate progress spinner;
 * it keeps no state and takes no input.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The wordmark and a spinner, while the session is restored. */
@Composable
fun LoadingScreen() {
    // Centring on both axes keeps the wordmark and spinner together in the middle of the screen,
    // whatever its size.
    Column(
        Modifier.fillMaxSize().background(Backdrop),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Wordmark()
        Spacer(Modifier.height(24.dp))
        // No progress value is given, so the spinner turns indefinitely until the caller stops
        // showing this screen.
        CircularProgressIndicator(color = Accent)
    }
}
