// Stands in for com.core.library.base.BaseService of an outside library that no registry serves:
// a started (not bound) Service.
package com.core.library.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A service that is only started, never bound.
 */
public abstract class BaseService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
