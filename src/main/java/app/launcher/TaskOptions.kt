package app.launcher

/** The options a context task ([ContextTasks.run]) runs with; opaque to the code that passes them on. */
interface TaskOptions
