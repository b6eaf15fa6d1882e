/*
 * Message type whose runtime hooks are answered by dynamicMethod: it hands out the shared default
 * instance, new instances, a lazy wrapper or the raw message info. Its integer fields start at 0,
 * 14, 11 and 60.
 */
package app.launcher;

/**
 * Generated message with integer fields and their default values.
 */
public final class LayoutConfig extends ProtoMessage {
  private static final LayoutConfig DEFAULT_INSTANCE;
  private int minHeight_;
  private int minWidth_ = 14;
  private int params_ = 11;
  private int statusCount_ = 60;

  // Dispatch by the message runtime's operation number; unsupported numbers throw.
  @Override
  public Object dynamicMethod(int method) {
    return switch (method) {
      case 1 -> (byte) 1;
      case 3 -> {
        Object[] objects = {
            "",
            "",
            "",
            "",
        };
        String info = "";
        yield (Object) new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 4 -> new LayoutConfig();
      case 5 -> new LazyMessageWrapper(DEFAULT_INSTANCE);
      case 6 -> DEFAULT_INSTANCE;
      default -> throw null;
    };
  }

  static {
    // Built and registered once at class load, so DEFAULT_INSTANCE exists before dynamicMethod can
    // return it.
    LayoutConfig defaultInstance = new LayoutConfig();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(LayoutConfig.class, defaultInstance);
  }
}
