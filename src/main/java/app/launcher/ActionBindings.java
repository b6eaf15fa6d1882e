/*
 * Holds thirteen public mutable slot fields numbered 0 to 12, four typed ActionSlot and nine
 * SlotBinding, with no behaviour of its own.
 */
package app.launcher;

public final class ActionBindings implements ActionSlotHolder {
    public ActionSlot slot0;
    public SlotBinding slot1;
    public SlotBinding slot2;
    public SlotBinding slot3;
    public SlotBinding slot4;
    public SlotBinding slot5;
    public SlotBinding slot6;
    public SlotBinding slot7;
    public SlotBinding slot8;
    public ActionSlot slot9;
    public ActionSlot slot10;
    public SlotBinding slot11;
    public ActionSlot slot12;
}
