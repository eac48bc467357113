/*
 * Implements zzdq by returning the value read through the zzou and zzov call chain, and keeps
 * companion helpers alongside it: a unit Density, a shared instance, a call runner with a
 * SecurityException retry, and a null-tolerant substring test.
 */
package com.elrilor.resident.app.ui

import android.os.Binder

import androidx.compose.ui.unit.Density

import com.google.android.gms.internal.measurement.zzhj
import com.google.android.gms.internal.measurement.zzou
import com.google.android.gms.internal.measurement.zzov
import com.google.android.gms.measurement.internal.zzdq
import com.google.android.gms.measurement.internal.zzdt
import com.google.android.gms.measurement.internal.zzdu

class ScreenLookupKt : zzdq {
    override fun zza(): Any? {
        val holder: zzdt = zzdu.zza
        return (zzou.zza.zzb.zza() as zzov).zza()
    }

    companion object {
        @JvmField
        val DefaultDensity = Density(1f, 1f)

        @JvmField
        val zza = ScreenLookupKt()

        @JvmStatic
        fun zza(call: zzhj): Any? {
            return try {
                call.zza()
            } // if there is no permission, retry with the calling identity cleared
            catch (ex: SecurityException) {
                // The retry runs with Binder's calling identity cleared, and a second
                // SecurityException is not caught, so it reaches the caller.
                val identity = Binder.clearCallingIdentity()
                try {
                    call.zza()
                } finally {
                    // This sits in finally so the saved identity comes back even when the retry
                    // throws.
                    Binder.restoreCallingIdentity(identity)
                }
            }
        }

        @JvmStatic
        fun `_access$containsSafe`(s: String?, other: String): Boolean {
            // A null s gives false, and matching is case-sensitive because ignoreCase is false.
            return s?.contains(other, false) ?: false
        }
    }
}
