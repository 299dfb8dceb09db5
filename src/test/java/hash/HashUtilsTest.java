/*
 * Checks that Hash32Util, Hash64Util and Hash128Util return Hutool's MurmurHash and CityHash
 * values for "hello".
 */
package hash;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import cn.hutool.core.lang.hash.CityHash;
import cn.hutool.core.lang.hash.Hash128;
import cn.hutool.core.lang.hash.Hash32;
import cn.hutool.core.lang.hash.Hash64;
import cn.hutool.core.lang.hash.MurmurHash;
import cn.hutool.core.lang.hash.Number128;

public class HashUtilsTest {
    @Test
    public void hashesGiveHutoolsValues() {
        byte[] hello = "hello".getBytes();
        // MurmurHash3 x86_32 of "hello" with seed 0 is the published 0x248bfa47.
        assertEquals(0x248bfa47, Hash32Util.computeHash32((Hash32<byte[]>) MurmurHash::hash32, hello));
        // Each cast fixes the interface's type argument, so the method reference resolves to
        // Hutool's byte-array overload.
        assertEquals(0xb48be5a931380ce8L, Hash64Util.computeHash64((Hash64<byte[]>) CityHash::hash64, hello));
        Number128 n = (Number128) Hash128Util.computeHash128((Hash128<byte[]>) CityHash::hash128, hello);
        // Number128 holds the 128-bit result as its low and high 64-bit halves.
        assertEquals(8030732511675000650L, n.getLowValue());
        assertEquals(7283604105673962311L, n.getHighValue());
    }
}
