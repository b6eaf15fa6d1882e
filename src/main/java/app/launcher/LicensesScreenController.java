package app.launcher;

/**
 * The part that controls the open-source licences screen. Nothing in the tree calls a member of
 * it, so it has none.
 */
public class LicensesScreenController {
}
