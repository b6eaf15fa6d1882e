/*
 * Builds a map at class load that binds each of twelve DOM error types to an IconSlot holding a
 * fixed integer. Because the map is a LinkedHashMap, iteration follows the listing below, from
 * UNKNOWN_ERR first to TIMEOUT_ERR last. A type that is not listed has no entry, so looking it up
 * returns null.
 */
package app.launcher;

import java.util.LinkedHashMap;
import kotlin.Pair;

public abstract class DomErrorCodes {
    public static final LinkedHashMap errorCodes;

    static {
        // Slot numbers do not follow key order, and each pair binds one type to its own number,
        // for example CONSTRAINT_ERR to 1.
        IconSlot slot0 = new IconSlot(26);
        Pair pair0 = new Pair(DomErrorType.UNKNOWN_ERR, slot0);
        IconSlot slot1 = new IconSlot(0);
        Pair pair1 = new Pair(DomErrorType.ABORT_ERR, slot1);
        IconSlot slot2 = new IconSlot(16);
        Pair pair2 = new Pair(DomErrorType.ATTESTATION_NOT_PRIVATE_ERR, slot2);
        IconSlot slot3 = new IconSlot(1);
        Pair pair3 = new Pair(DomErrorType.CONSTRAINT_ERR, slot3);
        IconSlot slot4 = new IconSlot(3);
        Pair pair4 = new Pair(DomErrorType.DATA_ERR, slot4);
        IconSlot slot5 = new IconSlot(10);
        Pair pair5 = new Pair(DomErrorType.INVALID_STATE_ERR, slot5);
        IconSlot slot6 = new IconSlot(4);
        Pair pair6 = new Pair(DomErrorType.ENCODING_ERR, slot6);
        IconSlot slot7 = new IconSlot(12);
        Pair pair7 = new Pair(DomErrorType.NETWORK_ERR, slot7);
        IconSlot slot8 = new IconSlot(14);
        Pair pair8 = new Pair(DomErrorType.NOT_ALLOWED_ERR, slot8);
        IconSlot slot9 = new IconSlot(17);
        Pair pair9 = new Pair(DomErrorType.NOT_SUPPORTED_ERR, slot9);
        IconSlot slot10 = new IconSlot(22);
        Pair pair10 = new Pair(DomErrorType.SECURITY_ERR, slot10);
        IconSlot slot11 = new IconSlot(24);
        Pair pair11 = new Pair(DomErrorType.TIMEOUT_ERR, slot11);
        Pair[] pairArr = {pair0, pair1, pair2, pair3, pair4, pair5, pair6, pair7, pair8, pair9, pair10, pair11};
        // SetUtils.mapCapacity sizes the map for the twelve pairs in pairArr.
        LinkedHashMap linkedHashMap = new LinkedHashMap(SetUtils.mapCapacity(12));
        SetUtils.putAll(linkedHashMap, pairArr);
        errorCodes = linkedHashMap;
    }
}
