/*
 * Implements zzcs so that each zza() call returns a newly created zzbx.
 */
package com.google.android.gms.internal.stats;

import com.google.android.play.core.assetpacks.zzbx;
import com.google.android.play.core.internal.zzcs;

public final class zzg implements zzcs {
  @Override
  public Object zza() {
    return new zzbx();
  }
}
