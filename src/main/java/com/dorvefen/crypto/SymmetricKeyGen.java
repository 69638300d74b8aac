/*
 * Creates secret keys with a JCA KeyGenerator set up once in the constructor, and rebuilds them
 * from raw bytes. gen stores one key under both GIVEN and RESERVED, because the same key encrypts
 * and decrypts. restore ignores the type and wraps the bytes in a SecretKeySpec for the
 * generator's algorithm.
 */
package com.dorvefen.crypto;

import com.dorvefen.crypto.common.KeyGen;

import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class SymmetricKeyGen implements KeyGen {

    private KeyGenerator kg;

    public SymmetricKeyGen(String algorithm, int size) {
        try {
            kg = KeyGenerator.getInstance(algorithm);
            kg.init(size);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Map<Type, Key> gen() {
        if (kg != null) {
            Map<Type, Key> ret = new HashMap<>();
            SecretKey key = kg.generateKey();
            ret.put(KeyGen.Type.GIVEN, key);
            ret.put(KeyGen.Type.RESERVED, key);
            return ret;
        }
        return null;
    }

    @Override
    public Key restore(byte[] key, Type type) {
        return new SecretKeySpec(key, kg.getAlgorithm());
    }
}
