import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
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
            NoSuchAlgorithmException, InvalidKeyException, IllegalBlockSizeException, NoSuchPaddingException, BadPaddingException{
        String response = null;
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), algorithm);
        Cipher cipher = Cipher.getInstance(transform);
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
        byte[] binary = DatatypeConverter.parseBase64Binary(decode(textToDecrypt));
        byte[] textAfterDecrypt = cipher.doFinal(binary);
        response = new String(textAfterDecrypt);
        return response;
    }
}
