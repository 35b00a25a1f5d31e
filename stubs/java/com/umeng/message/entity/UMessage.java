// Stand-in for the push service's message: not rebuilt; carries the fields the app reads.
package com.umeng.message.entity;

import java.util.Map;

/**
 * One pushed message: its title, text, custom body and extra key/value pairs.
 */
public class UMessage {
    public String title;
    public String text;
    public String custom;
    public Map<String, String> extra;
}
