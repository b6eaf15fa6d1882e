package app.launcher;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.measurement.zzlk;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One object serving many unrelated interfaces; kind selects how target is cast and which branch
 * runs, so each method is only valid for the kinds that stored a matching target type.
 */
public class ReferrerDispatcher
  implements ValueSupplier, EventLogger, ScopedFactory, MenuCallback, QueryBinder, PairConsumer, ConnectionFinder, ClickEventHandler
{
  public final int kind;
  public final Object target;
  
  public ReferrerDispatcher(int paramInt) {
    this.kind = paramInt;
    switch (paramInt)
    {
      default: 
        this.target = new SparseArray();
        return;
      case 11: 
        this.target = new Listener2();
        return;
    } 
  } 
  
  public ReferrerDispatcher(int paramInt, Object paramObject) {
    this.kind = paramInt;
    this.target = paramObject;
  }
  
  public ReferrerDispatcher(RemoteApi api, RemoteRequest request) {
    this.kind = 10;
    this.target = request;
  }

  public ReferrerDispatcher(ScopeHandle scope) {
    this.kind = 0;
    this.target = (ScopeState)scope;
  }

  public ReferrerDispatcher(MeasurementService service) {
    this.kind = 14;
    this.target = (service.runtime);
  }

  public ReferrerDispatcher(CodedOutput output) {
    this.kind = 16;
    Charset charset = java.nio.charset.StandardCharsets.UTF_8;
    this.target = output;
    // The output writes nested messages back through this dispatcher, so the link is set on
    // construction.
    output.writer = this;
  }

  /** ValueSupplier's form of resolve(). */
  @Override
  public Object get() {
    return resolve();
  }

  @Override
  public Object resolve() {
    switch (this.kind) {

      case 15:
        ContentConfigLoader loader = (ContentConfigLoader)this.target;
        ContentResolver contentResolver = loader.contentResolver;
        Uri uri = loader.uri;
        ContentProviderClient contentProviderClient = contentResolver.acquireUnstableContentProviderClient(uri);
        Map<String, String> map;
        // No provider for the uri yields an empty map instead of an error.
        if (contentProviderClient == null) {
          map = Collections.emptyMap();
          return map;
        } 
        try {
          try (Cursor cursor = contentProviderClient.query(uri, ContentConfigLoader.PROJECTION, null, null, null)) {
            if (cursor == null) {
              map = Collections.emptyMap();
            } else {
              int count = cursor.getCount();
              if (count == 0) {
                map = Collections.emptyMap();
              } else {
                // small result sets use the compact map, larger ones a HashMap
                map = count <= 256 ? new androidx.collection.ArrayMap<>(count) : new HashMap<>(count, 1.0F);
                while (cursor.moveToNext()) {
                  map.put(cursor.getString(0), cursor.getString(1));
                }
                // A cursor that stopped before its end means iteration did not finish; the partial
                // map is discarded rather than returned.
                if (!cursor.isAfterLast()) {
                  map = Collections.emptyMap();
                }
              }
            }
          }
        } catch (RemoteException remoteException) {
          map = Collections.emptyMap();
        } finally {
          // The unstable client is released on every path, including empty results and
          // RemoteException.
          contentProviderClient.release();
        } 
        return map;

      default:
        break;
    } 
    // Every kind other than 15 reaches here, so target must be a DelegateHolder whose delegate is
    // a ContextOwner.
    GuardedDelegate holder = (GuardedDelegate)this.target;
    Context context = ((ContextOwner)holder.delegate).context;
    return new ContextResource(context);
  }

  @Override
  public void onFragmentResult(String appId, String name, Bundle bundle) {
    MeasurementService service = (MeasurementService)this.target;
    // Events without an app id are dropped after a warning; nothing is scheduled.
    if (TextUtils.isEmpty(appId)) {
      MeasurementRuntime runtime = service.runtime;
      if (runtime != null) {
        MeasurementLogger logger = runtime.logger;
        MeasurementRuntime.checkInitialized(logger);
        logger.warnLog.logValue("AppId not known when logging event", name);
      } 
      return;
    } 
    EventTask eventTask = new EventTask(this, appId, name, bundle, 11);

    service.getScheduler().post(eventTask);
  }

  public boolean isPlayStoreVersionSupported() {
    MeasurementRuntime runtime = (MeasurementRuntime)this.target;
    int versionCode;
    try {
      com.google.android.gms.common.wrappers.PackageManagerWrapper packageLookup = com.google.android.gms.common.wrappers.Wrappers.packageManager(runtime.context);
      if (packageLookup == null) {
        MeasurementLogger logger = runtime.logger;
        MeasurementRuntime.checkInitialized(logger);
        logger.errorLog.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
        return false;
      }
      versionCode = packageLookup.getPackageInfo("com.android.vending", 128).versionCode;
    } catch (Exception e) {
      MeasurementLogger logger = runtime.logger;
      MeasurementRuntime.checkInitialized(logger);
      logger.errorLog.logValue("Failed to retrieve Play Store version for Install Referrer", e);
      return false;
    }
    // Play Store builds below this version code are reported unsupported, as are lookup failures.
    return versionCode >= 80837300;
  }

  public void writeRecord(int paramInt, Object paramObject, MessageSchema schema) throws zzlk {
    ProtoMessage message = (ProtoMessage)paramObject;
    CodedOutput output = (CodedOutput)this.target;
    // Group encoding: start-group tag (wire type 3) before the message body and end-group tag
    // (wire type 4) after it, both with the same field number.
    output.writeTag(paramInt, 3);
    schema.writeTo(message, output.writer);
    output.writeTag(paramInt, 4);
  }

  @Override
  public Object getTarget(ScopeHandle scope, ScopeRequest request) {
    return ((ScopedResult)this.target);
  }

  public void hideKeyboard() {
    View view = (View)this.target;
    if (view != null) {
      InputMethodManager inputMethodManager = (InputMethodManager)view.getContext().getSystemService("input_method");
      inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  @Override
  public void notifyListeners(MenuModel menu) {
    Toolbar toolbar = (Toolbar)this.target;
    // While the overflow menu is showing, providers are not prepared.
    if (toolbar.isOverflowMenuShowing())
      return; 
    for (ProviderEntry entry : ProviderEntry.NONE)
      entry.provider.prepare(); 
  }

  @Override
  public void dispatchFields(QueryProgram program) {
    BoundQuery query = (BoundQuery)this.target;
    int length = query.bindingTypes.length;
    // Binding indices start at 1, matching SQLite's 1-based parameters; slot 0 is never bound.
    for (int i = 1; i < length; i++) {
      int type = query.bindingTypes[i];
      switch (type) {

        // Types other than 1 to 5 leave the parameter unbound.
        default:
          break;
        case 5:
          program.bindNull(i);
          break;
        case 4:
          program.bindBlob(i, query.blobBindings[i]);
          break;
        case 3:
          program.bindString(query.stringBindings[i], i);
          break;
        case 2:
          program.bindDouble(i, query.doubleBindings[i]);
          break;
        case 1:
          program.bindLong(i, query.longBindings[i]);
          break;
      } 
    } 
  }

  public void writeLengthDelimited(int paramInt, Object paramObject, MessageSchema schema) throws zzlk {
    ProtoMessage message = (ProtoMessage)paramObject;
    CodedOutput output = (CodedOutput)this.target;
    // Tag is field number shifted left 3 with wire type 2; for field 5 that is 5 << 3 | 2 = 42.
    output.writeVarint32(paramInt << 3 | 0x2);
    // The size is written before the body because length-delimited readers need it first.
    int i = message.getSerializedSize(schema);
    output.writeVarint32(i);
    schema.writeTo(message, output.writer);
  }

  public void requestFocusAndShowKeyboard() {
    View view = (View)this.target;
    if (view != null) {
      View frameLayout;
      // Editable views take focus themselves; otherwise the currently focused view in the window
      // is used.
      if (view.isInEditMode() || view.onCheckIsTextEditor()) {
        view.requestFocus();
        frameLayout = view;
      } else {
        frameLayout = view.getRootView().findFocus();
      } 
      if (frameLayout == null)
        frameLayout = view.getRootView().findViewById(android.R.id.content); 
      // Showing the keyboard is posted and only attempted when the view's window has focus.
      if (frameLayout != null && frameLayout.hasWindowFocus())
        frameLayout.post(new ViewAction(frameLayout, 1)); 
    } 
  }

  @Override
  public void accept(Object paramObject1, Object paramObject2) {
    try {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
        case 9: {
          ClientBase client = (EventClient)paramObject1;
          TaskSource taskSource = (TaskSource)paramObject2;
          BaseProxy proxy = (EventServiceProxy)client.getService();
          EventPayload payload = (EventPayload)target;
          Parcel parcel = Parcel.obtain();
          parcel.writeInterfaceToken(proxy.descriptor);
          int mode = EventParcels.MODE;
          // A leading 0 or 1 tells the receiver whether a payload follows.
          if (payload == null) {
            parcel.writeInt(0);
          } else {
            parcel.writeInt(1);
            payload.writeToParcel(parcel, 0);
          }
          try {
            // Flag 1 makes this a one-way call with no reply, so the task succeeds as soon as the
            // transaction is sent.
            proxy.remote.transact(1, parcel, null, 1);
          } finally {
            parcel.recycle();
          }
          taskSource.setResult(null);
          return;
        }
        case 10: {
          ClientBase client = (RequestClient)paramObject1;
          TaskSource taskSource = (TaskSource)paramObject2;
          ResultCallbackStub callback = new ResultCallbackStub(taskSource, 0);
          RequestServiceProxy proxy = (RequestServiceProxy)client.getService();
          RemoteRequest request = (RemoteRequest)target;
          Parcel parcel = Parcel.obtain();
          parcel.writeInterfaceToken(proxy.descriptor);
          int mode = RequestParcels.MODE;
          parcel.writeStrongBinder(callback);
          // Marks the request as present before its fields are written.
          parcel.writeInt(1);
          request.writeToParcel(parcel, 0);
          Parcel reply = Parcel.obtain();
          try {
            // This call is synchronous; readException rethrows any exception the remote side
            // reported.
            proxy.remote.transact(1, parcel, reply, 0);
            reply.readException();
          } finally {
            parcel.recycle();
            reply.recycle();
          }
          return;
        }
        default: {
          TaskSource taskSource = (TaskSource)paramObject2;
          ClientBase client = (RegistrationClient)paramObject1;
          RegistrationRequest request = (RegistrationRequest)target;
          BaseProxy proxy = (RegistrationProxy)client.getService();
          RegistrationCallback callback = new RegistrationCallback(taskSource, 0);
          Parcel parcel = proxy.newRequestParcel();
          ParcelWriter.writeParcelable(parcel, request);
          parcel.writeStrongBinder(callback);
          parcel.writeString(null);
          proxy.sendRequest(parcel, 63);
          return;
        }
      }
    } catch (Throwable throwable) {
      // Checked exceptions from binder calls escape through an interface that does not declare
      // them.
      throw sneakyThrow(throwable);
    }
  }

  @Override
  public String getName() {
    return ((BoundQuery)this.target).sql;
  }

  @Override
  public boolean onMenuItemSelected(MenuModel menu, MenuItem paramMenuItem) {
    return false;
  }

  @Override
  public ConnectionPlanner asBinder() {
    return (ConnectionPlanner)this.target;
  }

  @Override
  public PooledConnection getResult() {
    try {
      IOException iOException = null;
      // Attempts continue until the call is canceled, a plan succeeds, or no routes remain.
      while (!((ConnectionPlanner) this.target).call.canceled) {
        try {
          ConnectionPlan plan = ((ConnectionPlanner) this.target).plan();
          if (!plan.isReady()) {
            ConnectResult result = plan.connectTcp();
            // TLS is attempted only when TCP neither failed nor asked for a follow-up plan.
            boolean succeeded = result.nextPlan == null && result.failure == null;
            if (succeeded) {
              result = plan.connectTls();
            }
            ConnectionPlan nextPlan = result.nextPlan;
            Throwable failure = result.failure;
            if (failure != null) {
              throw failure;
            }
            if (nextPlan != null) {
              ((ConnectionPlanner) this.target).deferredPlans.addFirst(nextPlan);
              continue;
            }
          }
          return plan.handleSuccess();
        } catch (IOException e) {
          // The first failure is thrown at the end, with later ones attached as suppressed.
          if (iOException == null) {
            iOException = e;
          } else {
            kotlin.ExceptionsKt.addSuppressed(iOException, e);
          }
          if (!((ConnectionPlanner) this.target).hasNext(null)) {
            throw iOException;
          }
        }
      }
      throw new IOException("Canceled");
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }
  
  public void register(StateListener listener) {
    ListenerAdapter adapter = new ListenerAdapter(18, listener);

    ((Listener2)this.target).add(ListenerKeys.DEFAULT, adapter);
  }

  @Override
  public void release() {
    ControlInterface control = (ControlInterface)this.target;
    try {
      BaseProxy proxy = (ControlProxy)control;
      Parcel parcel = proxy.newRequestParcel();
      try {
        // One-way release call; a RemoteException is ignored because nothing waits on the result.
        proxy.remote.transact(2, parcel, null, 1);
      } finally {
        parcel.recycle();
      }
      return;
    } catch (RemoteException remoteException) {
      return;
    } 
  }

  @Override
  public boolean onViewClicked(ClickEvent event) {
    View view = event.widget;
    ((ClickTarget)this.target).handler.handle(view);
    // The click is never reported as consumed.
    return false;
  }

  // rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
