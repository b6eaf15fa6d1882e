@file:JvmName("DialogSheetRenderer")

package app.launcher

import android.app.Dialog
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dralalio.launcher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlin.coroutines.Continuation
import kotlin.coroutines.startCoroutine

/** Shows what the scope holds, top to bottom, in a bottom sheet dialog, and returns the dialog. */
fun render(scope: DialogScope): Dialog {
    val context = scope.context
    val sheet = BottomSheetDialog(context)
    val inflater = LayoutInflater.from(context)
    val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    fun add(layout: Int): View = inflater.inflate(layout, list, false).also(list::addView)

    fun text(layout: Int, value: CharSequence?): TextView? = value?.let {
        (add(layout) as TextView).apply {
            text = it
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    // The result the sheet closes with (the button that closed it), which its dismiss action gets.
    var closedWith: Any? = null

    fun clicked(action: Any?, result: Any? = null, view: View? = null) {
        // A suspending button action of (scope, view) gets the button; the sheet closes with its result
        scope.perform(action, if (view != null && action is Function3<*, *, *, *>) view else result)
        if (scope.autoDismiss) {
            closedWith = result
            sheet.dismiss()
        }
    }

    // The picker tiles drawn so far, and the options handle their check handlers get: its refresh
    // reloads every picker tile's icon, since the previews follow the current selection.
    val pickerTiles = ArrayList<Pair<View, TileItem>>()
    // The other tiles drawn so far: a sheet with a callback gets the ids of those ticked.
    val choiceTiles = ArrayList<Pair<View, TileItem>>()
    val options = OptionHolder(scope.dispatcher) { for ((view, item) in pickerTiles) scope.loadTileIcon(view, item.iconLoader()) }

    fun tile(layout: Int, title: CharSequence, subtitle: CharSequence?, icon: Any?, checked: Boolean, onClick: (View) -> Unit): View {
        val view = add(layout)
        view.findViewById<TextView>(R.id.header_text_view)?.text = title
        view.findViewById<TextView>(R.id.content_text_view)?.let {
            it.text = subtitle
            it.visibility = if (subtitle == null) View.GONE else View.VISIBLE
        }
        // A ButtonIcon gives its icon (drawn however it is given); another callback is asked for it.
        if (icon != null) scope.loadTileIcon(view, if (icon is Callback && icon !is ButtonIcon) icon.invoke(null, null) else icon)
        view.findViewById<CompoundButton>(R.id.compound_button)?.isChecked = checked
        view.setOnClickListener(onClick)
        return view
    }

    if (scope.showHeaderIcon && scope.iconRes != 0) {
        (add(R.layout.dialog_sheet_padded_image) as ImageView).setImageResource(scope.iconRes)
    }
    if (scope.titleVisible) {
        text(if (scope.titleCentered) R.layout.dialog_sheet_message_centered else R.layout.dialog_sheet_message, scope.title)
            ?.setTextAppearance(android.R.style.TextAppearance_Large)
    }
    text(if (scope.titleCentered) R.layout.dialog_sheet_message_centered else R.layout.dialog_sheet_message, scope.subtitle)
    text(if (scope.messageCentered) R.layout.dialog_sheet_message_centered else R.layout.dialog_sheet_message, scope.message)
    scope.headerImageLoader?.let { loader ->
        val image = if (scope.headerImagePadded) add(R.layout.dialog_sheet_padded_image) as ImageView else ImageView(context).also(list::addView)
        suspend { (loader as suspend (Any?) -> Any?).invoke(context) }.startCoroutine(Continuation(Dispatchers.Main.immediate) {
            when (val picture = it.getOrNull()) {
                is android.graphics.Bitmap -> image.setImageBitmap(picture)
                is android.graphics.drawable.Drawable -> image.setImageDrawable(picture)
            }
        })
    }
    scope.headerTitle?.let {
        tile(R.layout.dialog_sheet_tile_caret_indicator, it, scope.headerDescription, null, false) { clicked(scope.headerAction) }
    }
    if (scope.contentLayout != 0) {
        scope.customView = add(scope.contentLayout).also { scope.bind(scope.contentBinder, it) }
    }
    for (item in scope.buttons + listOfNotNull(scope.bottomItem)) {
        when (item) {
            // A button the sheet's code adds shows whatever showNegative says (sheets set it false,
            // then add their own Cancel, Close or Skip).
            is SheetButton -> {
                (add(item.layoutRes) as TextView).apply {
                    // finishButtons: the buttons follow each other without the gap of their layout's margins.
                    if (scope.buttonsGapless) (layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.topMargin = 0; it.bottomMargin = 0 }
                    text = item.title
                    // A button with no action (Cancel, Close) closes the sheet, autoDismiss or not.
                    setOnClickListener { clicked(item.action, item.result, it); if (item.action == null) sheet.dismiss() }
                    // A text input's button is enabled only while its change callback answers that the typed text may be submitted.
                    val check = (scope.contentBinder as? TextInputItem)?.changeCallback
                    if (check != null && item.action is InputSubmitAction) scope.customView!!.findViewById<android.widget.EditText>(R.id.edit_text).let { field ->
                        isEnabled = check.invoke(field.text.toString(), null) == true
                        field.doAfterTextChanged { isEnabled = check.invoke(it.toString(), null) == true }
                    }
                }
            }
            is MessageItem -> text(item.layoutId, item.text)
            is TextItem -> text(R.layout.dialog_sheet_message, item.text)
            // A checkbox tile of a picker sheet (addCheckboxItem) carries its icon loader in
            // tertiaryCallback (as a ButtonIcon) and its check handler, a function of (options, tile
            // view, checked), in link.
            is TileItem -> if (item.layoutId == R.layout.dialog_sheet_tile_checkbox && item.link is Function3<*, *, *, *>) {
                val view = tile(item.layoutId, item.title, item.subtitle, null, item.checked || item.id != null && item.id == scope.selectedItem) {}
                pickerTiles.add(view to item)
                scope.loadTileIcon(view, item.iconLoader())
                view.setOnClickListener {
                    // Picking an option checks it and unchecks the others of its group (the
                    // options whose ids are of the same type, e.g. one enum per section, or of the
                    // same style group: options given none share the sheet's checkbox style and are
                    // one choice, e.g. the icon settings' Default and packs).
                    for ((other, otherItem) in pickerTiles) {
                        if (otherItem.id?.javaClass == item.id?.javaClass || otherItem.style === item.style) {
                            other.findViewById<CompoundButton>(R.id.compound_button)?.isChecked = other === view
                        }
                    }
                    (item.link as Function3<Any?, Any?, Any?, Any?>).invoke(options, view, true)
                }
            } else tile(item.layoutId, item.title, item.subtitle, item.tertiaryCallback ?: item.link as? ButtonIcon,
                item.checked || item.id != null && item.id == scope.selectedItem) { view ->
                val button = view.findViewById<CompoundButton>(R.id.compound_button)
                if (button != null && item.checkedChangedCallback != null && !(item.id == "master_switch" && item.link != null)) {
                    button.toggle()
                    item.checkedChangedCallback.invoke(button.isChecked)
                } else if (button != null && item.link == null && scope.callback is TriFunction) {
                    // A choice of a sheet that takes its choices in its callback (the icon shape's): a
                    // checkbox tile is the one ticked of its kind, another toggles; the callback gets the
                    // ids of the tiles ticked, and the sheet closes.
                    if (item.layoutId == R.layout.dialog_sheet_tile_checkbox) for ((other, otherItem) in choiceTiles) if (otherItem.layoutId == item.layoutId) other.findViewById<CompoundButton>(R.id.compound_button)?.isChecked = false
                    button.isChecked = item.layoutId == R.layout.dialog_sheet_tile_checkbox || !button.isChecked
                    (scope.callback as TriFunction).invoke(scope, view, choiceTiles.filter { it.first.findViewById<CompoundButton>(R.id.compound_button)?.isChecked == true }.map { it.second.id })
                    sheet.dismiss()
                } else {
                    clicked(item.link)
                }
            }.also { view ->
                choiceTiles.add(view to item)
                // A master switch (addMasterSwitch) with settings: its switch turns the feature on or
                // off, a tap on its text opens the settings (link).
                if (item.id == "master_switch" && item.link != null) view.findViewById<CompoundButton>(R.id.compound_button)?.apply {
                    isClickable = true
                    setOnClickListener { item.checkedChangedCallback?.invoke(isChecked) }
                }
                // A radio tile's tertiary action runs when the tile is held (addOption's long press);
                // the sheet closes, as it does for a tap.
                val held = item.tertiaryAction
                if (held != null && item.layoutId == R.layout.dialog_sheet_tile_radio_button) view.setOnLongClickListener {
                    held.invoke(scope)
                    sheet.dismiss()
                    true
                }
            }
            is CheckboxItem -> tile(R.layout.dialog_sheet_tile_checkbox, item.title, item.summary, null, item.checked) {}
            is InfoItem -> { text(R.layout.dialog_sheet_message, item.title); text(R.layout.dialog_sheet_message, item.summary) }
            // A slider of 70..150 (percent) in steps of 10, as the slider rows (ThemeViewHolder) bind it: the new value goes to the row's callback as the user moves it (keys, TalkBack) and when the thumb is let go.
            is SliderItem -> {
                text(R.layout.dialog_sheet_message, item.title)
                list.addView(android.widget.SeekBar(context).apply {
                    max = 8
                    progress = (item.progress - 70) / 10
                    setOnSeekBarChangeListener(object : android.widget.SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(bar: android.widget.SeekBar, value: Int, fromUser: Boolean) { if (fromUser) onStopTrackingTouch(bar) }
                        override fun onStartTrackingTouch(bar: android.widget.SeekBar) {}
                        override fun onStopTrackingTouch(bar: android.widget.SeekBar) {
                            item.progress = 70 + bar.progress * 10
                            (item.onChange as (Any?, Any?) -> Any?).invoke(scope, item.progress)
                        }
                    })
                })
            }
            is CustomViewItem -> add(item.layoutRes)
            is SheetViewItem -> list.addView(item.view.apply {
                if (item.padded) {
                    val side = context.resources.getDimensionPixelSize(R.dimen.material24)
                    setPaddingRelative(side, paddingTop, side, paddingBottom)
                }
            })
            is LayoutItem -> scope.bind(item.binder, add(item.layoutId))
            is DividerButton -> View(context).apply {
                setBackgroundResource(android.R.drawable.divider_horizontal_dark)
                list.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, 1)
            }
        }
    }
    sheet.setContentView(NestedScrollView(context).apply { addView(list) })
    sheet.setOnCancelListener { scope.perform(scope.onCancel) }
    sheet.setOnDismissListener {
        scope.dismissed = true
        scope.dispatcher.cancel()
        scope.perform(scope.onDismiss, closedWith)
    }
    if (scope.expanded) sheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    // A text input sheet (addTextInput) opens on its field, as the coordinates sheet on its first.
    if (scope.hasTextInput) scope.customView?.findViewById<View>(R.id.edit_text)?.requestFocus()
    // A sheet whose field took the focus (the coordinates sheet's first field) opens with the
    // keyboard: its own window asks for it, as the field's ask comes before the window shows.
    if (list.findFocus()?.onCheckIsTextEditor() == true) sheet.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    sheet.show()
    return sheet
}

/**
 * Runs a sheet action with the scope: a suspending one (a coroutine body) on the main thread, a
 * plain one at once, given the result the sheet closes with.
 */
@Suppress("UNCHECKED_CAST")
fun DialogScope.perform(action: Any?, result: Any? = null) {
    when (action) {
        // A suspending action of two arguments (scope and view or result) is a Function3 with its continuation
        is Continuation<*> -> if (action is Function3<*, *, *, *>) {
            suspend { (action as suspend (Any?, Any?) -> Any?).invoke(this, result) }
                .startCoroutine(Continuation(Dispatchers.Main.immediate) { it.exceptionOrNull()?.let(ErrorReporter::report) })
        } else {
            (action as suspend (Any?) -> Any?).startCoroutine(this, Continuation(Dispatchers.Main.immediate) { it.exceptionOrNull()?.let(ErrorReporter::report) })
        }
        is Function2<*, *, *> -> (action as (Any?, Any?) -> Any?).invoke(this, result)
        is Function1<*, *> -> (action as (Any?) -> Any?).invoke(this)
        is Function0<*> -> action()
    }
}

/** A picker tile's icon loader, which addCheckboxItem wraps in a ButtonIcon. */
private fun TileItem.iconLoader(): Any? = (tertiaryCallback as? ButtonIcon)?.icon ?: tertiaryCallback

/**
 * Shows a tile's icon from its loader: a suspending one of (host, image view), run on the main
 * thread, or a plain one of (host, context); a drawable or a drawable resource comes back. A
 * ButtonIcon gives its icon; createButton's LauncherIconLambda draws its drawable resource under an
 * overlay that the sheet's icon host makes, tinted with the lambda's count (the sheet's button id, so
 * the overlay, a transparent color, stays clear).
 */
@Suppress("UNCHECKED_CAST")
private fun DialogScope.loadTileIcon(tile: View, loader: Any?) {
    val image = tile.findViewById<ImageView>(R.id.icon_image_view) ?: return
    fun show(icon: Any?) {
        when (icon) {
            is android.graphics.drawable.Drawable -> image.setImageDrawable(icon)
            is Int -> image.setImageResource(icon)
            is IconRef -> (icon.first as? Int)?.let(image::setImageResource)
            else -> return
        }
        image.visibility = View.VISIBLE
    }
    when (loader) {
        is ButtonIcon -> loadTileIcon(tile, loader.icon)
        is LauncherIconLambda -> suspend { loader.invoke(sheetIconHost, context) }
            .startCoroutine(Continuation(Dispatchers.Main.immediate) { it.getOrNull()?.let(::show) })
        is ThemeIconCoroutine -> suspend { loader.invoke(this, context) }
            .startCoroutine(Continuation(Dispatchers.Main.immediate) { it.getOrNull()?.let(::show) })
        is Function3<*, *, *, *> -> suspend { (loader as suspend (Any?, Any?) -> Any?).invoke(this, image) }
            .startCoroutine(Continuation(Dispatchers.Main.immediate) { it.getOrNull()?.let(::show) })
        is Function2<*, *, *> -> show((loader as (Any?, Any?) -> Any?).invoke(this, context))
        else -> show(loader)
    }
}

private val sheetIconHost = IconHost(lazy { IconHost.OverlayFactory(android.R.color.transparent) })

/** The activity a (possibly wrapped) context belongs to, or null. */
private tailrec fun android.content.Context.activityOrNull(): android.app.Activity? = when (this) {
    is android.app.Activity -> this
    is android.content.ContextWrapper -> baseContext.activityOrNull()
    else -> null
}

/**
 * Fills an inflated layout: binders take the host and the view, or the view alone. The font
 * preview (PreviewBinder) takes a preview page: the sheet's scope and the sheet's activity.
 */
@Suppress("UNCHECKED_CAST")
fun DialogScope.bind(binder: Any?, view: View) {
    when (binder) {
        is PreviewBinder -> binder.bind(PreviewPage(dispatcher, ResultRegistry(context.activityOrNull())), view)
        is ViewBinder -> binder.bind(this, view)
        is ValueMapper -> binder.apply(this, view)
        is Function3<*, *, *, *> -> suspend { (binder as suspend (Any?, Any?) -> Any?).invoke(this, view) }
            .startCoroutine(Continuation(Dispatchers.Main.immediate) {})
        is Function2<*, *, *> -> (binder as (Any?, Any?) -> Any?).invoke(this, view)
        is Function1<*, *> -> (binder as (Any?) -> Any?).invoke(view)
        // A text input (addTextInput's layout): its text, label, example and input type.
        is TextInputItem -> view.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.edit_text_input_layout).apply {
            hint = binder.label
            placeholderText = binder.placeholder
            editText!!.inputType = binder.inputType
            editText!!.setText(binder.text)
            // The keyboard's action submits as the button does (and closes the sheet) when the item's handler answers that it may.
            editText!!.setOnEditorActionListener { field, actionId, event ->
                (binder.clickHandler?.invoke(this@bind, field, actionId, event) == true).also { if (it) { InputSubmitAction(binder.submitCallback, null, 15).invoke(this@bind); dismiss() } }
            }
        }
    }
}
