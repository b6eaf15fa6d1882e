package app.launcher;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.View;
import android.widget.Toast;

import dralalio.launcher.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Work of a home session that shows its outcome at a view, run on the session manager's scope.
 * Kind 1 switches the flashlight (ShortcutAction2's action 25): on when it is off, off when on.
 */
public final class SessionViewTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /** The torch state of each camera as the camera service last reported it (followed from the start: watchTorch). */
    private static final java.util.Map<String, Boolean> torches = new java.util.concurrent.ConcurrentHashMap<>();

    /** Follows the torch from the process start, so a torch switched on elsewhere (the quick settings) before the first tap is known. */
    public static void watchTorch(Context context) {
        context.getSystemService(CameraManager.class).registerTorchCallback(new CameraManager.TorchCallback() {
            @Override
            public void onTorchModeChanged(String id, boolean enabled) {
                torches.put(id, enabled);
            }
        }, new android.os.Handler(android.os.Looper.getMainLooper()));
    }

    public final SessionManager sessionManager;
    public final View view;
    public final int kind;

    public SessionViewTask(SessionManager sessionManager, View view, Continuation continuation, int kind) {
        super(2, continuation);
        this.sessionManager = sessionManager;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SessionViewTask(this.sessionManager, this.view, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SessionViewTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.kind != 1) {
            throw new IllegalStateException("No task " + this.kind);
        }
        Context context = this.view.getContext();
        CameraManager cameras = context.getSystemService(CameraManager.class);
        try {
            String cameraId = null;
            for (String id : cameras.getCameraIdList()) {
                Boolean flash = cameras.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (flash != null && flash) {
                    cameraId = id;
                    break;
                }
            }
            if (cameraId == null) {
                Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            }
            boolean on = !Boolean.TRUE.equals(torches.get(cameraId));
            cameras.setTorchMode(cameraId, on);
            torches.put(cameraId, on);
        } catch (CameraAccessException | IllegalArgumentException e) {
            Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
