package app.launcher;

/** Controls the open-source licences screen. */
public class LicensesScreenController {
}
