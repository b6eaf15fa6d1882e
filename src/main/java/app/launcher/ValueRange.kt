package app.launcher

/** A closed range of values, from min to max. */
open class ValueRange(
    @JvmField val min: Double,
    @JvmField val max: Double,
) {
    override fun equals(other: Any?): Boolean =
        other is ValueRange && other.javaClass == javaClass && other.min == min && other.max == max

    override fun hashCode(): Int = min.hashCode() * 31 + max.hashCode()

    override fun toString(): String = "ValueRange(min=$min, max=$max)"
}

/** A range that stays where it is, whatever offset is applied. */
class FixedRange(min: Double, max: Double) : ValueRange(min, max)

/** A range moved by offset: both ends shifted by it. */
class OffsetRange(@JvmField val offset: Int, @JvmField val range: ValueRange) :
    ValueRange(range.min + offset, range.max + offset)
