package com.galvevan.tv

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import androidx.core.content.pm.PackageInfoCompat
import com.galvevan.tv.data.AppUpdater
import com.galvevan.tv.data.CapabilityProbe
import com.galvevan.tv.data.CastReceiverService
import com.galvevan.tv.data.DeviceIdentity
import com.galvevan.tv.data.SessionStore
import kotlinx.coroutines.launch
import unnamed.AppUpdateComposables
import unnamed.AuthManager
import unnamed.ComposerBridge
import unnamed.GuestState
import unnamed.LoggedOutState
import unnamed.PickerScreen
import unnamed.LoginScreen
import unnamed.LoadingScreen
import unnamed.LoadingStage
import unnamed.LiveTvStopGap
import unnamed.SplashStage
import unnamed.UiKit

/** The app's start: probes the device, warms its identity, starts the cast receiver, asks for an update and shows the root. */
class MainActivity : ComponentActivity() {
    lateinit var authManager: AuthManager
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CapabilityProbe.probeAndCache(applicationContext)
        lifecycleScope.launch { DeviceIdentity.deviceId(applicationContext) }
        CastReceiverService.start(applicationContext)
        authManager = AuthManager(applicationContext, lifecycleScope)
        AppUpdater.installedVersionCode = PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0))
        lifecycleScope.launch { SessionStore(applicationContext).serverUrl()?.let { AppUpdater.check(it) } }
        setContent {
            AppRoot(authManager)
            // The update overlay, until the real root places it (UiLambdaSet case 0).
            AppUpdateComposables.showUpdateState(0, ComposerBridge.wrap(currentComposer))
        }
    }
}

/**
 * AuthManager's stage with the screens that build so far (splash, loading, login, profile picker). The full root is
 * MultiStateLambda's case 3 (also the profile picker and home), which takes over once it compiles.
 */
@Composable
fun AppRoot(authManager: AuthManager) {
    val state by authManager.state.collectAsState()
    when (state.stage) {
        SplashStage -> UiKit.SplashScreen(authManager::onSplashAnimDone)
        LoadingStage -> LoadingScreen()
        LoggedOutState -> LoginScreen.LoginContent(state, authManager, ComposerBridge.wrap(currentComposer), 0)
        is GuestState -> PickerScreen(authManager::dismissPickerToHome, null)
        // Stop-gap (issue 13): a signed-in session shows TV en vivo until the real root takes over.
        else -> LiveTvStopGap()
    }
}
