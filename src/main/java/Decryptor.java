/*
 * Reverses the Encryptor's output: maps the URL-safe characters back to standard Base64, decodes
 * them, takes any leading IV off the front and decrypts the rest. The IV length is not stored, so
 * it is found by starting the same transform in encrypt mode once and measuring the IV it
 * generates. Both sides must use the same key, algorithm and transform.
 */
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.bind.DatatypeConverter;

class Decryptor {

    // Turns the URL-safe form back into standard Base64 ("-" -> "+", "_" -> "/", "," -> "=")
    private static String decode(String source){
        source = source.replaceAll("-", "\\+");
        source = source.replaceAll("_", "/");
        source = source.replaceAll(",", "=");
        return source;
    }

    public static String decrypt(String textToDecrypt, String key, String algorithm,String transform) throws
            NoSuchAlgorithmException, InvalidKeyException, IllegalBlockSizeException, NoSuchPaddingException, BadPaddingException,
            InvalidAlgorithmParameterException{
        String response = null;
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), algorithm);
        Cipher cipher = Cipher.getInstance(transform);
        // Where the mode makes an IV (CBC, GCM), encrypt put it before the ciphertext
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
        // A transform without an IV, such as ECB, gives null here and so length 0, and the whole
        // decoded array is then ciphertext.
        int ivLength = cipher.getIV() == null ? 0 : cipher.getIV().length;
        byte[] binary = DatatypeConverter.parseBase64Binary(decode(textToDecrypt));
        if (ivLength == 0) {
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
        } else if (transform.toUpperCase().contains("/GCM/")) {
            // GCM takes the nonce plus a 128-bit tag length, and doFinal checks the tag at the end
            // of the data, throwing a BadPaddingException subtype on a mismatch.
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new GCMParameterSpec(128, binary, 0, ivLength));
        } else {
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(binary, 0, ivLength));
        }
        // With 48 decoded bytes and a 16-byte CBC IV, bytes 0-15 went into the parameter spec
        // above and bytes 16-47 are left here as ciphertext.
        binary = Arrays.copyOfRange(binary, ivLength, binary.length);
        byte[] textAfterDecrypt = cipher.doFinal(binary);
        response = new String(textAfterDecrypt, StandardCharsets.UTF_8);
        return response;
    }
}
