/*
 * Adapts a binder to the in-app review service interface, and performs carry-less arithmetic on
 * binary polynomials of up to 193 bits held as four 64-bit words, with the top word using only bit
 * 0. multiply and squareN write a raw product from implMultiply or implSquare into an eight-word
 * scratch array, then reduce folds it back to four words. multiplyAddToExt instead XORs the
 * unreduced product into a seven-word accumulator through addExt. implMultiply splits each operand
 * into 49-bit limbs with implExpand and combines limb products from implMulwAcc.
 */
package com.bugsnag.android;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.play.core.internal.zzaa;
import com.google.android.play.core.internal.zzab;
import com.google.android.play.core.internal.zzac;
import com.google.android.play.core.internal.zzan;

import java.util.Collection;
import java.util.Iterator;

public final class CollectionUtils implements zzan {
    /**
     * Shared instance; the class has no other fields, so it holds no state between calls.
     */
    public static final CollectionUtils INSTANCE = new CollectionUtils();

    // Wraps the binder as the in-app review service interface, preferring a local implementation.
    @Override
    public Object zza(IBinder binder) {
        // Reading the field forces the class to be initialized.
        int ignored = zzab.$r8$clinit;
        zzac service;
        // A null binder yields null rather than a wrapper.
        if (binder == null) {
            service = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
            // A same-process object that already implements zzac is returned as is; otherwise
            // calls go through a new zzaa wrapping the binder.
            service = localInterface instanceof zzac ? (zzac) localInterface : new zzaa(binder);
        }
        return service;
    }

    /**
     * XORs words 0 to 6 of x and y into zz, which adds the polynomials over GF(2). zz may be the
     * same array as x, as in multiplyAddToExt, because each word is read before it is written.
     * zz[7] is left as it was.
     */
    public static void addExt(long[] x, long[] y, long[] zz) {
        zz[0] = x[0] ^ y[0];
        zz[1] = x[1] ^ y[1];
        zz[2] = x[2] ^ y[2];
        zz[3] = x[3] ^ y[3];
        zz[4] = x[4] ^ y[4];
        zz[5] = x[5] ^ y[5];
        long x6 = x[6];
        zz[6] = y[6] ^ x6;
    }

    /**
     * Returns true at the first null element and false for an empty collection; a null collection
     * throws NullPointerException on iterator().
     */
    public static boolean containsNullElements(Collection collection) {
        Iterator<?> it = collection.iterator();
        while (it.hasNext()) {
            if (it.next() == null) {
                return true;
            }
        }
        return false;
    }

    // Splits four 64-bit words into 49-bit limbs.
    public static void implExpand(long[] x, long[] z) {
        // Limbs start at bits 0, 49, 98 and 147. z[3] is not masked, so it holds only bits 147 to
        // 192 when x[3] has no bit set above bit 0.
        long x0 = x[0];
        long x1 = x[1];
        long x2 = x[2];
        long x3 = x[3];
        z[0] = x0 & 0x1ffffffffffffL;
        z[1] = (x0 >>> 49 ^ x1 << 15) & 0x1ffffffffffffL;
        z[2] = (x1 >>> 34 ^ x2 << 30) & 0x1ffffffffffffL;
        z[3] = x2 >>> 19 ^ x3 << 45;
    }

    // Carry-less multiplication using a Karatsuba split over the 49-bit limbs.
    public static void implMultiply(long[] x, long[] y, long[] zz) {
        long[] a = new long[4];
        long[] b = new long[4];
        implExpand(x, a);
        implExpand(y, b);
        long[] table = new long[8];
        // These calls XOR into zz, so zz must start as all zeros; both callers pass a new long[8].
        // Karatsuba needs nine limb products in all instead of sixteen.
        implMulwAcc(table, a[0], b[0], zz, 0);
        implMulwAcc(table, a[1], b[1], zz, 1);
        implMulwAcc(table, a[2], b[2], zz, 2);
        implMulwAcc(table, a[3], b[3], zz, 3);
        int previous;
        // This prefix XOR and the pass below fold the diagonal products into the middle positions
        // that the products at offsets 1 and 3 then complete. Their order matters because each
        // pass reads values the previous step wrote.
        for (int index = 5; index > 0; index = previous) {
            long value = zz[index];
            previous = index - 1;
            zz[index] = value ^ zz[previous];
        }
        implMulwAcc(table, a[0] ^ a[1], b[0] ^ b[1], zz, 1);
        implMulwAcc(table, a[2] ^ a[3], b[2] ^ b[3], zz, 3);
        for (int index = 7; index > 1; index--) {
            zz[index] ^= zz[index - 2];
        }
        long a02 = a[0] ^ a[2];
        long a13 = a[1] ^ a[3];
        long b02 = b[0] ^ b[2];
        long b13 = b[1] ^ b[3];
        implMulwAcc(table, a02 ^ a13, b02 ^ b13, zz, 3);
        // t holds the cross products a02*b02 and a13*b13. It needs three limbs because the second
        // product starts at offset 1.
        long[] t = new long[3];
        implMulwAcc(table, a02, b02, t, 0);
        implMulwAcc(table, a13, b13, t, 1);
        long t0 = t[0];
        long t1 = t[1];
        long t2 = t[2];
        zz[2] ^= t0;
        zz[3] = t0 ^ t1 ^ zz[3];
        zz[4] ^= t1 ^ t2;
        zz[5] ^= t2;
        long z0 = zz[0];
        long z1 = zz[1];
        long z2 = zz[2];
        long z3 = zz[3];
        long z4 = zz[4];
        long z5 = zz[5];
        long z6 = zz[6];
        long z7 = zz[7];
        // Repacks limbs spaced 49 bits apart into 64-bit words, with limb i starting at bit 49*i.
        // For example, limb 1 goes into word 0 by <<49 and into word 1 by >>>15. Limb 7, at bit
        // 343, lands in word 5 at bit 23 and in word 6 by >>>41.
        zz[0] = z0 ^ z1 << 49;
        zz[1] = z1 >>> 15 ^ z2 << 34;
        zz[2] = z2 >>> 30 ^ z3 << 19;
        zz[3] = z3 >>> 45 ^ z4 << 4 ^ z5 << 53;
        zz[4] = z4 >>> 60 ^ z6 << 38 ^ z5 >>> 11;
        zz[5] = z6 >>> 26 ^ z7 << 23;
        zz[6] = z7 >>> 41;
        // A product of two 193-bit inputs has at most 385 bits and fits in words 0 to 6, so word 7
        // is zeroed.
        zz[7] = 0L;
    }

    // Multiplies two 49-bit limbs with a small lookup table and accumulates into z at zOff.
    public static void implMulwAcc(long[] table, long x, long y, long[] z, int zOff) {
        // table[k] holds y times the 3-bit polynomial k, built by shifts and XORs. table[0] is
        // never written and depends on the array starting at zero, as implMultiply allocates it.
        table[1] = y;
        table[2] = table[1] << 1;
        table[3] = table[2] ^ y;
        table[4] = table[2] << 1;
        table[5] = table[4] ^ y;
        table[6] = table[3] << 1;
        table[7] = table[6] ^ y;
        // The low six bits of x are handled here. The loop then takes 15 bits at shifts 36, 21 and
        // 6, so together they cover bits 0 to 50, enough for a 49-bit x.
        int lowBits = (int) x;
        long g = table[lowBits & 7];
        long lo = table[lowBits >>> 3 & 7] << 3 ^ g;
        long hi = 0L;
        int shift = 36;
        do {
            int bits = (int) (x >>> shift);
            long h = table[bits & 7] ^ table[bits >>> 3 & 7] << 3 ^ table[bits >>> 6 & 7] << 6 ^ table[bits >>> 9 & 7] << 9
                    ^ table[bits >>> 12 & 7] << 12;
            lo ^= h << shift;
            // Java masks shift counts to six bits, so -shift acts as 64 - shift. At shift 36 this
            // keeps h >>> 28, the part of h << 36 that fell off the top of lo.
            hi ^= h >>> -shift;
            shift -= 15;
        } while (shift > 0);
        // A product of two 49-bit limbs has at most 97 bits; it is split at bit 49 into the limbs
        // at zOff and zOff + 1.
        z[zOff] ^= 0x1ffffffffffffL & lo;
        z[zOff + 1] ^= lo >>> 49 ^ hi << 15;
    }

    public static void implSquare(long[] x, long[] zz) {
        Intrinsics.expand64To128(x, 3, zz);
        // Squaring over GF(2) moves input bit 192 to bit 384, which is bit 0 of zz[6].
        zz[6] = x[3] & 1L;
    }

    /**
     * x and y must be reduced, with x[3] at most 1; the reduced product is written into four words
     * of z.
     */
    public static void multiply(long[] x, long[] y, long[] z) {
        long[] tt = new long[8];
        implMultiply(x, y, tt);
        reduce(tt, z);
    }

    /**
     * Adds the unreduced seven-word product into zz and leaves reduction to the caller.
     */
    public static void multiplyAddToExt(long[] x, long[] y, long[] zz) {
        long[] tt = new long[8];
        implMultiply(x, y, tt);
        addExt(zz, tt, zz);
    }

    // Reduces a double-length product back to field size.
    public static void reduce(long[] xx, long[] z) {
        // Bits at or above 193 are folded down with x^193 = x^15 + 1, so a bit at position p is
        // XORed in at p - 193 and p - 178. For example, carry holds r3's bits from position 193
        // upward and is added at bits 0 and 15 of z[0].
        long x0 = xx[0];
        long x1 = xx[1];
        long x2 = xx[2];
        long x3 = xx[3];
        long x4 = xx[4];
        long x5 = xx[5];
        long x6 = xx[6];
        long r4 = x4 ^ x6 >>> 50;
        long r3 = x3 ^ (x6 >>> 1 ^ x6 << 14) ^ x5 >>> 50;
        long carry = r3 >>> 1;
        z[0] = x0 ^ r4 << 63 ^ carry ^ carry << 15;
        z[1] = carry >>> 49 ^ (x1 ^ x5 << 63 ^ (r4 >>> 1 ^ r4 << 14));
        z[2] = x2 ^ x6 << 63 ^ (x5 >>> 1 ^ x5 << 14) ^ r4 >>> 50;
        z[3] = 1L & r3;
    }

    /**
     * Squares x n times in a row and reduces after each step. At least one squaring is always
     * done, so an n of zero or less behaves like n = 1. z may be the same array as x.
     */
    public static void squareN(long[] x, int n, long[] z) {
        long[] tt = new long[8];
        implSquare(x, tt);
        while (true) {
            reduce(tt, z);
            if (--n <= 0) {
                return;
            }
            implSquare(z, tt);
        }
    }
}
