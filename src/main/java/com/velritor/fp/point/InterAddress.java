/*
 * Declares no methods; the interface has no members.
 */
package com.velritor.fp.point;

public interface InterAddress {
}
