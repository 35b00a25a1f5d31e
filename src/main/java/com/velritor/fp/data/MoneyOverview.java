package com.velritor.fp.data;

import java.io.Serializable;

/**
 * Money totals for a period (admin/money): go is paid out, in is taken in.
 */
public class MoneyOverview implements Serializable {

    private static final long serialVersionUID = 1L;

    private String go;
    private String in;

    public String getGo() {
        return go;
    }

    public String getIn() {
        return in;
    }
}
