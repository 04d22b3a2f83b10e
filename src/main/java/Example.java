/**
 * Encrypts the first argument with the given key, algorithm and transform, then prints the result
 * and its decryption.
 */
class Example {

    // Usage: Example <text> <key> <algorithm> <transform>
    public static void main(String[] args) throws Exception {
        String encrypted = Encryptor.encrypt(args[0], args[1], args[2], args[3]);
        System.out.println(encrypted);
        System.out.println(Decryptor.decrypt(encrypted, args[1], args[2], args[3]));
    }
}
