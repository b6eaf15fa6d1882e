package app.launcher

/** Decides whether the home screen shows a prompt (a rating or survey request). */
interface PromptManager
