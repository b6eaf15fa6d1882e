/*
 * Groups small top-level helpers for string building, request criteria, integer-code decoding,
 * dialog text, map filling and a suspending database load. sendRequest and sendAll run caller
 * lambdas on fresh children from request.newChild, read each child's criteria value only after its
 * lambda returns, and add the resulting criterion to the parent's criteria. Several int decoders
 * accept only codes 1–3 or 1–4 and throw NullPointerException for any other value, including 0.
 * loadAndDecode chains a fetch and a decode and folds both outcomes into one Result.
 */
@file:JvmName("LauncherHelpers")

package app.launcher

import android.content.Context
import android.content.Intent
import dralalio.launcher.ataglance.BasicStyle
import dralalio.launcher.ataglance.`NoClockStyle$Serialized`
import dralalio.launcher.categorization.database.BinaryAppCategoryDatabaseException
import dralalio.launcher.categorization.source.CategoryDatabaseRetrievalException
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle
import java.nio.ByteBuffer
import java.util.Collections

/**
 * Holds 1 through 29 in order; copySequence hands out prefixes of it.
 */
val sequence = IntArray(29) { it + 1 }
val ONE = IntConstant(1)

fun concatToBuilder(first: String, second: String, third: String): StringBuilder =
    StringBuilder(first).append(second).append(third)

/**
 * The new child, not the parent, is what the action configures; the parent gains exactly one
 * RequestCriterion pairing key with a matcher over the child's criteria value.
 */
fun sendRequest(request: Request, key: String, action: Function1<Any?, Any?>) {
    val criteria = request.criteria()
    val child = request.newChild()
    // Must run before the child's criteria are read, or the matcher would not see what the action
    // added.
    action.invoke(child)
    val childCriteria = child.criteria()
    val matcher = ValueMatcher(childCriteria.value)
    criteria.add(RequestCriterion(key, matcher))
}

fun concat3(first: String, second: String, third: String): String = first + second + third

fun concatWithLong(value: Long, prefix: String, suffix: String): StringBuilder =
    StringBuilder(prefix).append(value).append(suffix)

@JvmName("joinTo")
fun appendJoined(list: List<*>, builder: StringBuilder, first: String, second: String, flags: Int) {
    // Elements that are AnyconsVariant are written by their serialized form; every other element
    // falls back to toString.
    CollectionUtils.joinTo(list, builder, first, second, "", { (it as? dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.AnyconsVariant)?.serialized ?: it.toString() }, flags)
}

fun concat2(first: String, second: String): String = first + second

/**
 * Returns the whole builder content, not just the two parts: a builder holding "a" with "b" and
 * "c" gives "abc".
 */
fun appendBoth(builder: StringBuilder, first: String, second: String): String {
    builder.append(first)
    builder.append(second)
    return builder.toString()
}

/**
 * Validates the five values in argument order.
 */
fun checkAll(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
    TimeUtils.validate(first)
    TimeUtils.validate(second)
    TimeUtils.validate(third)
    TimeUtils.validate(fourth)
    TimeUtils.validate(fifth)
}

/**
 * count must lie in 0..29: copySequence(3) gives [1, 2, 3], a negative count fails in IntArray and
 * one above 29 fails in arraycopy.
 */
fun copySequence(count: Int): IntArray {
    val copy = IntArray(count)
    System.arraycopy(sequence, 0, copy, 0, count)
    return copy
}

fun wrapResult(request: Request): MapSerializerWrapper = MapSerializerWrapper(request.criteria().value)

/**
 * Maps 1 to true, 2 to false and 3 to true; any other value throws NullPointerException.
 */
fun isEnabledFlag(value: Int): Boolean {
    return if (value != 1) {
        if (value != 2) {
            when (value) {
                3 -> true
                else -> throw NullPointerException()
            }
        } else false
    } else true
}

fun wrapFailure(companion: ResultCompanion, exception: Exception): Result<Nothing> = Result.failure(exception)

/**
 * Any mode but 1 or 2 yields the four-letter string "null", not a null reference.
 */
fun modeName(mode: Int): String {
    return when (mode) {
        1 -> "EXPONENTIAL"
        2 -> "LINEAR"
        else -> "null"
    }
}

/**
 * The record is built from name while key is registered on NamedRecord separately; the returned
 * record is the one built from name.
 */
fun createNamed(name: String, key: String): NamedRecord {
    val record = NamedRecord(name)
    NamedRecord.register(key)
    return record
}

fun sendEmptyRequest(sender: Sender) {
    val serializer = ReferenceSerializer(DefaultSerializer())
    sender.send(serializer)
}

@JvmName("appendStyle")
fun appendSerialized(style: AnyconsStyle, builder: StringBuilder, list: List<*>): Boolean {
    // The result depends only on the list, true when it is empty, whatever style was appended.
    builder.append(style.serialized)
    return list.isEmpty()
}

/**
 * The opposite of isEnabledFlag for 1..3: 1 gives false, 2 true, 3 false; other values throw.
 */
fun isDisabledFlag(value: Int): Boolean {
    return if (value != 1) {
        if (value != 2) {
            when (value) {
                3 -> false
                else -> throw NullPointerException()
            }
        } else true
    } else false
}

fun subtractChecked(value: Int, other: Int): Int {
    // Both operands must be non-zero: (5, 3) gives 2, while (5, 0) throws.
    return if (value == 0 || other == 0) throw NullPointerException() else value - other
}

fun equalsChecked(value: Int, other: Int): Boolean {
    // Only the first operand is checked, so (4, 0) returns false instead of throwing.
    return if (value == 0) throw NullPointerException() else value == other
}

fun decrementChecked(value: Int): Int {
    // decrementChecked(1) gives 0; 0 itself throws.
    return if (value == 0) throw NullPointerException() else value - 1
}

/** isActiveFlag of this value. */
@JvmName("isActiveFlagOf")
fun Int.isActiveFlag(): Boolean = isActiveFlag(this)

/**
 * Same mapping as isEnabledFlag, which the Int extension above delegates to.
 */
fun isActiveFlag(value: Int): Boolean {
    return if (value != 1) {
        if (value != 2) {
            when (value) {
                3 -> true
                else -> throw NullPointerException()
            }
        } else false
    } else true
}

fun putBoxedAndInt(map: PackageMap, key: String, boxed: Int?, value: Int, otherKey: String) {
    // boxed may be null and is stored as given; the second entry always holds a plain int.
    map.put(key, boxed)
    map.put(otherKey, value)
}

/**
 * Codes 1 to 4 map to fixed messages; any other code throws NullPointerException.
 */
fun describeFileError(code: Int): String {
    return when (code) {
        1 -> "Invalid header"
        2 -> "Incomplete file"
        3 -> "Unsupported version"
        4 -> "Invalid checksum"
        else -> throw NullPointerException()
    }
}

fun unmodifiableCopy(map: HashMap<*, *>): Map<*, *> {
    // Copying first means later changes to map do not show through the returned read-only view.
    return Collections.unmodifiableMap(HashMap(map))
}

fun setLabelText(context: Context, textRes: Int, host: DialogScope, extra: Int, resultRes: Int): CharSequence {
    // Both resources are read with getText, so styled spans in them are kept.
    host.setMessage(context.getText(textRes), extra)
    return context.getText(resultRes)
}

/** As setLabelText: the host gets the message, the caller the button text. */
fun applyMessage(context: Context, textRes: Int, host: DialogScope, extra: Int, resultRes: Int): CharSequence =
    setLabelText(context, textRes, host, extra, resultRes)

/**
 * The branch of a `when` over an enum: the callers pass the when-mapping's value, which counts
 * the branches from 1 (e.g. the accessibility disclosure's SwitchFunction(2, 0): 2 = its second
 * form, the settings one), so the branch index is one less.
 */
fun ordinal(value: Int): Int = value - 1

fun setTextPair(context: Context, textRes: Int, host: DialogScope, resultRes: Int): CharSequence {
    // The title is set on the host before the second resource's text is resolved and returned.
    host.setTitle(context.getText(textRes))
    return context.getText(resultRes)
}

/** The host's title from `textRes`; the returned text (its message) comes from `resultRes`, as setTextPair. */
fun joinMessage(context: Context, textRes: Int, host: DialogScope, resultRes: Int): CharSequence =
    setTextPair(context, textRes, host, resultRes)

/** The host's primary button, as DialogSheetUtils.setPositiveButton. */
fun setPositiveButton(
    host: DialogScope,
    sequence: CharSequence,
    description: CharSequence?,
    centered: Boolean,
    visible: Boolean,
    action: Any?,
    defaults: Int,
) = host.setPositiveButton(sequence, description, centered, visible, action, defaults)

/** The host's secondary button (bit 4 of defaults: no action). */
fun setNegativeButton(host: DialogScope, sequence: CharSequence, action: Any?, defaults: Int) =
    host.setNegativeButton(sequence, action, defaults)

/** The icon above the host's title. */
fun setIcon(host: DialogScope, iconRes: Int, defaults: Int) = host.setHeaderIcon(iconRes, defaults)

/** The host's primary button with its text and action, as DialogSheetUtils.setTitleAndAction. */
fun setTitleAndMessage(host: DialogScope, sequence: CharSequence, action: Any?, defaults: Int) =
    host.setTitleAndAction(sequence, action, defaults)

/** An indeterminate progress indicator in the host's sheet, for work that has no end known yet. */
fun showProgress(host: DialogScope) =
    host.addCustomView(android.widget.ProgressBar(host.context), true, 0)

fun addAndCreate(group: PrefGroup, entry: PrefEntry, key: String): PrefEntry {
    // The returned entry is a new one keyed by key and is not added to group; only entry is.
    group.add(entry)
    return PrefEntry(key)
}

/**
 * Returns a mutable map that starts with exactly one type-to-adapter entry.
 */
fun singletonMap(type: Class<*>, adapter: TypeAdapter): HashMap<Class<*>, TypeAdapter> {
    val map = HashMap<Class<*>, TypeAdapter>()
    map[type] = adapter
    return map
}

@JvmName("newBuilder")
fun newBuilderOf(text: String): StringBuilder = StringBuilder().append(text)

/**
 * NoClockStyle's serialized form gives false, BasicStyle.Serialized is visible only when its label
 * is non-null, and every other style gives true.
 */
fun isClockVisible(style: AtAGlanceTextStyle): Boolean {
    when (style) {
        is `NoClockStyle$Serialized` -> return false
        else -> Unit
    }
    return when (style) {
        is BasicStyle.Serialized -> style.label != null
        else -> true
    }
}

fun sendSingle(request: Request, text: String) {
    // Unlike sendRequest, no child is created; the text goes straight in as a StringCriterion.
    val criteria = request.criteria()
    val criterion = StringCriterion(text)
    criteria.add(criterion)
}

/**
 * 1 gives OK, 2 TRANSIENT_ERROR, 3 FATAL_ERROR, 4 INVALID_PAYLOAD; any other code gives the string
 * "null".
 */
fun describeStatus(code: Int): String {
    if (code != 1) {
        if (code != 2) {
            if (code != 3) {
                return if (code != 4) {
                    "null"
                } else "INVALID_PAYLOAD"
            }
            return "FATAL_ERROR"
        }
        return "TRANSIENT_ERROR"
    }
    return "OK"
}

// Fetches the raw bytes and decodes them; decoding failures are wrapped as retrieval failures.
suspend fun loadAndDecode(source: ObjectRef, version: Int): Result<Any?> {
    // The same version drives both fetch and decoder; fetch failures are passed on as
    // CategoryDatabaseRetrievalException without a new wrapper, while decode failures get code 1.
    return source.fetch(version).fold(
        onSuccess = { buffer: ByteBuffer ->
            DatabaseDecoder(version, buffer).decode().fold(
                onSuccess = { Result.success(it) },
                onFailure = {
                    Result.failure(CategoryDatabaseRetrievalException(1, it as BinaryAppCategoryDatabaseException))
                }
            )
        },
        onFailure = { Result.failure(it as CategoryDatabaseRetrievalException) }
    )
}

/**
 * Each action gets its own child and its matcher is collected in array order, so two actions give
 * a list of two; the final action's child supplies the leading matcher of the one ListCriterion
 * added.
 */
fun sendAll(request: Request, actions: Array<Function1<Any?, Any?>>, action: Function1<Any?, Any?>) {
    val matchers = ArrayList<ValueMatcher>(actions.size)
    for (element in actions) {
        val child = request.newChild()
        element.invoke(child)
        val criteria = child.criteria()
        matchers.add(ValueMatcher(criteria.value))
    }
    val child = request.newChild()
    action.invoke(child)
    val criteria = child.criteria()
    val matcher = ValueMatcher(criteria.value)
    request.criteria().add(ListCriterion(matcher, matchers))
}

/**
 * Returns the whole builder content: a builder holding "x" with 12 and 's' gives "x12s".
 */
fun appendIntChar(builder: StringBuilder, number: Int, suffix: Char): String {
    builder.append(number)
    builder.append(suffix)
    return builder.toString()
}

suspend fun invokeOn(provider: ResourceProvider, intent: Intent, code: Int): Any? {
    // The third argument to startForResult is always null.
    return provider.startForResult(intent, code, null)
}

/**
 * value is stored under key and otherValue under otherKey, so the argument order differs from
 * putBoxedAndInt.
 */
fun putIntAndString(value: Int, map: PackageMap, key: String, otherValue: Int, otherKey: String) {
    map.put(key, value)
    map.put(otherKey, otherValue)
}

/** The hash of an int value, as Int.hashCode gives it. */
fun hashOf(value: Int): Int = value.hashCode()
