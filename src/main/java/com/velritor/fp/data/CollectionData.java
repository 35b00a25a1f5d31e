/*
 * Serializable type declaring only a fixed serialVersionUID and no fields.
 */
package com.velritor.fp.data;

import java.io.Serializable;

public class CollectionData implements Serializable{

    private static final long serialVersionUID = 9115486664773080054L;
    
}
