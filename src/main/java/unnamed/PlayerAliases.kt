package unnamed

/** R8's outlined hashCode step of data classes: (h + s.hashCode()) * m. */
object HashUtil {
    @JvmStatic fun combine(h: Int, m: Int, s: String?): Int = (h + (s?.hashCode() ?: 0)) * m
}

/** R8's outlined toString tail of data classes: appends [value] and [suffix], then builds. */
object StringBuilderUtil {
    @JvmStatic fun appendAndClose(sb: StringBuilder, value: String?, suffix: String): String = sb.append(value).append(suffix).toString()
}
