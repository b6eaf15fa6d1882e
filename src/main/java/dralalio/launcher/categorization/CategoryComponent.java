package dralalio.launcher.categorization;

/** The category component that the app module binds (qualifier kind 0). */
public interface CategoryComponent extends CategoryBindingKey {
}
