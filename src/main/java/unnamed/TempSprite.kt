package unnamed
// TEMP until w-small's SpriteFrameTransform aliases merge
abstract class SpriteState {
    @JvmField var rotationBits = 0L
    abstract fun setRotation(v: Float); abstract fun setAlpha(v: Float); abstract fun setScaleX(v: Float); abstract fun setScaleY(v: Float)
    abstract fun setTranslationX(v: Float); abstract fun setTranslationY(v: Float)
}
class Failure(@JvmField val t: Throwable)
object RangeUtils { @JvmStatic fun clamp(v: Int, min: Int, max: Int) = v.coerceIn(min, max) }
