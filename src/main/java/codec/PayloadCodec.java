package codec;

/**
 * The data of a client event, in the same form as the launch info.
 */
public class PayloadCodec {
    public static String decode(String payload) {
        return Codec.transform(payload);
    }
}
