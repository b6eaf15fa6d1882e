/*
 * Runs one of several small callbacks chosen by an integer id fixed at construction, with the
 * single argument cast to whatever type the chosen callback expects. The branches cover four kinds
 * of work: SQL queries and deletes on the App, AppUseId and Activity tables; filling in dialog
 * sheets with titles, messages and buttons; pulling a single value out of a record; and wrapping
 * up an arcade game with score saving and a result message. Each database branch prepares one
 * statement, steps it and closes it in a finally block, so the statement is released even when
 * reading a row throws. Branches that only cause side effects return the shared unit instance,
 * while the rest return the value they computed.
 */
package app.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import dralalio.launcher.R;
import dralalio.launcher.icon.anycon_voting.AppVoteRecord;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.ui.HomeActivity;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.Arrays;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs one of several small callbacks, selected by {@link #taskId}.
 */
public final class TaskRunner2 implements Function1 {
  /**
   * Selects the branch in invoke; it is final and set only by a constructor, so one instance
   * always runs the same callback. Values outside 0 to 28, negatives included, fall through to the
   * arcade-game branch.
   */
  public final int taskId;

  public TaskRunner2(int id) {
    taskId = id;
  }

  /**
   * The wrapped DAO is ignored; only the id is kept, so both constructors behave the same.
   */
  public TaskRunner2(ProfileDao wrapped, int id) {
    taskId = id;
  }

  /**
   * Throws the given throwable unchanged, checked exceptions included, without declaring them; the
   * cast to the type variable is unchecked and has no effect at runtime, so nothing is wrapped.
   * The declared RuntimeException return type only lets callers write "throw rethrow(x)", which
   * satisfies the compiler's flow analysis.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Casts the argument to the type the selected branch needs, so passing the wrong kind of object
   * fails with ClassCastException before any work is done.
   */
  @Override
  public final Object invoke(Object it) {
    // Wrapping the whole switch means any throwable from a branch reaches the caller through
    // rethrow exactly as it was thrown.
    try {
    int taskId = this.taskId;
    UnitValue unit = UnitValue.INSTANCE;
      switch (taskId) {
          case 0: {
              Database2 db = (Database2) it;
              // EXISTS always yields exactly one row holding 0 or 1, so a single step is enough.
              // The bound value 8 fills the one placeholder.
              DbStatement c = db.prepare("SELECT EXISTS(SELECT * FROM Activity WHERE type = (?))");

              boolean visited;
              try {
                  c.bindLong(1, ((long) 8));
                  // The step check stops a missing row from being read as true; any nonzero value
                  // counts as visited.
                  if(c.step() && (int)c.getLong(0) != 0) {
                      visited = true;
                  } else {
                      visited = false;
                  }
              } finally {
                  c.close();
              }

              return visited;
          }
          case 1: {
              Activity activity = (BaseActivity) it;
              if (!(activity instanceof HomeActivity)) {
                  activity.finish();
              }
              return unit;
          }
          case 2: {
              DialogScope dialog = (DialogScope) it;
              // Sets only a title and a spacer, with no buttons.
              dialog.setTitle(dialog.context.getText(R.string.app_options_add_to_home_screen));
              DialogSheetUtils.addSpacer(dialog);
              return unit;
          }
          case 3: {
              DialogScope dialog = (DialogScope) it;
              Context context = dialog.context;
              dialog.setTitle(context.getText(R.string.thank_you));
              DialogSheetUtils.addIcon(dialog, R.drawable.ic_ip_act_heart, 2);
              // The label helper gets the context, a string resource, the dialog and an extra
              // string resource, and its result becomes the text of the single button.
              DialogSheetUtils.addButtonWithOptions(dialog, LauncherHelpers.setLabelText(context, R.string.wellbeing_initiative_thank_you, dialog, 6, R.string.button_okay), null, false, false, null, 62);
              return unit;
          }
          case 4: {
              DialogScope dialog = (DialogScope) it;
              dialog.setTitle(dialog.context.getText(R.string.share_error_and_usage_reports_title_v2));
              DialogSheetUtils.addButtonWithOptions(dialog, LauncherHelpers.setLabelText(dialog.context, R.string.restart_launcher_to_apply_changes, dialog, 6, R.string.button_okay), null, false, false, null, 62);
              return unit;
          }
          case 5: {
              Byte value = (Byte)it;
              value.byteValue();
              // For a Byte, %02x prints two lowercase hex digits and maps negative values to their
              // unsigned form, so 10 gives "0a" and -1 gives "ff".
              return String.format("%02x", Arrays.copyOf(new Object[]{value}, 1));
          }
          case 6: {
              LottieAnimationView animationView = (LottieAnimationView)it;
              return unit;
          }
          case 7: {
              Refreshable refreshable = (Refreshable)it;
              // The coroutine runs in the global scope, so this returns before refresh finishes,
              // and the work is not cancelled with any screen or component.
              CoroutineBuilders.launch(kotlinx.coroutines.GlobalScope.INSTANCE, null, 0, (scope, completion) -> refreshable.refresh((kotlin.coroutines.Continuation) completion), 3);
              return unit;
          }
          case 8: {
              AnyconsConfig.AnyconsVariant variant = (AnyconsConfig.AnyconsVariant)it;
              // Maps a variant to its serialized form, for example when a list of variants is
              // turned into strings.
              return variant.getSerialized();
          }
          case 9: {
              PrimitiveComposer composer = (PrimitiveComposer)it;
              // Cases 9, 10 and 11 make the same call with the same arguments, so they behave
              // identically.
              composer.addPrimitiveIfAllowed(0.33F, 1, 10);
              return unit;
          }
          case 10: {
              PrimitiveComposer composer = (PrimitiveComposer)it;
              composer.addPrimitiveIfAllowed(0.33F, 1, 10);
              return unit;
          }
          case 11: {
              PrimitiveComposer composer = (PrimitiveComposer)it;
              composer.addPrimitiveIfAllowed(0.33F, 1, 10);
              return unit;
          }
          case 12: {
              ListEvent event = (ListEvent)it;
              return unit;
          }
          case 13: {
              DialogScope dialog = (DialogScope) it;
              // The tag and retainOnDismiss are set before any content is added, so they hold for
              // the whole dialog.
              dialog.dialogTag = "confirm_vote";
              dialog.options.retainOnDismiss = true;
              Context context = dialog.context;
              // The text-pair helper takes a title resource and a description resource; its result
              // becomes the dialog message.
              DialogSheetUtils.setMessage(dialog, LauncherHelpers.setTextPair(context, R.string.already_voted_title, dialog, R.string.voting_screen_info_one_vote), 6);
              DialogSheetUtils.addButtonWithOptions(dialog, context.getText(R.string.button_i_understand), null, false, false, null, 62);
              return unit;
          }
          case 14: {
              DialogScope dialog = (DialogScope) it;
              Context context = dialog.context;
              DialogSheetUtils.setMessage(dialog, LauncherHelpers.setTextPair(context, R.string.anycons_voting_title, dialog, R.string.select_anycons_pack_prompt_dialog_description), 6);
              DialogSheetUtils.addButtonWithOptions(dialog, context.getText(R.string.button_i_understand), null, false, false, null, 62);
              return unit;
          }
          case 15: {
              AppInfo info = (AppInfo) it;
              // Returns the stored name without copying or formatting it.
              return info.name;
          }
          case 16: {
              AppVoteRecord record = (AppVoteRecord) it;
              // Cases 16 and 19 both return the vote count of a record and are interchangeable.
              return record.votes;
          }
          case 17: {
              DialogScope dialog = (DialogScope) it;
              // The title joins two string resources with the middot resource as separator.
              dialog.setTitle(DimenCompat.concatFormat(dialog.context, R.string.concatenation_middot, R.string.anycons_voting_title, R.string.now_live, null, null, 24));
              // Uses the large-image content layout with a cover drawable passed through an image
              // spec.
              dialog.setContent(R.layout.dialog_content_large_image, new ImageSpec(R.drawable.anycons_voting_cover, 1));
              Context context = dialog.context;
              // Attaches a message whose link opens the given help page.
              dialog.setMessageLink(context.getText(R.string.voting_tip_description), "https://help.app.example/article/154-anycons-voting");
              DialogSheetUtils.addButtonWithOptions(dialog, context.getText(R.string.button_vote), null, false, false, null, 62);
              // Unlike the other dialogs, this one has a second, plain dismiss button after the
              // main one.
              DialogSheetUtils.addButton(dialog, context.getText(R.string.button_dismiss), null, 6);
              return unit;
          }
          case 18: {
              DialogScope dialog = (DialogScope) it;
              // Uses a different tag from case 13, so the two confirmation dialogs can be told
              // apart.
              dialog.dialogTag = "confirm_individual_vote";
              dialog.options.retainOnDismiss = true;
              Context context = dialog.context;
              DialogSheetUtils.setMessage(dialog, LauncherHelpers.setTextPair(context, R.string.too_many_votes_dialog_title, dialog, R.string.too_many_votes_dialog_description), 6);
              DialogSheetUtils.addButtonWithOptions(dialog, context.getText(R.string.button_okay), null, false, false, null, 62);
              return unit;
          }
          case 19: {
              AppVoteRecord record = (AppVoteRecord) it;
              return record.votes;
          }
          case 20: {
              Database2 db = (Database2) it;
              DbStatement c = db.prepare("SELECT MAX(id) FROM App");

              try {
                  // MAX over an empty table still returns one row, holding NULL, which is why the
                  // isNull check returns null rather than 0. With ids 3 and 7 the result is
                  // Integer 7.
                  return c.step() && !c.isNull(0)?Integer.valueOf((int)c.getLong(0)):null;
              } finally {
                  c.close();
              }
          }
          case 21: {
              Database2 db = (Database2) it;
              // The mask keeps only rows where neither bit with value 256 nor bit with value 512
              // is set: flags 5 passes, since 5 & 768 = 0, while flags 260 is dropped, since 260 &
              // 768 = 256.
              DbStatement c = db.prepare("\n        SELECT package_name, class_name, flags, version_code, last_updated_date, user, install_date\n        FROM App\n        WHERE flags & 768 = 0\n        ");

              AppSummary[] summaries;
              try {
                  ArrayList result = new ArrayList();

                  // Each row fills a new summary whose fields are set directly after construction;
                  // an empty result gives an empty array, never null.
                  while(c.step()) {
                      String packageName = c.getString(0);
                      String className = c.getString(1);
                      // Flags are narrowed to int, so any bits above 31 are lost.
                      int flags = (int)c.getLong(2);
                      long versionCode = c.getLong(3);
                      long lastUpdated = c.getLong(4);
                      long user = c.getLong(5);
                      long installDate = c.getLong(6);
                      AppSummary summary = new AppSummary();
                      summary.packageName = packageName;
                      summary.className = className;
                      summary.user = user;
                      summary.flags = flags;
                      summary.versionCode = versionCode;
                      summary.lastUpdatedDate = lastUpdated;
                      summary.installDate = installDate;
                      result.add(summary);
                  }

                  summaries = (AppSummary[])result.toArray(new AppSummary[0]);
              } finally {
                  c.close();
              }

              return summaries;
          }
          case 22: {
              Database2 db = (Database2) it;
              // Reads use fixed column positions, so this SELECT list and the getter indexes below
              // must be changed together.
              DbStatement c = db.prepare("\n        SELECT id, package_name, class_name, user, flags, icon_color, version_code, install_date, added_to_db_date, last_updated_date, usage, store_cat, categories, label, normalized_label, section_label, custom_icon_id\n        FROM App\n        ");

              AppRecord[] records;
              try {
                  ArrayList result = new ArrayList();

                  while(c.step()) {
                      int id = (int)c.getLong(0);
                      String packageName = c.getString(1);
                      String className = c.getString(2);
                      long user = c.getLong(3);
                      int flags = (int)c.getLong(4);
                      int iconColor = (int)c.getLong(5);
                      long versionCode = c.getLong(6);
                      long installDate = c.getLong(7);
                      long addedToDbDate = c.getLong(8);
                      long lastUpdatedDate = c.getLong(9);
                      int incrementer = (int)c.getLong(10);
                      int storeCat = (int)c.getLong(11);
                      long categories = c.getLong(12);
                      String label = c.getString(13);
                      String normalizedLabelText = c.getString(14);
                      // The stored text is turned into a label object here, so each record holds
                      // the converted form, not the raw column text.
                      NormalizedLabel normalizedLabel = LabelConverters.toNormalizedLabel(normalizedLabelText);
                      String sectionLabel = c.getString(15);
                      // custom_icon_id is the one nullable column, so it is checked before
                      // reading; without the check a NULL would read as 0.
                      Long customIconId = c.isNull(16)?null:Long.valueOf(c.getLong(16));
                      AppRecord record = new AppRecord(id, packageName, className, user, flags, iconColor, versionCode, installDate, addedToDbDate, lastUpdatedDate, incrementer, storeCat, categories, label, normalizedLabel, sectionLabel, customIconId);
                      result.add(record);
                  }

                  records = (AppRecord[])result.toArray(new AppRecord[0]);
              } finally {
                  c.close();
              }

              return records;
          }
          case 23: {
              Database2 db = (Database2) it;
              // SELECT * leaves column order up to the table definition, so each column index is
              // looked up by name once, before the loop, and reused for every row.
              DbStatement c = db.prepare("SELECT * FROM App");

              AppEntry[] entries;
              try {
                  int idColumn = CursorUtils.columnIndex(c, "id");
                  int packageNameColumn = CursorUtils.columnIndex(c, "package_name");
                  int classNameColumn = CursorUtils.columnIndex(c, "class_name");
                  int userColumn = CursorUtils.columnIndex(c, "user");
                  int flagsColumn = CursorUtils.columnIndex(c, "flags");
                  int versionCodeColumn = CursorUtils.columnIndex(c, "version_code");
                  int installDateColumn = CursorUtils.columnIndex(c, "install_date");
                  int addedToDbDateColumn = CursorUtils.columnIndex(c, "added_to_db_date");
                  int lastUpdatedDateColumn = CursorUtils.columnIndex(c, "last_updated_date");
                  int usageColumn = CursorUtils.columnIndex(c, "usage");
                  int categoriesColumn = CursorUtils.columnIndex(c, "categories");
                  int customIconIdColumn = CursorUtils.columnIndex(c, "custom_icon_id");
                  int iconColumn = CursorUtils.columnIndex(c, "icon");
                  int labelColumn = CursorUtils.columnIndex(c, "label");
                  int normalizedLabelColumn = CursorUtils.columnIndex(c, "normalized_label");
                  int sectionLabelColumn = CursorUtils.columnIndex(c, "section_label");
                  int storeCatColumn = CursorUtils.columnIndex(c, "store_cat");
                  int rankColumn = CursorUtils.columnIndex(c, "rank");
                  int iconColorColumn = CursorUtils.columnIndex(c, "icon_color");
                  ArrayList result = new ArrayList();

                  while(c.step()) {
                      int idx = (int)c.getLong(idColumn);
                      String packageName = c.getString(packageNameColumn);
                      String className = c.getString(classNameColumn);
                      long user = c.getLong(userColumn);
                      int flags = (int)c.getLong(flagsColumn);
                      long versionCode = c.getLong(versionCodeColumn);
                      long installDate = c.getLong(installDateColumn);
                      long addedToDbDate = c.getLong(addedToDbDateColumn);
                      long lastUpdatedDate = c.getLong(lastUpdatedDateColumn);
                      int incrementer = (int)c.getLong(usageColumn);
                      long categories = c.getLong(categoriesColumn);
                      Long customIconId = c.isNull(customIconIdColumn)?null:Long.valueOf(c.getLong(customIconIdColumn));
                      byte[] icon = c.getBlob(iconColumn);
                      // The constructor takes the main fields and the icon blob; label, section,
                      // store category, rank and icon color are set on the entry afterwards.
                      AppEntry entry = new AppEntry(idx, packageName, className, user, flags, versionCode, installDate, addedToDbDate, lastUpdatedDate, incrementer, categories, customIconId, icon);
                      entry.label = c.getString(labelColumn);
                      String normalizedLabelText = c.getString(normalizedLabelColumn);
                      // Same label conversion as the fixed-column read of App.
                      entry.normalizedLabel = LabelConverters.toNormalizedLabel(normalizedLabelText);
                      entry.sectionLabel = c.getString(sectionLabelColumn);
                      entry.storeCat = (int)c.getLong(storeCatColumn);
                      entry.rank = (int)c.getLong(rankColumn);
                      entry.iconColor = (int)c.getLong(iconColorColumn);
                      result.add(entry);
                  }

                  entries = (AppEntry[])result.toArray(new AppEntry[0]);
              } finally {
                  c.close();
              }

              return entries;
          }
          case 24: {
              Database2 db = (Database2) it;
              DbStatement c = db.prepare("DELETE FROM App");

              try {
                  // A single step runs the delete; it removes every row of App and returns no
                  // rows.
                  c.step();
              } finally {
                  c.close();
              }

              return unit;
          }
          case 25: {
              DialogScope dialog = (DialogScope) it;
              Context context = dialog.context;
              DialogSheetUtils.setMessage(dialog, LauncherHelpers.setTextPair(context, R.string.error_unknown, dialog, R.string.invalid_app_link), 6);
              DialogSheetUtils.addButtonWithOptions(dialog, context.getText(R.string.button_okay), null, false, false, null, 62);
              return unit;
          }
          case 26: {
              Database2 db = (Database2) it;
              DbStatement c = db.prepare("\n        SELECT * FROM AppUseId\n        ");

              ArrayList result;
              try {
                  int internalIdColumn = CursorUtils.columnIndex(c, "internal_id");
                  int packageNameColumn = CursorUtils.columnIndex(c, "package_name");
                  result = new ArrayList();

                  while(c.step()) {
                      long internalId = c.getLong(internalIdColumn);
                      String packageName = c.getString(packageNameColumn);
                      // Returns a list rather than an array, unlike the App queries above.
                      result.add(new AppUseIdRecord(packageName, internalId));
                  }
              } finally {
                  c.close();
              }

              return result;
          }
          case 27: {
              Database2 db = (Database2) it;
              // Removes each AppUseId row whose internal_id is not used as an app_id by any
              // AppUseSession row, leaving only ids that still have sessions.
              DbStatement c = db.prepare("\n        DELETE FROM AppUseId\n        WHERE internal_id NOT IN (SELECT app_id FROM AppUseSession)\n        ");

              try {
                  c.step();
              } finally {
                  c.close();
              }
              return unit;
          }
          case 28: {
            PrimitiveComposer composer = (PrimitiveComposer)it;
            // Same call as cases 9 to 11 but with different arguments.
            composer.addPrimitiveIfAllowed(0.15F, 5, 650);
            return unit;
          }
          default: {
              AnimState animState = (AnimState) it;
              SharedPreferences preferences = animState.preferences;
              CoroutineScope scope = animState.scope;
              DialLayout dialView = animState.dialLayout;
              Context context = animState.context;
              // The game-over path runs in a fixed order: animate, bind a view holder to the home
              // root, start the reset coroutine, remove the overlay, dispatch events and then show
              // the fast-scroll handle again.
              AnimState.animateTo(animState, 5, 0.0F, 6);
              FeedbackRenderer renderer = animState.renderer;

              DispatchTask dispatchTask = new DispatchTask(3);
              ViewHolder2 holder = ((ViewRenderer) renderer).createViewHolder(3, dispatchTask);

              HomeActivity home = animState.home;
              holder.bind(home.rootView);

              CoroutineBuilders.launch(scope, null, 0, new GameResetTask(animState, null), 3);

              // The overlay is removed from the root view only after the reset coroutine has been
              // launched.
              home.rootView.removeView(animState.overlay);

              dialView.eventsCopy.dispatch(animState);

              // The grid controller may be null, and then no scroll handle is shown.
              FastScrollController fastScroller = home.gridController != null ? home.gridController.scrollbarHandleController : null;
              if (fastScroller != null) fastScroller.showAnimator.start();

              // The stored high score defaults to 0, so the first game with any positive score is
              // a new high.
              int highScore = preferences.getInt("dralalio.launcher.key.ARCADE_GAME_HIGH_SCORE", 0);
              int score = dialView.stepCount;
              boolean isNewHighScore;
              // The comparison is strict, so tying the stored high score is not a new high: a
              // score of 12 against a high of 12 leaves the stored value unchanged.
              if(score > highScore) {
                  isNewHighScore = true;
              } else {
                  isNewHighScore = false;
              }

              Bundle params = new Bundle();
              params.putInt("score", score);
              AnalyticsLogger analytics = AnalyticsEvent.Companion;
              // The play is logged with its score whether or not it set a record.
              analytics.logEvent("arcade_game_played", params);
              if(isNewHighScore) {
                  // The preference is written only on a new high score; apply saves it in the
                  // background without blocking this call.
                  SharedPreferences.Editor editor = preferences.edit();
                  editor.putInt("dralalio.launcher.key.ARCADE_GAME_HIGH_SCORE", score);
                  editor.apply();
              }

              // A score of 9 or less does not unlock the widget stack.
              String widgetStackText;
              if(score <= 9) {
                  widgetStackText = context.getString(R.string.arcade_game_dialog_widget_stack_not_unlocked_text);
              } else {
                  widgetStackText = null;
              }

              String scoreText;
              if(isNewHighScore) {
                  // New high, for example score 15 over high 12: the text is built from the new
                  // score 15, and since 15 is above 9 no widget-stack text is added.
                  scoreText = context.getString(R.string.arcade_game_dialog_new_high_score_text, score);
              } else {
                  // Not a new high, for example score 7 with high 12: the formatted high score and
                  // the no-new-high text are joined by the space resource, both using 12.
                  scoreText = DimenCompat.concatFormat(context, R.string.concatenation_space, 0, 0, AnimState.formatScore(highScore), context.getString(R.string.arcade_game_dialog_no_new_high_score_text, highScore), 6);
              }

                // When both parts exist, such as score 7 against a high of 12, they are joined by
                // the double-newline resource; otherwise the score text is used alone.
                String message = widgetStackText != null?DimenCompat.concatFormat(context, R.string.concatenation_double_newline, 0, 0, scoreText, widgetStackText, 6):scoreText;
                // The final dialog or update runs in a coroutine on the game's scope, so this
                // returns unit before it completes.
                CoroutineBuilders.launch(scope, null, 0, new HighScoreTask(isNewHighScore, animState, score, message, null), 3);
                return unit;
          }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
}
