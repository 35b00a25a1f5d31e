/*
 * A help post with its id, title, poster name, image and address. Being Serializable lets it
 * travel as an Intent extra. CollectionHelp's HelpEntity extends it, so collected helps carry the
 * same fields. The setters let code fill a post by hand as well as from a reply.
 */
package com.velritor.fp.data;

import java.io.Serializable;

/**
 * One help post in the circle list; handed to HelpDetailActivity under "help".
 */
public class HelpData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Numeric id as text, e.g. "12".
     */
    private String id;
    private String title;
    private String name;
    private String image;
    private String address;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
