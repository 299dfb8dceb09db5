/*
 * Does arithmetic on binary polynomials under the rule x^193 = x^15 + 1, with a reduced element
 * held in four 64-bit words, of which word 3 keeps only bit 0. multiply packs each operand into
 * 49-bit limbs, multiplies them carry-lessly with mulWord in a two-level Karatsuba split, and
 * repacks the eight-limb product into 64-bit words with reduceWide. reduce then folds the
 * seven-word result back to four words. Squaring skips the multiply: spread interleaves zero bits
 * and reduce folds. invert chains squarings and multiplies, and unpackElement takes a square root.
 */
package ysdk.crypto;

import org.bouncycastle.math.raw.Interleave;
import org.bouncycastle.math.raw.Nat256;

import java.math.BigInteger;

public class BinaryField163 {
	// carry-less multiply of two 49-bit words via a 3-bit lookup table, xor-ed into z
	public static void mulWord(long x, long y, long[] z, int zOff) {
		// hc[k] is the carry-less product of y and the 3-bit value k, for example hc[3] = (y << 1)
		// ^ y, and hc[0] stays 0; x is then consumed three bits per lookup.
		long[] hc = new long[8];
		hc[1] = y;
		hc[2] = y << 1;
		hc[3] = hc[2] ^ y;
		hc[4] = hc[2] << 1;
		hc[5] = hc[4] ^ y;
		hc[6] = hc[3] << 1;
		hc[7] = hc[6] ^ y;

		int g = (int) x;
		long v;
		// Bits 0 to 5 of x go straight into lo; each pass then covers 15 bits at offsets 36, 21
		// and 6, so x may use bits up to 50.
		long lo = hc[g & 7] ^ (hc[(g >>> 3) & 7] << 3);
		long hi = 0;
		int j = 36, index;
		do {
			index = (int) (x >>> j);
			v = hc[index & 7];
			v ^= hc[(index >>> 3) & 7] << 3;
			v ^= hc[(index >>> 6) & 7] << 6;
			v ^= hc[(index >>> 9) & 7] << 9;
			v ^= hc[(index >>> 12) & 7] << 12;
			lo ^= v << j;
			// v >>> -j shifts right by 64 - j, keeping exactly the bits that v << j pushed past
			// bit 63.
			hi ^= v >>> -j;
		} while ((j -= 15) > 0);

		// The product is split at bit 49 to match the limb layout; hi starts at bit 64, which is
		// bit 15 of the second limb.
		z[zOff] ^= lo & 0x1FFFFFFFFFFFFL;
		z[zOff + 1] ^= (lo >>> 49) ^ (hi << 15);
	}

	// folds a seven-word value back into four words
	public static void reduce(long[] xx, long[] z) {
		long x0 = xx[0], x1 = xx[1], x2 = xx[2], x3 = xx[3], x4 = xx[4], x5 = xx[5], x6 = xx[6];

		// Each bit at position 193 + k folds onto positions k and k + 15; for example bit 193 (bit
		// 1 of x3) becomes bit 0 of u and lands on bits 0 and 15 of z[0]. Words 6 and 5 fold first
		// so that their bits reach x4 and x3 before the final pass.
		x4 ^= x6 >>> 50;
		x3 ^= (x6 >>> 1) ^ (x6 << 14) ^ (x5 >>> 50);

		long u = x3 >>> 1;
		z[0] = x0 ^ (x4 << 63) ^ u ^ (u << 15);
		z[1] = (u >>> 49) ^ x1 ^ (x5 << 63) ^ (x4 >>> 1) ^ (x4 << 14);
		z[2] = x2 ^ (x6 << 63) ^ (x5 >>> 1) ^ (x5 << 14) ^ (x4 >>> 50);
		z[3] = x3 & 1L;
	}

	public static void squareElement(long[] x, long[] z) {
		long[] tt = Nat256.createExt64();
		spread(x, tt);
		reduce(tt, z);
	}

	// recombines the unpacked halves of the input words into z
	public static void unpackElement(long[] xx, long[] z) {
		// The even and odd bits are separated, and the result is even + odd·(x^8 + x^97). Since
		// (x^97 + x^8)^2 = x^194 + x^16, and x^194 folds to x^16 + x, that square is x, so this
		// yields the square root.
		long u0 = Interleave.unshuffle(xx[0]), u1 = Interleave.unshuffle(xx[1]), u2 = Interleave.unshuffle(xx[2]);
		long x32 = ((xx[3] << 32) ^ (u2 & 0xFFFFFFFFL));
		long x8 = u2 >>> 32;
		long x3 = (u0 & 0xFFFFFFFFL) | (u1 << 32);
		long x5 = (u0 >>> 32) | (u1 & 0xFFFFFFFF00000000L);

		z[0] = x3 ^ (x5 << 8);
		z[1] = x32 ^ (x8 << 8) ^ (x5 >>> 56) ^ (x5 << 33);
		z[2] = (x5 >>> 31) ^ (x8 >>> 56) ^ (x8 << 33);
		z[3] = x8 >>> 31;
	}

	public static void add(long[] x, long[] y, long[] z) {
		z[0] = x[0] ^ y[0];
		z[1] = x[1] ^ y[1];
		z[2] = x[2] ^ y[2];
		z[3] = x[3] ^ y[3];
		// Seven words are enough for wide values, because reduceWide clears word 7 and spread
		// never writes it.
		z[4] = x[4] ^ y[4];
		z[5] = x[5] ^ y[5];
		z[6] = x[6] ^ y[6];
	}

	public static void addOne(long[] x, long[] z) {
		z[0] = x[0] ^ 1;
		z[1] = x[1];
		z[2] = x[2];
		z[3] = x[3];
	}

	public static int getLowBit(long[] x) {
		return ((int) x[0]) & 1;
	}

	public static void squareAndAdd(long[] x, long[] z) {
		long[] tt = Nat256.createExt64();
		spread(x, tt);
		add(z, tt, z);
	}

	public static void reduceTop(long[] z, int zOff) {
		// One fold suffices: bits 193 to 255 land on positions 0 to 77, all below 193.
		long z3 = z[3 + zOff];
		long z3a = z3 >>> 1;
		z[0 + zOff] ^= z3a ^ (z3a << 15);
		z[1 + zOff] ^= z3a >>> 49;
		z[3 + zOff] = z3 & 1;
	}

	public static void multiplyAndAdd(long[] x, long[] y, long[] z) {
		long[] tt = Nat256.createExt64();
		multiply(x, y, tt);
		add(z, tt, z);
	}

	// splits four words into 49-bit limbs
	public static void packElement(long[] xx, long[] z) {
		long x0 = xx[0], x1 = xx[1], x2 = xx[2], x3 = xx[3];
		z[0] = x0 & 0x1FFFFFFFFFFFFL;
		z[1] = ((x0 >>> 49) ^ (x1 << 15)) & 0x1FFFFFFFFFFFFL;
		z[2] = ((x1 >>> 34) ^ (x2 << 30)) & 0x1FFFFFFFFFFFFL;
		// The top limb takes bits 147 to 192 and is left unmasked.
		z[3] = (x2 >>> 19) ^ (x3 << 45);
	}

	public static void spread(long[] x, long[] z) {
		Interleave.expand64To128(x[0], z, 0);
		Interleave.expand64To128(x[1], z, 2);
		Interleave.expand64To128(x[2], z, 4);
		// Squaring doubles every bit index, so bit 192 of the input lands at bit 384, which is bit
		// 0 of word 6.
		z[6] = (x[3]) & 1L;
	}

	public static void squareN(long[] x, int n, long[] z) {
		long[] tt = Nat256.createExt64();
		spread(x, tt);
		for (;;) {
			reduce(tt, z);
			// Squaring happens at least once, even when n is zero or negative.
			if (--n <= 0) {
				break;
			}
			spread(z, tt);
		}
	}

	public static void invert(long[] x, long[] z) {
		// Zero has no inverse, so it is rejected up front.
		if (Nat256.isZero64(x)) {
			throw new IllegalStateException();
		}

		long[] t0 = Nat256.create64(), t1 = Nat256.create64();

		// After each multiply, t0 holds x to the power 2(2^k − 1) for k = 2, 3, 6, 12, 24, 48, 96
		// and finally 192. That last exponent is 2^193 − 2, which gives the inverse in a field of
		// 2^193 elements.
		squareElement(x, t0);
		squareN(t0, 1, t1);
		multiplyReduce(t0, t1, t0);
		squareN(t1, 1, t1);
		multiplyReduce(t0, t1, t0);
		squareN(t0, 3, t1);
		multiplyReduce(t0, t1, t0);
		squareN(t0, 6, t1);
		multiplyReduce(t0, t1, t0);
		squareN(t0, 12, t1);
		multiplyReduce(t0, t1, t0);
		squareN(t0, 24, t1);
		multiplyReduce(t0, t1, t0);
		squareN(t0, 48, t1);
		multiplyReduce(t0, t1, t0);
		squareN(t0, 96, t1);
		multiplyReduce(t0, t1, z);
	}

	public static void multiplyReduce(long[] x, long[] y, long[] z) {
		long[] tt = Nat256.createExt64();
		multiply(x, y, tt);
		reduce(tt, z);
	}

	// Karatsuba-style product over the 49-bit limbs
	public static void multiply(long[] x, long[] y, long[] z) {
		// mulWord xors into z, so z must start as eight zero words.
		long[] a = new long[4], b = new long[4];
		packElement(x, a);
		packElement(y, b);

		int i;
		mulWord(a[0], b[0], z, 0);
		mulWord(a[1], b[1], z, 1);
		mulWord(a[2], b[2], z, 2);
		mulWord(a[3], b[3], z, 3);
		// Prefix xors spread each diagonal limb product over the positions Karatsuba needs, before
		// the cross products of limb pairs (0,1) and (2,3) are added.
		for (i = 5; i > 0; --i) {
			z[i] ^= z[i - 1];
		}

		mulWord(a[0] ^ a[1], b[0] ^ b[1], z, 1);
		mulWord(a[2] ^ a[3], b[2] ^ b[3], z, 3);
		for (i = 7; i > 1; --i) {
			z[i] ^= z[i - 2];
		}

		// The outer Karatsuba level uses the sums of the two halves; c holds the products of their
		// low and high limbs.
		long a0 = a[0] ^ a[2];
		long a1 = a[1] ^ a[3];
		long b0 = b[0] ^ b[2];
		long b1 = b[1] ^ b[3];
		mulWord(a0 ^ a1, b0 ^ b1, z, 3);

		long[] c = new long[3];
		mulWord(a0, b0, c, 0);
		mulWord(a1, b1, c, 1);

		long c0 = c[0];
		long c1 = c[1];
		long c2 = c[2];
		z[2] ^= c0;
		z[3] ^= c0 ^ c1;
		z[4] ^= c1 ^ c2;
		z[5] ^= c2;

		reduceWide(z);
	}

	public static long[] fromBigInteger(BigInteger x) {
		long[] z = Nat256.fromBigInteger64(x);
		// reduceTop folds any bits above 192, so the result is in reduced four-word form.
		reduceTop(z, 0);
		return z;
	}

	public static void addElements(long[] x, long[] y, long[] z) {
		z[0] = x[0] ^ y[0];
		z[1] = x[1] ^ y[1];
		z[2] = x[2] ^ y[2];
		z[3] = x[3] ^ y[3];
	}

	// repacks eight 49-bit limbs into 64-bit words
	public static void reduceWide(long[] xx) {
		long x0 = xx[0], x1 = xx[1], x2 = xx[2], x3 = xx[3], x4 = xx[4], x5 = xx[5];
		long x6 = xx[6], x7 = xx[7];

		// Limb i starts at bit 49·i; for example limb 4 at bit 196 is bit 4 of word 3, and limb 7
		// at bit 343 is bit 23 of word 5.
		xx[0] = x0 ^ (x1 << 49);
		xx[1] = (x1 >>> 15) ^ (x2 << 34);
		xx[2] = (x2 >>> 30) ^ (x3 << 19);
		xx[3] = (x3 >>> 45) ^ (x4 << 4) ^ (x5 << 53);
		xx[4] = (x4 >>> 60) ^ (x6 << 38) ^ (x5 >>> 11);
		xx[5] = (x6 >>> 26) ^ (x7 << 23);
		xx[6] = (x7 >>> 41);
		xx[7] = 0L;
	}
}
