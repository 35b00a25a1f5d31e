/*
 * Serializable holder for two String values, circle and recourse, with plain getters and setters;
 * both read null until set, and nothing here parses them.
 */
package com.velritor.fp.data;

import java.io.Serializable;

public class TotalCount implements Serializable {

    private String circle;
    private String recourse;

    public String getCircle() {
        return circle;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public String getRecourse() {
        return recourse;
    }

    public void setRecourse(String recourse) {
        this.recourse = recourse;
    }


    private static final long serialVersionUID = -2669812604437310073L;
}
