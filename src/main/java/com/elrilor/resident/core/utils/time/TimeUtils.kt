/*
 * Declares an empty class with no members or behavior.
 */
package com.elrilor.resident.core.utils.time

class TimeUtils
