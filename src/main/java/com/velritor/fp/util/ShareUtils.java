/*
 * Reads and writes app preferences through ToolSharedPre. Red-dot flags for messages and orders
 * live in a file named for each user and are chosen by getSpMsgFileName, so every user keeps
 * separate flags. The saved username, the password (encrypted with DES through doEncrypt and
 * decrypted by doDecrypt) and the sound toggle share one fixed file. Callers must save with
 * saveNameAndPsd before getNameAndPassword can return anything.
 */
package com.velritor.fp.util;

import android.content.Context;
import android.text.TextUtils;

import com.core.library.tools.ToolSharedPre;
import com.core.library.tools.security.DES;
import com.velritor.fp.HelpApplication;

public class ShareUtils {

    public final static String SP_FLAG_UTIL = "flag";
    public final static String SP_KEY_WIAT_RECEIVE_NEED_SHOW_FLAG = "receive_need_show";
    public final static String SP_KEY_COMPLETE_NEED_SHOW_FLAG = "complete_need_show";
    public final static String SP_KEY_NEED_SHOW_FLAG = "need_show";

    public static void modifyMessageFlag(Context context, boolean isShowOrDisapper) {
        ToolSharedPre toolS = new ToolSharedPre(context);
        String filename = getSpMsgFileName();
        toolS.saveBooleanToSp(filename, SP_KEY_NEED_SHOW_FLAG, isShowOrDisapper);
    }

    /**
     * 更新订单小红点
     *
     * @param type             1: 待接单 2:待完成
     * @param context
     * @param isShowOrDisapper
     */
    public static void modifyOrderFlag(int type, Context context, boolean isShowOrDisapper) {
        ToolSharedPre toolS = new ToolSharedPre(context);
        String filename = getSpMsgFileName();
        // Only type 1 writes the pending-receive flag; every other value, not just 2, writes the
        // pending-complete flag.
        if (type == 1) {
            toolS.saveBooleanToSp(filename, SP_KEY_WIAT_RECEIVE_NEED_SHOW_FLAG, isShowOrDisapper);
        } else {
            toolS.saveBooleanToSp(filename, SP_KEY_COMPLETE_NEED_SHOW_FLAG, isShowOrDisapper);
        }
    }

    public static boolean getMessageFlag(Context context) {
        ToolSharedPre toolS = new ToolSharedPre(context);
        String filename = getSpMsgFileName();
        return toolS.getBooleanFromSp(filename, SP_KEY_NEED_SHOW_FLAG);
    }

    public static boolean getOrderCompleteFlag(Context context) {
        ToolSharedPre toolS = new ToolSharedPre(context);
        String filename = getSpMsgFileName();
        return toolS.getBooleanFromSp(filename, SP_KEY_COMPLETE_NEED_SHOW_FLAG);
    }

    public static boolean getOrderReceiveFlag(Context context) {
        ToolSharedPre toolS = new ToolSharedPre(context);
        String filename = getSpMsgFileName();
        return toolS.getBooleanFromSp(filename, SP_KEY_WIAT_RECEIVE_NEED_SHOW_FLAG);
    }

    public static String getSpMsgFileName() {
        // A username of "tom" gives the file "tom_flag"; a null username gives "null_flag" through
        // string concatenation.
        String username = HelpApplication.getInstance().getUsername();
        String fileName = username + "_" + SP_FLAG_UTIL;
        return fileName;
    }

    public static String[] getNameAndPassword(Context context) {
        String[] result = null;
        ToolSharedPre tool = new ToolSharedPre(context);
        String name = tool.getStringFromSp("velritor", "username");
        String psd = tool.getStringFromSp("velritor", "password");
        // A password that is missing or cannot be decrypted comes back as "" rather than null.
        psd = doDecrypt(psd);
        // Returns null only when both the name and the password are empty; otherwise the array can
        // still hold one empty entry.
        if (!TextUtils.isEmpty(name) || !TextUtils.isEmpty(psd)) {
            result = new String[]{name, psd};
        }
        return result;
    }

    public static void clearPassword(Context context) {
        ToolSharedPre tool = new ToolSharedPre(context);
        // Only the password key is removed, so the username stays available to prefill a login
        // form.
        tool.clearSpByKey("velritor", "password");

    }

    public static String doEncrypt(String psd) {
        String result = "";
        try {
            result = DES.encrypt("com.velritor.fp", psd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String doDecrypt(String psd) {
        String result = "";
        try {
            result = DES.decrypt("com.velritor.fp", psd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void saveNameAndPsd(Context context, String name, String psd) {

        ToolSharedPre tool = new ToolSharedPre(context);
        // The password is encrypted before it is stored; the username is stored as given.
        String s = doEncrypt(psd);
        tool.saveStringToSp("velritor", "username", name);
        tool.saveStringToSp("velritor", "password", s);
    }

    public static void saveSoundToggle(Context context, boolean toggle) {
        ToolSharedPre tool = new ToolSharedPre(context);
        // Shares the credentials file, under its own key.
        tool.saveBooleanToSp("velritor", "toggle", toggle);
    }

    public static boolean getSoundToggle(Context context) {
        ToolSharedPre tool = new ToolSharedPre(context);
        return tool.getBooleanFromSp("velritor", "toggle");
    }

}
