// Replacement for the event bus library's Bus (the library is not served here): post calls the @BusReceiver
// methods of the registered objects whose parameter type matches the event, on the main thread.
package com.mcxiaoke.bus;

import android.os.Handler;
import android.os.Looper;

import com.mcxiaoke.bus.annotation.BusReceiver;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Bus {

    private static final Bus DEFAULT = new Bus();

    private final List<Object> receivers = new CopyOnWriteArrayList<>();

    public static Bus getDefault() {
        return DEFAULT;
    }

    /**
     * Adds target; registering it again changes nothing.
     */
    public void register(Object target) {
        if (target != null && !receivers.contains(target)) {
            receivers.add(target);
        }
    }

    public void unregister(Object target) {
        receivers.remove(target);
    }

    /**
     * Delivers event at once when called on the main thread, otherwise on the main looper.
     */
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    deliver(event);
                }
            });
        }
    }

    private void deliver(Object event) {
        for (Object target : receivers) {
            for (Method method : receiverMethods(target, event.getClass())) {
                try {
                    method.invoke(target, event);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    throw new IllegalStateException(cause);
                }
            }
        }
    }

    private static List<Method> receiverMethods(Object target, Class<?> eventType) {
        List<Method> found = new ArrayList<>();
        for (Method method : target.getClass().getMethods()) {
            Class<?>[] params = method.getParameterTypes();
            if (method.isAnnotationPresent(BusReceiver.class) && params.length == 1
                    && params[0].isAssignableFrom(eventType)) {
                found.add(method);
            }
        }
        return found;
    }
}
