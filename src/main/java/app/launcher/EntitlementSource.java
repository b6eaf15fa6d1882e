/*
 * Enumerates five possible origins of an entitlement, from user flag to invite.
 */
package app.launcher;

public enum EntitlementSource {
    USER_FLAG,
    PLAY_PURCHASE,
    EXTERNAL_PURCHASE,
    ORGANIZATION,
    INVITE
}
