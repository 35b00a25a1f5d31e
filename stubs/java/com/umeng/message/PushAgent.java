// Stand-in for the push service's client: not rebuilt; keeps the on/off state and the alias, and hands a
// message given to deliverMessage (the stand-in's delivery hook) to the registered message handler.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * One agent per application. Push starts disabled; enable() turns it on, and only then does a
 * delivered message reach the handler.
 */
public class PushAgent {

    private static final String TAG = "PushAgent";
    private static PushAgent instance;

    private final Context context;
    private final Map<String, String> aliases = new HashMap<>();
    private boolean enabled;
    private boolean debug;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent(Context context) {
        this.context = context;
    }

    /**
     * The agent of this context's application; a new application gets a new agent.
     */
    public static synchronized PushAgent getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new PushAgent(app);
        }
        return instance;
    }

    /**
     * Turns the agent's own log lines on or off.
     */
    public void setDebugMode(boolean debug) {
        this.debug = debug;
    }

    /**
     * The service checks the app's push setup with this; the stand-in has no setup to check.
     */
    public void setPushCheck(boolean check) {
    }

    public synchronized void enable() {
        enabled = true;
        log("enabled");
    }

    public synchronized void disable() {
        enabled = false;
        log("disabled");
    }

    /**
     * Keeps alias as this device's alias of the given type, replacing an earlier one.
     */
    public synchronized boolean setAlias(String alias, String type) {
        aliases.put(type, alias);
        log("alias " + type + ": " + alias);
        return true;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    /**
     * The stand-in's delivery hook: what the push channel does when a message arrives. When push
     * is enabled and a message handler is set, the message goes to its handleMessage on the
     * calling thread.
     *
     * @return whether the message reached a handler
     */
    public boolean deliverMessage(UMessage msg) {
        UmengMessageHandler handler;
        synchronized (this) {
            if (!enabled || messageHandler == null) {
                log("message dropped: " + (enabled ? "no handler" : "push disabled"));
                return false;
            }
            handler = messageHandler;
        }
        log("message: " + msg.title);
        handler.handleMessage(context, msg);
        return true;
    }

    private void log(String line) {
        if (debug) {
            Log.d(TAG, line);
        }
    }
}
