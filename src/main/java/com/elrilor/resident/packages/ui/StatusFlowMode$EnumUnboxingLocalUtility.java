/*
 * Maps mode codes to names: 1 gives "PICKUP", 2 gives "DELIVERY", and anything else gives the text
 * "null".
 */
package com.elrilor.resident.packages.ui;

public final class StatusFlowMode$EnumUnboxingLocalUtility {
    public static String stringValueOf(int mode) {
        if (mode == 1) {
            return "PICKUP";
        }
        if (mode == 2) {
            return "DELIVERY";
        }
        return "null";
    }
}
