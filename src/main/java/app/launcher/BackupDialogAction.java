/*
 * Fills a DialogScope with one of two backup sheets, picked by kind: an overview with information
 * items and actions to create or restore, or a restore sheet with notes and a button to open
 * downloads. The scope comes in as the function argument and is changed in place, and Unit is
 * returned in both branches. Every clickable entry gets its own action object built with the same
 * host.
 */
package app.launcher;

import android.content.Context;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BackupDialogAction implements Function1 {
    public final int kind;
    /**
     * Shared by every click action built here; ItemClickAction tells its uses apart by the indices
     * 0, 1 and 2.
     */
    public final BackupHost host;

    public BackupDialogAction(BackupHost host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    // kind 0 builds the backup overview dialog, any other kind the restore dialog
    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        BackupHost host = this.host;
        switch (i) {
            case 0:
                // The argument must be a DialogScope; any other type fails with a
                // ClassCastException.
                DialogScope showDialog = (DialogScope) obj;
                showDialog.dismissed = true;
                Context context = showDialog.context;
                // The message is built from three string resources, the backup heading and the
                // beta note, joined through a concatenation-with-space resource.
                showDialog.setMessage(DimenCompat.getStringOrDefault$default(context, R.string.concatenation_space, R.string.pref_backup_and_restore, R.string.beta_feature_note, null, null, 24), null);
                // Both branches set this same tag value.
                showDialog.tag = "BACKUP";
                showDialog.addLearnMoreLink(context.getText(R.string.backup_create_and_restore_dialog_description), "https://help.homescreen.example/article/179-backup-restore");
                // The first two entries get a null click handler, so they only show text and an
                // icon.
                DialogSheetUtils.addSelectableItem(showDialog, new Object(), context.getText(R.string.backup_create_and_restore_dialog_item_switch_device_title), context.getText(R.string.backup_create_and_restore_dialog_item_switch_device_description), showDialog.createButton(R.drawable.ic_ip_act_arrow_swap), null, false, 880);
                DialogSheetUtils.addSelectableItem(showDialog, new Object(), context.getText(R.string.backup_create_and_restore_dialog_item_keep_setup_title), context.getText(R.string.backup_create_and_restore_dialog_item_keep_setup_description), showDialog.createButton(R.drawable.ic_ip_act_sliders), null, false, 880);
                // This is the only information entry with a click handler: its description gains a
                // learn-more part, and it is wired to ItemClickAction with index 0.
                DialogSheetUtils.addSelectableItem(showDialog, new Object(), context.getText(R.string.backup_create_and_restore_dialog_item_not_included_title), DialogSheetUtils.buildLearnMoreText(showDialog, context.getText(R.string.backup_create_and_restore_dialog_item_not_included_description_v3), null, 6), showDialog.createButton(R.drawable.ic_ip_act_clear), new ItemClickAction(host, 0), false, 976);
                DialogSheetUtils.addTextItem(showDialog, context.getText(R.string.header_actions));
                // Create and restore both use ItemClickAction on the same host, with indices 1 and
                // 2; only the index sets them apart.
                DialogSheetUtils.addActionItem(showDialog, new Object(), context.getText(R.string.create_backup), null, showDialog.createButton(R.drawable.ic_ip_act_file), new ItemClickAction(host, 1), 468);
                DialogSheetUtils.addActionItem(showDialog, new Object(), context.getText(R.string.restore_backup), null, showDialog.createButton(R.drawable.ic_ip_act_replay), new ItemClickAction(host, 2), 468);
                // The overview shows no negative button; the restore sheet does not change this
                // field.
                showDialog.showNegative = false;
                return unit;
            default:
                DialogScope showDialog2 = (DialogScope) obj;
                Context context2 = showDialog2.context;
                showDialog2.setMessage(context2.getText(R.string.restore_backup), null);
                showDialog2.tag = "BACKUP";
                // The file-type description is formatted with the extension string ".nlb" as its
                // argument.
                DialogSheetUtils.addSelectableItem(showDialog2, new Object(), context2.getText(R.string.backup_restore_dialog_item_file_type_title), ColorCompat.formatString(context2, R.string.backup_restore_dialog_item_file_type_description, new FormatArg(2, ".nlb")), showDialog2.createButton(R.drawable.ic_ip_act_file), null, false, 880);
                DialogSheetUtils.addSelectableItem(showDialog2, new Object(), context2.getText(R.string.backup_restore_dialog_item_override_title), context2.getText(R.string.backup_restore_dialog_item_override_description), showDialog2.createButton(R.drawable.ic_ip_act_alert), null, false, 880);
                // The restore sheet's button hands the host to OpenDownloadsAction.
                DialogSheetUtils.setTitleAndAction(showDialog2, context2.getText(R.string.button_open_downloads), new OpenDownloadsAction(host), 2);
                return unit;
        }
    }
}
