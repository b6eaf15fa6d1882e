package app.launcher

/** A remote font's file once it has been downloaded. */
typealias DownloadedFont = java.io.File
