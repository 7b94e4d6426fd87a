package com.galvevan.tv

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.Role
import com.galvevan.tv.data.PlaybackQualityStore
import org.junit.Assert.assertEquals
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.galvevan.tv.data.GalvevanClient
import com.galvevan.tv.data.LoginRequest
import com.galvevan.tv.data.ProgressBody
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.C
import androidx.media3.common.Format
import unnamed.ItemIdHolder
import unnamed.PlayerViewModel2
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerView

/** The VOD player, opened from a title's detail through MainActivity against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class PlayerTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val standIn = StandIn()
    private val server get() = standIn.server
    private val store get() = standIn.store

    private fun shown(text: String) = hasText(text, substring = true) or hasContentDescription(text)
    private fun awaitShown(text: String, ms: Long = 20_000) = compose.waitUntil(ms) { compose.onAllNodes(shown(text)).fetchSemanticsNodes().isNotEmpty() }
    private fun api() = GalvevanClient.create(server.baseUrl(), runBlocking { store.load()!!.token })

    /** Signs in as demo, picks its profile, opens [title]'s detail from the first row and plays it, by the remote. */
    private fun play(title: String, id: Long, savedAt: Double, episode: String? = null, user: String = "demo", profile: String = "Demo",
                     pin: String? = null, beforePlay: () -> Unit = {}): ActivityScenario<MainActivity> {
        val app = compose.signIn(user, profile, pin)
        awaitShown(title)
        runBlocking { api().saveProgress(id, ProgressBody(savedAt)) }
        // Down to the hero, down into the first row, right along it to the title; OK opens its detail.
        compose.awaitFocus(sideBar)
        press(Key.DirectionDown.keyCode, Key.DirectionDown.keyCode)
        compose.moveTo(shown(title) and hasClickAction())
        press(Key.DirectionCenter.keyCode)
        awaitFocused("Reproducir")
        beforePlay()
        if (episode == null) press(Key.DirectionCenter.keyCode)
        else {
            // A series: its episodes beside the season list; the one with the saved progress takes the focus.
            press(Key.DirectionDown.keyCode, Key.DirectionDown.keyCode, Key.DirectionRight.keyCode)
            awaitFocused("Temporadas y episodios")
            press(Key.DirectionCenter.keyCode)
            awaitFocused("Temporada 1")
            press(Key.DirectionRight.keyCode)
            compose.moveTo(shown(episode) and hasClickAction(), Key.DirectionUp)
            press(Key.DirectionCenter.keyCode)
        }
        return app
    }

    @Test fun aMovieResumesAtItsSavedPositionAndBackSavesTheProgress() {
        play("Persecución en Lisboa", 1006, 120.0).use { app ->
            awaitShown("Reproduciendo")
            // The timeline starts at the saved position: 2:00 of 1:50:00.
            awaitShown("2:0")
            awaitShown("/  1:50:00")
            // OK pauses; right seeks 8 s ahead, committed once the key rests.
            onControls(Key.DirectionCenter.keyCode)
            awaitShown("Pausado")
            press(Key.DirectionRight.keyCode)
            awaitShown("2:08  /")
            // BACK hides the controls, the second BACK leaves the player.
            repeat(2) { app.onActivity { it.onBackPressedDispatcher.onBackPressed() }; compose.waitForIdle() }
            compose.waitUntil(10_000) { compose.onAllNodes(shown("Reproduciendo")).fetchSemanticsNodes().isEmpty() }
            compose.waitUntil(10_000) { runBlocking { api().progress(1006).position } >= 120.0 }
        }
    }

    private fun awaitFocused(text: String) = compose.awaitFocus(shown(text), 20_000)
    private fun back(app: ActivityScenario<MainActivity>) { app.onActivity { it.onBackPressedDispatcher.onBackPressed() }; compose.waitForIdle() }

    /** A recommendation on the post-play card (a button; the detail's recommendations below the player are tiles). */
    private fun onPostPlay(title: String) = hasText(title) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)

    @Test fun twoTitlesOneAfterTheOtherEachStartAtTheirOwnPositionAndSaveTheirOwnProgress() {
        compose.signIn().use { app ->
            awaitShown("Órbita Roja")
            runBlocking { api().saveProgress(1002, ProgressBody(7090.0)); api().saveProgress(2102, ProgressBody(300.0)) }
            val recommended = runBlocking { api().recommendations(1002, 15).items.first().item }
            // Down to the first row's first card; OK opens the detail, whose Reproducir has the focus.
            press(Key.DirectionDown.keyCode, Key.DirectionDown.keyCode)
            awaitFocused("Órbita Roja")
            press(Key.DirectionCenter.keyCode)
            awaitFocused("Reproducir")
            press(Key.DirectionCenter.keyCode)
            // It resumes at 1:58:10, in its credits: the post-play card lists its recommendations; the first, chosen with the remote, plays its own stream.
            compose.waitUntil(20_000) { compose.onAllNodes(onPostPlay(recommended.displayTitle)).fetchSemanticsNodes().isNotEmpty() }
            compose.moveTo(onPostPlay(recommended.displayTitle), Key.DirectionUp)
            press(Key.DirectionCenter.keyCode)
            awaitOwnStream(recommended.id)
            // BACK hides the controls and the second BACK leaves the player; Órbita Roja keeps how far it played.
            repeat(2) { back(app) }
            compose.waitUntil(10_000) { runBlocking { api().progress(1002).position } in 7090.0..7380.0 }
            val first = runBlocking { api().progress(1002).position }
            // BACK home, to the focused card: right to Mareas, its episodes, season 1's second episode (beside the season).
            back(app)
            awaitFocused("Órbita Roja")
            // The focus return (restoreFocusCascade) asks for the card again for 0.6 s: a person looks before pressing.
            compose.mainClock.advanceTimeBy(1_000)
            press(Key.DirectionRight.keyCode)
            awaitFocused("Mareas")
            press(Key.DirectionCenter.keyCode)
            awaitFocused("Reproducir")
            press(Key.DirectionDown.keyCode, Key.DirectionDown.keyCode, Key.DirectionRight.keyCode)
            awaitFocused("Temporadas y episodios")
            press(Key.DirectionCenter.keyCode)
            awaitFocused("Temporada 1")
            press(Key.DirectionRight.keyCode)
            awaitFocused("Bajamar")
            press(Key.DirectionCenter.keyCode)
            // Bajamar starts at its own 5:00 and plays: its progress passes 300 s on the stand-in, the first title's stays.
            awaitShown("Bajamar")
            awaitShown("5:0")
            // What the stand-in holds for it is a position within its own 46:00, not the first title's.
            assertTrue(runBlocking { api().progress(2102).position } < 2760.0)
            compose.waitUntil(20_000) {
                // A key shows the controls again when they have hidden.
                if (compose.onAllNodes(shown("/  46:00")).fetchSemanticsNodes().isEmpty()) press(Key.DirectionUp.keyCode)
                compose.onAllNodes(SemanticsMatcher("past 5:00") { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { Regex("^5:(0[1-9]|[1-5])").containsMatchIn(it.text) } })
                    .fetchSemanticsNodes().isNotEmpty()
            }
            repeat(2) { back(app) }
            compose.waitUntil(10_000) { compose.onAllNodes(shown("/  46:00")).fetchSemanticsNodes().isEmpty() }
            compose.waitUntil(10_000) { runBlocking { api().progress(2102).position } in 300.5..400.0 }
            assertEquals(first, runBlocking { api().progress(1002).position }, 0.0)
        }
    }

    private fun press(vararg keys: Long) = keys.map { Key(it) }.forEach { compose.press(it) }

    /** [keys] from the timeline: the controls hide 5 s after the last key, and a key then only shows them again (on the timeline). */
    private fun onControls(vararg keys: Long) {
        if (compose.onAllNodes(shown("Reproduciendo") or shown("Pausado")).fetchSemanticsNodes().isEmpty()) press(Key.DirectionUp.keyCode)
        press(*keys)
    }

    /** The master playlist of the stream the player plays. */
    private fun master(app: ActivityScenario<MainActivity>): String {
        var url = ""
        app.onActivity { url = (ViewModelProvider(it)[PlayerViewModel2::class.java].playback.value as? ItemIdHolder)?.url.orEmpty() }
        return if (url.isEmpty()) "" else java.net.URL(url).readText()
    }

    /** The format of the player's selected text track. */
    private fun selectedText(app: ActivityScenario<MainActivity>): Format? {
        var format: Format? = null
        app.onActivity { a -> format = ViewModelProvider(a)[PlayerViewModel2::class.java].abrController?.player?.currentTracks?.groups
            ?.firstOrNull { it.type == C.TRACK_TYPE_TEXT && it.isSelected }?.let { g -> g.getTrackFormat((0 until g.length).first(g::isTrackSelected)) } }
        return format
    }

    @Test fun theTrackPanelsListTheStreamsTracksAndTheQualityPickIsRemembered() {
        play("Persecución en Lisboa", 1006, 0.0).use { app ->
            awaitShown("Reproduciendo")
            // The Spanish audio turns the forced Spanish subtitles on, the player's text track of that name.
            compose.waitUntil(10_000) { compose.waitForIdle(); selectedText(app)?.let { it.label == "Español (forzados)" && it.language == "es" } == true }
            // Down to the toggles: subtitles first, OK opens its panel.
            onControls(Key.DirectionDown.keyCode, Key.DirectionCenter.keyCode)
            awaitShown("Desactivados")
            awaitShown("Español (forzados)")
            // The second subtitle: the player's text track of that name is selected.
            press(Key.DirectionDown.keyCode, Key.DirectionDown.keyCode, Key.DirectionCenter.keyCode)
            awaitShown("Reproduciendo")
            compose.waitUntil(10_000) { compose.waitForIdle(); selectedText(app)?.label == "Español" }
            press(Key.DirectionRight.keyCode, Key.DirectionCenter.keyCode)
            awaitShown("Portugués · 7.1")
            press(Key.DirectionUp.keyCode, Key.DirectionCenter.keyCode)
            awaitShown("Reproduciendo")
            press(Key.DirectionRight.keyCode, Key.DirectionCenter.keyCode)
            awaitShown("Automática")
            press(Key.DirectionDown.keyCode, Key.DirectionDown.keyCode, Key.DirectionDown.keyCode, Key.DirectionCenter.keyCode)
            compose.waitUntil(10_000) { runBlocking { PlaybackQualityStore(ApplicationProvider.getApplicationContext()).load() } == 480 }
            // The stream is resolved again as a transcode at 480p: its master lists only that variant.
            compose.waitUntil(10_000) { master(app).lines().filter { it.startsWith("#EXT-X-STREAM-INF") }.let { it.size == 1 && "x480," in it[0] } }
        }
    }

    /** The text that the player's view (the library's PlayerView) draws, its cues, drawn as on the screen. */
    private fun drawnText(app: ActivityScenario<MainActivity>): String {
        fun View.playerView(): PlayerView? = this as? PlayerView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).playerView() } }
        val text = StringBuilder()
        app.onActivity { a ->
            val view = a.window.decorView.playerView()?.takeIf { it.isShown } ?: return@onActivity
            view.draw(object : Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)) {
                override fun drawTextRun(t: CharSequence, start: Int, end: Int, cs: Int, ce: Int, x: Float, y: Float, rtl: Boolean, p: Paint) {
                    text.append(t, start, end)
                    super.drawTextRun(t, start, end, cs, ce, x, y, rtl, p)
                }
            })
        }
        return text.toString()
    }

    @Test fun aChosenSubtitleIsDrawnInThePlayersView() {
        play("La Receta de la Abuela", 1003, 0.0).use { app ->
            awaitShown("Reproduciendo")
            // Subtitles off: the video draws no text.
            assertEquals("", drawnText(app))
            // Down to the subtitle toggle, OK opens its panel; Inglés is the third entry.
            onControls(Key.DirectionDown.keyCode, Key.DirectionCenter.keyCode)
            awaitShown("Inglés")
            press(Key.DirectionDown.keyCode, Key.DirectionDown.keyCode, Key.DirectionCenter.keyCode)
            // The stand-in's first cue (0–2 s) is drawn over the video; the remote still drives the app's controls.
            compose.waitUntil(10_000) { "Subtítulo de prueba" in drawnText(app) }
            press(Key.DirectionUp.keyCode, Key.DirectionCenter.keyCode)
            awaitShown("Pausado")
        }
    }

    @Test fun theSkipPromptSkipsTheIntro() {
        play("Mareas", 2101, 70.0, "La red vacía").use {
            // At 1:10 of an intro from 1:00 to 2:00 the prompt shows with the focus.
            awaitShown("Saltar intro")
            press(Key.DirectionCenter.keyCode)
            awaitShown("2:0")
            compose.waitUntil(10_000) { compose.onAllNodes(shown("Saltar intro")).fetchSemanticsNodes().isEmpty() }
        }
    }

    /**
     * Waits until item [id]'s own stream plays: the player asked the stand-in for its master (after the view model's
     * own look at it), and the timeline runs within the duration beside it (the stream before ran past it).
     */
    private fun awaitOwnStream(id: Long) {
        fun seconds(time: String) = time.split(":").fold(0) { total, part -> total * 60 + part.toInt() }
        val withinItsDuration = SemanticsMatcher("a position within its duration") { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty()
            .any { it.text.split("  /  ").let { t -> t.size == 2 && seconds(t[0]) < seconds(t[1]) } } }
        compose.waitUntil(20_000) {
            // A key shows the controls when they have hidden.
            if (compose.onAllNodes(shown("  /  ")).fetchSemanticsNodes().isEmpty()) press(Key.DirectionUp.keyCode)
            compose.onAllNodes(withinItsDuration).fetchSemanticsNodes().isNotEmpty() && server.served().count { it == "$id/master.m3u8" } >= 2
        }
    }

    @Test fun atTheCreditsTheUpNextCardPlaysTheNextEpisode() {
        play("Mareas", 2101, 2805.0, "La red vacía").use { app ->
            awaitShown("Reproduciendo en")
            press(Key.DirectionCenter.keyCode)
            awaitShown("Bajamar")
            awaitOwnStream(2102)
            // Two seeks of 8 s; leaving saves the episode's own position, and the one before keeps its own.
            onControls(Key.DirectionRight.keyCode, Key.DirectionRight.keyCode)
            awaitShown("0:1")
            repeat(2) { back(app) }
            compose.waitUntil(10_000) { runBlocking { api().progress(2102).position } in 10.0..60.0 }
            assertTrue(runBlocking { api().progress(2101).position } >= 2805.0)
        }
    }

    /** Starts a stream of [user]'s account on another device (the living-room TV), as another client would. */
    private fun streamOnAnotherDevice(user: String): Int {
        val token = runBlocking { GalvevanClient.create(server.baseUrl(), null).login(LoginRequest(user, "${user}1234")).token }
        val http = java.net.URL(server.baseUrl().trimEnd('/') + "/api/v1/playback/streams").openConnection() as java.net.HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Authorization", "Bearer $token")
        http.setRequestProperty("Content-Type", "application/json")
        http.outputStream.use { it.write("""{"itemId":1001,"method":"direct-play","deviceId":"salon","deviceName":"TV del salón"}""".toByteArray()) }
        return http.responseCode
    }

    @Test fun aFullDeviceLimitAsksWhichStreamToEndAndThenPlays() {
        assertEquals(200, streamOnAnotherDevice("familia"))
        play("Persecución en Lisboa", 1006, 0.0, user = "familia", profile = "Familia", pin = "1234").use {
            awaitShown("Límite de dispositivos")
            compose.moveTo(shown("Detener en TV del salón") and hasClickAction(), Key.DirectionDown)
            press(Key.DirectionCenter.keyCode)
            compose.waitUntil(10_000) { compose.onAllNodes(shown("Límite de dispositivos")).fetchSemanticsNodes().isEmpty() }
            awaitShown("Reproduciendo")
            // This TV holds the account's one stream now: the other device is refused.
            compose.waitUntil(10_000) { streamOnAnotherDevice("familia") == 409 }
        }
    }

    @Test fun aStreamThatCannotStartShowsItsErrorAndBackLeavesThePlayer() {
        play("Persecución en Lisboa", 1006, 0.0, beforePlay = { server.stop() }).use {
            awaitShown("No se pudo iniciar la reproducción")
            back(it)
            compose.waitUntil(10_000) { compose.onAllNodes(shown("No se pudo iniciar")).fetchSemanticsNodes().isEmpty() }
            awaitShown("Títulos similares")
        }
    }

    @Test fun aStreamThatFailsFallsBackOnceThenShowsItsError() {
        server.failStream(1006, true)
        play("Persecución en Lisboa", 1006, 0.0).use {
            // The player's error resolves the title again (the transcode fallback); when that fails too, the error shows.
            awaitShown("No se pudo reproducir", 40_000)
            assertTrue(server.served().count { it == "1006/master.m3u8" } >= 2)
        }
    }
}
