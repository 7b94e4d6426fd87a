/*
 * Value holder pairing transformed text with its offset mapping. Equality and hash use both
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Transformed text together with the offset mapping between the original and the
 * transformed text.
 */
public final class TransformedText {
    public final StyledText text;

    public final ProfileItem offsetMapping;

    public TransformedText(StyledText text, ProfileItem offsetMapping) {
        this.text = text;
        this.offsetMapping = offsetMapping;
    }

    /**
     * Equal when the same instance, or when both the text and the offset mapping are equal.
     */
    @Override public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof TransformedText) {
                TransformedText that = (TransformedText) object;
                if (Intrinsics.areEqual(this.text, that.text)) {
                    if (offsetMapping.equals(that.offsetMapping)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as `text*31 + mapping`, for example text hash 2 and mapping hash
        // 5 give 67.
        return (text.hashCode() * 31) + offsetMapping.hashCode();
    }

    @Override
    public final String toString() {
        return "TransformedText(text=" + text + ", offsetMapping=" + offsetMapping + ")";
    }
}
