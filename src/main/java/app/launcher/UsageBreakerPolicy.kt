package app.launcher

/** Decides when the usage breaker may step in. */
interface UsageBreakerPolicy
