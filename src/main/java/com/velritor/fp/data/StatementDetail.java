/*
 * Mutable Serializable bean holding one record as three int fields and eight String fields, each
 * with a plain getter and setter that store or return the value with no checks or conversion.
 * Being Serializable, an instance can travel in an Intent extra or Bundle and come back as a copy
 * with the same field values.
 */
package com.velritor.fp.data;

import java.io.Serializable;

public class StatementDetail implements Serializable {

    /**
     * The int fields read 0 until set and the String fields read null, so an unfilled instance
     * looks the same as a record whose values really are 0.
     */
    private int id;
    private int pid;
    private int fid;
    private String pobject;
    private String fobject;
    private String note_image;
    private String coordinate;
    private String n_week;
    private String t_week;
    private String address;
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getT_week() {
        return t_week;
    }

    public void setT_week(String t_week) {
        this.t_week = t_week;
    }

    public String getN_week() {
        return n_week;
    }

    public void setN_week(String n_week) {
        this.n_week = n_week;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public String getNote_image() {
        return note_image;
    }

    public void setNote_image(String note_image) {
        this.note_image = note_image;
    }

    public String getFobject() {
        return fobject;
    }

    public void setFobject(String fobject) {
        this.fobject = fobject;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getPobject() {
        return pobject;
    }

    public void setPobject(String pobject) {
        this.pobject = pobject;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Fixed explicitly so serialized instances stay readable while the field list is unchanged.
     */
    private static final long serialVersionUID = -1788896343899740901L;
}
