package com.galvevan.tv.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AudioPreferenceTest {
    private fun a(lang: String?, ch: Int?, title: String? = null, def: Int = 0) =
        ResolvedAudioTrack(language = lang, channels = ch, title = title, isDefault = def)

    private fun s(lang: String?, forced: Int = 0, def: Int = 0, title: String? = null) =
        ResolvedSubtitleTrack(language = lang, isForced = forced, isDefault = def, title = title)

    @Test fun audioPrefersLatinoThenChannelsForTheOutput() {
        val tracks = listOf(a("eng", 8), a("es", 8), a("es_MX", 8), a("es-419", 2))
        assertEquals(2, pickPreferredAudio(tracks, hasSurroundOutput = true))
        assertEquals(3, pickPreferredAudio(tracks, hasSurroundOutput = false))
        // Dialect from the title when the tag says nothing; default flag breaks ties, else first wins.
        assertEquals(1, pickPreferredAudio(listOf(a("es", 6), a("und", 2, "Español Latino"))))
        assertEquals(1, pickPreferredAudio(listOf(a("spa", 2), a("spa", 2, def = 1))))
        assertEquals(0, pickPreferredAudio(listOf(a("spa", 2), a("spa", 2))))
    }

    @Test fun audioNeverPicksCastilianOrNonSpanish() {
        assertNull(pickPreferredAudio(listOf(a("eng", 6), a("es-ES", 6, def = 1), a(null, 2, "Castellano"))))
    }

    @Test fun forcedSpanishDefaultPicksOnlyAForcedSpanishSubtitle() {
        val tracks = listOf(s("spa"), s("spa", forced = 1, title = "Signs"), s("eng", forced = 1, title = "Forced"),
            s("spa", forced = 1, title = "SDH"), s("es-419", forced = 1, title = "Español (forzados)"))
        assertEquals(3, pickAutoSubtitle(tracks, "es-419")) // the first qualifying one
        assertEquals(0, pickAutoSubtitle(tracks.drop(4), "spa"))
        assertNull(pickAutoSubtitle(tracks.take(3), "spa"))
    }

    @Test fun otherwiseTheBestScoredSpanishSubtitleWins() {
        val tracks = listOf(s("eng", def = 1), s("es-ES"), s("spa", forced = 1), s("spa"),
            s("es-419", forced = 1, def = 1), s("es-419"))
        assertEquals(5, pickAutoSubtitle(tracks, null))
        assertEquals(4, pickAutoSubtitle(tracks.dropLast(1), "eng"))
        assertEquals(3, pickAutoSubtitle(tracks.take(4), null))
        // Unlike audio, a Castilian subtitle is still picked when it is the only Spanish one.
        assertEquals(1, pickAutoSubtitle(tracks.take(2), null))
        assertNull(pickAutoSubtitle(tracks.take(1), null))
    }
}
