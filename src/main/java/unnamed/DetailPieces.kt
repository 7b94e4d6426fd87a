package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvevan.tv.data.MediaItem
import androidx.compose.runtime.Composer as RuntimeComposer

// The small blocks of the detail heroes (MovieHeroContent, MediaHeroContent, DetailActionClick),
// as they call them: the composer and its change and default bits last.

/** The series whose detail is shown; the actions (Mi lista, Me gusta) name it. */
class SeriesDetail(@JvmField val series: MediaItem)

object MetaText {
    /** A runtime in seconds as "1h 42m", "2h" or "45m"; null without a positive one. */
    @JvmStatic fun formatDuration(seconds: Double?): String? {
        val total = seconds?.toInt() ?: return null
        if (total <= 0) return null
        val hours = total / 3600
        val minutes = total % 3600 / 60
        return when {
            hours > 0 && minutes > 0 -> "${hours}h ${minutes}m"
            hours > 0 -> "${hours}h"
            else -> "${minutes}m"
        }
    }

    /** The present parts (year, runtime, rating, genres...) in one line. */
    @JvmStatic fun metadataRow(parts: List<String?>, modifier: Modifier?, c: RuntimeComposer, changed: Int, defaults: Int) = c.emit {
        Text(parts.filterNot { it.isNullOrBlank() }.joinToString("  ·  "), modifier ?: Modifier, Color.White.copy(alpha = 0.75f), fontSize = 14.sp)
    }
}

object MediaDetailRows {
    /** An item's year, runtime, rating and genres in one line. */
    @JvmStatic fun metadataRow(item: MediaItem, modifier: Modifier?, c: RuntimeComposer, changed: Int) = MetaText.metadataRow(
        listOf(item.year, MetaText.formatDuration(item.duration), item.voteAverage?.takeIf { it > 0 }?.let { "★ %.1f".format(it) },
            item.genreLabels.joinToString(", ")),
        modifier, c, changed, 0,
    )
}

object QualityBadge {
    /** A small outlined label such as "4K" or "HDR". */
    @JvmStatic fun show(label: String, c: RuntimeComposer, changed: Int) = c.emit {
        Text(
            label, Modifier.border(1.dp, Color.White.copy(alpha = 0.6f), RoundedCornerShape(4.dp)).padding(horizontal = 6.dp, vertical = 2.dp),
            Color.White, fontSize = 11.sp, fontWeight = FontWeight.Bold,
        )
    }
}

object ActionButton {
    /** A hero action: the primary one (Reproducir) light, the others translucent. */
    @JvmStatic fun render(
        label: String, primary: Boolean, onClick: () -> Any?, modifier: Modifier?, flag: Boolean, c: RuntimeComposer, changed: Int, defaults: Int,
    ) = c.emit {
        val colors = if (primary) ButtonDefaults.buttonColors(Color.White, Color.Black)
        else ButtonDefaults.buttonColors(Color.White.copy(alpha = 0.15f), Color.White)
        Button({ onClick() }, modifier ?: Modifier, colors = colors) { Text(label) }
    }
}
