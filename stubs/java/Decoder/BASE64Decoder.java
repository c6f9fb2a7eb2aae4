/*
 * Stand-in for Decoder.BASE64Decoder (a copy of the old sun.misc decoder), which no registry here serves. Own code,
 * written from how the app calls it: it hands on to java.util.Base64.
 */
package Decoder;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {

    /** Decodes base64 text; line breaks and other non-alphabet characters are skipped (MIME rules). */
    public byte[] decodeBuffer(String s) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(s);
        } catch (IllegalArgumentException e) {
            throw new IOException(e.getMessage(), e);
        }
    }
}
