/*
 * Creates asymmetric key pairs with a JCA KeyPairGenerator prepared once in the constructor, and
 * rebuilds keys from their encoded bytes. gen puts the public key under GIVEN and the private key
 * under RESERVED. restore follows the same mapping: it reads GIVEN bytes as X.509 and RESERVED
 * bytes as PKCS#8, using a KeyFactory for the generator's algorithm. If the algorithm name is
 * unknown, kg stays null and gen returns null.
 */
package com.dorvefen.crypto;

import com.dorvefen.crypto.common.KeyGen;

import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

public class AsymmetricKeyGen implements KeyGen {

    private KeyPairGenerator kg;

    public AsymmetricKeyGen(String algorithm, int size) {
        try {
            kg = KeyPairGenerator.getInstance(algorithm);
            kg.initialize(size);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Map<Type, Key> gen() {
        if (kg != null) {
            Map<Type, Key> ret = new HashMap<>();
            // Each call yields a new pair, so both keys used together must come from the same map.
            KeyPair pair = kg.generateKeyPair();
            ret.put(KeyGen.Type.GIVEN, pair.getPublic());
            ret.put(KeyGen.Type.RESERVED, pair.getPrivate());
            return ret;
        }
        return null;
    }

    @Override
    public Key restore(byte[] key, Type type) {
        try {
            Key k = null;
            switch (type) {
                case GIVEN:
                    k = KeyFactory.getInstance(kg.getAlgorithm()).generatePublic(new X509EncodedKeySpec(key));
                    break;
                case RESERVED:
                    k = KeyFactory.getInstance(kg.getAlgorithm()).generatePrivate(new PKCS8EncodedKeySpec(key));
                    break;
                default:
                    return null;
            }
            return k;
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached when the bytes or the algorithm are rejected, so the caller gets null instead of
        // an exception.
        return null;
    }
}
