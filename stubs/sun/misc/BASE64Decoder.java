/*
 * Stand-in for the Java 8 class sun.misc.BASE64Decoder, which later JDKs dropped.
 * Only the member that Text calls; java.util.Base64 does the work.
 */
package sun.misc;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {

    public byte[] decodeBuffer(String s) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(s);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
