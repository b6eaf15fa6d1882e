package app.launcher

/** The artist details that go with a loaded icon image. */
interface ArtistInformationSerializer
