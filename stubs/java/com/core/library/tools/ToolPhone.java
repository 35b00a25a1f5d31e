// Stands in for com.core.library.tools.ToolPhone of an outside library that no registry serves:
// hands a phone number to the dialer.
package com.core.library.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ToolPhone {

    /**
     * Opens the dialer with phoneNumber filled in.
     */
    public static void toCallPhoneActivity(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
