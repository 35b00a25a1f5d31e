package com.velritor.fp.data;

import java.io.Serializable;

/**
 * Payload of the version check reply.
 */
public class Version implements Serializable {

    private static final long serialVersionUID = 1L;
}
