/*
 * Payload a login returns: the user's numeric id, type, name, image and phone, readable through
 * getters only. Unlike User it has no sex and no setters, so its values have to be copied across
 * to keep them.
 */
package com.velritor.fp.data;

import java.io.Serializable;

/**
 * The user a successful login (install/register) returns.
 */
public class LoginStatus implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Numeric here, while HelpData and the other post types keep their ids as text.
     */
    private int id;
    /**
     * 1 manager, 2 helper (Constant user types).
     */
    private int type;
    private String name;
    private String image;
    private String phone;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPhone() {
        return phone;
    }
}
