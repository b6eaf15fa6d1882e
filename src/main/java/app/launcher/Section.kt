package app.launcher

/** The parts of the purchase screen's list. */
enum class Section { BENEFITS, FAQ, REVIEWS }
