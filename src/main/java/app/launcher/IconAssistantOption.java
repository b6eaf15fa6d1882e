/*
 * Three options, RESET, KEEP and ENABLE_ICON_ASSISTANT; declaration order fixes each ordinal.
 */
package app.launcher;

public enum IconAssistantOption {
    RESET,
    KEEP,
    ENABLE_ICON_ASSISTANT
}
