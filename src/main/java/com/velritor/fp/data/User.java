package com.velritor.fp.data;

import java.io.Serializable;

/**
 * The signed-in user, kept by SaveInstance (serialized) and read by every screen.
 */
public class User implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    /**
     * 1 manager, 2 helper.
     */
    private int type;
    private String name;
    private String phone;
    private String image;
    /**
     * Raw sex code as ModifyActivity sends it: "0" man, "1" woman, "2" secret.
     */
    private String sex;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * The raw sex code, e.g. "1".
     */
    public String getRawSex() {
        return sex;
    }

    /**
     * The sex as shown to the user; an unknown or missing code reads "未设定".
     */
    public String getSex() {
        if ("0".equals(sex)) {
            return "男";
        } else if ("1".equals(sex)) {
            return "女";
        } else if ("2".equals(sex)) {
            return "保密";
        }
        return "未设定";
    }
}
