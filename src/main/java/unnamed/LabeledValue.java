/*
 * Pair of a language-style name and a string value, with equality over both fields. Because the
 * name is normalized at construction, names that normalize to the same code compare equal.
 */
package unnamed;

import androidx.media3.common.util.Util;
import java.util.Objects;

public final class LabeledValue {
    static {
        // The returned strings are discarded. The calls only run once, when the class is loaded.
        Util.intToStringMaxRadix(0);
        Util.intToStringMaxRadix(1);
    }

    public final String name;
    public final String value;

    public LabeledValue(String name, String value) {
        // name is stored as returned by Util.normalizeLanguageCode, and value is stored as passed.
        this.name = Util.normalizeLanguageCode(name);
        this.value = value;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && LabeledValue.class == obj.getClass()) {
            LabeledValue labeledValue = (LabeledValue) obj;
            return Objects.equals(this.name, labeledValue.name) && Objects.equals(this.value, labeledValue.value);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // value is hashed first and then name, with a null name counting as 0. value must be
        // non-null here, since its hashCode is called directly.
        int valueHash = this.value.hashCode() * 31;
        String str = this.name;
        return valueHash + (str != null ? str.hashCode() : 0);
    }
}
