package app.launcher

/** ActionDispatcher3's sheet callbacks (the artist credits' binder is body 4) are SwitchedFunction's bodies. */
typealias IndexedCallback = SwitchedFunction
