package dralalio.launcher.categorization;

/** A second type under which the category binding of kind 17 is also found. */
public interface CategoryBindingKey {
}
