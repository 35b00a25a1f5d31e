// Stands in for com.core.library.MApplication, the application base class of an outside library
// that no registry serves. It keeps the running activities and sets up the image loader.
package com.core.library;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.core.library.tools.ToolImage;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Application base: a stack of the open activities (BaseActivity adds and removes itself) and the
 * image loader set up in onCreate.
 */
public abstract class MApplication extends Application {

    private static MApplication instance;
    private final List<Activity> activities = new LinkedList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToolImage.init(this);
    }

    /**
     * The running application, for the tools that take no context. Null before onCreate.
     */
    public static Context getAppContext() {
        return instance;
    }

    /**
     * Sends the user back to the sign-in screen.
     */
    public abstract void backToLogin();

    /**
     * Leaves the application.
     */
    public abstract void exit();

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity, newest first.
     */
    public void removeAll() {
        List<Activity> open = new ArrayList<>(activities);
        for (int i = open.size() - 1; i >= 0; i--) {
            if (!open.get(i).isFinishing()) {
                open.get(i).finish();
            }
        }
        activities.clear();
    }
}
