package com.galvevan.tv

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.lifecycleScope
import com.galvevan.tv.data.AppUpdater
import com.galvevan.tv.data.CapabilityProbe
import com.galvevan.tv.data.CastReceiverService
import com.galvevan.tv.data.DeviceIdentity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AppUpdateComposables
import unnamed.AuthManager
import unnamed.ComposerBridge
import unnamed.LiveChannelHolder
import unnamed.MultiStateLambda
import unnamed.SuspendTask2

/**
 * The app's start: probes the device, warms its identity, starts the cast receiver, asks for an
 * update and shows the root (MultiStateLambda case 3, AuthManager's stage) under the update overlay.
 */
class MainActivity : ComponentActivity() {
    lateinit var authManager: AuthManager
        private set

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CapabilityProbe.probeAndCache(applicationContext)
        lifecycleScope.launch { DeviceIdentity.deviceId(applicationContext) }
        CastReceiverService.start(applicationContext)
        authManager = AuthManager(applicationContext, lifecycleScope)
        AppUpdater.installedVersionCode = PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0))
        lifecycleScope.launch(block = SuspendTask2(applicationContext, null, 8) as suspend CoroutineScope.() -> Unit)
        setContent {
            val state = authManager.state.collectAsState()
            val composer = ComposerBridge.wrap(currentComposer)
            MultiStateLambda(authManager, this, LiveChannelHolder(state as State<Any?>), 3).invoke(composer, 0)
            AppUpdateComposables.showUpdateState(0, composer)
        }
    }
}
