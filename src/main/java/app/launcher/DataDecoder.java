package app.launcher;

import dralalio.launcher.util.exception.DecException;

/** Opens encoded user data ("niagarald_data") into its plain text. */
public interface DataDecoder {
    String decode(String data) throws DecException;
}
