/*
 * Encrypts a UTF-8 string with a key built from the UTF-8 bytes of another string and returns
 * URL-safe text. The output is the cipher's generated IV, if any, followed by the ciphertext,
 * Base64-encoded and then passed through the character mapping that Decryptor undoes.
 */
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.bind.DatatypeConverter;

class Encryptor {

    // Makes standard Base64 URL-safe ("+" -> "-", "/" -> "_", "=" -> ",")
    private static String encode(String source){
        source = source.replaceAll("\\+", "-");
        source = source.replaceAll("/", "_");
        source = source.replaceAll("=", ",");
        return source;
    }

    public static String encrypt(String textToEncrypt, String key, String algorithm, String transform) throws
            NoSuchAlgorithmException, InvalidKeyException, IllegalBlockSizeException, NoSuchPaddingException, BadPaddingException {
        String response = null;
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), algorithm);
        Cipher cipher = Cipher.getInstance(transform);
        // No parameters are passed, so in CBC or GCM the provider generates a fresh random IV on
        // each call, and encrypting the same text twice gives different output.
        cipher.init(Cipher.ENCRYPT_MODE,secretKeySpec);
        byte[] encrypt = cipher.doFinal(textToEncrypt.getBytes(StandardCharsets.UTF_8));
        // Modes such as CBC and GCM make a random IV: it goes before the ciphertext for decrypt
        byte[] iv = cipher.getIV();
        if (iv != null) {
            // copyOf zero-fills the array up to the combined length, and arraycopy then fills the
            // tail: a 16-byte IV and 32-byte ciphertext make one 48-byte array.
            byte[] ivAndEncrypt = Arrays.copyOf(iv, iv.length + encrypt.length);
            System.arraycopy(encrypt, 0, ivAndEncrypt, iv.length, encrypt.length);
            encrypt = ivAndEncrypt;
        }
        response = DatatypeConverter.printBase64Binary(encrypt);
        return encode(response);
    }
}
