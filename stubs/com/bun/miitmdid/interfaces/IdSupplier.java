// Stand-in for the MSA OAID SDK (not served): the identifiers the device's MSA service hands out.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
