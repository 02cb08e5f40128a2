// Stand-in for Agraham's ByteConverter library (bytes to hex), written from its callers.
package anywheresoftware.b4a.agraham.byteconverter;

public class ByteConverter {
    /** Lower-case hex, two digits per byte (callers lower-case it again or compare as is). */
    public String HexFromBytes(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }
}
