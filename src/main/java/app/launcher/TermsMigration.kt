package app.launcher

/**
 * The onboarding step of the move to the new terms; it puts itself in [dispatcher], the queue of onboarding steps (OnboardingQueue).
 * Made at the start, it has [task] ask for the new terms when they are due (TermsMigrationTask.run).
 */
class TermsMigration(@JvmField val dispatcher: OnboardingQueue, task: TermsMigrationTask) {
    init { task.run() }
}
