/*
 * Checks that the hash and HMAC DRBGs built by SP800RandomBuilder fill requests with seed material
 * drawn from the given SecureRandom. It also checks EntropyUtil's draws. Every generateSeed size
 * is logged, so the tests can count each entropy read.
 */
package app.entropy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.util.Arrays;
import org.junit.Test;

public class SP800RandomBuilderTest {
    @Test
    public void entropyFeedsTheDrbgsWhichGiveTheAskedBytes() {
        final List<Integer> seeds = new ArrayList<>();
        SecureRandom seedSource = new SecureRandom() {
            @Override
            public byte[] generateSeed(int numBytes) {
                // Logging each request's byte count shows how many seed reads happened and how
                // large each one was.
                seeds.add(numBytes);
                byte[] seed = new byte[numBytes];
                nextBytes(seed);
                return seed;
            }
        };
        SP800RandomBuilder builder = new SP800RandomBuilder(seedSource, false)
                .withPersonalizationString("reader".getBytes());
        byte[] nonce = {1, 2, 3, 4, 5, 6, 7, 8};

        SecureRandom hash = builder.buildHashDrbg(new SHA256Digest(), nonce, false);
        byte[] out = new byte[40];
        hash.nextBytes(out);
        assertFalse(Arrays.areAllZeroes(out, 0, out.length));
        // By this point exactly one 32-byte seed read has happened.
        assertEquals(List.of(32), seeds);

        // prediction resistance reseeds from the source on each request
        SecureRandom hmac = builder.buildMacDrbg(new HMac(new SHA256Digest()), nonce, true);
        byte[] small = new byte[17];
        hmac.nextBytes(small);
        hmac.nextBytes(small);
        // The list grows from one entry to four, so this DRBG made three more 32-byte reads.
        assertEquals(List.of(32, 32, 32, 32), seeds);

        // a 40-byte draw from a 256-bit source takes two reads
        byte[] bytes = EntropyUtil.generateBytes(new SecureRandomProvider(seedSource, false).get(256), 40);
        assertEquals(40, bytes.length);
        // Four earlier reads plus the two for this draw give six.
        assertEquals(6, seeds.size());
    }
}
