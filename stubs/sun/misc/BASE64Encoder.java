/*
 * Stand-in for the Java 8 class sun.misc.BASE64Encoder, which later JDKs dropped.
 * Only the member that Text calls; java.util.Base64 does the work.
 */
package sun.misc;

import java.util.Base64;

public class BASE64Encoder {

    public String encode(byte[] b) {
        return Base64.getEncoder().encodeToString(b);
    }
}
