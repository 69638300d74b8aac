/*
 * Shared contract: generate keys by role, and rebuild a key from its bytes.
 */
package com.dorvefen.crypto.common;

import java.security.Key;
import java.util.Map;

public interface KeyGen {

    enum Type {
        GIVEN, RESERVED
    }

    Map<Type, Key> gen();

    Key restore(byte[] key, Type type);

}
