package app.launcher

/** Builds a work request that runs once. */
typealias OneTimeWorkBuilder = androidx.work.OneTimeWorkRequest.Builder
