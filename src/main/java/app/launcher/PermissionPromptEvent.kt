package app.launcher

/** Analytics event: the user granted the media section's permission, from onboarding or not. */
data class PermissionPromptEvent(@JvmField val fromOnboarding: Boolean, @JvmField val value: Any?)
