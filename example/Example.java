/*
 * Joins the command-line arguments into UTF-8 bytes and round-trips them through the AES helper
 * with a freshly generated key, then through the RSA helper with a generated pair, printing the
 * ciphertext as hex and base64 and the recovered text.
 */
import com.dorvefen.crypto.Crypto;
import com.dorvefen.crypto.common.KeyGen;
import com.dorvefen.crypto.common.Text;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.util.Map;

public class Example {

    public static void main(String[] args) {
        byte[] plain = String.join(" ", args).getBytes(StandardCharsets.UTF_8);

        byte[] aesKey = Crypto.AES.gen().get(KeyGen.Type.GIVEN).getEncoded();
        // The input is zero-padded to a multiple of 16 bytes first, because the AES helper returns
        // null for input that is not whole blocks.
        Text aes = Crypto.AES.encrypt(new Text(plain).pad16().raw(), aesKey);
        System.out.println("AES hex:    " + aes.hex());
        System.out.println("AES base64: " + aes.base64());
        System.out.println("AES back:   " + text(Crypto.AES.decrypt(aes.raw(), aesKey)));

        Map<KeyGen.Type, Key> pair = Crypto.RSA.gen();
        Text rsa = Crypto.RSA.encrypt(plain, pair.get(KeyGen.Type.GIVEN).getEncoded());
        System.out.println("RSA base64: " + rsa.base64());
        System.out.println("RSA back:   " + text(Crypto.RSA.decrypt(rsa.raw(), pair.get(KeyGen.Type.RESERVED).getEncoded())));
    }

    private static String text(Text t) {
        // trim strips the trailing zero bytes that pad16 added, since String.trim removes
        // characters up to U+0020, NUL included.
        return new String(t.raw(), StandardCharsets.UTF_8).trim();
    }
}
