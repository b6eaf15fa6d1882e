/*
 * A message type with one repeated field of ItemMessage entries. A shared default instance is
 * registered with ProtoMessage when the class loads. dynamicMethod answers the runtime's requests
 * by code: it reports itself as initialized, describes its schema, makes new instances or a
 * builder wrapper, and returns the default.
 */
package app.launcher;

import java.util.List;

public final class ItemList extends ProtoMessage {
   private static final ItemList DEFAULT_INSTANCE = new ItemList();
   /**
    * Starts as the shared empty field, so getItemsCount returns 0 until items are set.
    */
   private RepeatedField items = ArrayRepeatedField.EMPTY;


   public static ItemList getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final int getItemsCount() {
      return this.items.size();
   }

   public final List getItemsList() {
      return this.items;
   }

   @Override
   public final Object dynamicMethod(int method) {
      switch(method){
         case 1:
            return (byte) 1;
         case 3:
            Object[] objects = new Object[]{"", ItemMessage.class};
            String info = "";
            ItemList defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, info, objects);
         case 4:
            return new ItemList();
         case 5:
            return new LazyMessageWrapper(DEFAULT_INSTANCE);
         case 6:
            return DEFAULT_INSTANCE;
         default:
            // Any unsupported code raises a NullPointerException.
            throw null;
      }
   }

   static {
      Class<?> messageClass = ItemList.class;
      ProtoMessage.registerDefaultInstance(messageClass, DEFAULT_INSTANCE);
   }
}
