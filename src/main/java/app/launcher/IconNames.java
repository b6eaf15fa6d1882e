package app.launcher;

/** Turns an icon pack's drawable names into labels. */
public final class IconNames {
    private IconNames() {
    }

    /** "google_chrome" reads "Google chrome", or "Google Chrome" with titleCase. */
    public static String toLabel(String drawableName, boolean titleCase) {
        String[] words = drawableName.replace('_', ' ').trim().split(" +");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < words.length; i++) {
            String word = words[i];
            if (word.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(i == 0 || titleCase ? Character.toUpperCase(word.charAt(0)) + word.substring(1) : word);
        }
        return sb.toString();
    }
}
