package com.velritor.fp.data;

import java.io.Serializable;

/**
 * Payload of the publish-help reply; a non-null payload means the help was stored.
 */
public class PublishResult implements Serializable {

    private static final long serialVersionUID = 1L;
}
