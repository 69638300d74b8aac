/*
 * Binds each supported algorithm to a KeyGen and one Cipher. Callers get keys from gen, then
 * encrypt or decrypt by passing the encoded key bytes. encrypt restores the key as GIVEN and
 * decrypt restores it as RESERVED. For RSA this means the public key encrypts and the private key
 * decrypts, while for AES both roles hold the same secret key. Results come wrapped in Text, or as
 * null when the cipher rejects the key or the input.
 */
package com.dorvefen.crypto;

import com.dorvefen.crypto.common.KeyGen;
import com.dorvefen.crypto.common.Text;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public enum Crypto {
    /**
     * With NoPadding, doFinal accepts only whole 16-byte blocks, so 20 bytes must first become 32,
     * for example through Text.pad16.
     */
    AES(new SymmetricKeyGen("AES", 128), "AES/ECB/NoPadding"),
    RSA(new AsymmetricKeyGen("RSA", 2048), "RSA/ECB/PKCS1Padding");

    private KeyGen kg;

    /**
     * Each constant has a single Cipher shared by every caller, and encrypt and decrypt are
     * synchronized so that one thread's init and doFinal don't interleave with another's.
     */
    private Cipher cipher;

    Crypto(KeyGen kg, String alg) {
        this.kg = kg;
        try {
            this.cipher = Cipher.getInstance(alg);
        } catch (NoSuchAlgorithmException e) {
            cipher = null;
        } catch (NoSuchPaddingException e) {
            cipher = null;
        }
    }

    public KeyGen getKg() {
        return kg;
    }

    public Map<KeyGen.Type, Key> gen() {
        return kg.gen();
    }

    public synchronized Text encrypt(byte[] raw, byte[] rawKey) {
        Key key = kg.restore(rawKey, KeyGen.Type.GIVEN);
        try {
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return new Text(cipher.doFinal(raw));
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public synchronized Text decrypt(byte[] raw, byte[] rawKey) {
        Key key = kg.restore(rawKey, KeyGen.Type.RESERVED);
        try {
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new Text(cipher.doFinal(raw));
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
        return null;
    }

}
