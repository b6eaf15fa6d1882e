package app.launcher;

/** The e-mail address a purchase dialog asks for, as typed so far. */
public final class EmailInputConfig {
    public String email = "";
}
