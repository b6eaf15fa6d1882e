package app.launcher;

import java.util.LinkedHashMap;

/**
 * Maps each DOM error type to an icon slot; LinkedHashMap keeps the insertion order used below.
 */
public abstract class DomErrorCodes {
    public static final LinkedHashMap errorCodes;

    static {
        // Each pair joins an error type to a slot index, for example UNKNOWN_ERR to 26 and
        // ABORT_ERR to 0. The slot numbers follow no ordering rule and must each be kept with
        // their own type.
        IconSlot slot0 = new IconSlot(26);
        FloatPair pair0 = new FloatPair(DomErrorType.UNKNOWN_ERR, slot0);
        IconSlot slot1 = new IconSlot(0);
        FloatPair pair1 = new FloatPair(DomErrorType.ABORT_ERR, slot1);
        IconSlot slot2 = new IconSlot(16);
        FloatPair pair2 = new FloatPair(DomErrorType.ATTESTATION_NOT_PRIVATE_ERR, slot2);
        IconSlot slot3 = new IconSlot(1);
        FloatPair pair3 = new FloatPair(DomErrorType.CONSTRAINT_ERR, slot3);
        IconSlot slot4 = new IconSlot(3);
        FloatPair pair4 = new FloatPair(DomErrorType.DATA_ERR, slot4);
        IconSlot slot5 = new IconSlot(10);
        FloatPair pair5 = new FloatPair(DomErrorType.INVALID_STATE_ERR, slot5);
        IconSlot slot6 = new IconSlot(4);
        FloatPair pair6 = new FloatPair(DomErrorType.ENCODING_ERR, slot6);
        IconSlot slot7 = new IconSlot(12);
        FloatPair pair7 = new FloatPair(DomErrorType.NETWORK_ERR, slot7);
        IconSlot slot8 = new IconSlot(14);
        FloatPair pair8 = new FloatPair(DomErrorType.NOT_ALLOWED_ERR, slot8);
        IconSlot slot9 = new IconSlot(17);
        FloatPair pair9 = new FloatPair(DomErrorType.NOT_SUPPORTED_ERR, slot9);
        IconSlot slot10 = new IconSlot(22);
        FloatPair pair10 = new FloatPair(DomErrorType.SECURITY_ERR, slot10);
        IconSlot slot11 = new IconSlot(24);
        FloatPair pair11 = new FloatPair(DomErrorType.TIMEOUT_ERR, slot11);
        FloatPair[] pairArr = {pair0, pair1, pair2, pair3, pair4, pair5, pair6, pair7, pair8, pair9, pair10, pair11};
        // The capacity is sized for the 12 pairs so filling the map causes no rehash; update this
        // count when adding an entry.
        LinkedHashMap linkedHashMap = new LinkedHashMap(SetUtils.mapCapacity(12));
        SetUtils.putAll(linkedHashMap, pairArr);
        errorCodes = linkedHashMap;
    }
}
