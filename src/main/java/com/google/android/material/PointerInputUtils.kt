package com.google.android.material

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.unit.IntSize
import androidx.transition.R.id

/**
 * True only for an unconsumed change that was up on the previous event and is pressed now.
 */
fun changedToDown(change: PointerInputChange): Boolean {
  return !change.isConsumed && !change.previousPressed && change.pressed
}

/**
 * Returns true if [PointerInputChange] transitioned from the "not down" to "down" state. Unlike
 * [changedToDown], ignores [PointerEvent.changes] consumption state.
 */
fun changedToDownIgnoreConsumed(change: PointerInputChange): Boolean {
  return !change.previousPressed && change.pressed
}

/**
 * Returns true if [PointerInputChange] transitioned from the "down" to "not down" state and has no
 * [PointerInputChange.isConsumed] values.
 */
fun changedToUp(change: PointerInputChange): Boolean {
  return !change.isConsumed && change.previousPressed && !change.pressed
}

/**
 * Returns true if [PointerInputChange] transitioned from the "down" to "not down" state. Unlike
 * [changedToUp], ignores [PointerEvent.changes] consumption state.
 */
fun changedToUpIgnoreConsumed(change: PointerInputChange): Boolean {
  return change.previousPressed && !change.pressed
}

/**
 * Returns true if [PointerInputChange] is outside the root bounds of the composition.
 *
 * Out of bounds changes occur when a pointer is outside of the root compose bounds, either to the
 * left/top (position is negative) or the right/bottom (position is greater than size).
 */
fun isOutOfBounds(change: PointerInputChange, size: IntSize): Boolean {
  // Edges are inclusive: a position exactly at size.width or size.height still counts as in
  // bounds.
  change.position.let { (x, y) ->
    return x < 0f || x > size.width || y < 0f || y > size.height
  }
}

/**
 * Returns true if [PointerInputChange] is outside the root bounds of the composition. Out of bounds
 * changes occur when a pointer is outside of the root compose bounds, either to the left/top
 * (position is negative) or the right/bottom (position is greater than size). The detection of
 * out of bounds depends on [containerSize] and [PointerInputChange.type].
 *
 * @param containerSize extra margin around [size] that still counts as in bounds for touch
 * pointers.
 */
fun isOutOfBounds(
  change: PointerInputChange,
  size: IntSize,
  containerSize: Size,
): Boolean {
  return when (change.type) {
    // Touch gets containerSize as slack on every side. With width 100 and containerSize.width 20,
    // x from -20 to 120 is in bounds.
    PointerType.Touch -> {
      change.position.let { (x, y) ->
        x < -containerSize.width ||
          x > size.width + containerSize.width ||
          y < -containerSize.height ||
          y > size.height.toFloat() + containerSize.height
      }
    }
    else -> {
      // Other pointer types use the strict root bounds.
      isOutOfBounds(change, size)
    }
  }
}

/**
 * Returns the difference between the previous position of the pointer and the current position,
 * or [Offset.Zero] if the change is consumed.
 */
fun PointerInputChange.positionChange(): Offset {
  return positionChangeInternal(ignoreConsumed = false)
}

internal fun PointerInputChange.positionChangeInternal(ignoreConsumed: Boolean): Offset {
  // With previousPosition (10, 5) and position (15, 2), this is (5, -3).
  val offset = position - previousPosition
  return if (!ignoreConsumed && isConsumed) Offset.Zero else offset
}

// Binary field arithmetic: elements take 4 words, unreduced products 8 words.

fun square(x: LongArray, z: LongArray) {
  val tt = LongArray(8)
  // x is fully read into tt before z is written, so z may be the same array as x.
  id.expand64To128(x, 4, tt)
  reduce(tt, z)
}

/** Squares [x] [n] times in a row, writing the result to [z]. */
fun squareN(x: LongArray, n: Int, z: LongArray) {
  var remaining = n
  val tt = LongArray(8)
  id.expand64To128(x, 4, tt)
  while (true) {
    reduce(tt, z)
    // The first squaring happens before the count is checked, so an n of zero or less still
    // squares once.
    if (--remaining <= 0) {
      return
    }
    id.expand64To128(z, 4, tt)
  }
}

/**
 * Field addition is xor. zz may be xx or yy, because each word is read before its slot is written.
 */
fun addExt(xx: LongArray, yy: LongArray, zz: LongArray) {
  zz[0] = xx[0] xor yy[0]
  zz[1] = xx[1] xor yy[1]
  zz[2] = xx[2] xor yy[2]
  zz[3] = xx[3] xor yy[3]
  zz[4] = xx[4] xor yy[4]
  zz[5] = xx[5] xor yy[5]
  zz[6] = xx[6] xor yy[6]
  zz[7] = xx[7] xor yy[7]
}

/** Splits a 4-word element into 60-bit limbs (the last limb keeps the remaining bits). */
fun implExpand(x: LongArray, z: LongArray) {
  val x0 = x[0]
  val x1 = x[1]
  val x2 = x[2]
  val x3 = x[3]
  // Limb i starts at bit 60 * i. For example, bit 60 of x0 becomes bit 0 of z[1].
  z[0] = x0 and 0x0FFFFFFFFFFFFFFFL
  z[1] = ((x0 ushr 60) xor (x1 shl 4)) and 0x0FFFFFFFFFFFFFFFL
  z[2] = ((x1 ushr 56) xor (x2 shl 8)) and 0x0FFFFFFFFFFFFFFFL
  // This limb is unmasked and takes every bit from 180 up, so it fits 60 bits only when x is at
  // most 240 bits wide.
  z[3] = (x2 ushr 52) xor (x3 shl 12)
}

/** Multiplies [x] and [y] without reduction, writing the 8-word product to [zz]. */
fun implMultiply(x: LongArray, y: LongArray, zz: LongArray) {
  val f = LongArray(4)
  val g = LongArray(4)
  implExpand(x, f)
  implExpand(y, g)
  val u = LongArray(8)
  // implMulwAcc xors into zz, so zz must start zeroed. Each two-limb product lands one slot past
  // the previous one, not two.
  implMulwAcc(u, f[0], g[0], zz, 0)
  implMulwAcc(u, f[1], g[1], zz, 1)
  implMulwAcc(u, f[2], g[2], zz, 2)
  implMulwAcc(u, f[3], g[3], zz, 3)

  // Karatsuba combination of the limb products
  for (i in 5 downTo 1) {
    // Walking i downward reads zz[i - 1] before this pass changes it.
    zz[i] = zz[i] xor zz[i - 1]
  }
  implMulwAcc(u, f[0] xor f[1], g[0] xor g[1], zz, 1)
  implMulwAcc(u, f[2] xor f[3], g[2] xor g[3], zz, 3)
  for (i in 7 downTo 2) {
    zz[i] = zz[i] xor zz[i - 2]
  }

  val c0 = f[0] xor f[2]
  val c1 = f[1] xor f[3]
  val d0 = g[0] xor g[2]
  val d1 = g[1] xor g[3]
  implMulwAcc(u, c0 xor c1, d0 xor d1, zz, 3)
  val t = LongArray(3)
  implMulwAcc(u, c0, d0, t, 0)
  implMulwAcc(u, c1, d1, t, 1)
  val t0 = t[0]
  val t1 = t[1]
  val t2 = t[2]
  zz[2] = zz[2] xor t0
  zz[3] = t0 xor t1 xor zz[3]
  zz[4] = zz[4] xor (t1 xor t2)
  zz[5] = zz[5] xor t2

  // Pack the 60-bit limbs back into 64-bit words
  val z0 = zz[0]
  val z1 = zz[1]
  val z2 = zz[2]
  val z3 = zz[3]
  val z4 = zz[4]
  val z5 = zz[5]
  val z6 = zz[6]
  val z7 = zz[7]
  // Limb 7 starts at bit 420, which is bit 36 of word 6, so word 7 keeps z7's bits from 28 up.
  zz[0] = z0 xor (z1 shl 60)
  zz[1] = (z1 ushr 4) xor (z2 shl 56)
  zz[2] = (z2 ushr 8) xor (z3 shl 52)
  zz[3] = (z3 ushr 12) xor (z4 shl 48)
  zz[4] = (z4 ushr 16) xor (z5 shl 44)
  zz[5] = (z5 ushr 20) xor (z6 shl 40)
  zz[6] = (z6 ushr 24) xor (z7 shl 36)
  zz[7] = z7 ushr 28
}

/** Carry-less multiplies two 60-bit limbs and accumulates the result into [z] at [zOff]. */
fun implMulwAcc(u: LongArray, x: Long, y: Long, z: LongArray, zOff: Int) {
  // u[i] becomes the carry-less product of i and y for i from 1 to 7. u[0] is never written and
  // must stay zero.
  u[1] = y
  u[2] = u[1] shl 1
  u[3] = u[2] xor y
  u[4] = u[2] shl 1
  u[5] = u[4] xor y
  u[6] = u[3] shl 1
  u[7] = u[6] xor y

  val j = x.toInt()
  // x is consumed six bits at a time as two 3-bit lookups, and this line handles bits 0 to 5. Bits
  // of x above 59 are never read.
  var l = (u[(j ushr 3) and 7] shl 3) xor u[j and 7]
  var h = 0L
  var k = 54
  do {
    val jk = (x ushr k).toInt()
    val g = u[jk and 7] xor (u[(jk ushr 3) and 7] shl 3)
    l = l xor (g shl k)
    // Kotlin uses only the low six bits of a Long shift count, so ushr -k acts as ushr (64 - k)
    // and keeps the bits that g shl k dropped.
    h = h xor (g ushr -k)
    k -= 6
  } while (k > 0)

  z[zOff] = z[zOff] xor (0x0FFFFFFFFFFFFFFFL and l)
  val hiOff = zOff + 1
  // The masked term restores bits pushed past bit 63 when y has bit 59 set and x has bit 5, 11, 17
  // and so on set. The low 60 product bits went to z[zOff], and the rest go here.
  z[hiOff] =
    ((((x and 0x820820820820820L and ((y shl 4) shr 63)) ushr 5) xor h) shl 4) xor
      (l ushr 60) xor
      z[hiOff]
}

fun implSquare(x: LongArray, zz: LongArray) {
  id.expand64To128(x, 4, zz)
}

fun multiply(x: LongArray, y: LongArray, z: LongArray) {
  val tt = LongArray(8)
  implMultiply(x, y, tt)
  reduce(tt, z)
}

fun multiplyAddToExt(x: LongArray, y: LongArray, zz: LongArray) {
  val tt = LongArray(8)
  implMultiply(x, y, tt)
  // zz collects unreduced 8-word sums, and reduce brings them to 4 words once at the end.
  addExt(zz, tt, zz)
}

/** Reduces the 8-word product [xx] to a 4-word field element in [z]. */
fun reduce(xx: LongArray, z: LongArray) {
  // All of xx is read before z is written, so z may be the same array as xx.
  val x0 = xx[0]
  val x1 = xx[1]
  val x2 = xx[2]
  val x3 = xx[3]
  val x4 = xx[4]
  val x5 = xx[5]
  val x6 = xx[6]
  val x7 = xx[7]
  // Words are folded from y6 down to y3, and each step also folds the bits the step above pushed
  // down, so the order cannot change.
  val y6 = x6 xor (x7 ushr 17)
  val y5 = x5 xor (x7 shl 47) xor (y6 ushr 17)
  val y4 = x4 xor (x7 ushr 47) xor (y6 shl 47) xor (y5 ushr 17)
  val y3 = x3 xor (x7 shl 17) xor (y6 ushr 47) xor (y5 shl 47) xor (y4 ushr 17)
  // Bits of y3 above bit 46 are folded once more, into bit 0 and into bit 158.
  val t = y3 ushr 47
  z[0] = x0 xor (y4 shl 17) xor t
  z[1] = x1 xor (y5 shl 17) xor (y4 ushr 47)
  z[2] = (t shl 30) xor (x2 xor (y6 shl 17) xor (y5 ushr 47) xor (y4 shl 47))
  // Only 47 bits are kept here, so results fit in 3 * 64 + 47 = 239 bits.
  z[3] = 0x7fffffffffffL and y3
}
