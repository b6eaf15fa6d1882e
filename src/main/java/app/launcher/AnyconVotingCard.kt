package app.launcher

import android.view.ContextThemeWrapper
import dralalio.launcher.R
import kotlinx.coroutines.MainScope
import org.koin.core.context.GlobalContext

/**
 * The Anycons voting card (the icon settings' voting row, the voting tip): the installed apps that
 * have no anycon yet, to tick and vote for. AnyconVotingController loads and submits the votes
 * (LauncherSuspendLambda2 1 and 2); the card draws once they are loaded.
 */
object AnyconVotingCard {
    fun show(screen: ContextThemeWrapper): AnyconVotingController {
        val koin = GlobalContext.get()
        val card = DialogScope(screen as? SheetHost, screen, null)
        // The card stays open while the vote is confirmed and sent.
        card.autoDismiss = false
        val source = IconCatalogSource()
        source.catalog = IconCatalogSource.Catalog(installedApps())
        val controller = AnyconVotingController(koin.get(), source, koin.get(), AnyconVotingController.Dialogs(card), koin.get())
        controller.onChanged = Runnable {
            controller.onChanged = null
            draw(controller, card, screen)
            card.show()
        }
        CoroutineBuilders.launch(MainScope(), null, 0, LauncherSuspendLambda2(controller, null, 1), 3)
        return controller
    }

    /** The catalog: every launchable app, drawn when the built-in anycons have its icon. */
    private fun installedApps(): List<CatalogEntry> {
        val apps = GlobalContext.get().get<IconCache>().all
        return apps.map { CatalogEntry(it.componentName.packageName, it.label.toString(), IconMaps.iconResByAlias.containsKey(it.componentName.packageName)) }
            .distinctBy { it.alias }
    }

    private fun draw(controller: AnyconVotingController, card: DialogScope, screen: ContextThemeWrapper) {
        card.setTitle(screen.getText(R.string.anycons_voting_title))
        card.addText(screen.getText(R.string.voting_tip_description), false, 14)
        for (candidate in controller.candidates) {
            val entry = candidate as CatalogEntry
            // Each ticked app counts one vote (score 1).
            val vote = AnyconVote(AnyconAlias(entry.alias), 1)
            card.addCheckboxItem(entry.alias, entry.label, null, null, null, { checked: Any? ->
                if (checked == true) controller.selectedIcons.add(vote) else controller.selectedIcons.remove(vote)
            }, false, false, null, null, 0)
        }
        card.addPositiveButton(screen.getText(R.string.button_vote), null, false, true, { _: Any?, _: Any? ->
            CoroutineBuilders.launch(MainScope(), null, 0, LauncherSuspendLambda2(controller, null, 2), 3)
        }, 0)
    }
}
