package app.launcher

import kotlinx.datetime.UtcOffset
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.alternativeParsing
import kotlinx.datetime.format.char
import kotlinx.datetime.format.optional

/**
 * The UTC offset formats SerializerFactory2 24-26 build, made with kotlinx-datetime's public format
 * builder (the same three shapes as its java.time cases 27, 28 and the default).
 */
object OffsetFormats {
    /** +HH:MM with optional :SS; "Z" for a zero offset ("z" also parses). */
    @JvmStatic
    fun iso(): DateTimeFormat<UtcOffset> = UtcOffset.Format {
        alternativeParsing({ chars("z") }) {
            optional("Z") {
                offsetHours()
                char(':')
                offsetMinutesOfHour()
                optional {
                    char(':')
                    offsetSecondsOfMinute()
                }
            }
        }
    }

    /** +HH with optional MM and SS, no separators; "Z" for a zero offset ("z" also parses). */
    @JvmStatic
    fun isoBasic(): DateTimeFormat<UtcOffset> = UtcOffset.Format {
        alternativeParsing({ chars("z") }) {
            optional("Z") {
                offsetHours()
                optional {
                    offsetMinutesOfHour()
                    optional { offsetSecondsOfMinute() }
                }
            }
        }
    }

    /** +HHMM. */
    @JvmStatic
    fun fourDigits(): DateTimeFormat<UtcOffset> = UtcOffset.Format {
        offsetHours()
        offsetMinutesOfHour()
    }
}
