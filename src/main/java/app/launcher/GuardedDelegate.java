/*
 * Adapts one wrapped object to several callback and factory interfaces, and each method casts that
 * object to the one type it needs. Depending on the constructor, the object can be a provider
 * chain, a service request, a pair of factories, a billing activity, a log host, a file or a
 * layout. Only the methods that match its type can run on a given instance. The factory methods
 * try two delegates in order, and the rest forward a billing result, a binder call, a log line, a
 * file channel or a click.
 */
package app.launcher;

import android.content.Intent;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.channels.FileChannel;
import java.util.List;

public final class GuardedDelegate implements DelegateProvider, ChannelOpener, PairConsumer, ViewClickListener, ServiceHooks, RawMessageFactory, MessageFactory, ActivityResultHandler {
    /**
     * This field is never reassigned, and its runtime type decides which methods work: a method
     * whose cast does not match throws ClassCastException.
     */
    public final Object delegate;

    public GuardedDelegate(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * Each provider is built before the one that takes it: referrer feeds listener, listener and
     * click feed the chained dispatcher, and the wrapped result dispatcher becomes the delegate.
     */
    public GuardedDelegate(GuardedTarget target) {
        // Builds a chain of cached providers around the target.
        GuardedDelegate targetDelegate = new GuardedDelegate((Object) target);
        ValueSupplier referrerProvider = ProviderCache.wrap(new ReferrerDispatcher(18, targetDelegate));
        ValueSupplier listenerProvider = ProviderCache.wrap(new ListenerDispatcher(15, targetDelegate, referrerProvider));
        ValueSupplier clickProvider = ProviderCache.wrap(new ModuleValueSupplier(19, targetDelegate));
        ValueSupplier chainedProvider = ProviderCache.wrap(new ChainedDispatcher(listenerProvider, clickProvider, targetDelegate));
        this.delegate = ProviderCache.wrap(new ResultDispatcher(10, chainedProvider));
    }

    /**
     * Only the request is kept, for accept to write into its transaction; the factory argument is
     * not stored.
     */
    public GuardedDelegate(DelegateFactory factory, ServiceRequest request) {
        this.delegate = request;
    }

    @Override
    public Object getDelegateValue() {
        return ((GuardedTarget) this.delegate).value;
    }

    @Override
    public MessageInfo newMessageInfo(Class type) {
        // The delegate must hold at least two MessageFactory entries, and entry 0 is asked first.
        // For example, if only entry 1 supports a type, entry 0 declines and entry 1 builds the
        // result.
        for (int i = 0; i < 2; i++) {
            MessageFactory factory = ((MessageFactory[]) this.delegate)[i];
            if (factory.supportsMessageType(type)) {
                return factory.newMessageInfo(type);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(type.getName()));
    }

    @Override
    public boolean supportsType(Class type) {
        // Uses the same two-entry order over ServiceHooks and returns false only when both entries
        // decline.
        for (int i = 0; i < 2; i++) {
            if (((ServiceHooks[]) this.delegate)[i].supportsType(type)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void handleBillingResult(Object object) {
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) this.delegate;
        ActivityResultInfo result = (ActivityResultInfo) object;
        Intent intent = result.data;
        int responseCode = BillingIntents.resultFromIntent(intent, "ProxyBillingActivityV2").responseCode;
        // The receiver comes from the launching intent; when it is absent, the result is not
        // forwarded but the activity still finishes.
        ResultReceiver receiver = activity.getIntent().getParcelableExtra("alternative_billing_only_dialog_result_receiver");
        if (receiver != null) {
            receiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        // -1 is Activity.RESULT_OK, so the result counts as failed when the activity was not OK or
        // the billing response code is nonzero.
        if (result.resultCode != -1 || responseCode != 0) {
            Log.isLoggable("ProxyBillingActivityV2", 5);
        }
        activity.finish();
    }

    @Override
    public void accept(Object object, Object p1) {
        ServiceClient client = (ReplyChannel) object;
        TaskCompletionSource completion = (TaskCompletionSource) p1;
        ResultCallbackBinder callback = new ResultCallbackBinder(completion, 1);
        BinderProxy proxy = (RemoteServiceProxy) client.getBinderProxy();
        ServiceRequest request = (ServiceRequest) this.delegate;
        Parcel parcel = proxy.newTokenParcel();
        int code = TransactionCodes.CODE;
        // The callback binder is written before the request because the receiving side reads the
        // parcel in the same order.
        parcel.writeStrongBinder(callback);
        TransactionCodes.writeParcelable(parcel, request);
        proxy.transactAndCheck(parcel, 1);
    }

    /**
     * Levels map 1 to errors, 2 to warnings, 4 to info and 5 to debug, and every other value,
     * including 3, goes to verbose. For levels 2 and 5, isService wins over isInternal. For
     * example, level 2 with isService false and isInternal true selects internalWarnings.
     */
    public void logAtLevel(int level, String message, List args, boolean isService, boolean isInternal) {
        LogHost host = (LogHostImpl) this.delegate;
        int levelIndex = level - 1;
        LogChannel channel;
        if (levelIndex != 0) {
            if (levelIndex != 1) {
                if (levelIndex != 3) {
                    if (levelIndex != 4) {
                        LogChannels logs = ((LoggingRuntime) host.owner).logs;
                        LoggingRuntime.checkInitialized(logs);
                        channel = logs.verbose;
                    } else if (isService) {
                        LogChannels logs = ((LoggingRuntime) host.owner).logs;
                        LoggingRuntime.checkInitialized(logs);
                        channel = logs.serviceDebug;
                    } else if (!isInternal) {
                        LogChannels logs = ((LoggingRuntime) host.owner).logs;
                        LoggingRuntime.checkInitialized(logs);
                        channel = logs.debug;
                    } else {
                        LogChannels logs = ((LoggingRuntime) host.owner).logs;
                        LoggingRuntime.checkInitialized(logs);
                        channel = logs.internalDebug;
                    }
                } else {
                    LogChannels logs = ((LoggingRuntime) host.owner).logs;
                    LoggingRuntime.checkInitialized(logs);
                    channel = logs.info;
                }
            } else if (isService) {
                LogChannels logs = ((LoggingRuntime) host.owner).logs;
                LoggingRuntime.checkInitialized(logs);
                channel = logs.serviceWarnings;
            } else if (!isInternal) {
                LogChannels logs = ((LoggingRuntime) host.owner).logs;
                LoggingRuntime.checkInitialized(logs);
                channel = logs.warnings;
            } else {
                LogChannels logs = ((LoggingRuntime) host.owner).logs;
                LoggingRuntime.checkInitialized(logs);
                channel = logs.internalWarnings;
            }
        } else {
            LogChannels logs = ((LoggingRuntime) host.owner).logs;
            LoggingRuntime.checkInitialized(logs);
            channel = logs.errors;
        }
        // One to three args go to the matching overload, and any other count logs only the
        // message, so four args call logMessage(message).
        int size = args.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    channel.logMessage(message);
                    return;
                }
                channel.logWithThreeArgs(message, args.get(0), args.get(1), args.get(2));
                return;
            }
            channel.logWithTwoArgs(message, args.get(0), args.get(1));
            return;
        }
        channel.logWithArg(message, args.get(0));
    }

    @Override
    public FileChannel openChannel() throws FileNotFoundException {
        return new FileInputStream((File)this.delegate).getChannel();
    }

    @Override
    public RawMessageInfo newRawMessageInfo(Class type) {
        // This is the same two-entry lookup, but over ServiceHooks: the first entry that accepts
        // the class builds the raw message info.
        for (int i = 0; i < 2; i++) {
            ServiceHooks hooks = ((ServiceHooks[]) this.delegate)[i];
            if (hooks.supportsType(type)) {
                return hooks.newRawMessageInfo(type);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(type.getName()));
    }

    @Override
    public boolean supportsMessageType(Class type) {
        // For the same factories, true here means newMessageInfo will not throw for that type.
        for (int i = 0; i < 2; i++) {
            if (((MessageFactory[]) this.delegate)[i].supportsMessageType(type)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onViewClicked(MapItemViewHolder mapItemViewHolder) {
        View view = mapItemViewHolder.itemView;
        LifecycleComponent component = (RpRootLayout) this.delegate;
        CoroutineBuilders.launch(component.scope, null, 0, new BaseAutofillManager(component, view, null, 26), 3);
        return false;
    }
}
