package blob.menu;

/** A menu a tool fills with its items. */
public class Menu extends MenuBuilder {
}
