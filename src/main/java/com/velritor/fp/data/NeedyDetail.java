/*
 * Serializable type with only a serialVersionUID, equal to PeopleOverview's.
 */
package com.velritor.fp.data;

import java.io.Serializable;

public class NeedyDetail implements Serializable {

    private static final long serialVersionUID = 6713095091064707004L;

}
