/*
 * Turns a numeric case id and two captured objects into one callable action, so one class can
 * stand in for many small callbacks. The constructor stores the id and both values, and invoke
 * switches on the id and casts the values to the types that branch needs. Most branches fill a
 * DialogScope passed as the argument, adding a title, text, items and buttons. Other branches
 * write rows through a DAO adapter on a Database2 connection passed in. A few branches run nested
 * database work and dispatch back into this class with cases 10 and 24, so the cases depend on one
 * another.
 */
package app.launcher;

import android.content.Context;
import android.database.SQLException;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of several captured actions, selected by {@link #caseId}, with up to two captured values.
 */
public final class ActionDispatcher2 implements Function1 {
    /**
     * Picks the branch in invoke; 29 and any id not listed fall into the default branch.
     */
    public final int caseId;
    /**
     * Cast separately in each branch, for example to a DAO in the insert cases or to a controller
     * in the dialog cases.
     */
    public final Object capturedA;
    public final Object capturedB;

    public ActionDispatcher2(int caseId, Object first, Object second) {
        this.caseId = caseId;
        this.capturedA = first;
        this.capturedB = second;
    }

    @Override
    public final Object invoke(Object argument) {
        // Starts as null and is shared between branches: case 6 uses it as a success flag for its
        // write, and case 18 uses it as the query result.
        Object result = null;
        UnitValue unit = UnitValue.INSTANCE;
        Object second = this.capturedB;
        Object first = this.capturedA;
        switch (this.caseId) {
            case 0: {
                // Builds a preview dialog for applying an icon pack, with the drawable bound into
                // the preview layout and a single OK button.
                IconPackPreviewer previewer = (IconPackPreviewer) first;
                Drawable drawable = (Drawable) second;
                DialogScope dialog = (DialogScope) argument;
                Context context = dialog.context;
                dialog.setTitle(context.getText(R.string.icon_pack_apply));
                dialog.setContent(R.layout.dialog_content_shortcut_preview,
                        new IconPackPreviewBinder(previewer, drawable));
                DialogSheetUtils.addPositiveButton(dialog, context.getText(R.string.button_okay), null, false,
                        false, null, 62);
                // Passing null leaves the sheet with no dismiss callback.
                dialog.setOnDismiss(null);
                return unit;
            }
            case 1: {
                // Builds the icon assistant sheet: a feature list, then a master switch bound to
                // the controller's settings.
                IconAssistantController controller = (IconAssistantController) first;
                IconAssistantHost host = (IconAssistantHost) second;
                DialogScope dialog = (DialogScope) argument;
                Context context = dialog.context;
                dialog.setTitle(context.getText(R.string.icon_assistant), null);
                DialogSheetUtils.addText(dialog,
                        context.getText(R.string.icon_assistant_feature_list_title), false, 14);
                dialog.compact = true;
                AssistantSettings settings = controller.settings;
                // When autocorrect is off, the first item's title is the feature title joined with
                // the disabled state label through the middot concatenation string.
                boolean autocorrectEnabled = ((AssistantPreferences) settings).isAutocorrectEnabled();
                DialogSheetUtils.addIconItem(dialog, 0,
                        autocorrectEnabled
                                ? context.getText(R.string.icon_assistant_feature_autocorrect_title)
                                : DimenCompat.getStringOrDefault$default(dialog.context,
                                R.string.concatenation_middot, R.string.icon_assistant_feature_autocorrect_title,
                                R.string.state_disabled, null, null, 24),
                        context.getText(R.string.icon_assistant_feature_auto_apply_summary),
                        dialog.loadIcon(R.drawable.ic_ip_act_magic), null, false, 880);
                DialogSheetUtils.addIconItem(dialog, 1,
                        context.getText(R.string.icon_assistant_feature_auto_restore_title),
                        context.getText(R.string.icon_assistant_feature_auto_restore_summary),
                        dialog.loadIcon(R.drawable.ic_ip_act_recently_installed), null, false, 880);
                DialogSheetUtils.addIconItem(dialog, 2,
                        context.getText(R.string.icon_assistant_feature_suggestions_title),
                        context.getText(R.string.icon_assistant_feature_suggestions_summary),
                        dialog.loadIcon(R.drawable.ic_ip_act_flash), null, false, 880);
                // The switch starts from the stored enabled flag, and its change and settings
                // callbacks both capture the controller.
                boolean enabled = ((AssistantPreferences) settings).enabled;
                dialog.addMasterSwitch(controller.toggleTitle, controller.toggleSummary, enabled,
                        new ToggleChangeLambda(controller, null, 0),
                        new ToggleSettingsLambda(controller, host, null, 2));
                return unit;
            }
            case 2: {
                // Builds the invite-a-friend sheet, where the wording of the inviter reward
                // depends on the user's pro status.
                InviteController controller = (InviteController) first;
                ProStatus proStatus = (ProStatus) second;
                DialogScope dialog = (DialogScope) argument;
                // Sets the expanded flag on the sheet before any content is added.
                dialog.expanded = true;
                Context context = dialog.context;
                dialog.setTitle(context.getText(R.string.invite_a_friend), null);
                DialogSheetUtils.addIconItem(dialog, 0,
                        context.getText(R.string.invite_dialog_share_launcher_title),
                        context.getText(R.string.invite_dialog_share_launcher_description),
                        dialog.loadIcon(R.drawable.ic_ip_act_share), null, false, 880);
                Context controllerContext = controller.context;
                SettingsStore remoteConfig = controller.remoteConfig;
                // Remote config may not hold the key; a null value falls back to 50 days, so the
                // reward text reads as 50 days formatted by DurationFormatter.
                Integer trialDays = remoteConfig.getInteger("invite_reward_trial_days");
                String reward = controllerContext.getString(R.string.invite_reward_placeholder,
                        DurationFormatter.formatDays(controllerContext, trialDays != null ? trialDays.intValue() : 50));
                DialogSheetUtils.addIconItem(dialog, 1,
                        context.getText(R.string.invite_dialog_invitee_reward_title),
                        context.getString(R.string.invite_dialog_invitee_reward_description, reward),
                        dialog.loadIcon(R.drawable.ic_ip_act_ic_fluent_gift), null, false, 880);
                String inviterReward;
                // Lifetime users get a fixed text, active subscribers get the trial days again,
                // and every other status gets the same reward string the invitee sees.
                if (proStatus == ProStatus.LIFETIME) {
                    inviterReward = context.getString(
                            R.string.invite_dialog_inviter_reward_description_lifetime_subscription);
                } else if (proStatus == ProStatus.SUBSCRIPTION) {
                    // Read again from remote config here with the same 50-day fallback, rather
                    // than reusing trialDays.
                    Integer subscriptionTrialDays = remoteConfig.getInteger("invite_reward_trial_days");
                    inviterReward = context.getString(
                            R.string.invite_dialog_inviter_reward_description_active_subscription,
                            DurationFormatter.formatDays(controllerContext,
                                    subscriptionTrialDays != null ? subscriptionTrialDays.intValue() : 50));
                } else {
                    inviterReward = context.getString(R.string.invite_dialog_inviter_reward_description_no_pro,
                            reward);
                }
                DialogSheetUtils.addIconItem(dialog, 2,
                        context.getText(R.string.invite_dialog_inviter_reward_title), inviterReward,
                        dialog.loadIcon(R.drawable.ic_ip_act_clean_up), null, false, 880);
                String terms = context.getString(R.string.invite_terms);
                // The click span opens the terms through BuilderLambda with the dialog, and it
                // covers only the first match of the terms text inside the notice.
                ClickSpan termsSpan = new ClickSpan(new BuilderLambda(7, dialog));
                String notice = context.getString(R.string.invite_dialog_tos_notice, terms);
                // indexOf searches case-sensitively from index 0, so the span starts where the
                // terms string first appears in the formatted notice.
                int termsStart = kotlin.text.StringsKt.indexOf(notice, terms, 0, false);
                SpannableStringBuilder noticeBuilder = new SpannableStringBuilder(notice);
                noticeBuilder.setSpan(termsSpan, termsStart, terms.length() + termsStart, 17);
                // The notice is hidden only when the flag is an explicit false; a missing value,
                // which compares as null, still shows it.
                if (!Intrinsics.areEqual(remoteConfig.getBoolean("show_invite_program_terms"), Boolean.FALSE)) {
                    DialogSheetUtils.addText(dialog, noticeBuilder, true, 8);
                }
                SpannableStringBuilder questionBuilder = new SpannableStringBuilder();
                questionBuilder.append(context.getString(R.string.pro_faq_more_questions_question));
                questionBuilder.append(" ");
                Drawable drawable = context.getDrawable(R.drawable.ic_unthemed_launch);
                IconSpan iconSpan = new IconSpan(drawable, 1.2F, true);
                // Records where the "?" will go so the icon span and the link offsets can be
                // computed from it.
                int length = questionBuilder.length();
                CharSequence learnMore = context.getText(R.string.button_learn_more);
                // The "?" is a placeholder that the icon span replaces.
                questionBuilder.append("?").append('\u202f').append(learnMore);
                // Skips the "?" and the narrow no-break space; for example, if the question plus
                // its trailing space is 11 chars, "?" is at 11, the space at 12 and the link
                // starts at 13.
                int linkStart = length + 2;
                questionBuilder.setSpan(new ClickSpan(new UrlLambda(8, context,
                        "https://help.cascadehome.example/article/168-invite-friends-earn-rewards")), linkStart,
                        learnMore.length() + linkStart, 17);
                // Replaces exactly the one "?" char with the launch icon.
                questionBuilder.setSpan(iconSpan, length, length + 1, 17);
                DialogSheetUtils.addText(dialog, questionBuilder, true, 8);
                DialogSheetUtils.addButton(dialog, context.getText(R.string.button_invite),
                        new InviteShareAction(controller), 2);
                // Called after the last button is added.
                DialogSheetUtils.finishButtons(dialog);
                return unit;
            }
            case 3: {
                // Shows an outdated-version prompt in the given screen host; the positive button
                // hands the update checker to SettingsLambda.
                ScreenHost screenHost = (ScreenHost) first;
                UpdateChecker updateChecker = (UpdateChecker) second;
                DialogScope dialog = (DialogScope) argument;
                Context context = dialog.context;
                dialog.setTitle(context.getText(R.string.update_prompt_outdated_title));
                // The message is the description and a note joined with the space concatenation
                // string.
                DialogSheetUtils.setMessage(dialog,
                        DimenCompat.getStringOrDefault$default(dialog.context, R.string.concatenation_space,
                                R.string.update_prompt_outdated_description, R.string.update_prompt_outdated_note, null,
                                null, 24), 6);
                DialogSheetUtils.addPositiveButton(dialog, context.getText(R.string.update_prompt_positive),
                        null, false, false, new SettingsLambda(updateChecker, null, 9), 30);
                dialog.setOnDismiss(null);
                // Unlike the other dialog cases, this one shows the sheet itself through the
                // screen host.
                dialog.showIn(screenHost);
                return unit;
            }
            case 4: {
                // Inserts one record on the given connection; the DAO comes from capturedA and the
                // row from capturedB.
                RecordDao dao = (RecordDao) first;
                Record record = (Record) second;
                Database2 connection = (Database2) argument;
                dao.insertAdapter.insert(connection, record);
                return unit;
            }
            case 5: {
                // Builds a rename dialog for the controller's item, prefilled with the captured
                // text.
                RenameController controller = (RenameController) first;
                String text = (String) second;
                DialogScope dialog = (DialogScope) argument;
                // The cancel behaviour runs RenameSuspendLambda for the controller.
                dialog.setCancelBehavior(true, true, new RenameSuspendLambda(controller, null, 28));
                Context context = dialog.context;
                BaseItem item = (BaseItem) controller.item;
                dialog.setTitle(context.getString(R.string.app_options_rename, item.label));
                // 1 is plain text input; 524289 is text input without suggestions.
                int inputType = item instanceof AppItem && ((AppItem) item).hasPlainLabel() ? 1 : 524289;
                // The input check, submit and change callbacks all capture the same starting text,
                // and RenameLambda also receives the controller.
                DialogSheetUtils.addTextInput(dialog, item.label, null, text, 0, inputType, null,
                        new InputCheckLambda(4, text), new RenameLambda(3, controller, text),
                        new InputLambda(6, text), 218);
                return unit;
            }
            case 6: {
                // Rebuilds usage records from every installed app, after first reporting each
                // existing id to the change collector.
                UsageImporter importer = (UsageImporter) first;
                ImportResult importResult = (ImportResult) second;
                ChangeCollector collector = (ChangeCollector) argument;
                UsageMapper mapper = ((MapperProvider) importer.mapperProvider).get();
                AppUsageDao dao = ((Database) importer.database).appUsageDao();
                UnitValue cleared;
                try {
                    // Loads the current ids; each becomes an IdChange with kind 2 in the collector
                    // before any new rows are written.
                    List ids = (List) CollectionFactory.performBlocking(dao.database, true, false,
                            new QueryLambda(3));
                    if (!ids.isEmpty()) {
                        Iterator iterator = ids.iterator();
                        while (iterator.hasNext()) {
                            int id = ((Number) iterator.next()).intValue();
                            collector.add(new IdChange(id, 2));
                        }
                    }
                    cleared = unit;
                } catch (SQLException e) {
                    DimenCompat.reportException(e);
                    cleared = null;
                }
                if (cleared != null) {
                    // Apps are gathered from every user profile the profile manager returns, so
                    // one list spans all profiles.
                    ArrayList profiles = ((ProfileManager) importer.profileManager).getProfiles();
                    ArrayList apps = new ArrayList<>();
                    int profileCount = profiles.size();
                    for (int index = 0; index < profileCount; index++) {
                        UserHandle handle = (UserHandle) profiles.get(index);
                        AppSource appSource = (AppSource) importer.appSource;
                        CollectionUtils.addAll(apps,
                                AppSource.loadApps(appSource, appSource.launcherApps, null, handle, null, 24));
                    }
                    // Sized from the app count with a default of 10, then filled with one mapped
                    // record per app in the same order.
                    ArrayList records = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(apps, 10));
                    int appCount = apps.size();
                    for (int index = 0; index < appCount; index++) {
                        records.add(UsageMapper.map(mapper, (AppInfo) apps.get(index), 12));
                    }
                    try {
                        // Dispatches back to case 24 with the DAO and the mapped records, so the
                        // bulk insert runs on the connection that performBlocking supplies.
                        CollectionFactory.performBlocking(dao.database, false, true,
                                new ActionDispatcher2(24, dao, records));
                        result = unit;
                    } catch (SQLException e) {
                        DimenCompat.reportException(e);
                    }
                    if (result != null) {
                        // Set only after both the read and the write succeed.
                        importResult.changed = true;
                    }
                }
                return unit;
            }
            case 7: {
                // Copies the captured text to the clipboard using the dialog's context; the
                // argument is not used.
                DialogScope dialog = (DialogScope) first;
                String text = (String) second;
                ClipboardUtils.copy(dialog.context, text);
                return unit;
            }
            case 8: {
                // Tells the user notifications are off and offers a button that opens the
                // notification settings for the captured target.
                UsageBreakerController controller = (UsageBreakerController) first;
                NotificationSettingsTarget target = (NotificationSettingsTarget) second;
                DialogScope dialog = (DialogScope) argument;
                Context context = dialog.context;
                DialogSheetUtils.setMessage(dialog,
                        LauncherHelpers.joinMessage(context,
                                R.string.usage_breaker_no_notifications, dialog, R.string.please_enable_notifications), 6);
                DialogSheetUtils.addPositiveButton(dialog, context.getText(R.string.button_change_settings),
                        null, false, false, new OpenSettingsLambda(controller, target, null, 0), 30);
                dialog.setOnDismiss(null);
                return unit;
            }
            case 9: {
                NotificationDao dao = (NotificationDao) first;
                // Saves a notification together with its channel, so the notification row can
                // point at the channel row.
                NotificationWithChannel notificationWithChannel = (NotificationWithChannel) second;
                NotificationEntry notification = notificationWithChannel.notification;
                ProfileItem channel = notificationWithChannel.channel;
                // The channel is identified by three fields: the serial number as profile, the
                // label as package, and the account name as channel id.
                long profileId = channel.serialNumber;
                String packageName = channel.label;
                String channelId = channel.accountName;
                androidx.room.RoomDatabase database = dao.database;
                Long existingId = (Long) CollectionFactory.performBlocking(database, true,
                        false, new ChannelLookupLambda(profileId, packageName, channelId));
                // If a channel row already exists, its id is stored in lastUpdated, the channel is
                // saved with mode 1, and the same id links the notification.
                if (existingId != null) {
                    channel.lastUpdated = existingId;
                    CollectionFactory.performBlocking(database, false, true,
                            new ChannelSaveLambda(dao, channel, 1));
                    notification.channelRowId = existingId;
                } else {
                    // If there is no row, the channel is saved with mode 0, and the returned
                    // number becomes the notification's channel row id.
                    notification.channelRowId = ((Number) CollectionFactory.performBlocking(database,
                            false, true, new ChannelSaveLambda(dao, channel, 0)))
                            .longValue();
                }
                // Runs last, through case 10, so channelRowId is already set before the
                // notification is inserted.
                CollectionFactory.performBlocking(database, false, true,
                        new ActionDispatcher2(10, dao, notification));
                return unit;
            }
            case 10: {
                // Inserts one notification row on the given connection; case 9 dispatches here.
                NotificationDao dao = (NotificationDao) first;
                NotificationEntry notification = (NotificationEntry) second;
                Database2 connection = (Database2) argument;
                dao.notificationAdapter.insert(connection, notification);
                return unit;
            }
            case 11: {
                // Shows a theme tip whose message ends with the settings path to the predefined
                // themes, in parentheses.
                OnboardingManager controller = (OnboardingManager) first;
                View view = (View) second;
                DialogScope dialog = (DialogScope) argument;
                Context context = dialog.context;
                dialog.setTitle(context.getText(R.string.theme_pro_tip_title));
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(context.getText(R.string.theme_pro_tip_dialog_message));
                builder.append(" (");
                // SettingsPath builds the path from three titles, from the top-level settings down
                // to the predefined themes entry.
                builder.append(SettingsPath.format(context, R.string.pref_title, R.string.pref_themes,
                        R.string.pref_predefined_themes_title));
                builder.append(")");
                DialogSheetUtils.setMessage(dialog, builder, 6);
                DialogSheetUtils.addPositiveButton(dialog, context.getText(R.string.theme_pro_tip_dialog_button),
                        null, false, false, new SettingsLambda(controller, view, null, 11), 30);
                // Unlike most cases here, dismissal runs TipDismissLambda for the onboarding
                // manager.
                dialog.setOnDismiss(new TipDismissLambda(controller, null, 8));
                return unit;
            }
            case 12: {
                // Inserts the captured list of members in one insertAll call on the given
                // connection.
                MemberDao dao = (MemberDao) first;
                ArrayList list = (ArrayList) second;
                Database2 connection = (Database2) argument;
                dao.insertAdapter.insertAll(connection, list);
                return unit;
            }
            case 13: {
                // Inserts one member row on the given connection.
                MemberDao dao = (MemberDao) first;
                MemberDescriptor member = (MemberDescriptor) second;
                Database2 connection = (Database2) argument;
                dao.insertAdapter.insert(connection, member);
                return unit;
            }
            case 14: {
                // Navigates to the captured destination; when the host is null, nothing happens
                // and unit is still returned.
                ScreenHost screenHost = (ScreenHost) first;
                Destination destination = (Destination) second;
                if (screenHost != null) {
                    screenHost.navigate(destination, null);
                }
                return unit;
            }
            case 15: {
                // Passes the captured option to the listener and ignores the argument.
                SelectionListener listener = (SelectionListener) first;
                SelectableOption option = (SelectableOption) second;
                listener.onSelected(option);
                return unit;
            }
            case 16: {
                // Launches ViewModelSuspendLambda in the view model's own scope and returns at
                // once, without waiting for it.
                BaseViewModel viewModel = (ScreenViewModel) first;
                ActionTarget target = (ActionTarget) second;
                CoroutineBuilders.launch(viewModel.scope, null, 0,
                        new ViewModelSuspendLambda(viewModel, target, null, 18), 3);
                return unit;
            }
            case 17: {
                // Inserts one feed entry on the given connection.
                EntryDao dao = (EntryDao) first;
                FeedEntry entry = (FeedEntry) second;
                Database2 connection = (Database2) argument;
                dao.insertAdapter.insert(connection, entry);
                return unit;
            }
            case 18: {
                // Reads the font scales for one id and variant pair and returns null when no row
                // matches.
                String id = (String) first;
                String variant = (String) second;
                DbStatement statement = ((Database2) argument)
                        .prepare("\n        SELECT scale, alphabet_scale AS alphabetScale, clock_scale AS clockScale\n        FROM RemoteFontMetadata WHERE id = ? AND variant = ?\n        ");
                try {
                    // Bind positions are 1-based and match the two placeholders in order: id
                    // first, then variant.
                    statement.bindString(id, 1);
                    statement.bindString(variant, 2);
                    // Only the first row is read; the three double columns are narrowed to float.
                    if (statement.step()) {
                        float scale = (float) statement.getDouble(0);
                        float alphabetScale = (float) statement.getDouble(1);
                        float clockScale = (float) statement.getDouble(2);
                        result = new FontScales(scale, alphabetScale, clockScale);
                    }
                } finally {
                    // The statement is closed even when binding or reading throws.
                    statement.close();
                }
                return result;
            }
            case 19: {
                // Shows a confirmation dialog for a secret command, with the full command text
                // highlighted.
                CommandInfo command = (CommandInfo) first;
                SecretCommandHelper helper = (SecretCommandHelper) second;
                DialogScope dialog = (DialogScope) argument;
                Context context = dialog.context;
                dialog.setTitle(context.getText(R.string.secret_command_dialog_title));
                // Joins the command name and its parameters with dots after a slash; for example,
                // command "foo" with params "a" and "b" gives "/foo.a.b".
                StringBuilder builder = new StringBuilder("/");
                SecretCommandType type = command.type;
                builder.append(type.getCommand());
                for (String part : command.getParams()) {
                    builder.append('.');
                    builder.append(part);
                }
                String commandText = builder.toString();
                dialog.setContent(R.layout.dialog_content_highlighted_text,
                        new TextBinder(1, commandText));
                SpannableStringBuilder message = new SpannableStringBuilder();
                String description = type.description;
                // When the type has a description, the span covers just that text, and a blank
                // line separates it from what follows.
                if (description != null) {
                    StyleSpan span = new StyleSpan(2);
                    int length = message.length();
                    message.append(description);
                    message.setSpan(span, length, message.length(), 17);
                    message.append("\n\n");
                }
                // Internal-only commands and the create-shortcut command get a check icon and an
                // allowed note before the general message.
                if (type.availability == CommandAvailability.INTERNAL_ONLY
                        || type == SecretCommandType.CREATE_SHORTCUT) {
                    Drawable drawable = helper.context.getDrawable(R.drawable.ic_ip_act_check_circle);
                    SpanHelpers.appendSpan(message, new IconSpan(drawable, 1.8F, true));
                    message.append(context.getText(R.string.internal_secret_command_allowed));
                    message.append("\n\n");
                }
                message.append(context.getText(R.string.secret_command_dialog_message));
                DialogSheetUtils.setMessage(dialog, message, 6);
                DialogSheetUtils.addPositiveButton(dialog,
                        context.getText(R.string.secret_command_dialog_button_run), null, false, false, null,
                        62);
                DialogSheetUtils.addNeutralButton(dialog,
                        context.getText(R.string.button_learn_more), null, 6);
                return unit;
            }
            case 20: {
                // Shows the user's app usage data with a warning, then offers a drafted support
                // email and a copy button.
                String usageData = (String) first;
                SupportController supportController = (SupportController) second;
                DialogScope dialog = (DialogScope) argument;
                dialog.setTitle("App Usage", null);
                DialogSheetUtils.addText(dialog,
                        "If support requested app usage data, send the text below to us directly. As it contains sensitive details (your installed apps), please don\u2019t share it elsewhere.",
                        false, 14);
                DialogSheetUtils.addHeader(dialog, "Data");
                DialogSheetUtils.addText(dialog, usageData, false, 6);
                dialog.addDivider();
                Context context = dialog.context;
                DialogSheetUtils.addText(dialog,
                        context.getText(R.string.support_dialog_drafted_email), false, 14);
                // trimIndent strips the leading newline and the shared indent, so the data sits
                // inside a fenced block in the email body.
                String email = kotlin.text.StringsKt.trimIndent("\nDear Cascade Home Devs,\n\nHere is some information about my app usage. I hope with this you can improve which often used apps are recommended.\n\n```\n"
                        + usageData + "\n```\n\nKind regards,\n                        ");
                DialogSheetUtils.addButton(dialog,
                        context.getText(R.string.purchase_failed_button_contact),
                        new ContactSupportLambda(supportController, email, null, 4), 2);
                // SettingsLambda with variant 13 receives only the usage data, for the copy
                // action.
                DialogSheetUtils.addButton(dialog,
                        context.getText(R.string.button_copy),
                        new SettingsLambda(usageData, null, 13), 2);
                DialogSheetUtils.finishButtons(dialog);
                return unit;
            }
            case 21: {
                // Lists two fixes for broken notifications, battery and autostart, as options 0
                // and 1, each calling FixOptionLambda with the controller and the captured
                // context.
                NotificationFixController controller = (NotificationFixController) first;
                Context context = (Context) second;
                DialogScope dialog = (DialogScope) argument;
                dialog.setTitle(dialog.context.getText(R.string.button_change_settings), null);
                Context dialogContext = dialog.context;
                DialogSheetUtils.addOption(dialog, 0,
                        dialogContext.getText(R.string.dialog_notifications_broken_button_battery),
                        null, null, new FixOptionLambda(controller, context, 0), null, false, false, null, null,
                        1004);
                DialogSheetUtils.addOption(dialog, 1,
                        dialogContext.getText(R.string.dialog_notifications_broken_button_autostart),
                        null, null, new FixOptionLambda(controller, context, 1), null, false, false, null, null,
                        1004);
                return unit;
            }
            case 22: {
                // Returns the id that insertAndGetId gives back, rather than unit.
                AppUsageDao dao = (AppUsageDao) first;
                AppUseIdRecord visibility = (AppUseIdRecord) second;
                Database2 connection = (Database2) argument;
                return dao.insertAdapter.insertAndGetId(connection, visibility);
            }
            case 23: {
                AppUsageDao dao = (AppUsageDao) first;
                // Passes the stat to the DAO's update adapter on the given connection.
                UsageStat stat = (UsageStat) second;
                Database2 connection = (Database2) argument;
                dao.updateAdapter.handle(connection, stat);
                return unit;
            }
            case 24: {
                // Bulk insert of the mapped usage records; case 6 dispatches here.
                AppUsageDao dao = (AppUsageDao) first;
                ArrayList list = (ArrayList) second;
                Database2 connection = (Database2) argument;
                dao.recordAdapter.insertAll(connection, list);
                return unit;
            }
            case 25: {
                // Inserts a whole collection with one insertAll call on the given connection.
                BatchDao dao = (BatchDao) first;
                Collection collection = (Collection) second;
                Database2 connection = (Database2) argument;
                dao.insertAdapter.insertAll(connection, collection);
                return unit;
            }
            case 26: {
                // Inserts a single app entry on the given connection.
                ItemDao dao = (ItemDao) first;
                AppEntry item = (AppEntry) second;
                Database2 connection = (Database2) argument;
                dao.insertAdapter.insert(connection, item);
                return unit;
            }
            case 27: {
                // Inserts a list of app entries with one insertAll call.
                ItemDao dao = (ItemDao) first;
                ArrayList list = (ArrayList) second;
                Database2 connection = (Database2) argument;
                dao.insertAdapter.insertAll(connection, list);
                return unit;
            }
            case 28: {
                // Inserts one theme entity through the bookmark DAO's adapter.
                BookmarkDao dao = (BookmarkDao) first;
                ThemeEntity entry = (ThemeEntity) second;
                Database2 connection = (Database2) argument;
                dao.insertAdapter.insert(connection, entry);
                return unit;
            }
            default: {
                // Reached for case 29 and for any id not listed above, so a wrong id casts the
                // captured values to ThemeDao and SizeRow and can throw.
                ThemeDao dao = (ThemeDao) first;
                SizeRow row = (SizeRow) second;
                Database2 connection = (Database2) argument;
                dao.insertAdapter.insert(connection, row);
                return unit;
            }
        }
    }
}
