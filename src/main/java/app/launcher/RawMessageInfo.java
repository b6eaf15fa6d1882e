package app.launcher;

public final class RawMessageInfo {
    public final int flags;
    public final ProtoMessage info;
    public final Object[] objects;
    public final String spec;
    public MessageSchema schema;

    public RawMessageInfo(ProtoMessage info, String spec, Object[] objects) {
        this.info = info;
        this.spec = spec;
        this.objects = objects;
        // Flags are packed into the leading chars of the spec: 13 bits per char until one below 0xD800
        char first = spec.charAt(0);
        if (first < 55296) {
            this.flags = first;
            return;
        }
        int value = first & 8191;
        int shift = 13;
        int index = 1;
        char next;
        while (true) {
            int following = index + 1;
            next = spec.charAt(index);
            if (next < 55296) {
                break;
            }
            value |= (next & 8191) << shift;
            shift += 13;
            index = following;
        }
        // The terminating char is added above all earlier 13-bit groups.
        this.flags = value | (next << shift);
    }

    /**
     * Decodes the same flags from encodedInfo, with a MessageSchema in place of the info message,
     * which stays null.
     */
    public RawMessageInfo(MessageSchema schema, String encodedInfo, Object[] objects) {
        this((ProtoMessage) null, encodedInfo, objects);
        this.schema = schema;
    }

    /**
     * Bit 1 gives 1; otherwise bit 4 picks 3 over 2.
     */
    public final int getSyntax() {
        int flags = this.flags;
        if ((flags & 1) != 0) {
            return 1;
        }
        return (flags & 4) == 4 ? 3 : 2;
    }
}
