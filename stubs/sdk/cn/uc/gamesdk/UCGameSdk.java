package cn.uc.gamesdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.param.SDKParams;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the UC game SDK (sign-in, billing, role data, exit): no UC service is reached and
 * no UC page shows. Each call answers as the SDK does, by calling the registered receivers'
 * {@code @Subscribe(event = n)} methods on the main thread: init 1, login 4 with a sid it issues,
 * logout 13, exit 15, and pay 8, the pay page closed unpaid. Role data is kept and logged.
 */
public class UCGameSdk {
    private static final String TAG = "UCGameSdk";
    private static final UCGameSdk instance = new UCGameSdk();
    private final List<SDKEventReceiver> receivers = new CopyOnWriteArrayList<SDKEventReceiver>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean inited;
    private int sids;
    private SDKParams roleData;

    public static UCGameSdk defaultSdk() {
        return instance;
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.add(receiver);
    }

    public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.remove(receiver);
        Log.i(TAG, "receiver unregistered, " + receivers.size() + " left");
    }

    public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
        if (activity == null) {
            throw new AliLackActivityException();
        }
        inited = true;
        Log.i(TAG, "init " + params);
        send(1, null);
    }

    public void login(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        check(activity);
        send(4, "uc-sid-" + (++sids) + "-" + System.nanoTime());
    }

    public void logout(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        check(activity);
        send(13, null);
    }

    public void exit(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        check(activity);
        send(15, null);
    }

    public void pay(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        check(activity);
        Log.i(TAG, "pay " + params + ": closed unpaid");
        send(8, new OrderInfo((String) params.get("cpOrderId"), (String) params.get("amount"), 0, "unpaid"));
    }

    public void submitRoleData(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        check(activity);
        roleData = params;
        Log.i(TAG, "role " + params);
    }

    /** The role data last submitted. */
    public SDKParams getRoleData() {
        return roleData;
    }

    private void check(Activity activity) throws AliLackActivityException, AliNotInitException {
        if (activity == null) {
            throw new AliLackActivityException();
        }
        if (!inited) {
            throw new AliNotInitException();
        }
    }

    private void send(final int event, final Object data) {
        main.post(new Runnable() {
            @Override
            public void run() {
                for (SDKEventReceiver receiver : receivers) {
                    for (Method method : receiver.getClass().getDeclaredMethods()) {
                        Subscribe subscribe = method.getAnnotation(Subscribe.class);
                        if (subscribe != null && subscribe.event() == event) {
                            invoke(receiver, method, data);
                        }
                    }
                }
            }
        });
    }

    private static void invoke(SDKEventReceiver receiver, Method method, Object data) {
        method.setAccessible(true);
        try {
            if (method.getParameterTypes().length == 0) {
                method.invoke(receiver);
            } else {
                method.invoke(receiver, data);
            }
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException
                    ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
