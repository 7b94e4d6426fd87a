/*
 * Holds one track's id, name and optional language as a value; equals, hashCode and toString all
 * use the same three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TrackInfo {
    public final int id;
    public final String language;
    public final String name;

    public TrackInfo(String name, String language, int id) {
        this.id = id;
        this.name = name;
        this.language = language;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TrackInfo) {
            TrackInfo trackInfo = (TrackInfo) obj;
            // name is dereferenced directly, so it must be non-null; language may be null on
            // either side.
            if (this.id == trackInfo.id && this.name.equals(trackInfo.name) && Intrinsics.areEqual(this.language, trackInfo.language)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds id and name through HashUtil.combine, then adds the language hash, or 0 when
        // language is null.
        int result = HashUtil.combine(Integer.hashCode(this.id) * 31, 31, this.name);
        String str = this.language;
        return result + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return StringBuilderUtil.appendAndClose(new StringBuilder("TrackInfo(id=").append(this.id).append(", name=").append(this.name).append(", language="), this.language, ")");
    }
}
