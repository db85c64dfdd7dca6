/*
 * Event carrying a Theme; the picker posts it sticky on create.
 */
package gallery;

public final class ThemeEvent {
    public final Theme theme;

    public ThemeEvent(Theme theme) {
        this.theme = theme;
    }
}
