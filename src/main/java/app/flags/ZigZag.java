/*
 * Undoes zigzag encoding in 32 and 64 bits: 3 decodes to -2, 4 to 2.
 */
package app.flags;

public class ZigZag {
    public static int decodeZigZag32(int i) {
        return (-(i & 1)) ^ (i >>> 1);
    }
    public static long decodeZigZag64(long value) {
        return (-(value & 1)) ^ (value >>> 1);
    }
}
