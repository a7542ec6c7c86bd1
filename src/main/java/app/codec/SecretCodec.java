/*
 * Wraps CipherHelper with a key held in the class: the constructor replaces the key literal with
 * Base64Helper's encoding of its bytes, and encrypt, decrypt and decryptBytes then all pass that
 * encoded form to CipherHelper.
 */
package app.codec;

import java.util.Random;

import app.crypto.Base64Helper;
import app.crypto.CipherHelper;

public class SecretCodec {
     static {
          new Random();
     }

     public String key = "XwYp8WL8bm6S4wu6yEYmLGy4RRRdJDIhxCBdk3CiNZTwGoj1bScVZEeVp9vBiiIsgwDtqZHP8QLoFM6o6MRYjW8QqyrZBI654mqoUk5SOLDyzordzOU5QhYguEJh54q3K1KqMEXpdEQJJjs1Urqjm2s4jgPfCZ4hMuIjAMRrEQluA7FeoqWMJOwghcLcPVleQ8PLzAcaKidybmwhvNAxIyKRpbZlcDjNCcUvsJYvyzEA9VUIaHkIAJ62lpA3EE3H";

    public SecretCodec() {
         // Runs once per instance, so after construction the public key field holds only the
         // encoded text, not the literal.
         this.key = Base64Helper.encodeToString(this.key.getBytes(), 2);
    }

    public String encrypt(String plain) {
         return CipherHelper.encrypt(this.key, plain);
    }

    public String decrypt(String encrypted) {
         return CipherHelper.decrypt(this.key, encrypted);
    }

    public String decryptBytes(byte[] encrypted) {
         String decoded = Base64Helper.encodeToString(encrypted, 2);
         return CipherHelper.encrypt(this.key, decoded);
    }
}
