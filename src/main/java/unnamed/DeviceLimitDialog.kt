/*
 * Shows a dialog when the account's device limit is reached. Each active device becomes a button
 * that passes that device's id to onDeviceSelected, and dismissing or Cancelar calls onCancel. The
 * text comes from the error's message.
 */
@file:JvmName("DeviceLimitDialogKt")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galvevan.tv.data.DeviceLimitError

/**
 * The account's devices are all playing (409 on the now-playing registration): lists the active
 * devices; choosing one ends its stream ([onDeviceSelected] with its device id), cancel closes the
 * player ([onCancel]).
 */
@Composable
fun DeviceLimitDialog(error: DeviceLimitError, onDeviceSelected: (String) -> Any?, onCancel: () -> Any?, modifier: Modifier?) {
    // Dismissing the dialog counts as cancelling. confirmButton is empty, so the device buttons
    // are the only way to go on.
    AlertDialog(
        onDismissRequest = { onCancel() },
        modifier = modifier ?: Modifier,
        title = { Text("Límite de dispositivos") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // A blank message, such as "  ", falls back to a sentence that names error.limit.
                Text(error.message.ifBlank { "Tu cuenta ya reproduce en ${error.limit} dispositivos. Detén uno para ver aquí." })
                error.activeDevices.forEach { device ->
                    TextButton(onClick = { onDeviceSelected(device.deviceId) }, modifier = Modifier.widthIn(min = 240.dp)) {
                        // A device with a blank name is labelled by its id instead.
                        Text("Detener en ${device.deviceName.ifBlank { device.deviceId }}", modifier = Modifier.padding(4.dp))
                    }
                }
            }
        },
        confirmButton = {},
        dismissButton = { TextButton(onClick = { onCancel() }) { Text("Cancelar") } },
    )
}
