/*
 * Holds an immutable set of nullable display options copied from a RenderOptionsBuilder; toBuilder
 * copies them back so they can be edited and built again. The constructor reconciles three linked
 * fields: when enabled is set it can fill alignment from shape, and when only alignment is set it
 * fills enabled and may fill shape. Equality and hashing cover the fields, with payload compared
 * by content. DEFAULT comes from a builder with only transform set.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class RenderOptions {
    /**
     * Built in the static block from an otherwise empty builder, so every field but transform is
     * null.
     */
    public static final RenderOptions DEFAULT;
    /**
     * Stored as the builder's own array reference and compared and hashed by content rather than
     * identity.
     */
    public final byte[] payload;
    public final Integer width;
    public final Integer elevation;
    public final Integer height;
    public final Boolean enabled;
    public final CharSequence label;
    public final CharSequence caption;
    public final CharSequence placeholder;
    /**
     * Takes the same builder value as minLines.
     */
    public final Integer maxLines;
    public final Integer paddingEnd;
    public final Integer paddingStart;
    public final CharSequence subtitle;
    public final Integer paddingTop;
    public final Integer iconRes;
    /**
     * -1 stands for the disabled case; the constructor also derives this value from enabled or
     * shape.
     */
    public final Integer alignment;
    public final CharSequence hint;
    public final Integer paddingBottom;
    public final CharSequence title;
    public final CharSequence suffix;
    public final CharSequence prefix;
    public final ModifierTransform transform;
    public final Integer cornerRadius;
    public final CharSequence errorText;
    public final CharSequence keyboardType;
    public final Integer minLines;
    public final Integer borderWidth;
    public final Integer shape;

    static {
        RenderOptionsBuilder builder = new RenderOptionsBuilder();
        // Reading the field makes sure ModifierTransform is initialized first.
        TransformToken token = ModifierTransform.token;
        // Set before construction so DEFAULT carries the default transform instead of null.
        builder.transform = DefaultValues.defaultTransform;
        DEFAULT = new RenderOptions(builder);
        ComposeUtils.setOf(0, 1, 2, 3, 4);
        ComposeUtils.setOf(5, 6, 8, 9, 10);
        ComposeUtils.setOf(11, 12, 13, 14, 15);
        ComposeUtils.setOf(16, 17, 18, 19, 20);
        ComposeUtils.setOf(21, 22, 23, 24, 25);
        ComposeUtils.setOf(26, 27, 28, 29, 30);
        ComposeUtils.setOf(31, 32, 33, 34, 1000);
    }

    /**
     * Copies every builder field, except that enabled, alignment and shape are first reconciled in
     * local variables. Unset enabled and alignment leave all three as given, and a shape given
     * together with alignment is kept.
     */
    public RenderOptions(RenderOptionsBuilder builder) {
        Boolean btn = builder.enabled;
        Integer direction = builder.alignment;
        Integer bias = builder.shape;
        boolean active = false;
        int scale = 1;
        int aspect = 0;
        if (btn != null) {
            // A false enabled forces alignment to -1, whatever alignment was given.
            if (!btn.booleanValue()) {
                direction = -1;
            } else if (direction == null || direction.intValue() == -1) {
                // Derive the alignment from the shape when none was given.
                if (bias != null) {
                    // Shapes 1 to 19 and 31 to 35 keep scale at 1, shapes 21 to 25 give 2 to 6,
                    // and any other value, such as 20 or 28, gives 0. For example, shape 23 yields
                    // alignment 4.
                    switch (bias.intValue()) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 31:
                        case 32:
                        case 33:
                        case 34:
                        case 35:
                            break;
                        case 21:
                            scale = 2;
                            break;
                        case 22:
                            scale = 3;
                            break;
                        case 23:
                            scale = 4;
                            break;
                        case 24:
                            scale = 5;
                            break;
                        case 25:
                            scale = 6;
                            break;
                        default:
                            scale = 0;
                            break;
                    }
                    aspect = scale;
                }
                // With no shape, aspect stays 0, so alignment becomes 0.
                direction = aspect;
            }
        } else if (direction != null) {
            // Any alignment other than -1 marks the options as enabled.
            active = direction.intValue() == -1 ? false : true;
            btn = Boolean.valueOf(active);
            // Derive the shape from the alignment when none was given.
            if (active && bias == null) {
                // Alignments 2 to 6 map to shapes 21 to 25, the reverse of the table above; 1
                // leaves aspect at 0, and other values give 20. For example, alignment 3 yields
                // shape 22.
                switch (direction.intValue()) {
                    case 1:
                        break;
                    case 2:
                        aspect = 21;
                        break;
                    case 3:
                        aspect = 22;
                        break;
                    case 4:
                        aspect = 23;
                        break;
                    case 5:
                        aspect = 24;
                        break;
                    case 6:
                        aspect = 25;
                        break;
                    default:
                        aspect = 20;
                        break;
                }
                bias = aspect;
            }
        }
        title = builder.title;
        subtitle = builder.subtitle;
        hint = builder.hint;
        label = builder.label;
        caption = builder.caption;
        payload = builder.payload;
        width = builder.width;
        height = builder.height;
        paddingStart = builder.paddingStart;
        alignment = direction;
        enabled = btn;
        // Both line-count fields receive builder.maxLines.
        minLines = maxLines = builder.maxLines;
        paddingEnd = builder.paddingEnd;
        paddingTop = builder.paddingTop;
        paddingBottom = builder.paddingBottom;
        iconRes = builder.iconRes;
        elevation = builder.elevation;
        prefix = builder.prefix;
        suffix = builder.suffix;
        placeholder = builder.placeholder;
        cornerRadius = builder.cornerRadius;
        borderWidth = builder.borderWidth;
        errorText = builder.errorText;
        keyboardType = builder.keyboardType;
        shape = bias;
        transform = builder.transform;
    }

    /**
     * maxLines is restored from minLines, which holds the same value. Because enabled, alignment
     * and shape are already reconciled, building again from an unchanged builder derives nothing
     * new and gives equal options.
     */
    public final RenderOptionsBuilder toBuilder() {
        RenderOptionsBuilder builder = new RenderOptionsBuilder();
        builder.title = this.title;
        builder.subtitle = this.subtitle;
        builder.hint = this.hint;
        builder.label = this.label;
        builder.caption = this.caption;
        builder.payload = this.payload;
        builder.width = this.width;
        builder.height = this.height;
        builder.paddingStart = this.paddingStart;
        builder.alignment = this.alignment;
        builder.enabled = this.enabled;
        builder.maxLines = this.minLines;
        builder.paddingEnd = this.paddingEnd;
        builder.paddingTop = this.paddingTop;
        builder.paddingBottom = this.paddingBottom;
        builder.iconRes = this.iconRes;
        builder.elevation = this.elevation;
        builder.prefix = this.prefix;
        builder.suffix = this.suffix;
        builder.placeholder = this.placeholder;
        builder.cornerRadius = this.cornerRadius;
        builder.borderWidth = this.borderWidth;
        builder.errorText = this.errorText;
        builder.keyboardType = this.keyboardType;
        builder.shape = this.shape;
        builder.transform = this.transform;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity check avoids comparing every field when the same object is passed.
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so a null or any other type is unequal.
        if (obj == null || RenderOptions.class != obj.getClass()) {
            return false;
        }
        RenderOptions options = (RenderOptions) obj;
        // maxLines is not compared, but it always equals minLines, which is.
        return Objects.equals(this.title, options.title) && Objects.equals(this.subtitle, options.subtitle) && Objects.equals(this.hint, options.hint) && Objects.equals(this.label, options.label) && Objects.equals(this.caption, options.caption) && Arrays.equals(this.payload, options.payload) && Objects.equals(this.width, options.width) && Objects.equals(this.height, options.height) && Objects.equals(this.paddingStart, options.paddingStart) && Objects.equals(this.alignment, options.alignment) && Objects.equals(this.enabled, options.enabled) && Objects.equals(this.minLines, options.minLines) && Objects.equals(this.paddingEnd, options.paddingEnd) && Objects.equals(this.paddingTop, options.paddingTop) && Objects.equals(this.paddingBottom, options.paddingBottom) && Objects.equals(this.iconRes, options.iconRes) && Objects.equals(this.elevation, options.elevation) && Objects.equals(this.prefix, options.prefix) && Objects.equals(this.suffix, options.suffix) && Objects.equals(this.placeholder, options.placeholder) && Objects.equals(this.cornerRadius, options.cornerRadius) && Objects.equals(this.borderWidth, options.borderWidth) && Objects.equals(this.errorText, options.errorText) && Objects.equals(this.keyboardType, options.keyboardType) && Objects.equals(this.shape, options.shape) && Objects.equals(this.transform, options.transform);
    }

    @Override
    public final int hashCode() {
        // Places fields in fixed slots of a 35-element array for Objects.hash; payload goes in as
        // Arrays.hashCode so equal contents hash alike, matching Arrays.equals above, and maxLines
        // is left out as in equals.
        Object[] values = new Object[35];
        // Slots 4, 5, 7, 8, 9, 12, 17 and 30 stay null; slot 33 is always true.
        values[0] = this.title;
        values[1] = this.subtitle;
        values[2] = this.hint;
        values[3] = this.label;
        values[6] = this.caption;
        values[10] = Arrays.hashCode(this.payload);
        values[11] = this.width;
        values[13] = this.height;
        values[14] = this.paddingStart;
        values[15] = this.alignment;
        values[16] = this.enabled;
        values[18] = this.minLines;
        values[19] = this.paddingEnd;
        values[20] = this.paddingTop;
        values[21] = this.paddingBottom;
        values[22] = this.iconRes;
        values[23] = this.elevation;
        values[24] = this.prefix;
        values[25] = this.suffix;
        values[26] = this.placeholder;
        values[27] = this.cornerRadius;
        values[28] = this.borderWidth;
        values[29] = this.errorText;
        values[31] = this.keyboardType;
        values[32] = this.shape;
        values[33] = Boolean.TRUE;
        values[34] = this.transform;
        return Objects.hash(values);
    }
}
