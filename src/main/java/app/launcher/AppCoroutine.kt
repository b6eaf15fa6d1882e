/*
 * Runs thirty unrelated background tasks as suspend lambda state machines in one class: app link
 * handling, music artwork fallback, HTTP body reading, widget host loading, permission requests,
 * billing refreshes, database writes, list selection, pro licensing, promotion cards, notification
 * cards, font loading and shortcut publishing. A caller builds an instance with one of the four
 * constructors, which fixes impl and fills target and arg. invoke or create then makes a fresh
 * copy for each run, and invokeSuspend dispatches on impl. Inside a body, label 0 starts the work
 * and sets the next label before any suspending call. If that call returns COROUTINE_SUSPENDED,
 * the same object is resumed later with the call's result and continues from label 1 or 2; values
 * needed after resuming are kept in arg.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.launcher

import android.content.Context
import androidx.core.app.ActivityCompat
import android.content.Intent
import android.database.SQLException
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

import dralalio.launcher.R
import dralalio.launcher.niagarald.LinkManager
import dralalio.launcher.notification.NotificationListener
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.text.RemoteFont
import dralalio.launcher.text.RemoteFontLoader
import dralalio.launcher.theming.ColorPalette
import dralalio.launcher.theming.WallpaperThemeManager as ThemeManager
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.util.exception.PrException
import dralalio.launcher.util.exception.VeException

import com.android.billingclient.api.Purchase

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Several suspend lambda bodies sharing one class; [impl] selects the body that runs,
 * [label] holds the resume state.
 */
@Suppress("UNCHECKED_CAST")
class AppCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {

  /**
   * Picks the body that invokeSuspend runs. It is set once by a constructor and copied unchanged
   * by create, except that an unlisted value becomes 29, which runs the else body.
   */
  @JvmField
  val impl: Int

  /**
   * Second input slot; its type depends on impl, for example a UriOpener for impl 1, a Context for
   * impl 2 and a List of purchases for impl 10.
   */
  @JvmField
  val target: Any?

  @JvmField
  var arg: Any? = null

  /**
   * Resume state for most bodies: 0 on the first call, then 1 or 2 after a suspension. Impl 2
   * never suspends and stores the icon size here instead, which create carries over to the copy.
   */
  @JvmField
  var label: Int = 0

  /**
   * Body 1: asks the opener's provider to fetch the given uri.
   */
  constructor(opener: UriOpener, uri: Uri, completion: Continuation<Any?>?) : super(2, completion) {
    impl = 1
    target = opener
    arg = uri
  }

  /**
   * Body 2: chooses an artwork drawable for the host. Because label carries the size, this
   * constructor must not be used for any suspending body.
   */
  constructor(host: MediaArtworkHost, context: Context, size: Int, completion: Continuation<Any?>?) : super(2,
      completion) {
    impl = 2
    arg = host
    target = context
    label = size
  }

  /**
   * Used where create supplies the first lambda argument later (impl 3, 10, 25, 28) or where only
   * target is needed (impl 5, 11, 16, 23); arg starts as null.
   */
  constructor(target: Any?, completion: Continuation<Any?>?, impl: Int) : super(2, completion) {
    this.impl = impl
    this.target = target
  }

  /**
   * Used by every other impl, which needs both slots filled before the run starts.
   */
  constructor(arg: Any?, target: Any?, completion: Continuation<Any?>?, impl: Int) : super(2, completion) {
    this.impl = impl
    this.arg = arg
    this.target = target
  }

  /**
   * p1 is the lambda's first argument and p2 the caller's continuation. A new instance is created
   * so that each call starts at label 0 with its own state, and it runs at once with a successful
   * Unit input.
   */
  public override fun invoke(p1: Any?, p2: Any?): Any? =
      (create(p2 as Continuation<Any?>?, p1) as AppCoroutine).invokeSuspend(Result.success(Unit))

  /**
   * Coroutine-library entry point; it swaps the argument order and delegates to the two-argument
   * create below.
   */
  @Suppress("UNCHECKED_CAST")
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
      create(completion as Continuation<Any?>, value) as Continuation<Unit>

  /**
   * Copies the construction inputs into a new instance bound to completion. Only impl 3, 10, 25
   * and 28 take value into arg; the other impls ignore it. For example, impl 10 built with a
   * purchase list as target becomes an instance whose arg is the observer passed as value.
   */
  fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> = when (impl) {
    1 -> AppCoroutine(target as UriOpener, arg as Uri, completion)
    2 -> AppCoroutine(arg as MediaArtworkHost, target as Context, label, completion)
    3, 10, 25, 28 -> AppCoroutine(target, completion, impl).also { it.arg = value }
    5, 11, 16, 23 -> AppCoroutine(target, completion, impl)
    0, 4, 6, 7, 8, 9, 12, 13, 14, 15, 17, 18, 19, 20, 21, 22, 24, 26, 27 -> AppCoroutine(arg, target,
        completion, impl)
    else -> AppCoroutine(arg, target, completion, 29)
  }

  /**
   * Returns COROUTINE_SUSPENDED while a nested call is pending; otherwise it returns the body's
   * final value, which is Unit for most impls.
   */
  override public fun invokeSuspend(resumed: Result<Any?>): Any? {
      // On the first run this is the Unit passed by invoke; after a resume it is the nested call's
      // result or a failure, which throwOnFailure rethrows.
      val result = resumed.value
    return when (impl) {
      0 -> {
        // Assigned on both paths: directly when handle finishes without suspending, or from the
        // resumed result.
        val handled: Any?
        when (label) {
          0 -> {
            ResultKt.throwOnFailure(result)
            // Picks the first home activity that is alive and at least started.
            val activity = synchronized(ActivityTracker.instance) {
              // ActivityTracker holds weak references, so cleared or finishing entries are
              // skipped, and the lock keeps the list steady while it is walked.
              var found: HomeActivity? = null
              for (ref in ActivityTracker.activities) {
                val candidate = ref.get() as? HomeActivity
                if (candidate == null || candidate.isFinishing) {
                  continue
                }
                if (candidate.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                  found = candidate
                  break
                }
              }
              found
            }

            // With no visible home activity the link cannot be handled, so the user sees a short
            // toast and the dispatcher state is left unchanged.
            if (activity == null) {
              Toast.makeText((target as AppLinkDispatcher).context,
                  R.string.error_app_link_handler_unavailable, Toast.LENGTH_SHORT).show()
              return Unit
            }

            // The !! throws a NullPointerException if the found activity has no link handler.
            val handler = activity.linkHandler!!
            val uri = arg as Uri
            // Label is set before the call so that a resume goes to branch 1 and is not treated as
            // a fresh start.
            label = 1
            val outcome = handler.handle(uri, this)
            if (outcome === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
            handled = outcome
          }
          1 -> {
            ResultKt.throwOnFailure(result)
            handled = result
          }
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Only a true result from the handler marks the link as consumed, clears the text and
        // notifies observers; a false result leaves the state as it was.
        if (handled as Boolean) {
          val state = (target as AppLinkDispatcher).state
          state.handled = true
          state.text = ""
          state.notifyChanged()
        }
        Unit
      }

      1 -> {
        when (label) {
          0 -> {
            ResultKt.throwOnFailure(result)
            // The fetch result is discarded, so this body only waits for the fetch to complete and
            // then returns Unit.
            val provider = (target as UriOpener).provider
            label = 1
            if (provider.fetchByUri(arg as Uri, this) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> ResultKt.throwOnFailure(result)
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        Unit
      }

      2 -> {
        ResultKt.throwOnFailure(result)
        val host = arg as MediaArtworkHost
        // Fallback order: the icon from settings, then the host's default icon, then a cached
        // placeholder, then a new tinted music placeholder built from the current palette.
        var icon: Drawable? = host.settings.icon
        if (icon == null) {
          icon = MediaArtworkHost.defaultIcon(host)
          if (icon == null) {
            val context = target as Context
            val cached = host.placeholderIcon
            if (cached != null) {
              icon = cached
            } else {
              val palette: ColorPalette = (host.themeProvider as ThemeManager).currentPalette()
              val placeholder = TintedIconDrawable(context.getDrawable(R.drawable.ic_ip_cat_music),
                  palette.backgroundColor, palette.foregroundColor)
              // Caching the placeholder means later calls reuse it and skip creating a new
              // drawable.
              host.placeholderIcon = placeholder
              icon = placeholder
            }
          }
        }
        // label here is the size passed to the impl 2 constructor, not a resume state.
        CoroutineUtilsKt.wrap(icon, label, 2)
      }

      3 -> {
        val reader = target as ResponseReader
        val response = arg as HttpResponse
        val bodyResult: Any?
        when (label) {
          0 -> {
            ResultKt.throwOnFailure(result)
            // A response without a body fails this call with IllegalStateException before anything
            // is read.
            val body = response.body ?: throw IllegalStateException("body == null")
            // Keeps the response in arg across the suspension, because the content type is read
            // from its headers after the body arrives.
            arg = response
            label = 1
            bodyResult = ResponseReader.readBody(reader, body, this)
            if (bodyResult === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> {
            ResultKt.throwOnFailure(result)
            bodyResult = result
          }
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The Content-Type header is matched against the reader's known content types and returned
        // together with the body bytes.
        val contentType = ResponseReader.parseContentType(reader.contentTypes,
            response.headers.get("Content-Type"))
        FetchResult(bodyResult as BodyBytes, contentType, 4)
      }

      4 -> {
        when (label) {
          0 -> {
            ResultKt.throwOnFailure(result)
            label = 1
            // Waits before posting; if the wait suspends, the post runs when this coroutine is
            // resumed at label 1.
            if (Delays.delay(1000L, this) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> ResultKt.throwOnFailure(result)
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        TaskScheduler.instance()
        TaskIds.value
        (target as TaskPoster).post(ScheduledTask(7))
        Unit
      }

      5 -> {
        val controller = target as WidgetPanel
        val holder: WidgetHostHolder
        val hostResult: Any?
        when (label) {
          0 -> {
            ResultKt.throwOnFailure(result)
            // The holder is saved in arg, so branch 1 can set its widget host once loading
            // resumes.
            holder = controller.holder
            arg = holder
            label = 1
            hostResult = WidgetPanel.load(controller, this)
            if (hostResult === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> {
            holder = arg as WidgetHostHolder
            ResultKt.throwOnFailure(result)
            hostResult = result
          }
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        holder.widgetHost = hostResult as WidgetHost
        // Widgets are shown unless the first repository item is a PlaceholderItem and the setting
        // is off. An empty list gives null from firstOrNull, and null !is PlaceholderItem is true,
        // so an empty list shows widgets.
        controller.showWidgets =
            ListUtils.firstOrNull((controller.widgetSource as WidgetRepository).state.items) !is PlaceholderItem ||
                (controller.settings as SettingsStore).snapshot().enabled
        // Listeners are told about the change only after the host and the visibility flag are both
        // updated.
        controller.changeListener.onChanged(controller.host)
        Unit
      }

      6 -> {
        when (label) {
          0 -> {
            ResultKt.throwOnFailure(result)
            val requester = (arg as PermissionPrompt).source
            label = 1
            // The permission result is ignored: the notification below is sent whether or not the
            // request was granted.
            if ((requester as PermissionManager).request("android.permission.POST_NOTIFICATIONS",
                    this) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> ResultKt.throwOnFailure(result)
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val middleware = target as NotificationMiddleware
        middleware.listener.notifyOnce(middleware.event, middleware.key)
        Unit
      }

      7 -> {
        val request = arg as BatchRequest
        when (label) {
          0 -> {
            ResultKt.throwOnFailure(result)
            label = 1
            // The request must finish updating before it is handed to the updater as pending.
            if (request.update(this) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> ResultKt.throwOnFailure(result)
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        (target as BatchUpdater).putPending(request)
        Unit
      }

      8 -> {
        when (label) {
          0 -> {
            ResultKt.throwOnFailure(result)
            // The value read here is not used; the task runs on the IO dispatcher from the next
            // line.
            AppDispatchers.default
            val dispatcher = IoDispatcher.instance
            val task = NotificationTask(arg as NotificationData, target as NotificationListener, null, 19)
            label = 1
            // The notification task runs on the IO dispatcher, and this coroutine resumes only
            // after it ends.
            if (CoroutineBuilders.withContext(dispatcher, task, this) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> ResultKt.throwOnFailure(result)
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        Unit
      }

      9 -> {
        when (label) {
          0 -> {
            ResultKt.throwOnFailure(result)
            val permissionManager = arg as PermissionManager
            val permission = target as String
            // Label is set first because getResult may return COROUTINE_SUSPENDED, and the later
            // resume must land in branch 1.
            label = 1
            // Suspends until the registered listener receives the permission result.
            val waiter = SuspendedCall(1, intercepted())
            waiter.initCancellability()
            val listener = PermissionResultListener(permissionManager, waiter)
            // The listener is registered before the system request is made, so a result that
            // arrives quickly is still delivered to the waiter.
            permissionManager.listeners.add(listener)
            // Registers an action on cancellation that is given the manager and this listener.
            waiter.onCancel(MultiAction(10, permissionManager, listener))
            val activity = ActivityTracker.instance.findForegroundActivity()
            // With no foreground activity no system request is made, and the waiter stays pending
            // until its listener is called or it is cancelled.
            if (activity != null) {
              ActivityCompat.requestPermissions(activity, arrayOf(permission), 5406)
            }
            // Returned from invokeSuspend directly: either COROUTINE_SUSPENDED or the permission
            // result, if the waiter already has one.
            waiter.getResult()
          }
          1 -> {
            ResultKt.throwOnFailure(result)
            // After a resume, the permission result is the value of this body.
            result
          }
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
      }

      10 -> {
        // Set from value by create, so it is the observer that notifyAll hands to this lambda.
        val observer = arg as PurchasesObserver
        when (label) {
          0 -> {
            ResultKt.throwOnFailure(result)
            val purchases = target as List<Purchase>
            // Clears the slot before suspending; nothing after label 1 reads the observer.
            arg = null
            label = 1
            if (observer.onPurchasesUpdated(purchases, this) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> ResultKt.throwOnFailure(result)
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        Unit
      }

      11 -> {
        val repository = target as BillingRepository
        val loaded: Any?
        when (label) {
          0 -> {
            ResultKt.throwOnFailure(result)
            label = 1
            // Queries the billing service for purchases; the loaded list is compared with the
            // cached one below.
            loaded = BillingRepository.queryPurchases(repository, this)
            if (loaded === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> {
            ResultKt.throwOnFailure(result)
            loaded = result
          }
          // Resumed after notifying observers: the list saved in arg is the final result.
          2 -> {
            val purchases = arg as List<Purchase>
            ResultKt.throwOnFailure(result)
            return purchases
          }
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val purchases = loaded as List<Purchase>
        // Uses list equality, so an unchanged purchase set skips the update and the notifications.
        // On first use the cached value is null, so any loaded list counts as a change.
        if (purchases != repository.purchases) {
          repository.purchases = purchases
          Log2.logger.logDebug("updating purchases")
          val observers = repository.observers
          // Builds an impl 10 lambda with the new list as target; notifyAll supplies each observer
          // as its first argument.
          val notify = AppCoroutine(purchases, null, 10)
          // The list is kept in arg so branch 2 can return it after notifyAll resumes.
          arg = purchases
          label = 2
          if (observers.notifyAll(notify, this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
          }
        }
        purchases
      }

      12 -> {
        val repository = arg as BillingRepository
        when (label) {
          0 -> {
            ResultKt.throwOnFailure(result)
            label = 1
            // Refreshes the cached purchases first, so the lookup below sees current data.
            if (repository.refresh(this) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> ResultKt.throwOnFailure(result)
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val purchases = repository.purchases
        // Returns the first purchase whose product id equals target, or null when nothing is
        // cached or nothing matches.
        if (purchases != null) {
          val productId = target as String
          purchases.firstOrNull { PurchaseUtils.productId(it) == productId }
        } else {
          null
        }
      }

      13 -> {
        when (label) {
          0 -> {
            ResultKt.throwOnFailure(result)
            try {
              val dao = (arg as ItemRepository).dao
              val items = target as ArrayList<*>
              label = 1
              // Runs the DAO write through DbRunner on the repository's database with the given
              // items.
              if (DbRunner.perform(this, dao.database, false, true,
                      DaoAction(12, dao, items)) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
              }
            } catch (e: SQLException) {
              // A SQLException is rethrown wrapped in PrException, both when starting the write
              // and when resuming after it, so callers see one exception type.
              throw PrException(1, e)
            }
          }
          1 -> try {
            ResultKt.throwOnFailure(result)
          } catch (e: SQLException) {
            throw PrException(1, e)
          }
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        Unit
      }

      14 -> {
        when (label) {
          0 -> {
            ResultKt.throwOnFailure(result)
            val repository = arg as ItemRepository
            val dao = repository.dao
            val requested = target as Collection<*>
            try {
              // Only requested items missing from what the DAO already holds are written; if none
              // are missing, the body ends at once without a database call.
              val missing = ItemRepository.missingItems(repository, dao.loadAll(), requested)
              if (!missing.isEmpty()) {
                label = 1
                if (DbRunner.perform(this, dao.database, false, true,
                        DaoAction(12, dao, missing)) === COROUTINE_SUSPENDED) {
                  return COROUTINE_SUSPENDED
                }
              }
            } catch (e: SQLException) {
              // Database errors here are reported and swallowed, so the call still completes with
              // Unit.
              ErrorReporter.report(e)
            }
          }
          1 -> try {
            ResultKt.throwOnFailure(result)
          } catch (e: SQLException) {
            ErrorReporter.report(e)
          }
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        Unit
      }

      15 -> {
        when (label) {
          0 -> {
            ResultKt.throwOnFailure(result)
            val page = arg as ListPage
            val controller = page.controller as SelectionController
            val view: RecyclerView = page.recyclerView
            val item = target as ContentItem
            // Label is set before the check, so it is 1 even on the detached path, which ends
            // without suspending.
            label = 1
            val defaultItem = controller.defaultItem
            // A detached controller is only invalidated; the selection is left unchanged.
            if (!controller.attached) {
              controller.invalidator.invalidate()
            } else {
              // Selecting the current item again falls back to the default one.
              controller.selectedItem =
                  if (item == controller.selectedItem && item != defaultItem) defaultItem else item
              // Applies the new selection to the RecyclerView; the body waits for this to finish.
              if (controller.applySelection(view, true, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
              }
            }
          }
          1 -> ResultKt.throwOnFailure(result)
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        Unit
      }

      16 -> {
        val controller = target as SelectionController
        val owner: SelectionController
        val related: Any?
        when (label) {
          0 -> {
            ResultKt.throwOnFailure(result)
            val source = controller.repository
            val defaultItem = controller.defaultItem
            // The controller is kept in arg so branch 1 can store the loaded items on it after a
            // resume.
            arg = controller
            label = 1
            // Loads items related to the default item through a suspend lambda started on this
            // continuation without interception, so its result or suspension comes back here.
            related = suspend { (source.provider as ItemProvider).loadRelated(defaultItem) }.startCoroutineUninterceptedOrReturn(this)
            if (related === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
            owner = controller
          }
          1 -> {
            owner = arg as SelectionController
            ResultKt.throwOnFailure(result)
            related = result
          }
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The related items must be stored before buildEntries, which builds the entries that
        // replace the list state.
        owner.items = related as Collection<ContentItem>
        val entries = controller.buildEntries()
        ListStateUpdater.update(controller.listState, null, null, entries, null, 10)
        Unit
      }

      17 -> {
        when (label) {
          0 -> {
            ResultKt.throwOnFailure(result)
            try {
              val store = arg as ItemStore
              label = 1
              // Adds items through the repository; a SQLException is passed to the call state's
              // reportError and is not rethrown.
              if ((store as ItemRepository).addAll(this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
              }
            } catch (e: SQLException) {
              (target as CallState).reportError(null, e)
            }
          }
          1 -> try {
            ResultKt.throwOnFailure(result)
          } catch (e: SQLException) {
            (target as CallState).reportError(null, e)
          }
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        Unit
      }

      18 -> {
        when (label) {
          0 -> {
            ResultKt.throwOnFailure(result)
            val manager = (arg as ProViewModel).proManager
            val status = target as ProStatus
            label = 1
            // Signs in with the given pro status and returns Unit once sign-in completes.
            if ((manager as ProManagerImpl).signIn(status, this) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> ResultKt.throwOnFailure(result)
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        Unit
      }

      19 -> {
        when (label) {
          0 -> {
            ResultKt.throwOnFailure(result)
            // arg holds a target time in milliseconds; the wait lasts until that time.
            val remaining = (arg as Long) - System.currentTimeMillis()
            label = 1
            if (Delays.delay(remaining, this) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> ResultKt.throwOnFailure(result)
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        (target as ProController).flag = false
        Unit
      }

      20 -> {
        val manager = arg as ProController
        when (label) {
          0 -> {
            ResultKt.throwOnFailure(result)
            val status = (manager.linkManager as LinkManager).currentLink()
            var license: LicenseInfo? = null
            // A license is built only when there is a current link and it has a latest version
            // name; otherwise the controller posts a fallback action to its handler.
            if (status != null) {
              val name = status.latestVersionName
              if (name != null) {
                license = LicenseInfo(status, name)
              }
            }
            if (license != null) {
              val callback = target as ProCallback
              label = 1
              // Applies the license with the given callback; the body ends when this completes.
              if (ProController.applyLicense(manager, license, callback, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
              }
            } else {
              manager.handler.post(ControllerAction(18, manager))
            }
          }
          1 -> ResultKt.throwOnFailure(result)
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        Unit
      }

      21 -> {
        val scope = target as ActivityScopeImpl
        when (label) {
          0 -> {
            ResultKt.throwOnFailure(result)
            val manager = (arg as ProController).proManager
            label = 1
            // The pro state is refreshed with true before the purchase screen is opened.
            if ((manager as ProManagerImpl).refresh(true, this) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> ResultKt.throwOnFailure(result)
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val activity = scope.activity
        // Opens PurchaseProActivity from the scope's activity; the helper's name says it shows a
        // toast if the start fails.
        CompatUtils.startActivityOrShowToast(Intent(activity, PurchaseProActivity::class.java), scope.activity, null)
        Unit
      }

      22 -> {
        when (label) {
          0 -> {
            ResultKt.throwOnFailure(result)
            label = 1
            // arg is the controller and target the activity that the promotion is shown on.
            if (PromotionController.showPromotion(arg as PromotionController, target as BaseActivity,
                    this) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> ResultKt.throwOnFailure(result)
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        Unit
      }

      23 -> {
        val controller = target as PromotionController
        val owner: PromotionController
        val loaded: Any?
        when (label) {
          0 -> {
            ResultKt.throwOnFailure(result)
            val loader = controller.loader
            // The controller is kept in arg so the loaded promotion can be stored on it after a
            // resume.
            arg = controller
            label = 1
            loaded = loader.load(this)
            if (loaded === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
            owner = controller
          }
          1 -> {
            owner = arg as PromotionController
            ResultKt.throwOnFailure(result)
            loaded = result
          }
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        owner.promotion = loaded as Promotion
        // Registers the controller for the pro promotion card only once its promotion has been
        // set.
        controller.registry.register(CardType.PRO_PROMOTION, controller)
        Unit
      }

      24 -> {
        when (label) {
          0 -> {
            ResultKt.throwOnFailure(result)
            label = 1
            // Applies the shortcut changes in target to the updater in arg.
            if (ShortcutUpdater.applyChanges(arg as ShortcutUpdater, target as ArrayList<*>,
                    this) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> ResultKt.throwOnFailure(result)
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        Unit
      }

      25 -> {
        val feed = target as NotificationFeed
        val collector = arg as CardCollector
        val queried: Any?
        when (label) {
          0 -> {
            ResultKt.throwOnFailure(result)
            val source = feed.source
            // Keeps the collector in arg across the suspension; it was already there because
            // create stored the first lambda argument in arg.
            arg = collector
            label = 1
            // Notifications of the last three days, at most five.
            queried = NotificationQueries.recent(source, 259200000L, null, 5, this, 2)
            if (queried === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> {
            ResultKt.throwOnFailure(result)
            queried = result
          }
          // Resumed after emit, so no work is left.
          2 -> {
            ResultKt.throwOnFailure(result)
            return Unit
          }
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val cards = (queried as QueryResult).items()
            .filter { !it.isNotified() }
            .map { NotificationCard(feed.context, it, 4, 1) }
        arg = collector
        // Label 2 sends the resume after emit to the branch that only finishes.
        label = 2
        if (collector.emit(cards, this) === COROUTINE_SUSPENDED) {
          return COROUTINE_SUSPENDED
        }
        Unit
      }

      26 -> {
        val controller = arg as ItemMenuController
        when (label) {
          0 -> {
            ResultKt.throwOnFailure(result)
            val presenter = controller.menuPresenter
            val activity = controller.activity
            val anchor = target as View
            val menuTarget = controller.menuTarget
            val error: VeException? = controller.lastError
            val status = (controller.linkManager as LinkManager).currentLink()
            val store = controller.itemStore
            val errorListener = controller.errorListener
            label = 1
            // The menu is shown at the tapped view with the controller's target, last error,
            // current link, item store and error listener.
            if (presenter.show(activity, anchor, menuTarget, error, status, null, store, errorListener,
                    this) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> ResultKt.throwOnFailure(result)
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        Unit
      }

      27 -> {
        val value: Any?
        when (label) {
          0 -> {
            ResultKt.throwOnFailure(result)
            val loader = (arg as FontRepository).loader
            val font = target as RemoteFont
            label = 1
            val loaded = (loader as RemoteFontLoader).loadFont(font, this)
            if (loaded === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
            // A result produced without suspending is used as it is.
            value = loaded
          }
          1 -> {
            ResultKt.throwOnFailure(result)
            // On resume the loader's result arrives boxed.
            value = (result as ResultBox).value
          }
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // If value holds a failure, it is rethrown here; otherwise it is returned as the body's
        // result.
        ResultKt.throwOnFailure(value)
        value
      }

      28 -> {
        when (label) {
          0 -> {
            ResultKt.throwOnFailure(result)
            val scope = arg
            val block = target as Function2<Any?, Any?, Any?>
            label = 1
            // Runs the stored block with arg as its receiver-like first argument and this as the
            // continuation; its return value is discarded.
            if (block.invoke(scope, this) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }
          1 -> ResultKt.throwOnFailure(result)
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        Unit
      }

      else -> {
        when (label) {
          0 -> {
            ResultKt.throwOnFailure(result)
            val batch = arg as ShortcutBatch
            // Publishing happens only when the batch version differs from the applied one; an
            // up-to-date batch ends at once with Unit.
            if (batch.version != batch.appliedVersion) {
              val sync = target as ShortcutSync
              val publisher = sync.publisher
              val entries = batch.entries
              val action = SyncAction(15, sync, batch)
              label = 1
              // Publishes the batch entries with a follow-up action that refers to the sync and
              // the batch.
              if ((publisher as ShortcutPublisherImpl).publish(entries, action, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
              }
            }
          }
          1 -> ResultKt.throwOnFailure(result)
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        Unit
      }
    }
  }
}
