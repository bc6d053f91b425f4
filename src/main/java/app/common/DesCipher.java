/*
 * Decrypts hex-encoded strings with DES. The constructor turns a key string into an 8-byte key and
 * prepares a decrypting Cipher. decrypt turns each pair of hex digits into one byte and runs the
 * bytes through that cipher. Any failure in the constructor leaves cipher null, so every later
 * decrypt call lands in its catch and returns an empty string.
 */
package app.common;

import com.tencent.mars.xlog.Log;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DesCipher {
    public Cipher cipher = null;

    public DesCipher(String keyStr) {
        try {
            // 生成key：取前8个字节，不足补0
            byte[] keyBytes1 = keyStr.getBytes();
            // getBytes uses the platform default charset, so a key with non-ASCII characters can
            // yield different key bytes under another default charset.
            byte[] keyBytes2 = new byte[8];
            for (int i = 0; i < keyBytes1.length && i < 8; i++) {
                keyBytes2[i] = keyBytes1[i];
            }
            SecretKeySpec key = new SecretKeySpec(keyBytes2, Algorithm);

            // 加密
            Cipher.getInstance(Algorithm).init(Cipher.ENCRYPT_MODE, key);
            // 解密
            cipher = Cipher.getInstance(Algorithm);
            cipher.init(Cipher.DECRYPT_MODE, key);
        } catch (Exception e) {
        }
    }

    // 对String解密
    public String decrypt(String value) {
        try {
            //转换成byte[]
            byte[] contentByte = value.getBytes();
            //将16进制的内容转换成byte[]
            int contentByteSize = contentByte.length;
            // Two hex digits make one byte. For example, "0aff" has 4 characters and gives {0x0a,
            // -1}, because parseInt("ff", 16) is 255 and the cast wraps it to -1. With an odd
            // length, the last two-character read runs past the end and throws.
            byte[] content2Byte = new byte[contentByteSize / 2];
            for (int i = 0; i < contentByteSize; i += 2) {
                String ss = new String(contentByte, i, 2);
                //将ss的内容转换成int
                int ssInt = Integer.parseInt(ss, 16);
                content2Byte[i / 2] = (byte) ssInt;
            }
            //解密数据
            byte[] contentResultByte = cipher.doFinal(content2Byte);
            //将结果转换成String
            String des = new String(contentResultByte);
            return des;
        } catch (Exception e) {
            // A null value, bad hex or a cipher error is logged with the input and reported as an
            // empty string, so callers cannot tell an empty plaintext from a failure.
            Log.printErrStackTrace("DesBox", e, "decrypt content failed : " + value);
            return "";
        }
    }

    private static final String Algorithm = "DES"; // 加密算法
}
