package dralalio.launcher.text;

/** Drives a text preview: update() shows the current font, holder is what holds that font. */
public interface TextController {
    Object getHolder();

    void update();
}
