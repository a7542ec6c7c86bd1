/*
 * Decrypts text with CipherHelper under a key literal that the constructor Base64Helper-encodes
 * with flag 0. decryptText then Base64-decodes the decrypted text into a String.
 */
package app.codec;

import app.crypto.Base64Helper;
import app.crypto.CipherHelper;
import app.crypto.TextHelper;

public class TextDecoder {
     public String key = "XwYp8WL8bm6S4wu6yEYmLGy4RRRdJDIhxCBdk3CiNZTwGoj1bScVZEeVp9vBiiIsgwDtqZHP8QLoFM6o6MRYjW8QqyrZBI654mqoUk5SOLDyzordzOU5QhYguEJh54q3K1KqMEXpdEQJJjs1Urqjm2s4jgPfCZ4hMuIjAMRrEQluA7FeoqWMJOwghcLcPVleQ8PLzAcaKidybmwhvNAxIyKRpbZlcDjNCcUvsJYvyzEA9VUIaHkIAJ62lpA3EE3H";

    public TextDecoder() {
         this.key = Base64Helper.encodeToString(this.key.getBytes(), 0);
    }

    public String decrypt(String encrypted) {
         return CipherHelper.decrypt(this.key, encrypted);
    }

    /**
     * Returns null when the decrypted text is empty per TextHelper or when Base64Helper.decode
     * throws IllegalArgumentException. Otherwise the decoded bytes become a String in the platform
     * default charset.
     */
    public String decryptText(String encrypted) {
         String decoded = decrypt(encrypted);
         if (!TextHelper.isEmpty(decoded)) {
              try {
                   byte[] bytes = Base64Helper.decode(decoded, 0);
                   return new String(bytes);
              } catch (IllegalArgumentException e) {
                   return null;
              }
         }
         return null;
    }
}
