// Stand-in for the share service's media type: not rebuilt.
package com.umeng.socialize.media;

/**
 * A piece of media that a share carries.
 */
public interface UMediaObject {
}
