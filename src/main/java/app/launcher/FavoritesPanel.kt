package app.launcher

/** The onboarding page where the user picks favorites; ActionDispatcher3 body 2 asks when none are picked. */
typealias FavoritesPanel = FavoritesOnboardingPage
