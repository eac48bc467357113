/*
 * zza reads session_id from bundle v and returns true when it is 0 or is not a key of zzf in u. A
 * tracked entry whose zzc.zzd is 6 gives false.
 */
package org.bouncycastle.math.ec

import android.os.Bundle
import androidx.startup.R
import com.google.android.play.core.assetpacks.zzdb
import com.google.android.play.core.assetpacks.zzdd
import com.google.android.play.core.assetpacks.zzde
import kotlin.jvm.internal.ArrayIteratorKt

class ZTauElement(
    val u: Any?,
    val v: Any?
) : zzdd {

    override fun zza(): Any? {
        val manager = u as zzde
        val bundle = v as Bundle
        val sessionId: Int = bundle.getInt("session_id")
        // Session 0 or a session that is not tracked always passes.
        if (sessionId == 0 || !manager.zzf.containsKey(sessionId)) {
            return true
        }
        val packState = manager.zzf.get(sessionId) as zzdb
        if (packState.zzc.zzd == 6) {
            return false
        }
        val status: Int = bundle.getInt(R.string.zza("status", zzde.zzs(bundle)))
        // Otherwise, the result is the negation of ArrayIteratorKt.zzc applied to that zzd and the
        // bundle's status.
        return !ArrayIteratorKt.zzc(packState.zzc.zzd, status)
    }
}
