package unnamed

import androidx.compose.ui.unit.Density
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.coroutines.EmptyCoroutineContext

/** The aliases that reach Kotlin-internal library classes (through LibraryInternals) run the library's own code. */
class MergedLibraryAliasesTest {
    @Test fun transformLatestDropWhileAndNopCollectorAreTheLibrarys() = runBlocking {
        val doubled = ChannelTransformFlow<Int, Int>({ emit(it * 2) }, flowOf(1, 2, 3), EmptyCoroutineContext, -2, BufferOverflow.SUSPEND)
        assertEquals(listOf(4, 6), FlowOperator(doubled, 26) { it < 3 }.toList())
        flowOf<Any?>(1, 2).collect(DiscardingCollector)
    }

    @Test fun pressScopeAndNoValueMarkerAreReached() {
        assertEquals(2f, ContextBinding(Density(2f)).density)
        assertEquals("NO_VALUE", SharingMarkers.NO_VALUE.toString().trim('<', '>'))
    }
}
