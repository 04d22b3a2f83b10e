/*
 * JUnit tests for Encryptor and Decryptor: one fixed ECB ciphertext fixes the exact encoded output
 * and must decrypt back, IV-based modes are checked by round trip, and a wrong key must throw.
 */
import static org.junit.Assert.assertEquals;

import javax.crypto.BadPaddingException;

import org.junit.Test;

public class EncryptorDecryptorTest {

    private static final String KEY = "1234567890abcdef";
    private static final String TRANSFORM = "AES/ECB/PKCS5Padding";
    // openssl enc -aes-128-ecb gives V6WZfwdtFRQd/++fTngE2w== for "alpha" under KEY
    private static final String ALPHA_URL_SAFE = "V6WZfwdtFRQd_--fTngE2w,,";

    @Test
    public void encryptReturnsUrlSafeBase64() throws Exception {
        assertEquals(ALPHA_URL_SAFE, Encryptor.encrypt("alpha", KEY, "AES", TRANSFORM));
    }

    @Test
    public void decryptReturnsText() throws Exception {
        assertEquals("alpha", Decryptor.decrypt(ALPHA_URL_SAFE, KEY, "AES", TRANSFORM));
    }

    @Test
    public void decryptReturnsTextForModesWithIv() throws Exception {
        // Only the round trip is asserted here, not a fixed ciphertext.
        for (String transform : new String[] {"AES/CBC/PKCS5Padding", "AES/GCM/NoPadding"}) {
            String encrypted = Encryptor.encrypt("alpha", KEY, "AES", transform);
            assertEquals("alpha", Decryptor.decrypt(encrypted, KEY, "AES", transform));
        }
    }

    @Test(expected = BadPaddingException.class)
    public void decryptWithWrongKeyThrows() throws Exception {
        // Decrypting under a different key must raise BadPaddingException for this test to pass.
        Decryptor.decrypt(ALPHA_URL_SAFE, "fedcba0987654321", "AES", TRANSFORM);
    }
}
