package app.launcher

/** A statistics section's settings; id names the section. */
class SectionConfig(val id: String)
