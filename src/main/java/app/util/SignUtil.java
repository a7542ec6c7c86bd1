/*
 * Produces MD5-based signatures. signParams builds a sorted query from a map, appends the secret
 * and returns lowercase MD5 hex. sign does the same with the arguments swapped and an unchecked
 * error, and md5Half returns the middle 16 hex digits of an MD5.
 */
package app.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;

/**
 * 签名
 */
public final class SignUtil {
    static {
        new SecureRandom();
    }

    public static String md5Hex(String str) {

        try {
            java.security.MessageDigest md5 = java.security.MessageDigest.getInstance("MD5");
            byte[] bs = md5.digest(str.getBytes("UTF-8"));

            StringBuilder sb = new StringBuilder();
            for (byte b : bs) {
                // OR-ing with 0x100 forces three hex digits, so substring(1, 3) keeps two with any
                // leading zero; 0x0A becomes "10a" and then "0a".
                sb.append(Integer.toHexString(b & 0xFF | 0x100).substring(1, 3));
            }
            return sb.toString().toUpperCase();
        } catch (Exception e) {

            e.printStackTrace();
        }
        // If hashing fails, the input comes back unhashed.
        return str;
    }

    /**
     * Keys are sorted and any "sign" entry is skipped. For {b=2, a=x y} and secret S, the hashed
     * text is "a=x+y&b=2&key=S". A null value makes URLEncoder throw.
     */
    public static String signParams(Map<String, String> params, String secret) throws UnsupportedEncodingException {
        String[] keys = params.keySet().toArray(new String[params.size()]);
        Arrays.sort(keys);
        StringBuilder query = new StringBuilder();

        for (String key : keys) {
            if (key.equals("sign"))
                continue;
            String value = params.get(key);
            query.append(key).append("=");
            query.append(URLEncoder.encode(value, "utf-8")).append("&");
        }
        query.append("key=").append(secret);
        return md5Hex(query.toString()).toLowerCase();
    }

    /** signParams for callers that pass the secret first; an encoding failure is unchecked. */
    public static String sign(String secret, Map<String, String> params) {
        try {
            return signParams(params, secret);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 签名 32位签名取中间16位
     *
     * @param encryText 需要签名的字符串
     * @return string
     */
    public static String md5Half(String encryText) {
        String result = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // Uses the platform default charset, whereas md5Hex uses UTF-8.
            messageDigest.update(encryText.getBytes());
            byte[] b = messageDigest.digest();
            StringBuffer md5 = new StringBuffer("");
            int temp;
            for (int i = 0; i < b.length; i++) {
                temp = b[i];
                if (b[i] < 0) {
                    temp = 256 + b[i];
                }
                if (temp < 16) {
                    md5.append("0");
                }
                md5.append(Integer.toHexString(temp));
            }
            // Keeps hex characters 8 to 23, that is digest bytes 4 to 11. On failure the result
            // stays an empty string.
            result = md5.toString().substring(8, 24);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
