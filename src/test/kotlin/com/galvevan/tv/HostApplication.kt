package com.galvevan.tv

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * The test host's Application (robolectric.properties). Robolectric makes a new Application per test,
 * but lifecycle's AndroidViewModelFactory keeps the first one in a static (_instance) and builds every
 * AndroidViewModel with it, so a later test's view models would read an earlier test's stores. A device
 * has one Application per process; the host forgets the old one before each test.
 */
class HostApplication : Application(), TestLifecycleApplication {
    override fun beforeTest(method: Method) {
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    }

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) {}
}
