package app.launcher;

public final class RawMessageInfo {
    public final String encodedInfo;
    public final int flags;
    public final MessageSchema schema;
    public final Object[] objects;

    public RawMessageInfo(MessageSchema schema, String encodedInfo, Object[] objects) {
        int value;
        int next;
        this.schema = schema;
        this.encodedInfo = encodedInfo;
        this.objects = objects;
        // The flags are a variable-length int spread over 13-bit chars, each char at or above 0xD800 continuing it
        char charAt = encodedInfo.charAt(0);
        // 55296 is 0xD800; encodedInfo must be non-empty. Example: chars 0xE001 then 0x0002 give 1
        // | (2 << 13) = 16385.
        if (charAt < 55296) {
            value = charAt;
        } else {
            int bits = charAt & 8191;
            int shift = 13;
            int index = 1;
            while (true) {
                next = index + 1;
                char charAt2 = encodedInfo.charAt(index);
                if (charAt2 >= 55296) {
                    bits |= (charAt2 & 8191) << shift;
                    shift += 13;
                    index = next;
                } else {
                    value = bits | (charAt2 << shift);
                    break;
                }
            }
        }
        this.flags = value;
    }

    public final int getSyntax() {
        int i = this.flags;
        // Bit 0 wins over bit 2: flags 5 give 1, flags 4 give 3, flags 0 give 2.
        return (i & 1) != 0 ? 1 : (i & 4) == 4 ? 3 : 2;
    }
}
