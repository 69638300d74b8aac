/*
 * JUnit checks of the AES and RSA helpers in Crypto. They cover the shape of the generated keys,
 * encrypt/decrypt round trips, rejection of partial AES blocks, and repeated concurrent use of one
 * AES key. They also check that each helper's key generator rebuilds keys from their encoded
 * bytes.
 */
package com.dorvefen.crypto;

import com.dorvefen.crypto.common.KeyGen;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Map;
import java.util.stream.IntStream;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class CryptoTest {

    private static final byte[] BLOCK = "sixteen bytes!!!".getBytes(StandardCharsets.UTF_8);

    @Test
    public void aesRoundTripsWholeBlocksOnly() {
        Map<KeyGen.Type, Key> keys = Crypto.AES.gen();
        // AES uses one symmetric key for both roles, so GIVEN and RESERVED must be the very same
        // object.
        assertSame(keys.get(KeyGen.Type.GIVEN), keys.get(KeyGen.Type.RESERVED));
        byte[] key = keys.get(KeyGen.Type.GIVEN).getEncoded();
        // 16 encoded bytes means a 128-bit key.
        assertEquals(16, key.length);
        byte[] cipher = Crypto.AES.encrypt(BLOCK, key).raw();
        assertArrayEquals(BLOCK, Crypto.AES.decrypt(cipher, key).raw());
        // Fifteen bytes is one short of a block, so encrypt must return null rather than pad.
        assertNull(Crypto.AES.encrypt(new byte[15], key));
        // 8000 parallel calls must each reproduce the first ciphertext byte for byte. This holds
        // only if encryption is deterministic for a fixed key and concurrent calls do not disturb
        // each other.
        IntStream.range(0, 8000).parallel().forEach(i -> {
            assertArrayEquals(cipher, Crypto.AES.encrypt(BLOCK, key).raw());
            assertArrayEquals(BLOCK, Crypto.AES.decrypt(cipher, key).raw());
        });
    }

    @Test
    public void rsaEncryptsWithPublicAndDecryptsWithPrivate() {
        Map<KeyGen.Type, Key> pair = Crypto.RSA.gen();
        assertTrue(pair.get(KeyGen.Type.GIVEN) instanceof PublicKey);
        assertTrue(pair.get(KeyGen.Type.RESERVED) instanceof PrivateKey);
        assertEquals(2048, ((RSAPublicKey) pair.get(KeyGen.Type.GIVEN)).getModulus().bitLength());
        byte[] cipher = Crypto.RSA.encrypt(BLOCK, pair.get(KeyGen.Type.GIVEN).getEncoded()).raw();
        assertArrayEquals(BLOCK, Crypto.RSA.decrypt(cipher, pair.get(KeyGen.Type.RESERVED).getEncoded()).raw());
    }

    @Test
    public void restoreGivesBackEqualKeys() {
        Key aes = Crypto.AES.gen().get(KeyGen.Type.GIVEN);
        for (KeyGen.Type type : KeyGen.Type.values()) {
            // Each type is passed in turn, and for AES both must rebuild a key equal to the
            // original.
            assertEquals(aes, Crypto.AES.getKg().restore(aes.getEncoded(), type));
        }
        Map<KeyGen.Type, Key> pair = Crypto.RSA.gen();
        for (KeyGen.Type type : KeyGen.Type.values()) {
            assertEquals(pair.get(type), Crypto.RSA.getKg().restore(pair.get(type).getEncoded(), type));
            // Sixteen arbitrary bytes are no valid encoded RSA key for either type, and restore
            // must return null instead of throwing.
            assertNull(Crypto.RSA.getKg().restore(BLOCK, type));
        }
    }
}
