/*
 * Holds a media item, an item list, a position and three callbacks, and draws them through ro3.j
 * when invoked as a two-argument av0.
 */
package unnamed;

import com.galvevan.tv.data.MediaItem;

import java.util.List;
import kotlin.Unit;

public final class MediaItemContentLambda implements av0 {
    public final MediaItem mediaItem;
    public final List items;
    public final long position;
    public final mu0 modifier;
    public final ku0 header;
    public final ku0 footer;

    public MediaItemContentLambda(MediaItem mediaItem, List items, long position, mu0 modifier, ku0 header, ku0 footer, int flags) {
        this.mediaItem = mediaItem;
        this.items = items;
        this.position = position;
        this.modifier = modifier;
        this.header = header;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        dz composer = (dz) composerArg;
        ((Integer) flagsArg).getClass();
        // The incoming flags must be an Integer, because a null or another type throws at the cast
        // or getClass, but their value is ignored: ro3.j always gets n91.M(1).
        int changed = n91.M(1);
        ro3.j(this.mediaItem, this.items, this.position, this.modifier, this.header, this.footer, composer, changed);
        return Unit.INSTANCE;
    }
}
