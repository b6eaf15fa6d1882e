@file:JvmName("DialogSheetUtils")

package app.launcher

import androidx.room.util.performSuspending
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup

import dralalio.launcher.R
import dralalio.launcher.usage.survey.SurveyQuestionType

import java.util.TimeZone

import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Locale
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

// In every function taking [defaults], a set bit means the matching argument is replaced by its default value.

fun DialogScope.addButton(sequence: CharSequence, callback: Any?, defaults: Int) {
    addDialogButton(sequence, true, if ((defaults and 4) != 0) null else callback)
}

/** The primary button with its text and action, as setPositiveButton. */
fun DialogScope.addButton(
    sequence: CharSequence,
    description: CharSequence?,
    centered: Boolean,
    visible: Boolean,
    action: Any?,
    defaults: Int,
) = setPositiveButton(sequence, description, centered, visible, action, defaults)

fun DialogScope.resolveText(): String = (title ?: contentDescription)?.toString().orEmpty()

fun appendInt(s: String, value: Int): String = StringBuilder(s).append(value).toString()

fun DialogScope.addMessageItem(
    sequence: CharSequence,
    centered: Boolean,
    defaults: Int,
) {
    val isCentered = if ((defaults and 2) != 0) false else centered
    val padding = (defaults and 4) == 0
    val fullHeight = (defaults and 8) == 0
    val layoutId = if (isCentered) R.layout.dialog_sheet_message_centered else R.layout.dialog_sheet_message
    val id = buttons.size
    buttons.add(MessageItem(sequence, padding, fullHeight, id, layoutId, 2))
}

fun DialogScope.showSelectionItem(context: AppDrawer, defaults: Int) {
    enableSelection = true
    val options = (context as RewardGiftHandler).buildLauncherOptions(4, false)
    setHeader(options.title, options.description, OptionsSheetAction(options, null, 1))
}

@OptIn(KoinInternalApi::class)
fun <T> buildOptions(scale: BeanDefinition<T>, item: Module): InstanceFactory<T> =
    SingleInstanceFactory(scale)
        .also(item::indexPrimaryType)

fun addStrings(d: SqlDatabase, first: String, second: String, third: String, fourth: String) {
    d.execSql(first)
    d.execSql(second)
    d.execSql(third)
    d.execSql(fourth)
}

fun DialogScope.setPositiveAction(callback: Callback?) {
    positiveButton = CallbackWrapper(10, callback)
    buttonsGapless = true
}

fun DialogScope.addDismissItem(properties: Int, defaults: Int) {
    val padding = (defaults and 4) == 0
    addItem(true, padding, DismissItem(properties, null, 5, false))
}

fun SqliteDriver.readBytes(
    bytes: ByteArray,
    length: Int,
): ByteArrayHolder {
    val source = CompletionSources.create()
    val callback = CompletionCallback(source::complete)
    submit(bytes, 0, length, ImmediateExecutor.INSTANCE, callback)
    return ByteArrayHolder(source.task())
}

fun DialogScope.addTextItem(sequence: CharSequence) {
    val id = buttons.size
    buttons.add(TextItem(sequence, null, id))
}

fun SettingsStore.getFractionValue(key: String): Double {
    val value = getComplexValue(key)
    var result: Double? = null
    if (value != null) {
        try {
            val source = value.source
            val parsed: Double
            if (source == 0) {
                parsed = 0.0
            } else {
                val text = (if (source == 0) "" else value.text).trim()
                parsed = try {
                    text.toDouble()
                } catch (e: NumberFormatException) {
                    throw IllegalArgumentException("[Value: $text] cannot be converted to a double.", e)
                }
            }
            result = parsed
        } catch (error: IllegalArgumentException) {
            ErrorReporter.report(error)
        }
    }
    return Ranges.clamp(result ?: 0.0, 0.0, 1.0)
}

fun networkTypeName(accessibility: Int): String =
    when (accessibility) {
        1 -> "NOT_REQUIRED"
        2 -> "CONNECTED"
        3 -> "UNMETERED"
        4 -> "NOT_ROAMING"
        5 -> "METERED"
        6 -> "TEMPORARILY_UNMETERED"
        else -> "null"
    }

fun exactnessName(priority: Int): String =
    when (priority) {
        1 -> "EXACT"
        2 -> "INEXACT"
        else -> "null"
    }

fun DialogScope.addPaddedImage() {
    val rightPadding = R.dimen.material32
    val leftPadding = R.dimen.material24
    val content = SheetImageContent(23)
    addLayout(
        R.layout.dialog_sheet_padded_image,
        PaddedImageItem(content, rightPadding, leftPadding, null, 1),
    )
}

fun AppDrawer.showOptionsSheet() {
    val handler = this as RewardGiftHandler
    CoroutineBuilders.launch(handler.scope, null, 0, GiftHandlerTask(handler, null, 4), 3)
}

fun privacyPolicyUrl(accessibility: Int): String =
    when (accessibility) {
        1 -> "https://app.example/privacy/v1"
        2 -> "https://app.example/privacy/v2"
        else -> throw NullPointerException()
    }

fun DialogScope.addNeutralButton(
    id: Tag?,
    sequence: CharSequence,
    iconRef: IconCallback?,
) {
    addCustomView(
        6, id, sequence, null, iconRef, TileEmphasis.NEUTRAL, null, null,
        false, true, false, null, null, 2056,
    )
}

/** A secondary button with its text; action runs when it is pressed (bit 4 of defaults: no action). */
fun DialogScope.addNeutralButton(sequence: CharSequence, action: Any?, defaults: Int) {
    setNegativeButton(sequence, if ((defaults and 4) != 0) null else action)
}

fun DialogScope.addDividerSpacer(
    context: AppDrawer,
    padding: Boolean,
    defaults: Int,
) {
    addDivider(context, if ((defaults and 2) != 0) false else padding)
}

fun combineFlags(properties: Int, argument: Int, link: Int, description: Int): Int =
    properties or argument or link or 0b10000000 or description

fun DialogScope.addTitledItem(
    id: Any?,
    sequence: String,
    description: String?,
    link: Callback?,
    defaults: Int,
) {
    val subtitle = if ((defaults and 4) != 0) null else description
    addCustomView(
        3, id, sequence, subtitle, link, null, null, null,
        false, false, false, null, null, 2592,
    )
}

/** A heading row of a sheet (a section's title). */
fun DialogScope.addTitledItem(sequence: CharSequence) = addTitledItem(null, sequence.toString(), null, null, 0)

/** addTitledItem for a label that is any text (an app's label). */
fun DialogScope.addTitledItem(id: Any?, sequence: CharSequence, description: String?, link: Callback?, defaults: Int) =
    addTitledItem(id, sequence.toString(), description, link, defaults)

fun DialogScope.addActionItem(
    id: Any?,
    sequence: CharSequence,
    description: CharSequence?,
    iconRef: Any?,
    tertiaryCallback: Any?,
    defaults: Int,
) {
    val subtitle = if ((defaults and 4) != 0) null else description
    // Any sheet action (a callback, a plain or a suspending function) runs as the tile's callback.
    val callback = (if ((defaults and 0x20) != 0) null else tertiaryCallback)
        ?.let { action -> action as? Callback ?: Callback { _, result -> perform(action, result) } }
    val positiveButton = if ((defaults and 0x10) != 0) TileEmphasis.NEUTRAL else TileEmphasis.POSITIVE
    val icon = if ((defaults and 8) != 0) null else iconRef
    val makeRippleTransparent = (defaults and 0x80) == 0
    addCustomView(
        5, id, sequence, subtitle, callback, positiveButton,
        icon?.let { ButtonIcon(1, it) }, null,
        false, true, makeRippleTransparent, null, null, 2048,
    )
}

fun DialogScope.addCheckboxItem(
    id: Any?,
    sequence: CharSequence,
    description: CharSequence?,
    iconRef: Any?,
    tertiaryCallback: Any?,
    checkedChangedCallback: Function1<Any?, Any?>?,
    initialState: Boolean,
    makeRippleTransparent: Boolean,
    buttonStyle: ItemStyle?,
    tertiaryAction: Function1<Any?, Any?>?,
    defaults: Int,
) {
    val subtitle = if ((defaults and 4) != 0) null else description
    // The icon comes before the action, as in the other tiles: the icon is shown, the action runs on a tap.
    val secondaryCallback = (if ((defaults and 8) != 0) null else iconRef)?.let { ButtonIcon(1, it) }
    val callback = (if ((defaults and 0x10) != 0) null else tertiaryCallback)
        ?.let { a -> a as? Callback ?: a as? Function3<*, *, *, *> ?: Callback { _, result -> perform(a, result) } }
    val action = if ((defaults and 0x20) != 0) null else checkedChangedCallback
    val checked = if ((defaults and 0x40) != 0) false else initialState
    val transparentRipple = if ((defaults and 0x80) != 0) false else makeRippleTransparent
    val style = if ((defaults and 0x100) != 0) null else buttonStyle
    val secondaryAction = if ((defaults and 0x200) != 0) null else tertiaryAction
    addCustomView(
        2, id, sequence, subtitle, callback, null, secondaryCallback, action,
        checked, false, transparentRipple, style, secondaryAction, 544,
    )
}

fun DialogScope.buildLearnMoreText(
    source: CharSequence,
    sequence: CharSequence?,
    defaults: Int,
): SpannableStringBuilder {
    val linkText = if ((defaults and 2) != 0) context.getText(R.string.button_learn_more) else sequence
    val destination = if ((defaults and 4) != 0) " " else ""
    val builder = SpannableStringBuilder()
    builder.append(source)
    builder.append(destination)
    builder.append(linkText, UnderlineSpan(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
}

/** A view of the privacy summary of the terms version with this code (1 or 2). */
fun createIntent(termsVersion: Int): android.content.Intent =
    android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(privacySummaryUrl(termsVersion)))

fun privacySummaryUrl(accessibility: Int): String =
    when (accessibility) {
        1 -> "https://app.example/privacy-summary/v1"
        2 -> "https://app.example/privacy-summary/v2"
        else -> throw NullPointerException()
    }

fun DialogScope.setTitleAndAction(
    sequence: CharSequence,
    subtitleText: CharSequence?,
    centered: Boolean,
    visible: Boolean,
    link: Callback?,
    defaults: Int,
) {
    val subtitleValue = if ((defaults and 2) != 0) null else subtitleText
    val centeredValue = if ((defaults and 4) != 0) false else centered
    val divider = (defaults and 8) == 0
    val visibleValue = if ((defaults and 0x10) != 0) true else visible
    val action = if ((defaults and 0x20) != 0) null else link
    check(title == null)
    title = sequence
    subtitle = subtitleValue
    titleCentered = centeredValue
    titleDivider = divider
    titleAction = action
    titleVisible = visibleValue
}

fun SettingsStore.getIntegerList(key: String): List<Int>? {
    val list = getStringList(key) ?: return null
    if (list.isEmpty()) {
        return emptyList()
    }
    return try {
        list.map { it.toInt() }
    } catch (error: NumberFormatException) {
        ErrorReporter.report(error)
        null
    }
}

fun DialogScope.addTextInput(
    contentDescription: CharSequence?,
    pageSize: String?,
    link: CharSequence?,
    id: Int,
    properties: Int,
    sequence: CharSequence?,
    alpha: Function4<Any?, Any?, Any?, Any?, Any?>?,
    iconRef: Callback?,
    padding: Callback?,
    defaults: Int,
) {
    val labelText = if ((defaults and 1) != 0) null else contentDescription
    val initialText = if ((defaults and 2) != 0) null else pageSize
    val helperText = if ((defaults and 4) != 0) null else link
    val maxLength = if ((defaults and 0x10) != 0) 0 else id
    val inputType = if ((defaults and 0x20) != 0) 1 else properties
    val centered = (defaults and 0x40) == 0
    val buttonText = if ((defaults and 0x80) != 0) themedContext.getText(R.string.button_okay) else sequence
    val clickHandler = if ((defaults and 0x100) != 0) null else alpha
    val changeCallback = if ((defaults and 0x400) != 0) null else padding
    require((inputType and 0xf) != 0) {
        "You need to set the class of the input type, e.g. InputType.TYPE_CLASS_TEXT"
    }
    hasTextInput = true
    setContent(
        R.layout.dialog_content_text_input,
        TextInputItem(
            inputType, changeCallback, maxLength, clickHandler, iconRef,
            labelText, initialText, helperText, null, centered,
        )
    )
    if (buttonText != null) {
        addDialogButton(buttonText, false, InputSubmitAction(iconRef, null, 15))
    }
}

fun DialogScope.addSelectableItem(
    id: Any?,
    sequence: CharSequence,
    description: CharSequence?,
    iconRef: Any?,
    action: Any?,
    emphasized: Boolean,
    defaults: Int,
) {
    val subtitle = if ((defaults and 4) != 0) null else description
    val icon = if ((defaults and 8) != 0) null else iconRef
    val callback = (if ((defaults and 0x20) != 0) null else action)
        ?.let { a -> a as? Callback ?: Callback { _, result -> perform(a, result) } }
    val emphasis = if ((defaults and 0x80) != 0) true else emphasized
    val tertiaryIconRef = icon?.let { ButtonIcon(0, it) }
    addCustomView(
        4, id, sequence, subtitle, callback, TileEmphasis.NEUTRAL, tertiaryIconRef, null,
        false, emphasis, false, null, null, 2048,
    )
}

fun StateHolder2.getSelectedItem(): SettingsHolder? =
    Lifecycles.getInstance().state.value as SettingsHolder?

fun DialogScope.addSpacer() {
    setBottomItem(SpacerItem(3, 3, null))
}

fun isFinalStatus(
    status: Int,
    successful: Boolean,
): Boolean {
    val state = status and 7
    return state == 4 ||
            successful &&
            state == 3
}

fun journalModeName(model: Int): String =
    when (model) {
        1 -> "AUTOMATIC"
        2 -> "TRUNCATE"
        3 -> "WRITE_AHEAD_LOGGING"
        else -> "null"
    }

fun DialogScope.addCancelButton() {
    setNegativeButton(context.getText(R.string.button_cancel), null)
}

fun DialogScope.setMessage(
    sequence: CharSequence,
    defaults: Int,
) {
    val description = (defaults and 2) == 0
    val centered = (defaults and 4) == 0
    check(message == null) { "You already set the message; it cannot be set twice." }
    message = sequence
    messagePadded = description
    messageCentered = centered
}

fun ProfileSource.addEntry(entry: OnboardingContentProvider) {
    (this as CalendarSettings).contentProviders.add(entry)
}

/** The pro settings that this profile source holds. */
fun ProfileSource.getSettings(): CalendarSettings = (this as CalendarSettings).getSettings()

fun applyVisibility(
    state: Int,
    view: View,
    container: ViewGroup,
) {
    FragmentLogging.isLoggable(2)
    when (EnumOrdinals.ordinal(state)) {
        0 -> {
            (view.parent as? ViewGroup)
                ?.let { parent ->
                    if (FragmentLogging.isLoggable(2)) {
                        view.toString()
                        parent.toString()
                    }
                    parent.removeView(view)
                }
        }

        1 -> {
            if (FragmentLogging.isLoggable(2)) {
                view.toString()
            }
            if (view.parent as? ViewGroup == null) {
                if (FragmentLogging.isLoggable(2)) {
                    view.toString()
                    container.toString()
                }

                container.addView(view)
            }
            view.visibility = View.VISIBLE
        }

        2 -> {
            if (FragmentLogging.isLoggable(2)) {
                view.toString()
            }
            view.visibility = View.GONE
        }

        3 -> {
            if (FragmentLogging.isLoggable(2)) {
                view.toString()
            }
            view.visibility = View.INVISIBLE
        }
    }
}

/** Adds [view] as a row of the sheet; [padded] (bit 2 of [defaults]: not given, false) pads its sides. */
fun DialogScope.addCustomView(view: android.view.View, padded: Boolean, defaults: Int) {
    buttons.add(SheetViewItem(view, if (defaults and 2 != 0) false else padded))
}

fun DialogScope.addCustomView(
    type: Int,
    id: Any?,
    sequence: CharSequence,
    description: CharSequence?,
    link: Any?,
    positiveButton: TileEmphasis?,
    tertiaryCallback: Any?,
    checkedChangedCallback: Function1<Any?, Any?>?,
    checked: Boolean,
    emphasis: Boolean,
    makeRippleTransparent: Boolean,
    buttonStyle: ItemStyle?,
    tertiaryAction: Function1<Any?, Any?>?,
    defaults: Int,
) {
    val subtitle = if ((defaults and 8) != 0) null else description
    val tone = if ((defaults and 0x20) != 0) TileEmphasis.NEUTRAL else positiveButton
    val action = if ((defaults and 0x80) != 0) null else checkedChangedCallback
    val emphasisValue = if ((defaults and 0x200) != 0) true else emphasis
    val transparentRipple = if ((defaults and 0x400) != 0) false else makeRippleTransparent
    var style = if ((defaults and 0x800) != 0) null else buttonStyle
    val secondaryAction = if ((defaults and 0x1000) != 0) null else tertiaryAction
    val layoutId =
        when (EnumOrdinals.ordinal(type)) {
            0 -> R.layout.dialog_sheet_tile_switch
            1 -> R.layout.dialog_sheet_tile_radio_button
            2 -> R.layout.dialog_sheet_tile_checkbox
            3 -> R.layout.dialog_sheet_tile_no_selection_indicator
            4 -> R.layout.dialog_sheet_tile_caret_indicator
            5 -> R.layout.dialog_sheet_tile_external_link_indicator
            6 -> R.layout.dialog_sheet_tile_button_centered
            else -> throw NoWhenBranchMatchedException()
        }
    val isCheckbox = type == 2
    if (style != null) {
        require(style.forCheckbox == isCheckbox)
    } else if (isCheckbox) {
        style = tileStyles.checkboxStyle
    } else {
        style = tileStyles.defaultStyle
    }
    val position = buttons.size
    buttons.add(
        TileItem(
            sequence, subtitle, link, tone, tertiaryCallback, action, position, id,
            checked, layoutId, style, emphasisValue, transparentRipple, secondaryAction,
        )
    )
}

fun DialogScope.addSwitchItem(
    source: ProfileSource,
    context: AppDrawer,
    initialViewId: Boolean,
    icon: IconRef?,
    checked: Callback?,
    defaults: Int,
) {
    val hasDivider = (defaults and 8) == 0
    val iconRef = if ((defaults and 0x10) != 0) null else icon
    hasToggle = true
    if ((source as CalendarSettings).getStatus().enabled) {
        addToggle(initialViewId, iconRef, checked)
        return
    }
    addDividerSpacer(context, hasDivider, 4)
    val action = ToggleAction(initialViewId, checked, iconRef, null, 2)
    val id = if (initialViewId) {
        R.string.button_disable
    } else {
        R.string.button_keep_disabled
    }
    addButton(themedContext.getText(id), action, 2)
}

fun buildOrderDetails(iconRef: MemberInfo): String =
    buildString {
        if (!TextChecks.isEmpty(iconRef.orderNumber())) {
            append("order number: ")
            append(iconRef.orderNumber())
            append('\n')
        } else {
            append("order identifier: ")
            val token = iconRef.orderToken()
            var orderHash: String? = null
            try {
                orderHash = ByteArrays.join(
                    MessageDigest.getInstance("SHA-512").digest(token.toByteArray(StandardCharsets.UTF_8)),
                    "",
                    ByteFormatter(12),
                    30,
                )
            } catch (e: NoSuchAlgorithmException) {
                // without SHA-512 the identifier is written as "error"
            }
            append(orderHash?.uppercase(Locale.ROOT) ?: "error")
            append('\n')
        }
        append("purchase time: ")
        val purchaseTime = iconRef.purchaseTime()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        dateFormat.timeZone = TimeZone.getTimeZone("GMT")
        append(dateFormat.format(purchaseTime))
        append("\n")
        append("product id: ")
        append(iconRef.productId())
    }

fun appendLong(s: String, value: Long): String = StringBuilder(s).append(value).toString()

fun DialogScope.addOptionItem(
    id: Any?,
    sequence: CharSequence,
    description: CharSequence?,
    iconRef: Any?,
    action: Any?,
    checked: Boolean,
    defaults: Int,
) {
    val subtitle = if ((defaults and 4) != 0) null else description
    val callback = (if ((defaults and 0x10) != 0) null else action)
        ?.let { a ->
            when {
                a is Callback -> a
                // A switch handler of (scope, view, new value), e.g. the home widget sheet's media
                // player: the new value is the opposite of the shown one (the sheet closes at a tap).
                a is Function3<*, *, *, *> && a !is kotlin.coroutines.Continuation<*> ->
                    Callback { scope, result -> (a as (Any?, Any?, Any?) -> Any?).invoke(scope, null, result ?: !checked) }
                else -> Callback { _, result -> perform(a, result) }
            }
        }
    val secondaryCallback = (if ((defaults and 8) != 0) null else iconRef)?.let { ButtonIcon(1, it) }
    val makeRippleTransparent = (defaults and 0x80) == 0
    addCustomView(
        1, id, sequence, subtitle, callback, null, secondaryCallback, null,
        checked, false, makeRippleTransparent, null, null, 2592,
    )
}

suspend fun SurveyStore.forEachSuspending(questions: ArrayList<SurveyQuestion>) {
    for (question in questions) {
        val type: SurveyQuestionType = question.type
        val key = question.key
        performSuspending(database, false, true, QuestionInsertTask(this, type, key, 0))
        performSuspending(database, false, true, QuestionAnswersTask(26, this, question))
    }
}

fun DialogScope.putIntAndString(
    sequence: CharSequence,
    description: Callback?,
    defaults: Int,
) {
    setHeader(sequence, null, if ((defaults and 4) != 0) null else description)
}

fun DialogScope.addVideoItem(
    argument: VideoSource,
    callback: Any?,
) {
    addLayout(R.layout.dialog_sheet_video, VideoItemBinder(18, callback, argument))
}

/** The primary button; action (a (scope, view) callback) runs when it is pressed. The two flags are layout options the sheet button doesn't use. */
@Suppress("UNCHECKED_CAST")
fun DialogScope.setPositiveButton(
    sequence: CharSequence,
    description: CharSequence?,
    centered: Boolean,
    visible: Boolean,
    action: Any?,
    defaults: Int,
) {
    val subtitle = if ((defaults and 2) != 0) null else description
    val callback = if ((defaults and 0x20) != 0) null else action
    addPositiveButton(sequence, subtitle, callback)
}

fun DialogScope.setNegativeButton(sequence: CharSequence, action: Any?, defaults: Int) {
    setNegativeButton(sequence, if ((defaults and 4) != 0) null else action)
}

/** A section header of the sheet's list. */
fun DialogScope.addHeader(sequence: CharSequence) {
    addTextItem(sequence)
}

fun DialogScope.addDescription(sequence: CharSequence, centered: Boolean, defaults: Int) {
    addMessageItem(sequence, centered, defaults)
}

/** A tile with a switch; onCheckedChanged hears the new state. */
fun DialogScope.addSwitchItem(
    id: Any?,
    sequence: CharSequence,
    description: CharSequence?,
    iconRef: IconRef?,
    onCheckedChanged: Function1<Any?, Any?>?,
    checked: Boolean,
    defaults: Int,
) {
    val subtitle = if ((defaults and 4) != 0) null else description
    addCustomView(
        0, id, sequence, subtitle, null, null, iconRef?.let { ButtonIcon(1, it) }, onCheckedChanged,
        checked, false, true, null, null, 2048,
    )
}

/** A tile that only informs: no selection indicator; link runs when it is tapped. */
fun DialogScope.addInfoItem(
    id: Any?,
    sequence: CharSequence,
    description: CharSequence?,
    iconRef: IconRef?,
    link: Callback?,
    makeRippleTransparent: Boolean,
    defaults: Int,
) {
    val subtitle = if ((defaults and 4) != 0) null else description
    addCustomView(
        3, id, sequence, subtitle, link, null, iconRef?.let { ButtonIcon(1, it) }, null,
        false, true, makeRippleTransparent, null, null, 2048,
    )
}

/** The icon shown above the sheet's title. */
fun DialogScope.setHeaderIcon(iconRes: Int, defaults: Int) {
    this.iconRes = iconRes
    showHeaderIcon = true
}

fun DialogScope.setIcon(iconRes: Int, defaults: Int) = setHeaderIcon(iconRes, defaults)

fun DialogScope.addIcon(iconRes: Int, defaults: Int) = setHeaderIcon(iconRes, defaults)

/** The primary button, as setPositiveButton. */
fun DialogScope.addPositiveButton(
    sequence: CharSequence,
    description: CharSequence?,
    centered: Boolean,
    visible: Boolean,
    action: Any?,
    defaults: Int,
) = setPositiveButton(sequence, description, centered, visible, action, defaults)

fun DialogScope.addButtonWithOptions(
    sequence: CharSequence,
    description: CharSequence?,
    centered: Boolean,
    visible: Boolean,
    action: Any?,
    defaults: Int,
) = setPositiveButton(sequence, description, centered, visible, action, defaults)

/** The sheet's primary (confirming) button, as setPositiveButton: the Java callers' other names. */
fun DialogScope.addPrimaryButton(
    sequence: CharSequence,
    description: CharSequence?,
    centered: Boolean,
    visible: Boolean,
    action: Any?,
    defaults: Int,
) = setPositiveButton(sequence, description, centered, visible, action, defaults)

fun DialogScope.addConfirmButton(
    sequence: CharSequence,
    description: CharSequence?,
    centered: Boolean,
    visible: Boolean,
    action: Any?,
    defaults: Int,
) = setPositiveButton(sequence, description, centered, visible, action, defaults)

fun DialogScope.setPrimaryButton(
    sequence: CharSequence,
    description: CharSequence?,
    centered: Boolean,
    visible: Boolean,
    action: Any?,
    defaults: Int,
) = setPositiveButton(sequence, description, centered, visible, action, defaults)

fun DialogScope.addPrimary(
    sequence: CharSequence,
    description: CharSequence?,
    centered: Boolean,
    visible: Boolean,
    action: Any?,
    defaults: Int,
) = setPositiveButton(sequence, description, centered, visible, action, defaults)

fun DialogScope.addPositiveAction(
    sequence: CharSequence,
    description: CharSequence?,
    centered: Boolean,
    visible: Boolean,
    action: Any?,
    defaults: Int,
) = setPositiveButton(sequence, description, centered, visible, action, defaults)

/** The primary button whose action opens a link (a "read the article" button). */
fun DialogScope.addLinkItem(
    sequence: CharSequence,
    description: CharSequence?,
    centered: Boolean,
    visible: Boolean,
    action: Any?,
    defaults: Int,
) = setPositiveButton(sequence, description, centered, visible, action, defaults)

/** The primary button with its text and action only (bit 4 of defaults: no action). */
fun DialogScope.addPrimaryButton(sequence: CharSequence, action: Any?, defaults: Int) =
    setTitleAndAction(sequence, action, defaults)

/** The secondary (dismissing) button, as setNegativeButton (bit 4 of defaults: no action). */
fun DialogScope.setSecondaryButton(sequence: CharSequence, action: Any?, defaults: Int) =
    setNegativeButton(sequence, action, defaults)

/** The primary button with its text and action (bit 4 of defaults: no action). */
fun DialogScope.setTitleAndAction(sequence: CharSequence, action: Any?, defaults: Int) {
    addPositiveButton(sequence, null, if ((defaults and 4) != 0) null else action)
}

/** An action button: the primary button with its text and action, as setPositiveButton. */
fun DialogScope.addActionButton(
    sequence: CharSequence,
    description: CharSequence?,
    centered: Boolean,
    visible: Boolean,
    action: Any?,
    defaults: Int,
) = setPositiveButton(sequence, description, centered, visible, action, defaults)

/** A feature tile with its icon, as addSelectableItem. */
fun DialogScope.addIconItem(
    id: Any?,
    sequence: CharSequence,
    description: CharSequence?,
    iconRef: Any?,
    action: Any?,
    emphasized: Boolean,
    defaults: Int,
) = addSelectableItem(id, sequence, description, iconRef, action, emphasized, defaults)

/** A text paragraph of the sheet, as addMessageItem. */
fun DialogScope.addText(sequence: CharSequence, centered: Boolean, defaults: Int) =
    addMessageItem(sequence, centered, defaults)

/**
 * A radio-button tile: iconRef is shown beside the text, action runs when it is tapped,
 * longPressAction (given the sheet's scope) when it is held (the theme switcher's "long press to
 * inspect"), checked marks the current choice. Bits of defaults as in addCheckboxItem.
 */
fun DialogScope.addOption(
    id: Any?,
    sequence: CharSequence,
    description: CharSequence?,
    iconRef: Any?,
    action: Any?,
    longPressAction: Function1<Any?, Any?>?,
    checked: Boolean,
    makeRippleTransparent: Boolean,
    buttonStyle: Any?,
    tertiaryAction: Function1<Any?, Any?>?,
    defaults: Int,
) {
    val subtitle = if ((defaults and 4) != 0) null else description
    val icon = (if ((defaults and 8) != 0) null else iconRef)?.let { ButtonIcon(1, it) }
    val callback = (if ((defaults and 0x10) != 0) null else action)
        ?.let { a -> a as? Callback ?: Callback { _, result -> perform(a, result) } }
    val longPress = if ((defaults and 0x20) != 0) null else longPressAction
    val isChecked = if ((defaults and 0x40) != 0) false else checked
    val transparentRipple = if ((defaults and 0x80) != 0) false else makeRippleTransparent
    val style = if ((defaults and 0x100) != 0) null else buttonStyle as? ItemStyle
    val secondaryAction = if ((defaults and 0x200) != 0) null else tertiaryAction
    addCustomView(
        1, id, sequence, subtitle, callback, null, icon, null,
        isChecked, false, transparentRipple, style, longPress ?: secondaryAction, 0,
    )
}

/** Called once every button is added: the buttons are laid out as one block, with no gap. */
fun DialogScope.finishButtons() {
    buttonsGapless = true
}

/**
 * A tile of the given type (addCustomView's layouts; 6 a centered button) with its icon and a
 * button toned by emphasis (a dialog button: POSITIVE or plain); a help action runs its link.
 */
fun DialogScope.addTileItem(
    type: Int,
    id: Any?,
    sequence: CharSequence,
    description: CharSequence?,
    iconRef: Any?,
    emphasis: DialogButton?,
    callback: Any?,
    checkedChangedCallback: Function1<Any?, Any?>?,
    checked: Boolean,
    emphasized: Boolean,
    makeRippleTransparent: Boolean,
    buttonStyle: ItemStyle?,
    tertiaryAction: Function1<Any?, Any?>?,
    defaults: Int,
) {
    val tone = if (emphasis == DialogButton.POSITIVE) TileEmphasis.POSITIVE else TileEmphasis.NEUTRAL
    val action = (callback as? HelpAction)?.link ?: callback
    addCustomView(
        type, id, sequence, description, action, tone, iconRef?.let { ButtonIcon(1, it) }, checkedChangedCallback,
        checked, emphasized, makeRippleTransparent, buttonStyle, tertiaryAction, defaults,
    )
}

/**
 * The offer under the at-a-glance preview: while the licence does not grant the home widget's pro
 * items, the pro offer's row (it opens the purchase screen, where billing stays unpaid, then runs
 * [action]); with the licence nothing is added.
 */
fun DialogScope.addWidgetPreview(store: DefaultWidgetStore, drawer: AppDrawer, compact: Boolean, icon: Any?, action: Any?, defaults: Int) {
    if (store.getCalendarState().enabled) return
    val offer = (drawer as? AppDrawerImpl)?.getGift(2, compact) ?: return
    addActionItem("KEY_NIAGARA_PRO", offer.title, offer.summary, icon, Callback { scope, result ->
        GiftAction(7, offer).invoke(scope, result)
        perform(action, result)
    }, defaults)
}
