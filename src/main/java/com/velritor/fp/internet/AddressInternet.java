/*
 * Declares a class with no fields and an empty constructor.
 */
package com.velritor.fp.internet;

public class AddressInternet {

    public AddressInternet() {

    }
}
