package com.elrilor.resident.packages.domain;

public final class SchedulingStatus$EnumUnboxingLocalUtility {
   // Maps an unboxed SchedulingStatus value to its constant name
   public static String stringValueOf(int status) {
      // Only 1, 2 and 3 map to names, and any other value, such as 0, returns the string "null".
      return status == 1 ? "UNAVAILABLE" : (status == 2 ? "INITIAL_SCHEDULE" : (status == 3 ? "RESCHEDULE" : String.valueOf((Object)null)));
   }
}
