/*
 * Produces a sheet item whose contents are filled in by a caller-supplied callback. create casts
 * the host to SheetActivity, calls buildItem, and wraps the result with this builder and its
 * dispatcher reference. buildItem creates a fresh SheetItemSpec, lets sink change it, copies its
 * visibility and enabled flags onto this object, then builds a titled SheetItem from the spec's
 * fields.
 */
package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import dralalio.launcher.R

internal class TitledMessageBuilder(
    val scope: CoroutineDispatcherRef,
    val sink: Function1<Any?, Any?>,
) : SheetIcon() {

    override var isEnabled = true

    /**
     * Throws ClassCastException if the host is not a SheetActivity.
     */
    override suspend fun create(host: SheetHost): BoundSheetItem {
        val scope = scope
        val activity = host as SheetActivity
        val item = buildItem(activity)
        return BoundSheetItem(activity, this, scope, item)
    }

    /**
     * Builds the title text, prefixed by the pro badge and the item's icon when present.
     */
    suspend fun buildTitle(context: Context, spec: SheetItemSpec): CharSequence {
        // sink must set a title, or item creation fails here.
        val title = spec.title ?: throw IllegalStateException("Title cannot be null")
        val builder = SpannableStringBuilder()
        if (spec.isPro) {
            appendIcon(
                builder,
                context,
                context.getDrawable(R.drawable.ic_ip_act_niagara_pro),
                R.attr.primaryColor,
                false,
            )
        }
        val iconLoader = spec.iconLoader
        if (iconLoader == null) {
            builder.append(title)
            return builder
        }
        // A loader that returns null leaves only the pro badge, if any, before the title.
        val drawable = iconLoader(context) as Drawable?
        if (drawable != null) {
            appendIcon(builder, context, drawable, null, spec.tintIcon)
        }
        builder.append(title)
        return builder
    }

    suspend fun buildItem(activity: SheetActivity): SheetItem {
        val spec = SheetItemSpec(this, activity, scope.config)
        // sink runs before any spec field is read, so every value below reflects its changes.
        sink(spec)
        isVisible = spec.isVisible
        isEnabled = spec.isEnabled
        val title = buildTitle(activity, spec)
        return SheetItem(
            title,
            spec.subtitle,
            spec.leadingIcon,
            spec.trailingIcon,
            spec.onClick,
            spec.summary,
            spec.description,
            spec.isChecked,
            spec.isCheckable,
            spec.hint,
            spec.iconLoader,
            spec.showDivider,
            spec.isDestructive,
            spec.dismissOnClick,
            spec.order,
            spec.onLongClick,
            spec.isPro,
            spec.isNew,
            spec.isBeta,
            spec.isHidden,
        )
    }

    override fun toString(): String = "Ssm(t=***)"
}
